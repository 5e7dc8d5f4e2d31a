/*
 * Exercises stage 1 through the canvas's own fields. It covers digging by stopping the moving
 * power gauge with KEY_POUND, the mud load that ends digging, the patrol round and vomiting, the
 * guards' look-up window, being caught out of bed, and the number game with its countdown. Helpers
 * such as openNumberGame set the state a walk would reach, so each rule can be checked alone.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PrisonCellTest extends GameHarness
{
	/** Waits for the power gauge's bar to stand at x, then digs. */
	void digAt(int x)
	{
		tickUntil(() -> game.GaugeBarX == x);
		press(Canvas.KEY_POUND);
	}

	void climbDown()
	{
		press(DOWN);
		tickUntil(() -> game.MoveCheck == 3);
	}

	/** The item's room: the state its pickup walk ends in, with the number game open. */
	void openNumberGame()
	{
		game.CurStage1Map = 2;
		game.MoveCheck = 4;
		game.ItemGain = 1;
		game.Stage1Ani = 4;
	}

	/** Two picks against the two hidden numbers; true when the guess wins. */
	boolean guess(int hidden0, int hidden1, int pick0, int pick1)
	{
		// The hidden numbers are written after the first pick, so whatever that key does to
		// SelectRand is replaced before the second pick is judged.
		game.keyPressed(Canvas.KEY_NUM0 + pick0);
		game.SelectRand[0] = hidden0;
		game.SelectRand[1] = hidden1;
		game.keyPressed(Canvas.KEY_NUM0 + pick1);
		tick(2);
		return game.RandNumCheck >= 3;
	}

	@Test
	public void digOutOfTheCellAndWinTheNumberGame()
	{
		game.rand = new Random(1);
		toMenu();
		press(CENTRE);
		assertEquals(5, game.CurMission);
		press(CENTRE);
		assertEquals(1, game.CurMission);
		game.MiniZolaPos = 6;
		game.MiniZolaPos1();
		climbDown();
		digAt(97);
		digAt(97);
		assertEquals(1, game.DugDes1);
		// Depth is set to 15 so that RIGHT leads through to map 2 without digging the rest.
		game.DugDes1 = 15;
		press(RIGHT);
		tickUntil(() -> game.CurStage1Map == 2);
		game.DugDes2 = 5;
		digAt(97);
		digAt(97);
		tickUntil(() -> game.Stage1Ani == 4);
		press(Canvas.KEY_NUM1);
		// Alternates picks 2 and 1 until one hidden number is 1; the final key is then the other
		// one, so hidden 1 and 3 give KEY_NUM0 + 1 + 3 - 1, key 3.
		while (game.SelectRand[0] != 1 && game.SelectRand[1] != 1)
		{
			press(Canvas.KEY_NUM2);
			tick(1);
			press(Canvas.KEY_NUM1);
		}
		press(Canvas.KEY_NUM0 + game.SelectRand[0] + game.SelectRand[1] - 1);
		tick(8);
		assertEquals(PLAY, game.CurgameStatus);
		assertEquals(6, game.CurMission);
	}

	@Test
	public void theGaugeWeighsEachDigAndFourLoadsOfMudStopIt()
	{
		startStage(1, 1);
		climbDown();
		// Stopping the bar at 76, 83, 90 and 69 gives loads 1, 4, 8 and 8 without deepening the
		// hole; at 97 the hole deepens and the load resets to 0.
		int[] bar = {76, 83, 90, 69};
		int[] weight = {1, 4, 8, 8};
		for (int i = 0; i < bar.length; i++)
		{
			digAt(bar[i]);
			assertEquals(weight[i], game.DugWeight);
			assertEquals(0, game.DugDes1);
		}
		assertEquals(1, game.MiniWeight);
		digAt(97);
		assertEquals(1, game.DugDes1);
		assertEquals(0, game.DugWeight);
		assertEquals(2, game.MiniWeight);
		// Once MiniWeight reaches 4, a further dig changes neither depth nor load.
		while (game.MiniWeight < 4)
			digAt(97);
		int dug = game.DugDes1, load = game.DugWeight;
		tick(5);
		press(Canvas.KEY_POUND);
		assertEquals(dug, game.DugDes1);
		assertEquals(load, game.DugWeight);
	}

	@Test
	public void afterThePatrolRoundVomitingLightensTheMudAndTheNextDayStartsInBed()
	{
		startStage(1, 1);
		game.MiniWeight = 2;
		// After 248 turns map 3 is up, two CENTREs there drop MiniWeight from 2 to 1, and 120 more
		// turns return the prisoner to bed on day 8.
		tick(8 * 31);
		assertEquals(3, game.CurStage1Map);
		press(CENTRE);
		tick(3);
		press(CENTRE);
		tick(3);
		assertEquals(1, game.MiniWeight);
		tick(8 * 15);
		assertEquals(PLAY, game.CurgameStatus);
		assertEquals(1, game.CurStage1Map);
		assertEquals(0, game.MoveCheck);
		assertEquals(8, game.CurrentDay);
	}

	@Test
	public void guardsLookUpFrom20To30AndCatchAVomit()
	{
		startStage(1, 1);
		game.MiniWeight = 2;
		tick(8 * 31);
		game.PoliceRand[0] = game.PoliceRand[3] = 1;
		// With PoliceRand[0] and [3] at 1, both guards read 2 after 19 more turns and 0 ten turns
		// later.
		tick(19);
		assertEquals(2, game.PoliceRand[2]);
		assertEquals(2, game.PoliceRand[5]);
		tick(10);
		assertEquals(0, game.PoliceRand[2]);
		assertEquals(0, game.PoliceRand[5]);
		tickUntil(() -> game.PoliceRand[5] == 2);
		// CENTRE while guard slot 5 reads 2 fails the stage and costs a life.
		press(CENTRE);
		assertEquals(FAIL, game.CurgameStatus);
		assertEquals(2, game.Life);
	}

	@Test
	public void thePatrolCatchesThePrisonerOutOfBed()
	{
		startStage(1, 1);
		climbDown();
		tickUntil(() -> game.MiniEnemyPos == game.MiniZolaPos);
		tick(3);
		assertEquals(PLAY, game.CurgameStatus);
		tick(1);
		assertEquals(FAIL, game.CurgameStatus);
		assertEquals(2, game.Life);
	}

	@Test
	public void theNumberGameWantsBothHiddenNumbers()
	{
		startStage(1, 1);
		openNumberGame();
		// With 2 and 3 hidden, each losing guess holds only one of them, and 3 then 2 wins, so the
		// order of picks does not matter.
		assertFalse(guess(2, 3, 2, 1));
		assertFalse(guess(2, 3, 1, 3));
		assertTrue(guess(2, 3, 3, 2));
	}

	@Test
	public void aRetryAfterTheNumberGamesTimeoutRestartsItsCountdown()
	{
		startStage(1, 1);
		openNumberGame();
		press(Canvas.KEY_NUM1);
		tick(200);
		assertEquals(FAIL, game.CurgameStatus);
		press(RIGHT_SOFT);
		assertEquals(PLAY, game.CurgameStatus);
		// The retry puts GameTime back to 200 and clears the first pick; one tick after reopening,
		// it still reads 200 and play goes on.
		assertEquals(200, game.GameTime);
		assertEquals(0, game.SelectNum[0]);
		openNumberGame();
		tick(1);
		assertEquals(PLAY, game.CurgameStatus);
		assertEquals(200, game.GameTime);
	}
}
