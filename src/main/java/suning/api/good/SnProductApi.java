/*
 * Remote interface grouping the product calls: product pool, Judgefacproduct check, detail,
 * images, batch sale status, reviews and extended info. Each method takes the matching SDK request
 * and returns its response unchanged. The Motan test calls every method with an empty request and
 * checks the reply's top-level key.
 */
package suning.api.good;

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

/**
 * 商品信息接口
 */
public interface SnProductApi {

    /**
     * When the request carries a category id, the reply is limited to that category, which
     * productPoolOfOneCategory checks.
     */
    ProdPoolQueryResponse queryProdPool(ProdPoolQueryRequest request);

    JudgefacproductGetResponse getJudgefacProduct(JudgefacproductGetRequest request);

    ProdDetailGetResponse getProdDetail(ProdDetailGetRequest request);

    ProdImageQueryResponse queryProdImage(ProdImageQueryRequest request);

    BatchProdSaleStatusGetResponse getBatchProdSaleStatus(BatchProdSaleStatusGetRequest request);

    ProdReviewQueryResponse queryProdReview(ProdReviewQueryRequest request);

    /**
     * The reply for this call is keyed getProdextend, the same spelling as the method.
     */
    ProdextendGetResponse getProdextend(ProdextendGetRequest request);
}
