/*
 * SIM states from unknown to ready, including absent, network-locked and PIN or PUK required, each
 * with a label; the error states' labels start with "error_".
 */
package com.raldetia.phone;

public enum SimState
{
  SIM_STATE_UNKNOW("unknown"), SIM_STATE_ABSENT("error_absent"), SIM_STATE_NETWORK_LOCKED("error_netLocked"), SIM_STATE_PIN_REQUIRED("error_pinReq"), SIM_STATE_PUK_REQUIRED("error_pukReq"), SIM_STATE_READY("ready");

  private String label = "unknown";

  private SimState(String label) { this.label = label; }

  @Override
  public final native String toString();
}
