/*
 * Fetches the pre-deposit balance through the remote API client and exposes that call as a Motan
 * RPC service. The method builds a client from the inherited connection settings and runs the
 * request. It passes request and response to the system-log service and returns the response. If
 * the client throws its API exception, it logs only the error message and returns null.
 */
package suning.service.apiImpl.other;

import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.PreDepositBalanceGetRequest;
import com.mivaro.api.entity.govbus.PreDepositBalanceGetResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.other.PreDepositBalanceApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 预存款余额查询Api
 */
@MotanService(basicService = "motanServerBasicConfig")
public class PreDepositBalanceApiImpl extends BaseSuNingConfig implements PreDepositBalanceApi {

	private final static Log log = Logs.getLog(PreDepositBalanceApiImpl.class.getName());

	@Autowired
	SnSystemLogService snSystemLogService;

	@Override
	public PreDepositBalanceGetResponse get(PreDepositBalanceGetRequest request) {
		// A new client is built on every call, so no client object is shared between concurrent
		// RPC requests.
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		PreDepositBalanceGetResponse response;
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
