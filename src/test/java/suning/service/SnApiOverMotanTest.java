/*
 * Integration tests that call each exported interface as a Motan client to the running app, which
 * in turn calls the local HTTP server loaded from stubs/platform-data.json. Most tests send empty
 * requests and use assertReply to check that the body holds the expected top-level key with a
 * non-empty resultInfo array. Other tests check address fields, category filtering, log content,
 * the services' result maps and the error path for a bad secret. The autowired beans are the app's
 * own instances, used either to call services directly or to change a field on the exported bean.
 */
package suning.service;

import com.mivaro.api.entity.govbus.*;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.test.util.ReflectionTestUtils;

import suning.api.address.SnAddressApi;
import suning.api.good.SnCategoryApi;
import suning.api.good.SnProductApi;
import suning.api.invoice.SnInvoiceApi;
import suning.api.order.SnOrderApi;
import suning.api.other.PreDepositBalanceApi;
import suning.api.other.SnMessageApi;
import suning.api.price.SnPriceApi;
import suning.api.shipping.SnShippingApi;
import suning.api.stock.SnStockApi;
import suning.service.service.PreDepositBalanceService;
import suning.service.service.SnInvoiceService;
import suning.service.service.SnOrderService;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 通过 Motan 客户端调用导出的十个接口
 */
public class SnApiOverMotanTest extends StandInTestBase {

    /**
     * Captures console output per test, so the tests can search log lines written during a call.
     */
    @Rule
    public OutputCapture output = new OutputCapture();

    /**
     * The app's own bean, injected so its appSecret can be changed; remote calls in
     * wrongSecretGivesNullAndALoggedError reach this same instance.
     */
    @Autowired
    SnProductApi snProductApi;
    @Autowired
    SnOrderService snOrderService;
    @Autowired
    SnInvoiceService snInvoiceService;
    @Autowired
    PreDepositBalanceService preDepositBalanceService;

    @Test
    public void address() {
        FullAddressGetRequest request = new FullAddressGetRequest();
        request.setCheckParam(true);
        FullAddressGetResponse response = refer(SnAddressApi.class).getFullAddress(request);
        // Twelve rows, the same count that SnAddressServiceTest expects after syncing from the
        // same data.
        assertThat(response.getSnbody().getGetFullAddress().getResultInfo()).hasSize(12);
        assertThat(response.getSnbody().getGetFullAddress().getResultInfo().get(10).getSecondPid()).isEqualTo("11");
    }

    @Test
    public void category() {
        assertReply(refer(SnCategoryApi.class).getCategory(new CategoryGetRequest()), "getCategory");
    }

    @Test
    public void product() {
        SnProductApi api = refer(SnProductApi.class);
        assertReply(api.queryProdPool(new ProdPoolQueryRequest()), "queryProdPool");
        // The expected key follows the request class name, getJudgefacproduct, not the Java method
        // getJudgefacProduct.
        assertReply(api.getJudgefacProduct(new JudgefacproductGetRequest()), "getJudgefacproduct");
        assertReply(api.getProdDetail(new ProdDetailGetRequest()), "getProdDetail");
        assertReply(api.queryProdImage(new ProdImageQueryRequest()), "queryProdImage");
        assertReply(api.getBatchProdSaleStatus(new BatchProdSaleStatusGetRequest()), "getBatchProdSaleStatus");
        assertReply(api.queryProdReview(new ProdReviewQueryRequest()), "queryProdReview");
        assertReply(api.getProdextend(new ProdextendGetRequest()), "getProdextend");
    }

    @Test
    public void productPoolOfOneCategory() {
        ProdPoolQueryRequest request = new ProdPoolQueryRequest();
        request.setCategoryId("7c1d0a52-3b1e-4f0e-9a55-1f2e0c6d8b11");
        // The body must contain "200001" and must not contain "100001", so the category id has to
        // reach the platform as a filter.
        assertThat(refer(SnProductApi.class).queryProdPool(request).getBody()).contains("200001").doesNotContain("100001");
    }

    @Test
    public void invoice() {
        assertReply(refer(SnInvoiceApi.class).confirm(new InvoiceConfirmRequest()), "confirmInvoice");
    }

