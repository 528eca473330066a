/*
 * Remote interface with one call that reads the pre-deposit balance.
 */
package suning.api.other;

import com.mivaro.api.entity.govbus.PreDepositBalanceGetRequest;
import com.mivaro.api.entity.govbus.PreDepositBalanceGetResponse;

/**
 * 预存款余额查询Api
 */
public interface PreDepositBalanceApi {

    PreDepositBalanceGetResponse get(PreDepositBalanceGetRequest request);
}
