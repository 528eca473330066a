/*
 * Remote interface with one call that fetches the full Suning address tree.
 */
package suning.api.address;

import com.mivaro.api.entity.govbus.FullAddressGetRequest;
import com.mivaro.api.entity.govbus.FullAddressGetResponse;

/**
 * 收货地址接口
 */
public interface SnAddressApi {

    FullAddressGetResponse getFullAddress(FullAddressGetRequest request);
}
