/*
 * The game's main activity passes each lifecycle step to Channel after the superclass runs.
 * Create, resume, pause and destroy also reach Dataeye, and create starts LeBianUpdate as well.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
	private static AppActivity instance = null;

	public static AppActivity getInstance()
	{
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before the module hooks run, so getInstance already returns this activity while they
		// run.
		instance = this;
		Channel.onCreate();
		Dataeye.onCreate();
		LeBianUpdate.onCreate();
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		Channel.onStart();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		Channel.onResume();
		Dataeye.onResume();
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		Channel.onPause();
		Dataeye.onPause();
	}
	@Override
	protected void onStop()
	{
		super.onStop();
		Channel.onStop();
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Channel.onDestroy();
		Dataeye.onDestroy();
	}
}
