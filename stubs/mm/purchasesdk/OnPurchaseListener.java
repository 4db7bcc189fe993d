// Stand-in for the China Mobile billing SDK's listener type: the outcome of init and of an order.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap result);
}
