/*
 * Three per-SIM-slot string reads, each taking a context and a slot.
 */
package com.raldetia.phone;

import android.content.Context;

interface SlotReader
{
  String a(Context context, SimSlot simSlot);

  String b(Context context, SimSlot simSlot);

  String c(Context context, SimSlot simSlot);
}
