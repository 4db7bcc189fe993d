/*
 * Starts LeBianUpdate's update check whenever the "LoginUI" screen opens.
 */
package org.cocos2dx.lua;

public class GameLogic
{
	public static void uiOpen(String name)
	{
		if(name.equals("LoginUI"))
		{
			LeBianUpdate.update(); //调乐变升级检测
		}
	}
}
