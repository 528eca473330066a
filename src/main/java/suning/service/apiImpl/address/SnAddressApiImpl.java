/*
 * Exposes one Motan RPC method that forwards an address lookup to the remote open API and returns
 * its response unchanged. Each call builds a client from the server URL, key, secret and format
 * inherited from BaseSuNingConfig. It logs the request as JSON, calls excute, passes request and
 * response to the system-log service, and then logs the response body. On a SuningApiException,
 * only the error message is recorded and null is returned.
 */
package suning.service.apiImpl.address;

import com.alibaba.fastjson.JSON;
import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.FullAddressGetRequest;
import com.mivaro.api.entity.govbus.FullAddressGetResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.address.SnAddressApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 收货地址接口
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnAddressApiImpl extends BaseSuNingConfig implements SnAddressApi {
    private static final Log log = Logs.getLog(SnAddressApiImpl.class.getName());

    @Autowired
    SnSystemLogService snSystemLogService;

    /**
     * 根据地址Code取地址Name
     */
    @Override
    public FullAddressGetResponse getFullAddress(FullAddressGetRequest fullAddressGetRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        FullAddressGetResponse fullAddressGetResponse = null;
        try {
            log.info("request{} :", JSON.toJSONString(fullAddressGetRequest));
            fullAddressGetResponse = client.excute(fullAddressGetRequest);
            snSystemLogService.asyncSysLog(fullAddressGetRequest, fullAddressGetResponse, null, null);
            log.info("response.getBody(){} :", fullAddressGetResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        // Null here means excute threw a SuningApiException, so callers must check before reading
        // the body.
        return fullAddressGetResponse;
    }
}
