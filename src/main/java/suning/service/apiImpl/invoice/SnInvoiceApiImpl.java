/*
 * Exposes a Motan RPC method that sends an invoice confirmation to the remote open API. It builds
 * a client from the inherited settings, executes the request, hands request and response to the
 * system-log service and logs the response body. Unlike the query services, it does not log the
 * request JSON. On a SuningApiException, only the error message is recorded and null is returned.
 */
package suning.service.apiImpl.invoice;

import com.mivaro.api.DefaultSuningClient;
import com.mivaro.api.entity.govbus.InvoiceConfirmRequest;
import com.mivaro.api.entity.govbus.InvoiceConfirmResponse;
import com.mivaro.api.exception.SuningApiException;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import suning.api.invoice.SnInvoiceApi;
import suning.service.apiImpl.BaseSuNingConfig;
import suning.service.service.SnSystemLogService;

import utils.log.Log;
import utils.log.Logs;

/**
 * 发票接口
 */
@MotanService(basicService = "motanServerBasicConfig")
public class SnInvoiceApiImpl extends BaseSuNingConfig implements SnInvoiceApi {

    private static final Log log = Logs.getLog(SnInvoiceApiImpl.class.getName());

    @Autowired
    SnSystemLogService snSystemLogService;

    @Override
    public InvoiceConfirmResponse confirm(InvoiceConfirmRequest invoiceConfirmRequest) {
        DefaultSuningClient client = new DefaultSuningClient(serverUrl, appKey, appSecret, format);
        InvoiceConfirmResponse invoiceConfirmResponse = null;
        try {
            // With no request log before this call, a failure leaves no record of the confirmation
            // request that was sent.
            invoiceConfirmResponse = client.excute(invoiceConfirmRequest);
            snSystemLogService.asyncSysLog(invoiceConfirmRequest, invoiceConfirmResponse, null, null);
            log.info("response.getBody(){} :", invoiceConfirmResponse.getBody());
        } catch (SuningApiException e) {
            snSystemLogService.asyncSysLog(null, null, null, e.getErrMsg());
            e.printStackTrace();
        }
        return invoiceConfirmResponse;
    }
}
