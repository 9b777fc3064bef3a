/*
 * Checks the Except applet two ways: main() must show it in a visible frame with its named labels,
 * buttons and result area, and each button, pressed by calling actionPerformed directly, must
 * append one exact message to the result area. Each expected message starts with the separator
 * line and names the exception type that was caught. The static helpers find and shown are reused
 * by RaceTest. tearDown disposes every frame, so a frame left by main() in one test cannot satisfy
 * shown in a later test.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.beans.Beans;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job of Except: the applet made and initialised the way main() makes it, its buttons
 * pressed through its own actionPerformed.
 */
public class ExceptTest {
	private static final String SEPARATOR = "\n************************************\n";
	private Except except;

	/**
	 * Only direct children are searched, not nested containers; a missing name fails the test with
	 * an AssertionError, so callers cast the result without a null check.
	 */
	static Component find(Container c, String name) {
		for (Component child : c.getComponents())
			if (name.equals(child.getName())) return child;
		throw new AssertionError("no component named " + name);
	}

	/** The applet that a visible frame shows, as main() puts it there. */
	static <T> T shown(Class<T> applet) {
		// Only a visible frame whose single component is an instance of the class counts; a frame
		// holding more components is skipped.
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getComponentCount() == 1 && applet.isInstance(f.getComponent(0)))
				return applet.cast(f.getComponent(0));
		throw new AssertionError("main shows no " + applet.getName());
	}

	@Before
	public void setUp() throws Exception {
		// Each test gets a new applet, so text appended by one test never reaches the next.
		except = (Except) Beans.instantiate(Except.class.getClassLoader(), "Except");
	}

	@After
	public void tearDown() {
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	private String press(String button) {
		// The event's command is empty and its source is the named button, so the handler has to
		// tell the buttons apart by source.
		TextArea result = (TextArea) find(except, "TextAreaResult");
		// Only the text added by this press is returned: if the area already held 10 characters
		// and the handler appends 40, the substring from index 10 gives those 40.
		int before = result.getText().length();
		except.actionPerformed(new ActionEvent(find(except, button), ActionEvent.ACTION_PERFORMED, ""));
		return result.getText().substring(before);
	}

	@Test
	public void mainShowsLabelsButtonsAndResultArea() {
		Except.main(new String[0]);
		Except shown = shown(Except.class);
		for (String name : new String[] {"ButDbze", "ButNfe", "ButSe", "BtnException", "BtnPlainExc"})
			assertTrue(find(shown, name) instanceof Button);
		assertTrue(find(shown, "Label1") instanceof Label);
		assertTrue(find(shown, "Label11") instanceof Label);
		assertTrue(find(shown, "TextAreaResult") instanceof TextArea);
	}

	@Test
	public void divideByZeroIsCaughtAsUserDefinedException() {
		assertEquals(SEPARATOR + "Application throws a ''User defined exception'' : \n\t"
				+ "MyDivideByZeroException -Extends Arithmetic.\n", press("ButDbze"));
	}

	@Test
	public void illegalParseIsCaughtAsMyNumberFormatException() {
		assertEquals(SEPARATOR + "Application detects illegal parse exception: \n\t"
				+ "MyNumberFormatc-extends NumberFormatException \n", press("ButNfe"));
	}

	@Test
	public void superExceptionIsCaught() {
		assertEquals(SEPARATOR + "SuperException class caught: \n\tMySuperException-extends Exception.\n",
				press("ButSe"));
	}

	@Test
	public void otherNumberFormatIsCaughtByTheSuperExceptionHandler() {
		assertEquals(SEPARATOR + "SuperException class caught: \n\tMyOtherNumberFormat-extends MySuperException "
				+ "\n\tMySuperException-extends Exception.\n\n", press("BtnException"));
	}

	@Test
	public void plainNumberFormatExceptionReachesTheExceptionHandler() {
		// The expected text is built from a real NumberFormatException, so its toString form is
		// the class name, a colon and the parse message.
		assertEquals(SEPARATOR + "Plain Exception-caught?: \n\t"
				+ new NumberFormatException("For input string: \"S\"") + "\n", press("BtnPlainExc"));
	}
}
