/*
 * An empty marker interface that declares no methods.
 */
package com.raldetia.act;

public interface VerifyCodeCallBack {
}
