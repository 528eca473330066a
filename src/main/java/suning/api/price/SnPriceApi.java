/*
 * Remote interface with one call that queries prices.
 */
package suning.api.price;

import com.mivaro.api.entity.govbus.PriceQueryRequest;
import com.mivaro.api.entity.govbus.PriceQueryResponse;

/**
 * 查价 Api
 */
public interface SnPriceApi {

    PriceQueryResponse queryPrice(PriceQueryRequest request);
}
