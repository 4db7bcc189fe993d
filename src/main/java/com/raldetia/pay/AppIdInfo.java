/*
 * Immutable pair of an app id and an app key, set once at construction.
 */
package com.raldetia.pay;

public final class AppIdInfo
{
  public final String appId;
  public final String appKey;

  public AppIdInfo(String appId, String appKey)
  {
    this.appId = appId;
    this.appKey = appKey;
  }
}
