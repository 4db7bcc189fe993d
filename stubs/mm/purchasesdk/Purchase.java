// Stand-in for the China Mobile billing SDK: init always succeeds; an order answers unpaid
// (BILL_FAIL) unless a test's own call to answer(...) sets BILL_OK or BILL_CANCEL.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    public static final int INIT_OK = 100;
    public static final int BILL_OK = 102;
    public static final int BILL_FAIL = 400;
    public static final int BILL_CANCEL = 401;

    private static final Purchase instance = new Purchase();
    private static int result = BILL_FAIL;
    private String appId;

    public static Purchase getInstance() {
        return instance;
    }

    public static void answer(int code) {
        result = code;
    }

    public void setAppInfo(String appId, String appKey, int mode) {
        this.appId = appId;
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public void order(Context context, String payCode, OnPurchaseListener listener) {
        HashMap info = new HashMap();
        info.put("appId", appId);
        info.put("payCode", payCode);
        listener.onBillingFinish(result, info);
    }
}