    @Test
    public void order() {
        SnOrderApi api = refer(SnOrderApi.class);
        assertReply(api.addOrder(new OrderAddRequest()), "addOrder");
        assertReply(api.addConfirmOrder(new ConfirmOrderAddRequest()), "addConfirmOrder");
        assertReply(api.deleteRejectOrder(new RejectOrderDeleteRequest()), "deleteRejectOrder");
        assertReply(api.addApplyRejected(new ApplyRejectedAddRequest()), "addApplyRejected");
        assertReply(api.getOrderDetail(new OrderDetailGetRequest()), "getOrderDetail");
        assertReply(api.getOrderStatus(new OrderStatusGetRequest()), "getOrderStatus");
    }

    @Test
    public void balance() {
        assertReply(refer(PreDepositBalanceApi.class).get(new PreDepositBalanceGetRequest()), "getPreDepositBalance");
    }

    @Test
    public void message() {
        SnMessageApi api = refer(SnMessageApi.class);
        assertReply(api.get(new MessageGetRequest()), "getMessage");
        assertReply(api.delete(new MessageDeleteRequest()), "deleteMessage");
    }

    @Test
    public void price() throws Exception {
        assertReply(refer(SnPriceApi.class).queryPrice(new PriceQueryRequest()), "queryPrice");
        // The log line containing logMap can appear after the reply returns, so the test polls for
        // up to 10 s before checking output.
        await(() -> output.toString().contains("logMap"));
        // The captured output must not contain that secret string, so the call's logging has to
        // leave it out.
        assertThat(output.toString()).doesNotContain("standin-app-secret");
    }

    @Test
    public void shipping() {
        SnShippingApi api = refer(SnShippingApi.class);
        assertReply(api.getOrderLogist(new OrderLogistGetRequest()), "getOrderLogist");
        // Expected key getOrderlogistnew follows the request class name, not the method name.
        assertReply(api.getOrderLogistNew(new OrderlogistnewGetRequest()), "getOrderlogistnew");
        assertReply(api.getShipTime(new ShipTimeGetRequest()), "getShipTime");
        assertReply(api.getShipCarriage(new ShipCarriageGetRequest()), "getShipCarriage");
        assertReply(api.confirmFacProduct(new FacProductConfirmRequest()), "confirmFacProduct");
    }

    @Test
    public void stock() {
        SnStockApi api = refer(SnStockApi.class);
        assertReply(api.getInventory(new InventoryGetRequest()), "getInventory");
        // Expected key queryMpStock follows the request class, not the method queryMprodStock.
        assertReply(api.queryMprodStock(new MpStockQueryRequest()), "queryMpStock");
    }

    @Test
    public void servicesReturnTheReplyUnderResult() {
        // These services return a map with the reply under the result key; SnOrderService names
        // that key RETURN_MAP_KEY_RESULT, and the other two use the literal "result".
        assertReply(snOrderService.addOrder(new OrderAddRequest()).get(SnOrderService.RETURN_MAP_KEY_RESULT), "addOrder");
        assertReply(snInvoiceService.confirm(new InvoiceConfirmRequest()).get("result"), "confirmInvoice");
        assertReply(preDepositBalanceService.get(new PreDepositBalanceGetRequest()).get("result"), "getPreDepositBalance");
    }

    @Test
    public void wrongSecretGivesNullAndALoggedError() throws Exception {
        // Saves the current secret so that finally can restore it; otherwise later tests sharing
        // this cached Spring context would keep getting signature errors.
        Object appSecret = ReflectionTestUtils.getField(snProductApi, "appSecret");
        ReflectionTestUtils.setField(snProductApi, "appSecret", "wrong-secret");
        try {
            // With a mismatched signature the remote call gives null instead of throwing, and the
            // platform's error text turns up only in the log, which the next line polls for.
            assertThat(refer(SnProductApi.class).getProdDetail(new ProdDetailGetRequest())).isNull();
            await(() -> output.toString().contains("\"error\":\"wrong app key or signature\""));
        } finally {
            ReflectionTestUtils.setField(snProductApi, "appSecret", appSecret);
        }
    }
}
