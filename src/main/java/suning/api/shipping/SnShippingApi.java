/*
 * Remote interface for delivery: order logistics in two forms, shipping time, carriage, and the
 * FacProduct confirmation.
 */
package suning.api.shipping;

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

/**
 * 发货
 */
public interface SnShippingApi {

    OrderLogistGetResponse getOrderLogist(OrderLogistGetRequest request);

    /**
     * Newer form of getOrderLogist, whose reply is keyed getOrderlogistnew rather than
     * getOrderLogist.
     */
    OrderlogistnewGetResponse getOrderLogistNew(OrderlogistnewGetRequest request);

    ShipTimeGetResponse getShipTime(ShipTimeGetRequest request);

    ShipCarriageGetResponse getShipCarriage(ShipCarriageGetRequest request);

    FacProductConfirmResponse confirmFacProduct(FacProductConfirmRequest request);
}
