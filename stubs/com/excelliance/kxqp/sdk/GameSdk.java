// Stand-in for the update SDK: there is no update server here, so every query answers that no
// update is available.
package com.excelliance.kxqp.sdk;

import android.app.Activity;

public class GameSdk {
    public static final int NO_UPDATE = 0;

    public static void queryUpdate(Activity activity, IQueryUpdateCallback callback, boolean silent) {
        callback.onUpdateResult(NO_UPDATE);
    }
}
