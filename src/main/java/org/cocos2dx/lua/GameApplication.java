/*
 * At process start, after the framework's own setup, hands the application to Tool.onCreate.
 */
package org.cocos2dx.lua;

import android.app.Application;

public class GameApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		Tool.onCreate(this);
	}
}
