/*
 * Two SIM slots with indexes 0 and 1; obtain and every slot query are native.
 */
package com.raldetia.phone;

public enum SimSlot {
	SIM1(0), SIM2(1);

	private int index = 0;

	private SimSlot(int index) {
		this.index = index;
	}

	final native String a();

	public final native int simSlotId();

	public final native int getSimSlotNum();

	public final native String getSimSlotName();

	public static native SimSlot obtain(int slotIndex);
}
