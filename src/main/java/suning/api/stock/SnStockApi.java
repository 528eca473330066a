/*
 * Remote interface for stock: getInventory reads inventory and queryMprodStock queries Mp stock.
 */
package suning.api.stock;

import com.mivaro.api.entity.govbus.InventoryGetRequest;
import com.mivaro.api.entity.govbus.InventoryGetResponse;
import com.mivaro.api.entity.govbus.MpStockQueryRequest;
import com.mivaro.api.entity.govbus.MpStockQueryResponse;

/**
 * 库存
 */
public interface SnStockApi {

    InventoryGetResponse getInventory(InventoryGetRequest request);

    /**
     * Its reply is keyed queryMpStock, which differs from the method name.
     */
    MpStockQueryResponse queryMprodStock(MpStockQueryRequest request);
}
