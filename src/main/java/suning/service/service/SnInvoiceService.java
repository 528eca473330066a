/*
 * Sends an invoice confirmation request through SnInvoiceApi and wraps the reply in a map.
 */
package suning.service.service;

import com.mivaro.api.entity.govbus.InvoiceConfirmRequest;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import suning.api.invoice.SnInvoiceApi;

import utils.log.Log;
import utils.log.Logs;

/**
 * 发票确认接口
 */
@Component
public class SnInvoiceService {

    private static final Log log = Logs.getLog(SnInvoiceService.class.getName());

    @Autowired
    SnInvoiceApi		snInvoiceApi;

    /**
     * The API response is stored unchanged under the single key "result" of a new map.
     */
    public Map confirm(InvoiceConfirmRequest request) {
        Map returnMap = new HashMap();
        returnMap.put("result", snInvoiceApi.confirm(request));
        return returnMap;
    }


}
