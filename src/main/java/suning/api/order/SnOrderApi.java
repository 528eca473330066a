/*
 * Remote interface for the order calls: placing an order, confirming it, deleting a rejected
 * order, applying for a rejection, and reading order detail and status. Each method passes its SDK
 * request through and returns the matching response. SnOrderService offers addOrder in a form that
 * wraps the reply in a map.
 */
package suning.api.order;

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

/**
 * 订单信息接口
 */
public interface SnOrderApi {

    OrderAddResponse addOrder(OrderAddRequest request);

    ConfirmOrderAddResponse addConfirmOrder(ConfirmOrderAddRequest request);

    RejectOrderDeleteResponse deleteRejectOrder(RejectOrderDeleteRequest request);

    ApplyRejectedAddResponse addApplyRejected(ApplyRejectedAddRequest request);

    OrderDetailGetResponse getOrderDetail(OrderDetailGetRequest request);

    OrderStatusGetResponse getOrderStatus(OrderStatusGetRequest request);
}
