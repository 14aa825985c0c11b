/*
 * Tests TEvent's ordering, trigger result, null parameters, registration during dispatch, removal
 * and clearing. Listeners append to log, which JUnit 4 creates afresh for each test, while
 * registrations go through static calls, so each test uses its own type names.
 */
package org.zaltefen.event;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.zaltefen.event.TEvent.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zaltefen.interfaces.ITEvent;

public class TEventTest {
	private final List<Object> log = new ArrayList<Object>();

	private ITEvent listener(String name) {
		return data -> log.add(name);
	}

	@Test
	public void defaultRegistrationRunsInOrderWithSameParams() {
		Object[] params = {};
		newTrigger("default", listener("a"));
		newTrigger("default", log::add);
		newTrigger("default", log::add);
		assertTrue(trigger("default", params));
		// log::add stores the array itself, and list equality compares arrays by identity, so this
		// checks that every listener receives the same params instance.
		assertEquals(asList("a", params, params), log);
	}

	@Test
	public void prioritiesPlaceListeners() {
		newTrigger("priority", listener("a"));
		newTrigger("priority", listener("first"), -1);
		newTrigger("priority", listener("second"), 1);
		newTrigger("priority", listener("last"), 9);
		trigger("priority", null);
		// The expected order treats priority as a position: from [a], -1 goes to the front, 1 goes
		// between first and a, and 9 lands at the end.
		assertEquals(asList("first", "second", "a", "last"), log);
	}

	@Test
	public void unregisteredTypeReturnsFalseAndNullParamsPass() {
		newTrigger("nullParams", log::add);
		assertFalse(trigger("nobody", new Object[0]));
		trigger("nullParams", null);
		// The cast builds a one-element list holding null rather than passing a null varargs
		// array.
		assertEquals(asList((Object) null), log);
	}

	@Test
	public void listenerAddedDuringDispatchRunsFromNextTrigger() {
		newTrigger("dispatch", data -> newTrigger("dispatch", listener("late")));
		trigger("dispatch", null);
		trigger("dispatch", null);
		// The first trigger only registers "late"; the second runs it once.
		assertEquals(asList("late"), log);
	}

	@Test
	public void removeTriggerDropsLastEntryThenType() {
		ITEvent a = listener("a"), b = listener("b");
		newTrigger("remove", a);
		newTrigger("remove", b);
		newTrigger("remove", a);
		removeTrigger("remove", a);
		trigger("remove", null);
		assertEquals(asList("a", "b"), log);
		removeTrigger("remove", a);
		removeTrigger("remove", b);
		assertFalse(hasTrigger("remove"));
	}

	@Test
	public void clearTriggerLeavesOtherTypes() {
		newTrigger("clear", listener("a"));
		newTrigger("clear", listener("b"));
		newTrigger("kept", listener("k"));
		clearTrigger("clear");
		assertFalse(trigger("clear", null));
		assertTrue(trigger("kept", null));
		assertEquals(asList("k"), log);
	}

	@Test(expected = NullPointerException.class)
	public void nullTypeThrows() {
		newTrigger(null, listener("a"));
	}
}
