/*
 * Forwards game-side calls to the MarsPay library on the Android UI thread. onCreate must run
 * before any other method, since it captures the activity that pay, onDestroy and exit all use.
 * pay reports one of "success", "fail" or "cancel" back to a Lua function on the GL thread.
 */
package org.cocos2dx.lua;

import com.raldetia.pay.PayCallBack;
import com.raldetia.util.MarsPay;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Channel {
    private static AppActivity appActivity = null;
    public static void onCreate()
    {
        // Every later call relies on this stored activity.
        appActivity = AppActivity.getInstance();
        appActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
              MarsPay.start(appActivity);
            }
        });
    }
    public static void onStart()
    {
    }
    public static void onResume()
    {
    }
    public static void onPause()
    {
    }
    public static void onStop()
    {
    }
    public static void onDestroy()
    {
        appActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                MarsPay.exit(appActivity);
            }
        });
    }
    public static String getMixType()
    {
        return "";
    }
    /**
     * point reaches MarsPay as its decimal string, so 3 becomes "3"; luaFunc is the handle of the
     * Lua function that receives the result.
     */
    public static void pay(int point, final int luaFunc)
    {
        appActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                MarsPay.pay(appActivity, Integer.toString(point), new PayCallBack()
                {
                    public void onSuccess(String sDesc)
                    {
                        // The result is handed back to the GL thread before Lua is called. Each
                        // outcome calls the handle once and then releases it, so the handle is
                        // used for one result only.
                        appActivity.runOnGLThread(new Runnable()
                        {
                            public void run()
                            {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, "success");
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
                            }
                        });
                    }
                    public void onFail(String sDesc)
                    {
                        appActivity.runOnGLThread(new Runnable()
                        {
                            public void run()
                            {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, "fail");
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
                            }
                        });
                    }
                    public void onCancel(String sDesc)
                    {
                        appActivity.runOnGLThread(new Runnable()
                        {
                            public void run()
                            {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, "cancel");
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
                            }
                        });
                    }
                });
            }
        });
    }
    public static void moreGame()
    {
    }
    public static void exit()
    {
        appActivity.finish();
    }
}
