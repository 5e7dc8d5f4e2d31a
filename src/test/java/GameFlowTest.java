/*
 * Follows the game's status around play: failures that spend lives down to game over and a new
 * start from the logo, the pause menu resuming or quitting, and training that opens each stage
 * with tips.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameFlowTest extends GameHarness
{
	void caughtOutOfBed()
	{
		// Leaving the bed in stage 1 lets the patrol end the stage in FAIL.
		press(DOWN);
		tickUntil(() -> game.CurgameStatus == FAIL);
	}

	@Test
	public void failuresCostLivesUntilGameOverAndNewStartsAgainFromTheLogo()
	{
		startStage(1, 1);
		CountingSound gameOver = new CountingSound();
		game.SFail = gameOver;
		caughtOutOfBed();
		assertEquals(2, game.Life);
		// RIGHT_SOFT retries stage 1 from its start: MoveCheck 0, Char[0] 19, day 9.
		press(RIGHT_SOFT);
		assertEquals(PLAY, game.CurgameStatus);
		assertEquals(1, game.CurMission);
		assertEquals(0, game.MoveCheck);
		assertEquals(19, game.Char[0]);
		assertEquals(9, game.CurrentDay);
		caughtOutOfBed();
		press(RIGHT_SOFT);
		caughtOutOfBed();
		assertEquals(0, game.Life);
		tick(3);
		assertEquals(1, gameOver.plays);
		press(RIGHT_SOFT);
		assertEquals(MENU, game.CurgameStatus);
		assertEquals(2, game.CurState);
		press(CENTRE);
		assertEquals(LOGO, game.CurgameStatus);
		assertEquals(3, game.Life);
		assertEquals(0, game.CurState);
	}

	@Test
	public void thePauseMenuResumesTheStageAsItWasOrQuitsToTheLogo()
	{
		startStage(2, 1);
		press(RIGHT);
		tick(5);
		int[] player = game.Char.clone();
		press(RIGHT_SOFT);
		assertEquals(MENU, game.CurgameStatus);
		tick(20);
		// keyPressed is used without a tick, so Char is compared before any play turn can move it.
		game.keyPressed(CENTRE);
		assertEquals(PLAY, game.CurgameStatus);
		assertArrayEquals(player, game.Char);
		press(RIGHT_SOFT);
		press(DOWN);
		press(DOWN);
		// DOWN in the pause menu skips row 1, so two presses from row 0 reach row 3, which quits
		// and leaves CurMission at 5, the stage 1 intro.
		assertEquals(3, game.MenuCheck);
		press(CENTRE);
		assertEquals(LOGO, game.CurgameStatus);
		assertEquals(5, game.CurMission);
	}

	@Test
	public void trainingRunsEachStageWithTipsUntilSkipAndBackLeavesIt()
	{
		toMenu();
		press(DOWN);
		press(CENTRE);
		assertEquals(TRAIN, game.CurgameStatus);
		for (int stage = 1; stage <= 4; stage++)
		{
			for (int row = 1; row < stage; row++)
				press(DOWN);
			press(CENTRE);
			assertEquals(PLAY, game.CurgameStatus);
			assertEquals(stage, game.CurMission);
			assertEquals(1, game.Training2);
			tick(30);
			press(RIGHT_SOFT);
			assertEquals(TRAIN, game.CurgameStatus);
		}
		press(LEFT_SOFT);
		assertEquals(MENU, game.CurgameStatus);
		press(CENTRE);
		assertEquals(PLAY, game.CurgameStatus);
		assertEquals(5, game.CurMission);
	}
}
