/*
 * Drives the Race applet by pressing its buttons through actionPerformed, then polls the log from
 * the test thread while the race runs on other threads. After that it tests HoldDisplayPos on its
 * own, built over the applet's log, track field and two labels so that its output lands in
 * components the test can read. waitFor polls for up to about five seconds. tearDown presses Stop
 * when it is enabled, so a race still running ends before the frames are disposed. One test sets
 * the race's private displayPos by reflection to force a finish.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Race jobs through the applet as main() makes it, then the rules of HoldDisplayPos made as
 * startRace makes it.
 */
public class RaceTest {
	/**
	 * These fields are filled in setUp by component name and handed to every HoldDisplayPos the
	 * tests build.
	 */
	private Race race;
	private TextArea log;
	private TextField track;
	private Label line1;
	private Label line2;

	@Before
	public void setUp() throws Exception {
		race = (Race) Beans.instantiate(Race.class.getClassLoader(), "Race");
		log = (TextArea) ExceptTest.find(race, "TextAreaLog");
		track = (TextField) ExceptTest.find(race, "TextFieldResult");
		line1 = (Label) ExceptTest.find(race, "LblLine1");
		line2 = (Label) ExceptTest.find(race, "LblLine2");
	}

	@After
	public void tearDown() {
		Button stop = button("BtnStop");
		if (stop.isEnabled()) press("BtnStop");
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	private Button button(String name) {
		return (Button) ExceptTest.find(race, name);
	}

	private void press(String name) {
		race.actionPerformed(new ActionEvent(button(name), ActionEvent.ACTION_PERFORMED, ""));
	}

	private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// Up to 100 checks 50 ms apart, about five seconds in all; the final assert checks once
		// more, so a condition that turns true on the last sleep still passes, and a failure
		// message names what was awaited.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(what, condition.getAsBoolean());
	}

	private HoldDisplayPos newDisplayPos() {
		return new HoldDisplayPos(log, track, line1, line2);
	}

	@Test
	public void mainShowsRaceWithStopDisabledAndLogHidden() {
		Race.main(new String[0]);
		Race shown = ExceptTest.shown(Race.class);
		assertTrue(ExceptTest.find(shown, "BtnStart").isEnabled());
		assertFalse(ExceptTest.find(shown, "BtnStop").isEnabled());
		assertFalse(ExceptTest.find(shown, "TextAreaLog").isVisible());
	}

	@Test
	public void startRunsTheRaceTickByTick() throws Exception {
		press("BtnStart");
		assertEquals("BANG !!!!!", line1.getText());
		assertEquals("AND THEY'RE OFF !!!!!", line2.getText());
		assertFalse(button("BtnStart").isEnabled());
		assertTrue(button("BtnStop").isEnabled());
		waitFor("two clock ticks", () -> log.getText().contains("Clock tick 2 "));
		String text = log.getText();
		assertTrue(text.contains("H advance will be: ") && text.contains("T advance will be: "));
		assertTrue(text.contains("Moved H=") && text.contains("Moved T="));
		String shown = track.getText();
		// The track line is 89 characters long wherever the animals stand.
		assertEquals(89, shown.length());
		// Either both letters show, or OUCH!!!! replaces them when both animals share a cell.
		assertTrue(shown, shown.contains("OUCH!!!!") || shown.contains("H") && shown.contains("T"));
	}

	@Test
	public void stopCancelsAndResetsForANewRace() throws Exception {
		press("BtnStart");
		waitFor("a clock tick", () -> log.getText().contains("Clock tick 1 "));
		press("BtnStop");
		assertEquals("The Race", line1.getText());
		assertEquals("has been cancelled !!!!!", line2.getText());
		assertTrue(button("BtnStart").isEnabled());
		assertFalse(button("BtnStop").isEnabled());

		press("BtnStart");
		assertEquals("BANG !!!!!", line1.getText());
		waitFor("a tick of the new race", () -> log.getText().contains("Clock tick 1 "));
		// Setting hPos of the running race to 70 puts the hare on the finish, so the race's own
		// next check reports a hare win.
		java.lang.reflect.Field field = Race.class.getDeclaredField("displayPos");
		field.setAccessible(true);
		((HoldDisplayPos) field.get(race)).hPos = 70;
		waitFor("the hare to win", () -> "Hare wins.".equals(line1.getText()));
		// Stop after a finished race resets with a ready message instead of the cancel message.
		press("BtnStop");
		assertEquals("Ready", line1.getText());
		assertEquals("for the next race !!!!!", line2.getText());
		assertTrue(button("BtnStart").isEnabled());
	}

	@Test
	public void traceLogShowsAndHidesTheLogKeepingItsText() {
		log.setText("kept");
		press("BtnTraceLog");
		assertTrue(log.isVisible());
		press("BtnTraceLog");
		assertFalse(log.isVisible());
		assertEquals("kept", log.getText());
	}

