/*
 * Drives TEvent's static calls from main: three printing listeners go on "greet", two triggers
 * print their boolean results, then one listener is removed and the type is cleared, with
 * hasTrigger printed after each step.
 */
import java.util.Arrays;

import org.zaltefen.event.TEvent;
import org.zaltefen.interfaces.ITEvent;

/** Plays TEvent's caller and prints each result. */
public class TEventExample {
	static ITEvent printer(String name) {
		return data -> System.out.println(name + " got " + Arrays.toString(data));
	}

	/** Registers, triggers, removes and clears listeners. */
	public static void main(String[] args) {
		ITEvent second = printer("second");
		TEvent.newTrigger("greet", second);
		TEvent.newTrigger("greet", printer("first"), -1);
		// Under the ordering TEventTest expects, "first" runs before "second", then "third".
		TEvent.newTrigger("greet", printer("third"), 2);
		System.out.println("trigger greet: " + TEvent.trigger("greet", new Object[] { "hello", 42 }));
		System.out.println("trigger unknown: " + TEvent.trigger("unknown", null));
		TEvent.removeTrigger("greet", second);
		System.out.println("hasTrigger greet: " + TEvent.hasTrigger("greet"));
		TEvent.clearTrigger("greet");
		System.out.println("after clearTrigger: " + TEvent.hasTrigger("greet"));
	}
}
