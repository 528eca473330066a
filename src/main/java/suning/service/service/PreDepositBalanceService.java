/*
 * Passes a pre-deposit balance request to PreDepositBalanceApi and wraps its reply.
 */
package suning.service.service;

import com.mivaro.api.entity.govbus.PreDepositBalanceGetRequest;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import suning.api.other.PreDepositBalanceApi;

@Component
public class PreDepositBalanceService {

    @Autowired
    PreDepositBalanceApi	preDepositBalanceApi;

    /**
     * Returns a new map whose only key, "result", holds the API response unchanged.
     */
    public Map get(PreDepositBalanceGetRequest request) {
        Map returnMap = new HashMap();
        returnMap.put("result", preDepositBalanceApi.get(request));
        return returnMap;
    }
}