	@Test
	public void finishAtSeventyDecidesTheWinner() {
		HoldDisplayPos h = newDisplayPos();
		// Trace: 69 and 69 is not done; hare at 70 wins; tortoise at 71 with the hare at 12 wins;
		// both at 70 is a tie, so 70 or more finishes.
		h.hPos = 69;
		h.tPos = 69;
		assertFalse(h.getRaceDone());
		h.hPos = 70;
		assertTrue(h.getRaceDone());
		assertEquals("Hare wins.", line1.getText());
		h.hPos = 12;
		h.tPos = 71;
		assertTrue(h.getRaceDone());
		assertEquals("TORTOISE WINS!!!.", line1.getText());
		h.hPos = 70;
		assertTrue(h.getRaceDone());
		assertEquals("It's a Tie", line1.getText());
		assertTrue(h.raceFinished);

		HoldDisplayPos cancelled = newDisplayPos();
		// setRaceDone(true) ends the race without setting raceFinished, which keeps a cancel apart
		// from a decided finish.
		cancelled.setRaceDone(true);
		assertTrue(cancelled.getRaceDone());
		assertFalse(cancelled.raceFinished);
	}

	@Test
	public void landingOnTheOtherAnimalDrawsOuchUntilTheNextClear() {
		HoldDisplayPos h = newDisplayPos();
		// Each set is preceded by setWriteable(true), the state in which setSharedPos goes on
		// without waiting.
		h.setWriteable(true);
		h.setSharedPos("T", 5);
		h.setWriteable(true);
		h.setSharedPos("H", 5);
		h.printRace();
		// Cells count from 1, so cell 5 starts at index 4, where OUCH!!!! replaces both letters.
		assertEquals("    OUCH!!!!", track.getText().substring(0, 12));
		h.clrSharedPos("H", 5);
		h.printRace();
		// Once the hare is cleared from cell 5, the tortoise shows alone at index 4.
		assertEquals("    T       ", track.getText().substring(0, 12));
	}

	@Test
	public void eachWaitingMoverWakesWhenItCanGoOnOrTheRaceIsDone() throws Exception {
		HoldDisplayPos h = newDisplayPos();
		// clrSharedPos waits while writeable is true and setSharedPos waits while it is false; a
		// clear made here while writeable is false lets the setter finish and then the clearer.
		h.setWriteable(true);
		Thread clearing = waiting(() -> h.clrSharedPos("H", 1));
		h.setWriteable(false);
		Thread setting = waiting(() -> h.setSharedPos("T", 4));
		h.clrSharedPos("T", 1);
		setting.join(2000);
		assertFalse("the setter could go on", setting.isAlive());
		clearing.join(2000);
		assertFalse("the clearer could go on next", clearing.isAlive());

		HoldDisplayPos stopped = newDisplayPos();
		// A mover left waiting never returns on its own; setRaceDone(true) must release it.
		Thread stuck = waiting(() -> stopped.setSharedPos("H", 5));
		stopped.setRaceDone(true);
		stuck.join(2000);
		assertFalse("the race is done", stuck.isAlive());
	}

	private static Thread waiting(Runnable call) throws InterruptedException {
		Thread t = new Thread(call);
		// A daemon thread cannot keep the JVM alive if a mover stays blocked.
		t.setDaemon(true);
		t.start();
		// The thread is returned only once it is parked, so the test's next step happens after the
		// mover has blocked.
		waitFor("a waiting mover", () -> t.getState() == Thread.State.WAITING);
		return t;
	}

	@Test
	public void positionAtOrBelowZeroIsDrawnAtCellOne() {
		HoldDisplayPos h = newDisplayPos();
		h.setWriteable(true);
		// A position of -3 is stored as 1 and drawn at index 0.
		h.setSharedPos("H", -3);
		assertEquals(1, h.getSharedPos("H"));
		h.printRace();
		assertEquals('H', track.getText().charAt(0));
	}

	@Test
	public void movesFollowTheTables() {
		HoldDisplayPos h = newDisplayPos();
		Set<Integer> hare = new HashSet<>();
		Set<Integer> tortoise = new HashSet<>();
		// With 300 draws for each animal, every table value is very likely to appear; the sets
		// keep only the distinct moves.
		for (int i = 0; i < 300; i++) {
			hare.add(h.nextMove("H"));
			tortoise.add(h.nextMove("T"));
		}
		assertEquals(Set.of(0, 9, -12, 1, -2), hare);
		assertEquals(Set.of(3, -6, 1), tortoise);
	}

	@Test
	public void unknownAnimalsAreLoggedAndStandAtTheFinish() {
		HoldDisplayPos h = newDisplayPos();
		// An unknown name is written to the log, and its position then reads 70, the finish.
		h.nextMove("X");
		assertTrue(log.getText().contains("error in calculating next psition of a racer:X"));
		assertEquals(70, h.getSharedPos("X"));
	}
}
