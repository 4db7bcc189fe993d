/*
 * Keeps an Android Context so that a natively implemented run can use it later.
 */
package com.dataeye.core;

import android.content.Context;

class ContextTask implements Runnable {
    private final Context appContext;

    ContextTask(Context context) {
        this.appContext = context;
    }

    @Override
    public native void run();
}
