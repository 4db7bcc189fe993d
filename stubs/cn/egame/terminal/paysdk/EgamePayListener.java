// Stand-in for the China Telecom billing SDK's listener type.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
    void paySuccess(Map params);

    void payFailed(Map params, int errorCode);

    void payCancel(Map params);
}
