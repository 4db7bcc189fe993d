/*
 * SlotReader implementation with three native lookups, each taking a Context and a SimSlot.
 */
package com.raldetia.phone;

import android.content.Context;

final class SlotIccidReader
  implements SlotReader
{
  @Override
  public final native String a(Context context, SimSlot simSlot);

  @Override
  public final native String b(Context context, SimSlot simSlot);

  @Override
  public final native String c(Context context, SimSlot simSlot);
}
