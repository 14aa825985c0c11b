package org.zaltefen.event;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.zaltefen.event.TEvent.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zaltefen.interfaces.ITEvent;

public class TEventTest {
	private final List<String> calls = new ArrayList<String>();
	private final List<Object[]> received = new ArrayList<Object[]>();

	private ITEvent listener(String name) {
		return data -> {
			calls.add(name);
			received.add(data);
		};
	}

	@Test
	public void defaultRegistrationRunsInOrderWithSameParams() {
		newTrigger("default", listener("a"));
		newTrigger("default", listener("b"));
		Object[] params = { "x" };
		assertTrue(trigger("default", params));
		assertEquals(asList("a", "b"), calls);
		assertEquals(asList(params, params), received);
	}

	@Test
	public void prioritiesPlaceListeners() {
		newTrigger("priority", listener("a"));
		newTrigger("priority", listener("b"));
		newTrigger("priority", listener("first"), -1);
		newTrigger("priority", listener("second"), 1);
		newTrigger("priority", listener("last"), 9);
		trigger("priority", null);
		assertEquals(asList("first", "second", "a", "b", "last"), calls);
	}

	@Test
	public void unregisteredTypeReturnsFalseAndNullParamsPass() {
		newTrigger("nullParams", listener("a"));
		assertFalse(trigger("nobody", new Object[0]));
		assertTrue(calls.isEmpty());
		trigger("nullParams", null);
		assertArrayEquals(new Object[1], received.toArray());
	}

	@Test
	public void listenerAddedDuringDispatchRunsFromNextTrigger() {
		newTrigger("dispatch", data -> newTrigger("dispatch", listener("late")));
		trigger("dispatch", null);
		assertTrue(calls.isEmpty());
		trigger("dispatch", null);
		assertEquals(asList("late"), calls);
	}

	@Test
	public void removeTriggerDropsLastEntryThenType() {
		ITEvent a = listener("a"), b = listener("b");
		newTrigger("remove", a);
		newTrigger("remove", b);
		newTrigger("remove", a);
		removeTrigger("remove", a);
		trigger("remove", null);
		assertEquals(asList("a", "b"), calls);
		removeTrigger("remove", a);
		assertTrue(hasTrigger("remove"));
		removeTrigger("remove", b);
		assertFalse(hasTrigger("remove"));
	}

	@Test
	public void clearTriggerLeavesOtherTypes() {
		newTrigger("clear", listener("a"));
		newTrigger("clear", listener("b"));
		newTrigger("kept", listener("k"));
		clearTrigger("clear");
		assertFalse(hasTrigger("clear"));
		assertTrue(trigger("kept", null));
		assertEquals(asList("k"), calls);
	}

	@Test(expected = NullPointerException.class)
	public void nullTypeThrows() {
		newTrigger(null, listener("a"));
	}
}
