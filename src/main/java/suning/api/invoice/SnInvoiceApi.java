/*
 * Remote interface with one call that confirms an invoice.
 */
package suning.api.invoice;

import com.mivaro.api.entity.govbus.InvoiceConfirmRequest;
import com.mivaro.api.entity.govbus.InvoiceConfirmResponse;

/**
 * 发票接口
 */
public interface SnInvoiceApi {

    InvoiceConfirmResponse confirm(InvoiceConfirmRequest request);
}
