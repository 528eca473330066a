/*
 * Implements six Motan RPC methods for orders: add, confirm, delete rejected, apply for rejection,
 * detail and status. Each builds a client from the inherited server URL, key, secret and format,
 * calls excute, passes request and response to the injected system-log service, and logs the
 * response body. The request itself is never logged as JSON. A SuningApiException is caught, its
 * message alone goes to the system log, and null is returned; other exceptions propagate. The
 * methods keep no order state between calls, so any sequence between steps such as add and confirm
 * is left to the caller.
 */
package suning.service.apiImpl.order;

import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.ApplyRejectedAddRequest;
import com.mivaro.api.entity.govbus.ApplyRejectedAddResponse;
import com.mivaro.api.entity.govbus.ConfirmOrderAddRequest;
import com.mivaro.api.entity.govbus.ConfirmOrderAddResponse;
import com.mivaro.api.entity.govbus.OrderAddRequest;
import com.mivaro.api.entity.govbus.OrderAddResponse;
import com.mivaro.api.entity.govbus.OrderDetailGetRequest;
import com.mivaro.api.entity.govbus.OrderDetailGetResponse;
import com.mivaro.api.entity.govbus.OrderStatusGetRequest;
import com.mivaro.api.entity.govbus.OrderStatusGetResponse;
import com.mivaro.api.entity.govbus.RejectOrderDeleteRequest;
import com.mivaro.api.entity.govbus.RejectOrderDeleteResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.order.SnOrderApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 订单信息接口
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnOrderApiImpl extends BaseSuNingConfig implements SnOrderApi {
    private static final Log log = Logs.getLog(SnOrderApiImpl.class.getName());

    /**
     * Shared by all six methods; it receives full pairs on success and the error message alone on
     * failure.
     */
    @Autowired
    SnSystemLogService snSystemLogService;

    /**
     * 提交新订单
     */
    @Override
    public OrderAddResponse addOrder(OrderAddRequest orderAddRequest) {
        // A fresh client per call means each order request picks up the inherited settings at call
        // time.
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        OrderAddResponse orderAddResponse = null;
        try {
            // If excute throws, the catch block runs and orderAddResponse stays null, so the
            // caller cannot tell the order outcome from the return value alone.
            orderAddResponse = client.excute(orderAddRequest);
            snSystemLogService.asyncSysLog(orderAddRequest, orderAddResponse, null, null);
            log.info("response.getBody(){} :", orderAddResponse.getBody());
        } catch (SuningApiException e) {
            // Request and response are passed as null, so this entry cannot be matched to a
            // specific order request.
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return orderAddResponse;
    }

    @Override
    public ConfirmOrderAddResponse addConfirmOrder(ConfirmOrderAddRequest confirmOrderAddRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        ConfirmOrderAddResponse confirmOrderAddResponse = null;
        try {
            // The confirmation is sent as given; the request is not checked against any earlier
            // addOrder result in this class.
            confirmOrderAddResponse = client.excute(confirmOrderAddRequest);
            snSystemLogService.asyncSysLog(confirmOrderAddRequest, confirmOrderAddResponse, null, null);
            log.info("response.getBody(){} :", confirmOrderAddResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return confirmOrderAddResponse;
    }

    @Override
    public RejectOrderDeleteResponse deleteRejectOrder(RejectOrderDeleteRequest rejectOrderDeleteRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        RejectOrderDeleteResponse rejectOrderDeleteResponse = null;
        try {
            // The delete request is forwarded directly; a caught failure here returns null just as
            // in the other methods.
            rejectOrderDeleteResponse = client.excute(rejectOrderDeleteRequest);
            snSystemLogService.asyncSysLog(rejectOrderDeleteRequest, rejectOrderDeleteResponse, null, null);
            log.info("response.getBody(){} :", rejectOrderDeleteResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return rejectOrderDeleteResponse;
    }

    @Override
    public ApplyRejectedAddResponse addApplyRejected(ApplyRejectedAddRequest applyRejectedAddRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        ApplyRejectedAddResponse applyRejectedAddResponse = null;
        try {
            // The rejection application follows the same flow, and its response is logged only
            // when excute returns normally.
            applyRejectedAddResponse = client.excute(applyRejectedAddRequest);
            snSystemLogService.asyncSysLog(applyRejectedAddRequest, applyRejectedAddResponse, null, null);
            log.info("response.getBody(){} :", applyRejectedAddResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return applyRejectedAddResponse;
    }

    @Override
    public OrderDetailGetResponse getOrderDetail(OrderDetailGetRequest orderDetailGetRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        OrderDetailGetResponse orderDetailGetResponse = null;
        try {
            // Read-only query; as in the other methods, only SuningApiException from excute is
            // caught.
            orderDetailGetResponse = client.excute(orderDetailGetRequest);
            snSystemLogService.asyncSysLog(orderDetailGetRequest, orderDetailGetResponse, null, null);
            log.info("response.getBody(){} :", orderDetailGetResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return orderDetailGetResponse;
    }

    @Override
    public OrderStatusGetResponse getOrderStatus(OrderStatusGetRequest orderStatusGetRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        OrderStatusGetResponse orderStatusGetResponse = null;
        try {
            // A failed status query returns null, not a status value, so callers must check for
            // null before reading the body.
            orderStatusGetResponse = client.excute(orderStatusGetRequest);
            snSystemLogService.asyncSysLog(orderStatusGetRequest, orderStatusGetResponse, null, null);
            log.info("response.getBody(){} :", orderStatusGetResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        // Returns the client's response unchanged when the call succeeded.
        return orderStatusGetResponse;
    }
}
