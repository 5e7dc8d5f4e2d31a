/*
 * Checks stages 2 to 4 through GameHarness. Each test opens a stage with startStage. It then
 * either lets playCarefully choose keys until the stage ends, or writes enemies and stones
 * straight into the EnemyOb or BossOb arrays and reads LifeGauge, Char or the boss counters a tick
 * later. A cleared stage shows as CurMission holding the next stage's number plus four, the same
 * intro number startStage uses.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class EscapeRouteTest extends GameHarness
{
	@Test
	public void fiveCrossingsDisguisedClearTheStoneWall() throws Exception
	{
		startStage(2, 1);
		press(RIGHT);
		tickUntil(() -> game.Char[3] == 1);
		// playCarefully weighs all nine ordered pairs of these keys each turn; 0 is sent as a key
		// code that no constant names.
		playCarefully(2, new int[] {RIGHT, 0, DOWN});
		assertEquals(PLAY, game.CurgameStatus);
		assertEquals(7, game.CurMission);
	}

	@Test
	public void searchlightsAndThePatrolsBeamHurtAnUnhiddenCan()
	{
		startStage(2, 1);
		press(RIGHT);
		tickUntil(() -> game.Char[3] == 1);
		ZolaCanvas.Enemy1 lights = game.EnemyOb;
		// Light slot 0 put on the can's TongXY costs 2 in one tick, 60 to 58, and slot 2 set 30 to
		// the right of the can costs 2 more.
		lights.EnemyExist[0] = true;
		lights.EnemyX[0] = game.TongXY[0];
		lights.EnemyY[0] = game.TongXY[1];
		tick(1);
		assertEquals(58, game.LifeGauge);
		lights.EnemyExist[0] = false;
		lights.EnemyExist[2] = true;
		lights.EnemyX[2] = game.TongXY[0] + 30;
		tick(1);
		assertEquals(56, game.LifeGauge);
		// After DOWN, the same slot 0 placement leaves the gauge at 56.
		press(DOWN);
		lights.EnemyExist[0] = true;
		lights.EnemyX[0] = game.TongXY[0];
		tick(1);
		assertEquals(56, game.LifeGauge);
	}

	@Test
	public void sixCrossingsClearTheSewageTunnelWithAFullGauge() throws Exception
	{
		startStage(2, 1);
		game.LifeGauge = 20;
		game.CurMission = 7;
		// CurMission 7 with SettingImage(PLAY) opens stage 3's intro the way stage 2's clear
		// would, and its CENTRE refills the gauge from 20 to 60.
		game.SettingImage(PLAY);
		press(CENTRE);
		assertEquals(60, game.LifeGauge);
		playCarefully(3, new int[] {RIGHT, 0, DOWN, UP, LEFT});
		assertEquals(PLAY, game.CurgameStatus);
		assertEquals(8, game.CurMission);
	}

	@Test
	public void inTheTunnelCrawlingPassesUnderABatAndAJumpLandsWhereItBegan()
	{
		startStage(3, 1);
		ZolaCanvas.Enemy1 bats = game.EnemyOb;
		bats.EnemyExist[0] = true;
		bats.EnemyKind[0] = 1;
		// A kind 1 bat 4 to the right at height 110 costs 3 from a standing player, 60 to 57;
		// after DOWN, Char[1] is 126 and the same bat costs nothing.
		bats.EnemyX[0] = game.Char[0] + 4;
		bats.EnemyY[0] = 110;
		tick(1);
		assertEquals(57, game.LifeGauge);
		press(DOWN);
		assertEquals(126, game.Char[1]);
		bats.EnemyX[0] = game.Char[0] + 4;
		bats.EnemyY[0] = 110;
		tick(1);
		assertEquals(57, game.LifeGauge);
		bats.EnemyExist[0] = false;
		press(UP);
		assertEquals(115, game.Char[1]);
		// From standing, UP jumps: two ticks lift Char[1] by 21 to 94, and it is back at 115 once
		// Char[6] returns to 0.
		press(UP);
		tick(2);
		assertEquals(94, game.Char[1]);
		tickUntil(() -> game.Char[6] == 0);
		assertEquals(115, game.Char[1]);
	}

	@Test
	public void beatingTheChiefOfTheMineEndsInSuccessAndOffersNew() throws Exception
	{
		startStage(4, 1);
		playCarefully(4, new int[] {CENTRE, 0, DOWN, UP});
		assertEquals(SUCCESS, game.CurgameStatus);
		assertEquals(5, game.BossOb.EnemyCount);
		press(RIGHT_SOFT);
		assertEquals(MENU, game.CurgameStatus);
		assertEquals(2, game.CurState);
	}

	/** Throws at the guard until one of the player's stones hits. */
	void hit()
	{
		ZolaCanvas.Boss guard = game.BossOb;
		int hits = guard.EnemyHit[1];
		// Waits until no player stone is in flight and Char[1] is 0 before throwing.
		tickUntil(() -> game.StoneCheck[0] == 0 && game.Char[1] == 0);
		press(CENTRE);
		tickUntil(() -> guard.EnemyHit[1] != hits || game.StoneCheck[0] == 0);
	}

	@Test
	public void aGuardTakesThreeStonesAndTheChiefAfterFiveGuardsNine()
	{
		startStage(4, 1);
		ZolaCanvas.Boss guards = game.BossOb;
		tickUntil(() -> guards.EnemyExist[1] && guards.EnemyState[1] == 1);
		assertEquals(3, guards.EnemyHit[1]);
		hit();
		hit();
		assertEquals(1, guards.EnemyState[1]);
		hit();
		assertEquals(2, guards.EnemyState[1]);
		tickUntil(() -> guards.EnemyCount == 1);
		assertEquals(3, guards.EnemyHit[1]);
		hit();
		hit();
		hit();
		// Setting EnemyCount from 1 to 4 skips ahead, and when the count reaches 5 the new guard
		// takes 9 hits.
		guards.EnemyCount = 4;
		tickUntil(() -> guards.EnemyCount == 5);
		assertEquals(9, guards.EnemyHit[1]);
	}

	/** A guard's stone about to reach the cart. */
	void stoneAtTheCart()
	{
		game.BossOb.BoomExist[0] = true;
		game.BossOb.EBoomX[0] = game.Char[8] + 24;
		game.BossOb.EBoomY[0] = 112;
		tick(1);
	}

	@Test
	public void aStoneHitsTheRiderButNotOneWhoHidesOrJumpsOverIt()
	{
		startStage(4, 1);
		// Waits for Char[8] to reach 10 or less; stoneAtTheCart puts the guard's stone 24 past
		// that value at height 112.
		tickUntil(() -> game.Char[8] <= 10);
		stoneAtTheCart();
		assertEquals(56, game.LifeGauge);
		assertFalse(game.BossOb.BoomExist[0]);
		press(DOWN);
		stoneAtTheCart();
		game.BossOb.BoomExist[0] = false;
		// The first UP leaves the crouch and the second jumps, so two ticks later the stone
		// arrives under a rider in the air.
		press(UP);
		press(UP);
		tick(2);
		stoneAtTheCart();
		assertEquals(56, game.LifeGauge);
	}
}
