/*
 * Checks that a Lua pay request goes through the billing SDK matching the SIM's IMSI, and that Lua
 * hears success, fail or cancel. Each billing stub answers fail unless a test calls answer first.
 * Those answers are static and outlive a test, so unpaid() puts all three back to fail after each
 * one. The helper pay() starts the app and calls Channel.pay with Lua function id 7. It then
 * flushes the main looper and reads the two calls the bridge stub logs. OperatorTable is checked
 * on its own.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldetia.pay.PayManager;
import com.raldetia.phone.OperatorCode;
import com.raldetia.phone.OperatorTable;
import com.unicom.dcLoader.Utils;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @After
    public void unpaid() {
        Purchase.answer(Purchase.BILL_FAIL);
        Utils.answer(Utils.PAY_FAIL);
        EgamePay.answer(EgamePay.PAY_FAILED);
    }

    /**
     * Starts the app with that SIM, pays the point from Lua and gives the channel and what Lua got.
     */
    private static String pay(String imsi, int point) {
        TestApp.start(imsi, "127.0.0.1:9");
        // Cleared after start so that only the bridge lines from this payment are counted.
        ShadowLog.clear();
        Channel.pay(point, 7);
        // The stub turns runOnGLThread into runOnUiThread, so bridge calls can sit queued on the
        // main looper until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge");
        // There must be exactly two lines: the result first, then the release of function 7, so
        // the callback is freed once, after use.
        assertEquals(2, calls.size());
        assertEquals("releaseLuaFunction 7", calls.get(1).msg);
        // With no channel chosen, string concatenation prints the name as null.
        return PayManager.getCurrentChannelName() + " " + calls.get(0).msg;
    }

    @Test
    public void eachOperatorPaysThroughItsOwnChannel() {
        Purchase.answer(Purchase.BILL_OK);
        Utils.answer(Utils.PAY_OK);
        EgamePay.answer(EgamePay.PAID);
        // IMSI prefixes 46007, 46006 and 46003 pick mm, unicom and egame.
        assertEquals("mm callLuaFunctionWithString 7 success", pay("460071234567890", 1));
        assertEquals("unicom callLuaFunctionWithString 7 success", pay("460061234567890", 2));
        assertEquals("egame callLuaFunctionWithString 7 success", pay("460031234567890", 1));
    }

    @Test
    public void unpaidByDefaultAndCancelledWhenTheUserCancels() {
        // No answer has been set, so each stub reports its fail code.
        assertEquals("mm callLuaFunctionWithString 7 fail", pay("460001234567890", 1));
        assertEquals("unicom callLuaFunctionWithString 7 fail", pay("460011234567890", 1));
        assertEquals("egame callLuaFunctionWithString 7 fail", pay("460051234567890", 1));
        Purchase.answer(Purchase.BILL_CANCEL);
        Utils.answer(Utils.PAY_CANCEL);
        EgamePay.answer(EgamePay.CANCELLED);
        assertEquals("mm callLuaFunctionWithString 7 cancel", pay("460021234567890", 2));
        assertEquals("unicom callLuaFunctionWithString 7 cancel", pay("460011234567890", 1));
        assertEquals("egame callLuaFunctionWithString 7 cancel", pay("460031234567890", 2));
    }

    @Test
    public void noSimNoChannelOrUnknownPointFails() {
        Purchase.answer(Purchase.BILL_OK);
        // No SIM, a non-460 code and 46020 all leave no channel. 46020 gets none even though
        // Tool.getOperators calls it cm, and even with BILL_OK set, Lua gets fail.
        assertEquals("null callLuaFunctionWithString 7 fail", pay(null, 1));
        assertEquals("null callLuaFunctionWithString 7 fail", pay("454121234567890", 1));
        assertEquals("null callLuaFunctionWithString 7 fail", pay("460201234567890", 1));
        // Point 99 is expected to be unknown to the mm channel, so the order fails despite
        // BILL_OK.
        assertEquals("mm callLuaFunctionWithString 7 fail", pay("460001234567890", 99));
    }

    @Test
    public void operatorTableComparesByShortName() {
        String[] codes = { "46000", "46002", "46007", "46001", "46006", "46003", "46005" };
        String[] expected = { "cm", "cm", "cm", "cu", "cu", "ct", "ct" };
        for (int i = 0; i < codes.length; i++) {
            // Each of the seven codes falls in exactly one group, as listed in expected.
            OperatorCode operator = OperatorTable.find(codes[i]);
            assertEquals(expected[i], OperatorTable.isChinaMobile(operator) ? "cm"
                    : OperatorTable.isChinaUnicom(operator) ? "cu"
                    : OperatorTable.isChinaTelecom(operator) ? "ct" : "none");
        }
        for (String other : new String[] { "45412", "45407", "45411", "46020" }) {
            OperatorCode operator = OperatorTable.find(other);
            // find returns an entry for listed codes outside the three groups. An unlisted code
            // such as 31026 gives null, and the is* checks treat null as false.
            assertEquals(other, operator.code);
            assertFalse(OperatorTable.isChinaMobile(operator) || OperatorTable.isChinaUnicom(operator)
                    || OperatorTable.isChinaTelecom(operator));
        }
        assertNull(OperatorTable.find("31026"));
        assertFalse(OperatorTable.isChinaMobile(null));
    }
}
