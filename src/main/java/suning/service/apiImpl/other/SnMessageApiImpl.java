/*
 * Reads and deletes messages through the remote API client and exposes both operations as a Motan
 * RPC service. Both methods follow the same steps: build a client from the inherited connection
 * settings, execute the request, record request and response with the system-log service, log the
 * body, and return the response.
 */
package suning.service.apiImpl.other;

import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.MessageDeleteRequest;
import com.mivaro.api.entity.govbus.MessageDeleteResponse;
import com.mivaro.api.entity.govbus.MessageGetRequest;
import com.mivaro.api.entity.govbus.MessageGetResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.other.SnMessageApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 消息
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnMessageApiImpl extends BaseSuNingConfig implements SnMessageApi {
	private final static Log log = Logs.getLog(SnMessageApiImpl.class.getName());

	@Autowired
	SnSystemLogService snSystemLogService;

	@Override
	public MessageGetResponse get(MessageGetRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		MessageGetResponse response;
		try {
			response = client.excute(request);
			snSystemLogService.asyncSysLog(request, response, null, null);
			log.info("response.getBody(){} :", response.getBody());
		} catch (SuningApiException e) {
			// On failure only the error message reaches the system log, with request and response
			// passed as null. The caller gets null rather than the exception, so it must check for
			// null.
			snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
			e.printStackTrace();
			return null;
		}
		return response;
	}

	/**
	 * Mirrors get for a delete request; a null return means only that the client threw its API
	 * exception.
	 */
	@Override
	public MessageDeleteResponse delete(MessageDeleteRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		MessageDeleteResponse response;
		try {
			response = client.excute(request);
			snSystemLogService.asyncSysLog(request, response, null, null);
			log.info("response.getBody(){} :", response.getBody());
		} catch (SuningApiException e) {
			snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
			e.printStackTrace();
			return null;
		}
		return response;
	}

}
