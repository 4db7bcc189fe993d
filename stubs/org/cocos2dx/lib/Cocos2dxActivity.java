// Stand-in for the Cocos2d-x engine's activity: no engine, no GL view. A task for the GL thread
// runs on the UI thread, in the order it was given.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
