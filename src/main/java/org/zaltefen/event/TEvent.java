/*
 * Keeps one shared, static registry that maps event type names to ordered lists of listeners.
 * Listeners can be added by priority, fired in list order with a parameter array, or removed
 * singly or by type, and a type with an empty list is dropped from the registry.
 */
package org.zaltefen.event;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import org.zaltefen.interfaces.ITEvent;

public class TEvent {
	/**
	 * Hashtable rejects null keys, so every method here throws NullPointerException for a null
	 * type.
	 */
	protected static Hashtable<String, LinkedList<ITEvent>> __listeners = new Hashtable<String, LinkedList<ITEvent>>();

	/**
	 * 添加事件，默认为0优先级。
	 * 
	 * @param type
	 * @param listener
	 */
	public static void newTrigger(String type, ITEvent listener) {
		newTrigger(type, listener, 0);
		type = null;
		listener = null;
	}

	/**
	 * 添加事件。
	 * <ul>
	 * <li>=0 在最后加入到执行列表。</li>
	 * <li><0 在首位加入到执行列表。</li>
	 * <li>>0 在指定优先级加入到执行列表。</li>
	 * </ul>
	 * @param type
	 * @param listener
	 * @param priority
	 */
	public static void newTrigger(String type, ITEvent listener, int priority) {
		LinkedList<ITEvent> list;
		if (__listeners.get(type) == null) {
			list = new LinkedList<ITEvent>();
			__listeners.put(type, list);
		} else {
			list = __listeners.get(type);
		}
		if (priority == 0)
			list.add(listener);
		else if (priority < 0)
			list.add(0, listener);
		else {
			int len = list.size();
			// Priority is a list index, capped at the size: with 3 listeners, priority 7 inserts
			// at index 3, after all of them.
			priority = priority > len ? len : priority;
			list.add(priority, listener);
		}
		type = null;
		listener = null;
	}

	/**
	 * 触发事件。(return => type还有无触发事件再次使用)
	 * 
	 * @param type
	 * @param params
	 */
	public static boolean trigger(String type, Object[] params) {
		LinkedList<ITEvent> listeners = __listeners.get(type);
		type = null;
		if (listeners != null) {
			// Runs a copy, so handlers may add or remove listeners without affecting this round or
			// breaking the iterator.
			listeners = (LinkedList<ITEvent>) listeners.clone();
			Iterator<ITEvent> e = listeners.iterator();
			while (e.hasNext()) {
				e.next().triggerHandler(params);
			}
			listeners = null;
			params = null;
			return true;
		}
		listeners = null;
		params = null;
		return false;
	}

	/**
	 * 移除事件
	 * 
	 * @param type
	 * @param listener
	 */
	public static void removeTrigger(String type, ITEvent listener) {
		LinkedList<ITEvent> listeners = __listeners.get(type);
		if (listeners != null) {
			// Removes only the last occurrence, since one listener may be registered more than
			// once.
			int i = listeners.lastIndexOf(listener);
			if (i != -1) {
				listeners.remove(i);
				// Drops the empty list so hasTrigger and trigger report the type as absent.
				if (listeners.size() == 0)
					__listeners.remove(type);
			}
		}
		type = null;
		listener = null;
		listeners = null;
	}

	/**
	 * 移除所有事件
	 * 
	 * @param type
	 */
	public static void clearTrigger(String type) {
		__listeners.remove(type);
		type = null;
	}

	/**
	 * 是否存在事件
	 * 
	 * @param type
	 * @return
	 */
	public static boolean hasTrigger(String type) {
		return __listeners.containsKey(type);
	}

}
