/*
 * Receives each fired event's parameter array, passed unchanged from the trigger call.
 */
package org.zaltefen.interfaces;

public interface ITEvent {
	public void triggerHandler(Object[] data);
}
