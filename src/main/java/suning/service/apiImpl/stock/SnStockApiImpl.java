/*
 * Looks up inventory and stock through the remote API client and exposes both lookups as a Motan
 * RPC service. Each method builds its own client from the inherited connection settings and
 * executes the request. It records request and response with the system-log service, logs the body
 * and returns the response.
 */
package suning.service.apiImpl.stock;

import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.InventoryGetRequest;
import com.mivaro.api.entity.govbus.InventoryGetResponse;
import com.mivaro.api.entity.govbus.MpStockQueryRequest;
import com.mivaro.api.entity.govbus.MpStockQueryResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.stock.SnStockApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 库存
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnStockApiImpl extends BaseSuNingConfig implements SnStockApi {
	private final static Log log = Logs.getLog(SnStockApiImpl.class.getName());

	@Autowired
	SnSystemLogService snSystemLogService;

	@Override
	public InventoryGetResponse getInventory(InventoryGetRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		InventoryGetResponse response;
		try {
			response = client.excute(request);
			snSystemLogService.asyncSysLog(request, response, null, null);
			log.info("response.getBody(){} :", response.getBody());
		} catch (SuningApiException e) {
			// On the client's API exception only the error message is recorded and null is
			// returned. Callers see null instead of the exception and must check for it.
			snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
			e.printStackTrace();
			return null;
		}
		return response;
	}

	/**
	 * Same flow as getInventory for MpStockQueryRequest; the two share no state besides the
	 * injected log service.
	 */
	@Override
	public MpStockQueryResponse queryMprodStock(MpStockQueryRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		MpStockQueryResponse response;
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
