/*
 * Serves a Motan RPC method that fetches first-level custom category data from the remote open
 * API. A client is built per call from the inherited settings. The request is logged as JSON and
 * executed, and request and response both go to the system-log service before the response body is
 * logged.
 */
package suning.service.apiImpl.good;

import com.alibaba.fastjson.JSON;
import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.CategoryGetRequest;
import com.mivaro.api.entity.govbus.CategoryGetResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.good.SnCategoryApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 商品自定义品类接口
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnCategoryApiImpl extends BaseSuNingConfig implements SnCategoryApi {


    private static final Log log = Logs.getLog(SnCategoryApiImpl.class.getName());

    @Autowired
    SnSystemLogService snSystemLogService;

    /**
     * 获取一级自定义品类信息
     */
    @Override
    public CategoryGetResponse getCategory(CategoryGetRequest categoryGetRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        CategoryGetResponse categoryGetResponse = null;
        try {
            log.info("request{} :", JSON.toJSONString(categoryGetRequest));
            categoryGetResponse = client.excute(categoryGetRequest);
            snSystemLogService.asyncSysLog(categoryGetRequest, categoryGetResponse, null, null);
            log.info("response.getBody(){} :", categoryGetResponse.getBody());
        } catch (SuningApiException e) {
            // Request and response are passed as null, so for a failed call the system log keeps
            // only the error message.
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }

        // Null when the call failed with a SuningApiException; otherwise the client's response as
        // returned.
        return categoryGetResponse;
    }
}
