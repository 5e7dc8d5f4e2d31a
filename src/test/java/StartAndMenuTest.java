/*
 * Covers start-up and the menus: the splash, the logo and loading the menu, row wrapping, the
 * instruction pages, the sound option, About, exit, and the phone pausing and resuming the MIDlet.
 * Each press is followed by one turn of the loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartAndMenuTest extends GameHarness
{
	@Test
	public void theSplashGivesWayToTheLogoAndTheFirstKeyLoadsTheMenu()
	{
		CountingSound intro = new CountingSound();
		game.SIntro = intro;
		// Counts from the current LogoDelay, so JAM holds for 15 - LogoDelay turns and the next
		// turn shows the logo.
		tick(15 - game.LogoDelay);
		assertEquals(JAM, game.CurgameStatus);
		tick(1);
		assertEquals(LOGO, game.CurgameStatus);
		tick(10);
		assertEquals(1, intro.plays);
		assertNull(game.Stage4);
		// The key's own turn paints white at (56, 85); the menu's images and sounds exist only
		// from the next turn, and the intro does not play again.
		press(CENTRE);
		assertEquals(0xffffff, pixel(56, 85));
		tick(1);
		assertEquals(MENU, game.CurgameStatus);
		assertNotNull(game.Stage4);
		assertNotNull(game.Num[9]);
		assertNotNull(game.SSiren);
		assertEquals(1, intro.plays);
	}

	@Test
	public void theMenuWrapsAndSkipsTrainingOnceAGameIsPlayed()
	{
		toMenu();
		// DOWN walks rows 1 to 5 and wraps to 0, and UP from 0 wraps to 5.
		int[] down = {1, 2, 3, 4, 5, 0};
		for (int i = 0; i < down.length; i++)
		{
			press(DOWN);
			assertEquals(down[i], game.MenuCheck);
		}
		press(UP);
		assertEquals(5, game.MenuCheck);
		press(DOWN);
		press(CENTRE);
		press(CENTRE);
		// In the pause menu (CurState 1), DOWN from row 0 lands on row 2 and UP returns to 0.
		press(RIGHT_SOFT);
		assertEquals(MENU, game.CurgameStatus);
		assertEquals(1, game.CurState);
		press(DOWN);
		assertEquals(2, game.MenuCheck);
		press(UP);
		assertEquals(0, game.MenuCheck);
	}

	@Test
	public void instructionsHaveFivePages()
	{
		toMenu();
		press(DOWN);
		press(DOWN);
		press(CENTRE);
		assertEquals(EXE, game.CurgameStatus);
		// Four RIGHT_SOFTs reach page 4; RIGHT_SOFT on the last page returns to the menu, as
		// LEFT_SOFT does on the first.
		for (int page = 1; page < 5; page++)
			press(RIGHT_SOFT);
		assertEquals(4, game.ExeCheck);
		press(LEFT_SOFT);
		assertEquals(3, game.ExeCheck);
		press(RIGHT_SOFT);
		press(RIGHT_SOFT);
		assertEquals(MENU, game.CurgameStatus);
		press(CENTRE);
		press(LEFT_SOFT);
		assertEquals(MENU, game.CurgameStatus);
	}

	@Test
	public void soundOffStartsNoSound()
	{
		startStage(2, 1);
		CountingSound siren = new CountingSound();
		game.SSiren = siren;
		tick(11);
		assertEquals(1, siren.plays);
		press(RIGHT_SOFT);
		// Three DOWNs reach row 4, whose CENTRE turns OptionSound off; three UPs return to row 0
		// to resume.
		for (int row = 0; row < 3; row++)
			press(DOWN);
		press(CENTRE);
		assertFalse(game.OptionSound);
		for (int row = 0; row < 3; row++)
			press(UP);
		press(CENTRE);
		assertEquals(PLAY, game.CurgameStatus);
		// No further siren plays in 33 turns with sound off.
		tick(33);
		assertEquals(1, siren.plays);
	}

	@Test
	public void aboutAndBack()
	{
		toMenu();
		press(UP);
		press(CENTRE);
		assertEquals(ABOUT, game.CurgameStatus);
		press(LEFT_SOFT);
		assertEquals(MENU, game.CurgameStatus);
	}

	@Test
	public void exitEndsTheMidlet()
	{
		toMenu();
		// UP wraps from row 0 to 5, then 4, then 3, the exit row.
		for (int row = 0; row < 3; row++)
			press(UP);
		assertNotNull(MIDletBridge.getMIDletContext(midlet));
		press(CENTRE);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void thePhonesPauseAndResumeKeepTheGame() throws Exception
	{
		startStage(2, 1);
		ZolaCanvas held = game;
		MIDletAccess phone = MIDletBridge.getMIDletAccess(midlet);
		phone.pauseApp();
		phone.startApp();
		Thread loop = held.thread;
		// Waits for the new loop to be in a timed wait before pausing, so that pauseApp stops a
		// loop that is running.
		while (loop.getState() != Thread.State.TIMED_WAITING && loop.isAlive())
			Thread.yield();
		assertTrue(loop.isAlive());
		phone.pauseApp();
		loop.join(5000);
		assertFalse(loop.isAlive());
		phone.startApp();
		loop = held.thread;
		while (loop.getState() != Thread.State.TIMED_WAITING && loop.isAlive())
			Thread.yield();
		phone.pauseApp();
		// A pause straight after a start still ends the old loop; hold then stops the new one and
		// finds the same canvas with the stage as it was.
		phone.startApp();
		loop.join(5000);
		assertFalse(loop.isAlive());
		hold();
		assertSame(held, game);
		assertEquals(PLAY, game.CurgameStatus);
		assertEquals(2, game.CurMission);
		assertEquals(30, game.Char[0]);
	}
}
