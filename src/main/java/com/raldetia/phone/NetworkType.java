/*
 * Network kinds covering unknown, Wi-Fi and the SIM radio types, each carrying a short label; the
 * text form comes from a native toString.
 */
package com.raldetia.phone;

public enum NetworkType
{
  NETWORK_TYPE_UNKNOWN("unknown"), NETWORK_TYPE_WIFI("wifi"), SIM_NETWORK_TYPE_GPRS("netGprs"), SIM_NETWORK_TYPE_EDGE("netEdge"), SIM_NETWORK_TYPE_UMTS("netUmts"), SIM_NETWORK_TYPE_CDMA("netCdma"), SIM_NETWORK_TYPE_CDMA_EVDO_0("netCdmaEvdo0"), SIM_NETWORK_TYPE_CDMA_EVDO_A("netCdmaEvdoA"), SIM_NETWORK_TYPE_CDMA_1XRTT("netCdma1xRtt"), SIM_NETWORK_TYPE_HSDPA("netHsdpa"), SIM_NETWORK_TYPE_HSUPA("netHsupa"), SIM_NETWORK_TYPE_HSPA("netHspa"), SIM_NETWORK_TYPE_IDEN("netIden"), SIM_NETWORK_TYPE_CDMA_EVDO_B("netCdmaEvdoB"), SIM_NETWORK_TYPE_LTE("netLte"), SIM_NETWORK_TYPE_EHRPD("netEhrpd");

  /**
   * The constructor always overwrites this "unknown" default, so each constant holds the label
   * from its own declaration.
   */
  private String label = "unknown";

  private NetworkType(String label) { this.label = label; }

  @Override
  public final native String toString();
}
