import com.nokia.mid.sound.Sound;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator as a phone does, then holds the game: its loop is stopped
 * and its canvas taken off the screen, so that only the test's keys and turns step it.
 */
public abstract class GameHarness
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, CENTRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	static final byte LOGO = 1, MENU = 2, PLAY = 3, SUCCESS = 4, FAIL = 5, EXE = 6, ABOUT = 7, TRAIN = 8, JAM = 9;

	EscapeZolaman midlet;
	ZolaCanvas game;
	Image screen;
	Graphics g;

	/** Counts what the game starts on a sound. */
	static class CountingSound extends Sound
	{
		int plays;

		CountingSound()
		{
			super(new byte[0], FORMAT_WAV);
		}

		public void play(int loop)
		{
			plays++;
		}
	}

	@Before
	public void startMidlet() throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "EscapeZolaman"});
		midlet = (EscapeZolaman) MIDletBridge.getCurrentMIDlet();
		hold();
		screen = Image.createImage(game.getWidth(), game.getHeight());
		g = screen.getGraphics();
	}

	void hold() throws Exception
	{
		Display display = Display.getDisplay(midlet);
		while (!(display.getCurrent() instanceof ZolaCanvas))
			Thread.sleep(1);
		game = (ZolaCanvas) display.getCurrent();
		Thread loop = game.thread;
		game.gameStop();
		loop.join();
		Form blank = new Form("");
		display.setCurrent(blank);
		while (display.getCurrent() != blank)
			Thread.sleep(1);
	}

	/** Turns of the game loop: what run() does every 110 ms, its repaint painted at once. */
	void tick(int turns)
	{
		while (turns-- > 0)
		{
			if (game.CurgameStatus == PLAY)
			{
				if (game.CurMission == 2 || game.CurMission == 3)
					game.EnemyOb.EnemyMove();
				else if (game.CurMission == 4)
					game.BossOb.BossMove();
			}
			game.paint(g);
		}
	}

	void tickUntil(BooleanSupplier done)
	{
		for (int turn = 0; !done.getAsBoolean(); turn++)
		{
			assertTrue("still waiting after 3000 turns", turn < 3000);
			tick(1);
		}
	}

	/** A key, then the next turn of the loop. */
	void press(int key)
	{
		game.keyPressed(key);
		tick(1);
	}

	int pixel(int x, int y)
	{
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	void toMenu()
	{
		for (int key = 0; game.CurgameStatus != MENU; key++)
		{
			assertTrue("no menu after 100 keys", key < 100);
			press(CENTRE);
		}
	}

	/** Plays from the menu; a later stage's intro is opened as the clear of the stage before it does. */
	void startStage(int stage, long seed)
	{
		game.rand = new Random(seed);
		toMenu();
		press(CENTRE);
		if (stage > 1)
		{
			game.CurMission = (byte) (stage + 4);
			game.SettingImage(PLAY);
		}
		press(CENTRE);
	}

	/**
	 * Plays a stage as a careful player: tries each pair of keys a few turns ahead on a copy of
	 * the game, keeps the pair that loses least life for most progress, and presses it.
	 */
	void playCarefully(int stage, int[] keys) throws Exception
	{
		for (int turn = 0; turn < 2000 && game.CurgameStatus == PLAY && game.CurMission == stage; turn++)
		{
			List<Object[]> saved = save();
			long top = Long.MIN_VALUE;
			int first = 0, second = 0;
			for (int a = 0; a < keys.length; a++)
				for (int b = 0; b < keys.length; b++)
				{
					restore(saved);
					press(keys[a]);
					game.keyPressed(keys[b]);
					tick(6);
					long score = score(stage);
					if (score > top)
					{
						top = score;
						first = keys[a];
						second = keys[b];
					}
				}
			restore(saved);
			press(first);
			if (game.CurgameStatus == PLAY && game.CurMission == stage)
				press(second);
		}
	}

	private long score(int stage)
	{
		if (game.CurgameStatus == FAIL)
			return Long.MIN_VALUE;
		if (game.CurgameStatus == SUCCESS || game.CurMission != stage)
			return Long.MAX_VALUE;
		if (stage == 4)
			return game.LifeGauge * 100000L + game.BossOb.EnemyCount * 100 - game.BossOb.EnemyHit[1] * 10 + game.StoneCheck[0] * 5;
		return game.LifeGauge * 100000L - game.CurrentDay * 200 + game.Char[0];
	}

	private List<Object[]> save() throws Exception
	{
		List<Object[]> saved = new ArrayList<Object[]>();
		Object[] parts = {game, game.EnemyOb, game.BossOb};
		for (int p = 0; p < parts.length; p++)
		{
			Field[] fields = parts[p] == null ? new Field[0] : parts[p].getClass().getDeclaredFields();
			for (int f = 0; f < fields.length; f++)
				if (!Modifier.isStatic(fields[f].getModifiers()))
				{
					fields[f].setAccessible(true);
					saved.add(new Object[] {parts[p], fields[f], copy(fields[f].get(parts[p]))});
				}
		}
		return saved;
	}

	private void restore(List<Object[]> saved) throws Exception
	{
		for (int s = 0; s < saved.size(); s++)
		{
			Object[] field = saved.get(s);
			((Field) field[1]).set(field[0], copy(field[2]));
		}
	}

	private static Object copy(Object value) throws Exception
	{
		if (value instanceof Random)
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new ObjectOutputStream(bytes).writeObject(value);
			return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		}
		if (value == null || !value.getClass().isArray())
			return value;
		int length = Array.getLength(value);
		Object copy = Array.newInstance(value.getClass().getComponentType(), length);
		System.arraycopy(value, 0, copy, 0, length);
		return copy;
	}
}
