// Stand-in for the China Unicom billing SDK: initSDK always reports INIT_OK; a payment answers
// unpaid (PAY_FAIL) unless a test's own call to answer(...) sets PAY_OK or PAY_CANCEL.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
    public static final int INIT_OK = 0;
    public static final int PAY_OK = 1;
    public static final int PAY_FAIL = 2;
    public static final int PAY_CANCEL = 3;

    public interface UnipayPayResultListener {
        void PayResult(String payCode, int code, String message);
    }

    private static final Utils instance = new Utils();
    private static int result = PAY_FAIL;

    public static Utils getInstances() {
        return instance;
    }

    public static void answer(int code) {
        result = code;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
        listener.PayResult(null, INIT_OK, "init");
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        listener.PayResult(payCode, result, "pay " + payCode);
    }
}
