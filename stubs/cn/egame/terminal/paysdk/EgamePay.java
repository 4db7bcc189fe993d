// Stand-in for the China Telecom billing SDK's entry: a payment answers unpaid (payFailed with
// PAY_FAILED) unless a test's own call to answer(...) sets PAID or CANCELLED.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EgamePay {
    public static final String PAY_PARAMS_KEY_TOOLS_ALIAS = "toolsAlias";
    public static final int PAID = 0;
    public static final int CANCELLED = 1;
    public static final int PAY_FAILED = -1;

    private static int result = PAY_FAILED;
    private static boolean initialized = false;

    public static void answer(int code) {
        result = code;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void pay(Activity activity, Map params, EgamePayListener listener) {
        if (!initialized || result == PAY_FAILED) {
            listener.payFailed(params, PAY_FAILED);
        } else if (result == PAID) {
            listener.paySuccess(params);
        } else {
            listener.payCancel(params);
        }
    }
}
