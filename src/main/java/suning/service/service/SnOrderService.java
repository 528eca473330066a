/*
 * Thin layer over SnOrderApi for order calls: placing and confirming orders, deleting a rejected
 * order, applying for a rejection, and reading order detail and status. Each request goes straight
 * to the matching API method. Five methods wrap the reply in a new map under
 * RETURN_MAP_KEY_RESULT, while getOrderStatus returns the typed response itself.
 */
package suning.service.service;

import com.mivaro.api.entity.govbus.ApplyRejectedAddRequest;
import com.mivaro.api.entity.govbus.ConfirmOrderAddRequest;
import com.mivaro.api.entity.govbus.OrderAddRequest;
import com.mivaro.api.entity.govbus.OrderDetailGetRequest;
import com.mivaro.api.entity.govbus.OrderStatusGetRequest;
import com.mivaro.api.entity.govbus.OrderStatusGetResponse;
import com.mivaro.api.entity.govbus.RejectOrderDeleteRequest;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import suning.api.order.SnOrderApi;

import utils.log.Log;
import utils.log.Logs;

/**
 * 订单接口
 */
@Component
public class SnOrderService {

    private static final Log log = Logs.getLog(SnOrderService.class.getName());

    /**
     * The key under which the wrapping methods store the API reply; callers can read the result
     * with this constant rather than the literal.
     */
    public static final String 	RETURN_MAP_KEY_RESULT = "result";

    @Autowired
    SnOrderApi snOrderApi;

    /**
     * Like the other map-returning methods, it builds a fresh map per call, so callers may change
     * it without affecting later calls.
     */
    public Map addOrder(OrderAddRequest request) {
        Map returnMap = new HashMap();
        returnMap.put(RETURN_MAP_KEY_RESULT, snOrderApi.addOrder(request));
        return returnMap;
    }

    public Map addConfirmOrder(ConfirmOrderAddRequest request) {
        Map returnMap = new HashMap();
        returnMap.put(RETURN_MAP_KEY_RESULT, snOrderApi.addConfirmOrder(request));
        return returnMap;
    }

    public Map deleteRejectOrder(RejectOrderDeleteRequest request) {
        Map returnMap = new HashMap();
        returnMap.put(RETURN_MAP_KEY_RESULT, snOrderApi.deleteRejectOrder(request));
        return returnMap;
    }

    public Map addApplyRejected(ApplyRejectedAddRequest request) {
        Map returnMap = new HashMap();
        returnMap.put(RETURN_MAP_KEY_RESULT, snOrderApi.addApplyRejected(request));
        return returnMap;
    }

    public Map getOrderDetail(OrderDetailGetRequest request) {
        Map returnMap = new HashMap();
        returnMap.put(RETURN_MAP_KEY_RESULT, snOrderApi.getOrderDetail(request));
        return returnMap;
    }

    /**
     * Unlike the other methods, it returns OrderStatusGetResponse directly, so callers get the
     * typed object without a map lookup or cast.
     */
    public OrderStatusGetResponse getOrderStatus(OrderStatusGetRequest request) {
        return snOrderApi.getOrderStatus(request);
    }


}
