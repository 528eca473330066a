/*
 * Implements seven Motan RPC methods for product data: pool, Judgefacproduct, detail, image, batch
 * sale status, review and Prodextend queries. Every method takes the same path: build a client
 * from the inherited server URL, key, secret and format, log the request as JSON, call excute,
 * hand request and response to the injected system-log service, then log the response body. Calls
 * share only the log service and the inherited settings, and each builds its own client, so no
 * call order is needed. A SuningApiException is swallowed after its message is recorded, and the
 * method returns null.
 */
package suning.service.apiImpl.good;

import com.alibaba.fastjson.JSON;
import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.BatchProdSaleStatusGetRequest;
import com.mivaro.api.entity.govbus.BatchProdSaleStatusGetResponse;
import com.mivaro.api.entity.govbus.JudgefacproductGetRequest;
import com.mivaro.api.entity.govbus.JudgefacproductGetResponse;
import com.mivaro.api.entity.govbus.ProdDetailGetRequest;
import com.mivaro.api.entity.govbus.ProdDetailGetResponse;
import com.mivaro.api.entity.govbus.ProdImageQueryRequest;
import com.mivaro.api.entity.govbus.ProdImageQueryResponse;
import com.mivaro.api.entity.govbus.ProdPoolQueryRequest;
import com.mivaro.api.entity.govbus.ProdPoolQueryResponse;
import com.mivaro.api.entity.govbus.ProdReviewQueryRequest;
import com.mivaro.api.entity.govbus.ProdReviewQueryResponse;
import com.mivaro.api.entity.govbus.ProdextendGetRequest;
import com.mivaro.api.entity.govbus.ProdextendGetResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.good.SnProductApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 商品信息接口
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnProductApiImpl extends BaseSuNingConfig implements SnProductApi {

    private static final Log log = Logs.getLog(SnProductApiImpl.class.getName());

    /**
     * Injected by Spring; every method sends it the request/response pair on success, or only the
     * error message on failure.
     */
    @Autowired
    SnSystemLogService snSystemLogService;

    @Override
    public ProdPoolQueryResponse queryProdPool(ProdPoolQueryRequest prodPoolQueryRequest) {
        // The client is created fresh on each call, so each request reads the inherited connection
        // settings as they stand at that moment.
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        ProdPoolQueryResponse prodPoolQueryResponse = null;
        try {
            // The request is logged before it is sent, so it appears in the log even when excute
            // then throws.
            log.info("request{} :", JSON.toJSONString(prodPoolQueryRequest));
            // Only SuningApiException is caught below; any other exception propagates to the RPC
            // caller.
            prodPoolQueryResponse = client.excute(prodPoolQueryRequest);
            snSystemLogService.asyncSysLog(prodPoolQueryRequest, prodPoolQueryResponse, null, null);
            log.info("response.getBody(){} :", prodPoolQueryResponse.getBody());
        } catch (SuningApiException e) {
            // The first three arguments are null because no response exists, so this entry carries
            // the error text alone.
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        // Returns null after a caught failure; otherwise it returns the pool response as the
        // client produced it.
        return prodPoolQueryResponse;
    }

    @Override
    public JudgefacproductGetResponse getJudgefacProduct(JudgefacproductGetRequest judgefacproductGetRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        JudgefacproductGetResponse judgefacproductGetResponse = null;
        try {
            log.info("request{} :", JSON.toJSONString(judgefacproductGetRequest));
            // Same flow as queryProdPool: a failure here leaves judgefacproductGetResponse null
            // and skips both the success log entry and the body log.
            judgefacproductGetResponse = client.excute(judgefacproductGetRequest);
            snSystemLogService.asyncSysLog(judgefacproductGetRequest, judgefacproductGetResponse, null, null);
            log.info("response.getBody(){} :", judgefacproductGetResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return judgefacproductGetResponse;
    }

    /**
     * 获取商品详情
     */
    @Override
    public ProdDetailGetResponse getProdDetail(ProdDetailGetRequest prodDetailGetRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        ProdDetailGetResponse prodDetailGetResponse = null;
        try {
            log.info("request{} :", JSON.toJSONString(prodDetailGetRequest));
            // If this call throws, the two lines after it are skipped and control jumps straight
            // to the catch block.
            prodDetailGetResponse = client.excute(prodDetailGetRequest);
            snSystemLogService.asyncSysLog(prodDetailGetRequest, prodDetailGetResponse, null, null);
            log.info("response.getBody(){} :", prodDetailGetResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return prodDetailGetResponse;
    }

    /**
     * 查询商品图片
     */
    @Override
    public ProdImageQueryResponse queryProdImage(ProdImageQueryRequest prodImageQueryRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        ProdImageQueryResponse prodImageQueryResponse = null;
        try {
            log.info("request{} :", JSON.toJSONString(prodImageQueryRequest));
            // The image query follows the identical pattern; the method adds no checks of its own
            // on the request before it is sent.
            prodImageQueryResponse = client.excute(prodImageQueryRequest);
            snSystemLogService.asyncSysLog(prodImageQueryRequest, prodImageQueryResponse, null, null);
            log.info("response.getBody(){} :", prodImageQueryResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return prodImageQueryResponse;
    }

    @Override
    public BatchProdSaleStatusGetResponse getBatchProdSaleStatus(BatchProdSaleStatusGetRequest batchProdSaleStatusGetRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        BatchProdSaleStatusGetResponse batchProdSaleStatusGetResponse = null;
        try {
            log.info("request{} :", JSON.toJSONString(batchProdSaleStatusGetRequest));
            // The batch request is forwarded as one call, and any per-item results stay inside the
            // returned response for the caller to read.
            batchProdSaleStatusGetResponse = client.excute(batchProdSaleStatusGetRequest);
            snSystemLogService.asyncSysLog(batchProdSaleStatusGetRequest, batchProdSaleStatusGetResponse, null, null);
            log.info("response.getBody(){} :", batchProdSaleStatusGetResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return batchProdSaleStatusGetResponse;
    }

    @Override
    public ProdReviewQueryResponse queryProdReview(ProdReviewQueryRequest prodReviewQueryRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        ProdReviewQueryResponse prodReviewQueryResponse = null;
        try {
            log.info("request{} :", JSON.toJSONString(prodReviewQueryRequest));
            // The review query is executed with the caller's request object as given; paging or
            // filtering is whatever that request carries.
            prodReviewQueryResponse = client.excute(prodReviewQueryRequest);
            snSystemLogService.asyncSysLog(prodReviewQueryRequest, prodReviewQueryResponse, null, null);
            log.info("response.getBody(){} :", prodReviewQueryResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return prodReviewQueryResponse;
    }

    @Override
    public ProdextendGetResponse getProdextend(ProdextendGetRequest prodextendGetRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        ProdextendGetResponse prodextendGetResponse = null;
        try {
            log.info("request{} :", JSON.toJSONString(prodextendGetRequest));
            // Last of the seven methods; like the others, a SuningApiException leaves
            // prodextendGetResponse null.
            prodextendGetResponse = client.excute(prodextendGetRequest);
            snSystemLogService.asyncSysLog(prodextendGetRequest, prodextendGetResponse, null, null);
            log.info("response.getBody(){} :", prodextendGetResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        // Callers receive null, not an exception, when the remote call failed.
        return prodextendGetResponse;
    }
}
