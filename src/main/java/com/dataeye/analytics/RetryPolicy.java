/*
 * A BinaryStruct of retry settings (a count, two millisecond values and an enable flag) with
 * native serialization.
 */
package com.dataeye.analytics;

import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.BinaryStruct;
import com.dataeye.codec.BinaryWriter;

public final class RetryPolicy extends BinaryStruct implements Cloneable {
  public int maxRetries = 0;
  public int intervalMs = 0;
  public boolean enabled = false;
  public int backoffMs = 0;
  public RetryPolicy() {
  }

  /**
   * Arguments come in the order maxRetries, backoffMs, intervalMs, enabled, which differs from the
   * field declaration order.
   */
  public RetryPolicy(int maxRetries, int backoffMs, int intervalMs, boolean enabled) {
    this.maxRetries = maxRetries;
    this.backoffMs = backoffMs;
    this.enabled = enabled;
    this.intervalMs = intervalMs;
  }

  @Override
  public native void writeTo(BinaryWriter binaryWriter);
  @Override
  public native void readFrom(BinaryReader binaryReader);

}
