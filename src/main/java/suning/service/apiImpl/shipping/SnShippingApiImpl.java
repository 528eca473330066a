/*
 * Forwards shipping and logistics requests to the remote API client and exposes them as one Motan
 * RPC service. Each of the five methods repeats the same flow: build a client from the inherited
 * server URL, key, secret and format, execute the request, write a system-log entry holding
 * request and response, log the body, and return the response. The methods share no state beyond
 * the injected log service, so they may be called in any order.
 */
package suning.service.apiImpl.shipping;

import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.FacProductConfirmRequest;
import com.mivaro.api.entity.govbus.FacProductConfirmResponse;
import com.mivaro.api.entity.govbus.OrderLogistGetRequest;
import com.mivaro.api.entity.govbus.OrderLogistGetResponse;
import com.mivaro.api.entity.govbus.OrderlogistnewGetRequest;
import com.mivaro.api.entity.govbus.OrderlogistnewGetResponse;
import com.mivaro.api.entity.govbus.ShipCarriageGetRequest;
import com.mivaro.api.entity.govbus.ShipCarriageGetResponse;
import com.mivaro.api.entity.govbus.ShipTimeGetRequest;
import com.mivaro.api.entity.govbus.ShipTimeGetResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.shipping.SnShippingApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 发货
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnShippingApiImpl extends BaseSuNingConfig implements SnShippingApi {
	private final static Log log = Logs.getLog(SnShippingApiImpl.class.getName());

	/**
	 * Set by Spring injection; every method writes to it on both success and failure.
	 */
	@Autowired
	SnSystemLogService snSystemLogService;

	@Override
	public OrderLogistGetResponse getOrderLogist(OrderLogistGetRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		OrderLogistGetResponse response;
		try {
			response = client.excute(request);
			snSystemLogService.asyncSysLog(request, response, null, null);
			log.info("response.getBody(){} :", response.getBody());
		} catch (SuningApiException e) {
			// Only the error message is logged here, and the request is passed as null too, so
			// this entry alone does not link the failure to its request.
			snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
			e.printStackTrace();
			// A failure becomes a null return rather than an exception, so callers must null-check
			// the result of every method in this class.
			return null;
		}
		return response;
	}

	/**
	 * Same flow as getOrderLogist for the OrderlogistnewGetRequest type; the two differ only in
	 * their request and response classes.
	 */
	@Override
	public OrderlogistnewGetResponse getOrderLogistNew(OrderlogistnewGetRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		OrderlogistnewGetResponse response;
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

	/**
	 * Ship-time query, with the same failure handling as the other methods: it returns null on the
	 * client's API exception.
	 */
	@Override
	public ShipTimeGetResponse getShipTime(ShipTimeGetRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		ShipTimeGetResponse response;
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

	/**
	 * A null result signals the client's API exception, so callers should not read it as an empty
	 * answer.
	 */
	@Override
	public ShipCarriageGetResponse getShipCarriage(ShipCarriageGetRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		ShipCarriageGetResponse response;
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

	/**
	 * Forwards a FacProductConfirmRequest with the same log-and-return-null handling; only the
	 * client's API exception is caught, so other runtime errors reach the RPC caller.
	 */
	@Override
	public FacProductConfirmResponse confirmFacProduct(FacProductConfirmRequest request) {
		DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
		FacProductConfirmResponse response;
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
