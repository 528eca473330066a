/*
 * Queries prices through the remote API client and serves the query as a Motan RPC service. On
 * success it logs request and response to the system-log service; on failure it logs the error
 * message and returns null.
 */
package suning.service.apiImpl.price;

import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.PriceQueryRequest;
import com.mivaro.api.entity.govbus.PriceQueryResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.price.SnPriceApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 查价 Api
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnPriceApiImpl extends BaseSuNingConfig implements SnPriceApi {
	private final static Log log = Logs.getLog(SnPriceApiImpl.class.getName());

	@Autowired
	SnSystemLogService snSystemLogService;

	@Override
	public PriceQueryResponse queryPrice(PriceQueryRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		// This null initialiser is never returned, because the catch block exits early, so a
		// normal return always carries the client's result.
		PriceQueryResponse response = null;
		try {
			response = client.excute(request);
			snSystemLogService.asyncSysLog(request, response, null, null);
			log.info("response.getBody(){} :", response.getBody());
		} catch (SuningApiException e) {
			// Exceptions other than the client's API exception are not caught here and propagate
			// to the RPC caller.
			snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
			e.printStackTrace();
			return null;
		}
		return response;
	}

}
