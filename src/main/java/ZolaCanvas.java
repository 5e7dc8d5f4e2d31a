/*
 * Runs a small escape game on a full-screen canvas as a state machine on CurgameStatus. The
 * screens run from the splash (JAM) and the animated logo to the menu, training list, instruction
 * pages, about screen, play, and the fail or success screen. A thread started by gameStart calls
 * repaint every 110 ms; during play of missions 2 to 4 it first moves the obstacles held in Enemy1
 * or Boss. paint finishes any deferred loading and then calls drawGame, which both draws the frame
 * and advances the player, timers, collisions and screen changes; the soft-key bar is drawn last.
 * keyPressed only changes shared fields such as MoveCheck, Char and the state flags, which the
 * next frame acts on. CurMission 5 to 8 are the intro screens of missions 1 to 4, and SettingImage
 * must refill Zola[] and create the obstacle objects before a mission is played.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class ZolaCanvas extends FullCanvas implements Runnable
{
	/**
	 * Owning MIDlet; keyPressed calls its notifyDestroyed when Exit is chosen before any game has
	 * started (CurState 0).
	 */
	MIDlet midlet;
	Enemy1 EnemyOb;
	Boss BossOb;
	/**
	 * Images loaded either by InitImage at construction (splash, logo and bar pieces) or by
	 * ReLoading during the deferred load that runs before the menu first appears; the ReLoading
	 * ones are null until then.
	 */
	Image Moai,Efu,Stage1,Stage11,Stage2,Stage3,Stage4,Machine,Dug1,Dug2,Dug3,Door,MapZ,MapE,Gauge,GBar,Doll,Item1,Btime,Board,MiniGauge,Nu1;
	Image Fail1,Fail2,Press,In,Stone,Bat1,Bat2,Success,Over,Ok,Option1,Play,Downbar,Back1,Next,Prev,Stage111,Stage1111,Stage11111;
	Image Timer, Bad, ZolaBar, BossBar,Step,Day,Body,Door2,Au,Ad,Al,Ar,jamba,Jum;
	/**
	 * Logo and menu decoration frames from InitImage; slots 0, 1, 2 and 4 to 9 are filled there.
	 */
	Image[] AniLogo = new Image[10];
	/**
	 * Digit sprites indexed by their value, drawn through DrawNumber.
	 */
	Image[] Num = new Image[10];
	Image[] Ch = new Image[3];
	Image[] Zp = new Image[5];
	Image[] Enemy = new Image[3];
	Image[] B1 = new Image[3];
	Image[] Zola = new Image[14];
	/**
	 * Decimal digits of GameTime, recomputed on every frame of the number mini game; only d3 to d5
	 * are drawn.
	 */
	int d1,d2,d3,d4,d5;
	int Score;
	/**
	 * Loop index kept as a field and shared by many loops in the drawing code and by the Boss
	 * constructor; loops that declare their own local i leave it alone.
	 */
	int i;
	Random rand = new Random();
	/**
	 * Values of CurgameStatus. The constructor starts at JAM, which hands over to LOGO after a
	 * short delay; the other states are entered from keyPressed, from paint, or from game events
	 * inside drawGame.
	 */
	private static final byte LOGO 		= 1;
	private static final byte MENU 		= 2;
	private static final byte PLAY 		= 3;
	private static final byte SUCCESS 	= 4;
	private static final byte FAIL 		= 5;
	private static final byte EXE  		= 6;
	private static final byte ABOUT		= 7;
	private static final byte TRAIN   	= 8;
	private static final byte JAM 		= 9;
	
	/**
	 * gameStatus keeps the run loop going; SoundCheck lets the logo tune start once; ComBarCheck
	 * asks paint to draw the soft-key bar on its next call and is then cleared; OptionSound,
	 * switched in the menu, gates every sound.
	 */
	boolean gameStatus,SoundCheck,ComBarCheck,OptionSound,OptionVib;
	Thread thread; 
	byte CurgameStatus;
	/**
	 * MenuCheck is the highlighted menu row, 0 to 5: play, training, instructions, exit, sound and
	 * about.
	 */
	int MenuCheck,LoadScore;
	/**
	 * Set on nearly every screen change, but drawGame reads it only on the logo screen, where it
	 * triggers the one-time bar drawing and restarts the face animation.
	 */
	boolean BGDraw; 
	/**
	 * Frame counter of the logo animation driven by the LOGO branch of drawGame.
	 */
	int IntroAniCount;
	boolean GaugeView,GaugeDraw;
	/**
	 * X of the moving power-gauge marker in mission 1; drawGame steps it 69, 76, 83, 90, 97 and
	 * back to 69, and the dig key turns the position at the moment of the press into dig strength.
	 */
	int GaugeBarX;
	/**
	 * Dig strength collected from gauge hits; at 10 or more one tunnel segment is finished and it
	 * restarts at 0.
	 */
	int DugWeight;
	/**
	 * Tunnel segments dug in the cell (DugDes1, from 0) and in the second room (DugDes2, from 1);
	 * reaching 6 in the second room uncovers the item.
	 */
	int DugDes1,DugDes2;
	/**
	 * CurStage1Map is the mission 1 screen: 1 the cell, 2 the room beyond the tunnel, 3 the
	 * guarded vomit scene that ends each day. CurMission 1 to 4 are the playable stages and 5 to 8
	 * their intro screens.
	 */
	byte CurStage1Map,CurMission;
	boolean UpCheck;
	/**
	 * Stage1Ani steps the scripted sequence in the second room: 0 digging, 1 walking to the item
	 * spot, 2 climbing, 3 walking back, 4 the number mini game. Life is the number of lives, 3 at
	 * start.
	 */
	byte Stage1Ani,Life;
	/**
	 * Current instruction page, 0 to 4.
	 */
	byte ExeCheck;
	/**
	 * Player state whose slots mean different things per mission. Mission 1: [0] x, [1] y, [2]
	 * walk frame, [3] 0 climbing or 1 walking, [4] weak-dig flag. Missions 2 and 3: [0] x, [1] y,
	 * [2] frame, [3] disguised or warning shown, [4] warning timer, [5] blocked at the left edge,
	 * [6] posture 0 stand, 1 crawl, 2 jump, [7] jump falling, and in mission 2 [8] the patrol
	 * frame. Mission 4: [0] cart frame, [1] pose, [2] jump falling, [6] message timer, [7] y, [8]
	 * cart x.
	 */
	int[] Char = new int[9];
	/**
	 * Copy of Char[0] and Char[1] written after moves and on key presses.
	 */
	int[] OldChar = new int[4];
	/**
	 * Player movement mode, read by drawGame and set by the arrow keys; its values differ per
	 * mission, and in missions 2 and 3 they are 0 idle, 2 left, 3 hiding, 4 right. GameTime is the
	 * mini game countdown in frames, 200 at start.
	 */
	int MoveCheck,GameTime;
	/**
	 * Set to 1 by the first number key in the mini game; the countdown only runs after that.
	 */
	byte MiniGame;
	/**
	 * Patrol position on the minimap, 1 to 8 around its loop; reaching 9 ends a round.
	 */
	int MiniEnemyPos;
	/**
	 * Frame counter between patrol steps; it stops growing once the item is gained.
	 */
	int RoofTime;
	/**
	 * Minimap cell of the player, random in 3 to 6; the patrol stands at the player's door when
	 * MiniEnemyPos equals it.
	 */
	int MiniZolaPos;
	/**
	 * Pixel positions of the player and patrol icons on the minimap, set by MiniZolaPos1 and
	 * MiniEnemyPos1.
	 */
	int[] MiniZP = new int[2];
	int[] MiniEP = new int[2];
	/**
	 * Fill level 0 to 4, raised by digging and lowered by every second vomit; at 4 the dig key has
	 * no effect.
	 */
	byte MiniWeight;
	/**
	 * The player's two picks in the mini game, 0 meaning not yet chosen, and the hidden pair they
	 * must match.
	 */
	int[] SelectNum= new int[2];
	int[] SelectRand= new int[2];
	/**
	 * RandNumCheck is the mini game phase: 0 prompt, 1 picking, 2 compare, 3 and above success.
	 * ItemGain becomes 1 once the second room's tunnel reaches the item.
	 */
	byte RandNumCheck,ItemGain;
	/**
	 * Two guards in the vomit scene with three ints each: [0] and [3] the cycle kind (0 none, 1
	 * short, 2 long), [1] and [4] the frame count within the cycle, [2] and [5] the pose, where 2
	 * is the looking pose.
	 */
	int[] PoliceRand= new int[6];
	/**
	 * ChjoAni[0] is the animation frame shared by the guards and the player in the vomit scene.
	 */
	byte[] ChjoAni= new byte[2];
	boolean DugCheck;
	/**
	 * HitCount counts dig presses and every fourth raises MiniWeight. MudSpill runs the vomit
	 * animation, 0 meaning idle. SpillCheck counts vomits. GansuView follows the patrol at the
	 * cell door: 0 not yet seen, 1 at the door, 2 passed.
	 */
	byte HitCount,MudSpill,SpillCheck,GansuView;
	/**
	 * True until the patrol first reaches the door while the player is in the second room; that
	 * first arrival only sends the view back to the cell.
	 */
	boolean MapGansu;
	/**
	 * Days left in mission 1, counted down from 9; in missions 2 and 3 it is the remaining screen
	 * count shown as steps.
	 */
	byte CurrentDay; 
	/**
	 * Life bar width in pixels, 60 when full; obstacle hits take 2 to 4 per frame and 0 or less
	 * fails the mission.
	 */
	int LifeGauge;
	/**
	 * Meaning of the first menu row: 0 Play when nothing has started, 1 Resume a paused game, 2
	 * New after a game ended.
	 */
	int CurState;
	/**
	 * Trash can position in mission 2.
	 */
	int[] TongXY = new int[2];
	/**
	 * The player's thrown stone in mission 4: [0] is 1 while it flies, [1] its x, [2] its y.
	 */
	int[] StoneCheck = new int[5];
	private RecordStore RStore;
	private int highScoreID;
	/**
	 * Set when the About row is painted highlighted and cleared when the Sound row is, so the
	 * select key toggles sound only after the Sound row has been painted as selected.
	 */
	boolean OptionCheck;
	Command Com1,Com2;
	/**
	 * Lets the fail or success tune play once per visit of that screen; the FAIL key handler
	 * clears it.
	 */
	boolean EndSound;
	/**
	 * Frame counter of the mission 2 siren, 0 to 10.
	 */
	byte SirenSound;
	/**
	 * Training1 is the selected training stage 0 to 3; Training2 is 1 while training; Training3
	 * steps the training hint text; Training4 times hint messages.
	 */
	byte Training1,Training2,Training3,Training4,Training5;
	/**
	 * Whether the menu offers the Training row; it turns false once a real game starts and true
	 * again with New.
	 */
	boolean TrainingMenu;
	/**
	 * Guard hits scored in the stage 4 training; above 5 the training is finished.
	 */
	byte TrainingCount;
	/**
	 * Colour of the Loading text, set by DrawLoading.
	 */
	int Cr,Cg,Cb;
	/**
	 * Request to load a mission, set by a key and served by paint after it draws the Loading box.
	 */
	boolean LoadCheck;
	/**
	 * Frames shown on the splash screen.
	 */
	int LogoDelay;
	/**
	 * Raw sound clips: slot 0 the intro tune from SoundSet, slots 1 to 7 from ReSoundSet.
	 */
	byte[][] soundData;
    Sound SIntro,SFail,SDoor,SDig,SThrow,SAA,SButton,SSiren;
    int tempPan;
    /**
     * Deferred load handshake: the first key on the logo sets FirstLoad to 1; the next paint draws
     * Loading and sets FirstLoad2 to 1; the paint after that loads everything, sets FirstLoad to 3
     * and FirstLoad3 to true, and opens the menu.
     */
    byte FirstLoad,FirstLoad2;
    boolean FirstLoad3;
    /**
     * Loads only the splash, logo and menu decoration and the intro tune, keeping start-up short;
     * the remaining images and sounds wait for the deferred load in paint. InitGame leaves the
     * game at the mission 1 intro before any key is pressed.
     */
    public ZolaCanvas(MIDlet midlet)
    {
    	this.midlet = midlet;
    	CurgameStatus = JAM;
    	FirstLoad = 0;
    	FirstLoad2 = 0;
    	// LOGO loads nothing here; sprites are loaded later through SettingImage(PLAY).
    	SettingImage(LOGO);
    	InitGame();
    	SoundSet();
    	InitImage();
    	tempPan = 1;
    	TrainingMenu = true;
    	LoadCheck = false;
    	FirstLoad3 = false;
    	OptionSound = true;
    }
    /**
     * Resets the per-game fields to a fresh start at the mission 1 intro (CurMission 5) with 3
     * lives, 9 days and a full life bar. It also zeroes Training1 to Training5 and sets CurState
     * to 0, so callers starting training set Training2 after calling it; CurgameStatus, images,
     * sounds, OptionSound and TrainingMenu are left unchanged.
     */
    public void InitGame()
    {
    	LogoDelay = 0;
    	MenuCheck = 0;
    	SoundCheck = true;
    	OptionCheck = false;
    	ComBarCheck = false;
    	BGDraw = true; 
    	IntroAniCount = 0;
    	MoveCheck = 0;
    	Char[0] = 19; 
    	Char[1] = 88; 
    	Char[2] = 0; 
    	Char[3] = 0; 
    	GaugeBarX = 69;
    	DugWeight = 0;
    	DugDes1 = 0; 
    	DugDes2 = 1;
    	CurStage1Map = 1;
    	RoofTime = 0;
    	GaugeView = false;
    	GaugeDraw = false;
    	UpCheck = false;
    	d1=d2=d3=d4=d5=0;
    	Score = 0;
    	Stage1Ani = 0; 
    	GameTime = 200;
    	MiniGame = 0;
    	SelectNum[0] = 0;
    	SelectNum[1] = 0;
    	MiniEnemyPos = 1;
    	// Rand(4) gives 0 to 3, so the player's minimap cell is 3 to 6; the two position tables
    	// are then applied.
    	MiniZolaPos = Rand(4)+3;
    	MiniZolaPos1();
    	MiniEnemyPos1();
    	DugWeight = 0;
    	ItemGain = 0;
    	MiniWeight = 0;
    	DugCheck = true;
    	HitCount = 0;
    	MudSpill = 0;
    	SpillCheck = 0;
    	GansuView = 0;
    	MapGansu = true;
    	RandNumCheck = 0;
    	CurrentDay = 9;
    	CurMission = 5;
    	Life = 3;
    	LifeGauge	= 60;
    	CurState = 0;
    	OptionVib = true;
    	ExeCheck = 0;
    	EndSound = false;
    	SirenSound = 0;
    	Training1 = Training2 = Training3 = Training4 = Training5 = 0;
    	TrainingCount = 0;
    	ChjoAni[0]= ChjoAni[1]= 0;
    	for(i=0; i<6; i++)//Police rand
    		PoliceRand[i] = 0;
    }
    /**
     * Loads the seven remaining clips into slots 1 to 7 and wraps each in a Sound object. It
     * depends on SoundSet having allocated soundData and is called once from paint during the
     * deferred load. The byte counts are the fixed lengths read from each resource.
     */
    public void ReSoundSet()
    {
		soundData[1] = readByteArray("/Sound/fail.ott",19);
		soundData[2] = readByteArray("/Sound/door1.wav",3572);
		soundData[3] = readByteArray("/Sound/dig.wav",1350);
		soundData[4] = readByteArray("/Sound/throw.wav",2688);
		soundData[5] = readByteArray("/Sound/aa.wav",3390);
		soundData[6] = readByteArray("/Sound/fail.wav",19);
		soundData[7] = readByteArray("/Sound/siren.ott",23);
		
		SFail = new Sound(soundData[1], Sound.FORMAT_TONE);
		SDoor = new Sound(soundData[2], Sound.FORMAT_WAV);
		SDig = new Sound(soundData[3], Sound.FORMAT_WAV);
		SThrow = new Sound(soundData[4], Sound.FORMAT_WAV);
		SAA = new Sound(soundData[5], Sound.FORMAT_WAV);
		SButton = new Sound(soundData[6], Sound.FORMAT_WAV);
		SSiren = new Sound(soundData[7], Sound.FORMAT_TONE);
		
		SFail.init(soundData[1], Sound.FORMAT_TONE);
		SDoor.init(soundData[2], Sound.FORMAT_WAV);
		SDig.init(soundData[3], Sound.FORMAT_WAV);
		SThrow.init(soundData[4], Sound.FORMAT_WAV);
		SAA.init(soundData[5], Sound.FORMAT_WAV);
		SButton.init(soundData[6], Sound.FORMAT_TONE);
		SSiren.init(soundData[7], Sound.FORMAT_TONE);
    }
    /**
     * Allocates the eight clip slots and prepares only the intro tune, so the logo screen can play
     * it before the deferred load.
     */
    public void SoundSet()
    {
		soundData= new byte[8][];
		soundData[0] = readByteArray("/Sound/intro.ott",42);
		SIntro = new Sound(soundData[0], Sound.FORMAT_TONE);
		SIntro.init(soundData[0], Sound.FORMAT_TONE);
    }
	/**
	 * Reads up to size bytes of a classpath resource into a new array. The array is allocated
	 * before the read, so a missing resource, whose stream is null, still yields a zero-filled
	 * array of that size; exceptions are swallowed.
	 */
	public byte[] readByteArray(String fName, int size) {
		byte[] t = null;
		try {
			InputStream in = this.getClass().getResourceAsStream(fName);
			t = new byte[size];
			in.read(t, 0, size);
			in.close();
		}
		catch (Exception ex) {}
		return t;
	}
    /**
     * Maps the player's minimap cell 3 to 6 to icon pixels. These equal the patrol table entries
     * for the same numbers, so both icons overlap when MiniEnemyPos equals MiniZolaPos; other
     * values leave MiniZP as it was.
     */
    public void MiniZolaPos1()
    {
    	if(MiniZolaPos == 3)
    	{
    		MiniZP[0] = 28;
    		MiniZP[1] = 14;
    	}
    	else if(MiniZolaPos == 4)
    	{
    		MiniZP[0] = 28;
    		MiniZP[1] = 25;
    	}
    	else if(MiniZolaPos == 5)
    	{
    		MiniZP[0] = 15;
    		MiniZP[1] = 26;
    	}
    	else if(MiniZolaPos == 6)
    	{
    		MiniZP[0] = 3;
    		MiniZP[1] = 25;
    	}
    }
    /**
     * Maps patrol positions 1 to 8, a loop around the minimap, to icon pixels; 9 or any other
     * value leaves MiniEP unchanged.
     */
    public void MiniEnemyPos1()
    {
    	if(MiniEnemyPos == 1)
    	{
    		MiniEP[0] = 16;
    		MiniEP[1] = 2;
    	}
    	else if(MiniEnemyPos == 2)
    	{
    		MiniEP[0] = 28;
    		MiniEP[1] = 3;
    	}
    	else if(MiniEnemyPos == 3)
    	{
    		MiniEP[0] = 28;
    		MiniEP[1] = 14;
    	}
    	else if(MiniEnemyPos == 4)
    	{
    		MiniEP[0] = 28;
    		MiniEP[1] = 25;
    	}
    	else if(MiniEnemyPos == 5)
    	{
    		MiniEP[0] = 15;
    		MiniEP[1] = 26;
    	}
    	else if(MiniEnemyPos == 6)
    	{
    		MiniEP[0] = 3;
    		MiniEP[1] = 25;
    	}
    	else if(MiniEnemyPos == 7)
    	{
    		MiniEP[0] = 3;
    		MiniEP[1] = 14;
    	}
    	else if(MiniEnemyPos == 8)
    	{
    		MiniEP[0] = 3;
    		MiniEP[1] = 4;
    	}
    }
    /**
     * Returns 0 to range-1: the remainder of nextInt lies within plus or minus range-1 and abs
     * folds it to non-negative, so Rand(3)+1 yields 1 to 3. A range of 0 throws
     * ArithmeticException.
     */
    public int Rand(int range)
    {
    	return Math.abs(rand.nextInt()%range);
    }
	/**
	 * Loads every gameplay image used from the menu onward, once, during the deferred load in
	 * paint. An IOException ends the block, leaving the images after the failing one null.
	 */
	public void ReLoading()
	{
		try 
		{
			Next  = Image.createImage("/Image/next.png");
			Prev  = Image.createImage("/Image/prev.png");
			Ok    	= Image.createImage("/Image/Ok.png");	
			Option1 = Image.createImage("/Image/Option1.png");
			Play    = Image.createImage("/Image/Play.png");
			Back1   = Image.createImage("/Image/Back.png");
			Au   = Image.createImage("/Image/aU.png");
			Ad   = Image.createImage("/Image/aD.png");
			Al   = Image.createImage("/Image/aL.png");
			Ar   = Image.createImage("/Image/aR.png");
			Stage1 = Image.createImage("/Image/stage1.png");
			Stage11 = Image.createImage("/Image/stage11.png");
			Stage111 = Image.createImage("/Image/stage111.png");
			Stage1111 = Image.createImage("/Image/stage1111.png");
			Stage11111 = Image.createImage("/Image/stage11111.png");
			// Stage2 reuses the stage1.png tile.
			Stage2 = Image.createImage("/Image/stage1.png");
			Stage3 = Image.createImage("/Image/stage3.png");
			Stage4 = Image.createImage("/Image/stage4.png");
			Fail1 = Image.createImage("/Image/Fail1.png");
			Fail2 = Image.createImage("/Image/Fail2.png");
			Timer = Image.createImage("/Image/Timer.png");
			Body = Image.createImage("/Image/Body.png");
			Bad = Image.createImage("/Image/Bad.png");
			Day = Image.createImage("/Image/Day.png");
			Over = Image.createImage("/Image/Over.png");
			Press = Image.createImage("/Image/press.png");
			Board = Image.createImage("/Image/board.png");
			Success = Image.createImage("/Image/Success.png");
			Gauge = Image.createImage("/Image/gauge.png");
			Machine = Image.createImage("/Image/machine.png");
			MiniGauge = Image.createImage("/Image/MiniGauge.png");
			MapZ = Image.createImage("/Image/mapZ.png");
			MapE = Image.createImage("/Image/mapE.png");
			Dug1 = Image.createImage("/Image/dug1.png");
			Dug2 = Image.createImage("/Image/dug2.png");
			Dug3 = Image.createImage("/Image/dug3.png");
			Door = Image.createImage("/Image/Door.png");
			Door2 = Image.createImage("/Image/Door2.png");
			Doll = Image.createImage("/Image/doll.png");
			Item1 = Image.createImage("/Image/item1.png");
			Nu1 = Image.createImage("/Image/Nu1.png");
			Btime = Image.createImage("/Image/Btime.png");
			B1[0] = Image.createImage("/Image/b1.png");
			B1[1] = Image.createImage("/Image/b2.png");
			B1[2] = Image.createImage("/Image/b3.png");
			ZolaBar  = Image.createImage("/Image/ZolBar.png");
			BossBar  = Image.createImage("/Image/BossBar.png");
			Step  = Image.createImage("/Image/Step.png");
			Jum  = Image.createImage("/Image/Jum.png");
			GBar = Image.createImage("/Image/gaugeBar.png");
			In   = Image.createImage("/Image/In.png");
			Bat1 = Image.createImage("/Image/Bat1.png");
			Bat2 = Image.createImage("/Image/Bat2.png");
			Stone= Image.createImage("/Image/Stone.png");
			// zP1 to zP5 go to Zp[0] to Zp[4], the digit files 0 to 9 to Num[0] to Num[9], and Ch1
			// to Ch3 and e1 to e3 to Ch[0..2] and Enemy[0..2].
			for(int i=1 ; i<6 ; i++)
				Zp[i-1]     = Image.createImage("/Image/zP"+i+".png");
			for(int i=0 ; i<10 ; i++)
				Num[i]     = Image.createImage("/Image/"+i+".png");
			for(int i=1 ; i<4 ; i++)
			{
				Ch[i-1]     = Image.createImage("/Image/Ch"+i+".png");
				Enemy[i-1] = Image.createImage("/Image/e"+i+".png");
			}
		}
		catch (IOException e) {}
	}
	/**
	 * Loads the images needed before the deferred load: splash, logo animation frames and the
	 * bottom bar with its side pieces.
	 */
	public void InitImage()
	{
		try 
		{
			jamba = Image.createImage("/Image/jamba.png");
			Moai = Image.createImage("/Image/moai.png");
			Efu = Image.createImage("/Image/Efu.png");
			AniLogo[0] = Image.createImage("/Image/intro1.png");
			AniLogo[1] = Image.createImage("/Image/aniface1.png");
			AniLogo[2] = Image.createImage("/Image/aniface2.png");
			AniLogo[4] = Image.createImage("/Image/logo.png");
			AniLogo[5] = Image.createImage("/Image/anisweat.png");
			AniLogo[6] = Image.createImage("/Image/intro2.png");
			AniLogo[7] = Image.createImage("/Image/intro3.png");
			AniLogo[8] = Image.createImage("/Image/intro4.png");
			AniLogo[9] = Image.createImage("/Image/intro5.png");
			Downbar = Image.createImage("/Image/Downbar.png");
		}
		catch (IOException e) {}
	}
	/**
	 * Only PLAY loads anything. Zola[] is refilled for each mission, so its slots mean
	 * different sprites in each stage.
	 */
	public void SettingImage(byte status)
	{
		switch(status)
		{
			case PLAY:
				// Each branch loads the sprites for one intro screen and, for 6 to 8, creates a
				// fresh obstacle object; the key that leaves the intro then subtracts 4 from
				// CurMission.
				if(CurMission==5)
				{
					try 
			    	{
			    		Zola[0] = Image.createImage("/Image/zD1.png");
				    	Zola[1] = Image.createImage("/Image/zD2.png");
				    	Zola[2] = Image.createImage("/Image/zD3.png");
				    	Zola[3] = Image.createImage("/Image/zD4.png");
				    	Zola[4] = Image.createImage("/Image/zU1.png");
				    	Zola[5] = Image.createImage("/Image/zU2.png");
				    	Zola[10] = Image.createImage("/Image/zS.png");
				    	Zola[11] = Image.createImage("/Image/zL1.png");
				    	Zola[12] = Image.createImage("/Image/zL2.png");
				    	Zola[13] = Image.createImage("/Image/zL3.png");
			    	}
			    	catch (IOException e) {}
			    	if(Training2==1)
			    	{
			    		CurMission = 1;
			    		LoadCheck = false;
			    	}
				}
				else if(CurMission==6)
				{
					try 
			    	{
			    		Zola[0] = Image.createImage("/Image/zR1.png");
				    	Zola[1] = Image.createImage("/Image/zR2.png");
				    	Zola[2] = Image.createImage("/Image/zR3.png");
				    	Zola[3] = Image.createImage("/Image/SS1.png");
				    	Zola[4] = Image.createImage("/Image/SS2.png");
				    	Zola[5] = Image.createImage("/Image/Light1.png");
				    	Zola[6] = Image.createImage("/Image/Light2.png");
				    	Zola[7] = Image.createImage("/Image/eP1.png");
				    	Zola[8] = Image.createImage("/Image/eP2.png");
				    	Zola[9] = Image.createImage("/Image/eP3.png");
			    	}
			    	catch (IOException e) {}
					// A new Enemy1 replaces any earlier one, so obstacle state from a previous
					// stage is dropped; mission 7 below does the same for the tunnel obstacles.
					EnemyOb = new Enemy1();
					if(Training2==1)
			    	{
			    		CurMission = 2;
			    		LoadCheck = false;
			    	}
				}
				else if(CurMission==7)
				{
					try 
			    	{
			    		Zola[0] = Image.createImage("/Image/zR1.png");
						Zola[1] = Image.createImage("/Image/zR2.png");
						Zola[2] = Image.createImage("/Image/zR3.png");
						Zola[3] = Image.createImage("/Image/Jump.png");
						Zola[4] = Image.createImage("/Image/zD1.png");
				    	Zola[5] = Image.createImage("/Image/zD2.png");
				    	Zola[6] = Image.createImage("/Image/zD3.png");
				    	Zola[7] = Image.createImage("/Image/Bat1.png");
				    	Zola[8] = Image.createImage("/Image/Bat2.png");
				    	Zola[9] = Image.createImage("/Image/Cave1.png");
				    	Zola[10] = Image.createImage("/Image/Hole1.png");
				    	Zola[11] = Image.createImage("/Image/Hole2.png");
				    	Zola[12] = Image.createImage("/Image/Hole3.png");
				    	Zola[13] = Image.createImage("/Image/Hole4.png");
			    	}
			    	catch (IOException e) {}
					EnemyOb = new Enemy1();
					if(Training2==1)
			    	{
			    		CurMission = 3;
			    		LoadCheck = false;
			    	}
				}
				else if(CurMission==8)
				{
					try 
			    	{
			    		Zola[0] = Image.createImage("/Image/Train1.png");
				    	Zola[1] = Image.createImage("/Image/Train2.png");
				    	Zola[2] = Image.createImage("/Image/ZH1.png");
				    	Zola[3] = Image.createImage("/Image/ZH2.png");
				    	Zola[4] = Image.createImage("/Image/ZH3.png");
				    	Zola[5] = Image.createImage("/Image/ET1.png");
				    	Zola[6] = Image.createImage("/Image/ET2.png");
				    	Zola[7] = Image.createImage("/Image/ET3.png");
				    	Zola[8] = Image.createImage("/Image/ET4.png");
				    	Zola[9] = Image.createImage("/Image/ET5.png");
				    	Zola[10] = Image.createImage("/Image/Boss1.png");
				    	Zola[11] = Image.createImage("/Image/Boss2.png");
				    	Zola[12] = Image.createImage("/Image/Boss3.png");
				    	Zola[13] = Image.createImage("/Image/Rail.png");
			    	}
			    	catch (IOException e) {}
					// Boss holds the bat and the guards of the mine tunnel.
					BossOb = new Boss();
					if(Training2==1)
			    	{
			    		CurMission = 4;
			    		LoadCheck = false;
			    	}
				}
				break;
		}
	}
	/**
	 * Draws a black box with a white border and yellow Loading text near the middle of the screen;
	 * paint draws it on the frames that start or precede a load.
	 */
	public void DrawLoading(Graphics g)
	{
		Cr = 255;
		Cg = 255;
		Cb = 0;
		g.setColor(0x000000);
		g.fillRect(56, 85, 59, 21);
		g.setColor(0xffffff);
		g.drawRect(56, 85, 59, 21);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,
                Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(Cr,Cg,Cb);
        g.drawString("Loading...", 60, 90,
                Graphics.TOP|Graphics.LEFT);
	}
	/**
	 * Draws the sprite of a single digit 0 to 9 with its top-left at x, y; any other value draws
	 * nothing, so callers split numbers into digits first.
	 */
	public void DrawNumber(Graphics g,int num,int x,int y)
	{
		switch(num)
		{
			case 0: g.drawImage(Num[0], x, y, 0); break;
			case 1: g.drawImage(Num[1], x, y, 0); break;
			case 2: g.drawImage(Num[2], x, y, 0); break;
			case 3: g.drawImage(Num[3], x, y, 0); break;
			case 4: g.drawImage(Num[4], x, y, 0); break;
			case 5: g.drawImage(Num[5], x, y, 0); break;
			case 6: g.drawImage(Num[6], x, y, 0); break;
			case 7: g.drawImage(Num[7], x, y, 0); break;
			case 8: g.drawImage(Num[8], x, y, 0); break;
			case 9: g.drawImage(Num[9], x, y, 0); break;
		}
	}
	/**
	 * Game loop of the thread made by gameStart. It continues only while gameStatus is set and it
	 * is still the thread stored in thread, so gameStop, or a later gameStart replacing the field,
	 * ends it after the current sleep; an interrupted sleep also ends it.
	 */
	public final void run() 
	{
		while (gameStatus && thread == Thread.currentThread()) 
		{ 
			// Obstacles move here on the loop thread, before the repaint, while the player and
			// collisions advance inside drawGame. EnemyOb or BossOb exists by now because
			// SettingImage made it while loading the intro of missions 2 to 4.
			if(CurgameStatus== PLAY)
			{
				if(CurMission==2 || CurMission==3)
					EnemyOb.EnemyMove();
				else if(CurMission==4)
					BossOb.BossMove();
			}
				
			repaint();
			// The 110 ms tick sets the pace of every frame-counted timer; GameTime 200, for
			// example, lasts about 22 s.
			try { Thread.sleep(110); } catch (Exception e) { break; }
		}
	}
	/**
	 * Starts a new loop thread; an older loop exits on its own because it is no longer the stored
	 * thread.
	 */
	public final void gameStart() 
	{ 
		this.gameStatus = true;  
		thread = new Thread(this); 
		thread.start(); 
	}
	/**
	 * Stops the loop, since run tests both fields on every tick.
	 */
	public final void gameStop() 
	{ 
		this.gameStatus = false;
		thread = null;
     }
	
	/**
	 * Draws the bottom soft-key bar for the current screen; paint calls it only when ComBarCheck
	 * is set. Labels at x 5 belong to key code -6 and those near the right edge to -7, matching
	 * the cases in keyPressed.
	 */
	public void setBar(Graphics g) 
	{ 
		// The LOGO screen draws its own bar inside drawGame.
		if(CurgameStatus!=LOGO)
			g.drawImage(Downbar, 0, getHeight()-16, Graphics.TOP|Graphics.LEFT);
		if(CurgameStatus==MENU)
		{
			g.drawImage(Ok, 155, getHeight()-11, Graphics.TOP|Graphics.LEFT);
		}	
		else if(CurgameStatus==PLAY)
		{
			// During play the right label is the menu key, on intro screens it is Ok; training
			// shows SKIP because -7 then returns to the training list.
			if(Training2==0)
			{
				if(CurMission<5)
					g.drawImage(Option1, 130, getHeight()-11, Graphics.TOP|Graphics.LEFT);
				else
					g.drawImage(Ok, 157, getHeight()-11, Graphics.TOP|Graphics.LEFT);	
			}
			else if(Training2==1)
			{
				g.setColor(255, 255, 0);
				g.drawString("SKIP", 150, getHeight()-13,
                        Graphics.TOP|Graphics.LEFT);
			}
		}
		else if(CurgameStatus==EXE)
		{
			// Page 0 goes back to the menu on the left key and the last page 4 on the right key;
			// pages 1 to 3 step both ways.
			if(ExeCheck==0)
			{
				g.drawImage(Next, 144, getHeight()-11, Graphics.TOP|Graphics.LEFT);
				g.drawImage(Back1, 5, getHeight()-11, Graphics.TOP|Graphics.LEFT);	
			}
			else if(ExeCheck==1||ExeCheck==2||ExeCheck==3)
			{
				g.drawImage(Next, 144, getHeight()-11, Graphics.TOP|Graphics.LEFT);
				g.drawImage(Prev, 5, getHeight()-11, Graphics.TOP|Graphics.LEFT);	
			}
			else if(ExeCheck==4)
			{
				g.drawImage(Back1, 142, getHeight()-11, Graphics.TOP|Graphics.LEFT);
				g.drawImage(Prev, 5, getHeight()-11, Graphics.TOP|Graphics.LEFT);	
			}
			
		}
		else if(CurgameStatus==TRAIN)
		{
			g.drawImage(Ok, 157, getHeight()-11, Graphics.TOP|Graphics.LEFT);
			g.drawImage(Back1, 5, getHeight()-11, Graphics.TOP|Graphics.LEFT);	
		}
		else if(CurgameStatus==ABOUT)
		{
			g.drawImage(Back1, 5, getHeight()-11, Graphics.TOP|Graphics.LEFT);	
		}
		else if(CurgameStatus==SUCCESS)
		{
			g.drawImage(Option1, 130, getHeight()-11, Graphics.TOP|Graphics.LEFT);
		}
		else if(CurgameStatus==FAIL)
		{
			// After a failure the right key retries while lives remain, otherwise it leads to the
			// menu.
			if(Training2==0)
			{
				if(Life>0)
					g.drawImage(Next, 144, getHeight()-11, Graphics.TOP|Graphics.LEFT);
				else
					g.drawImage(Option1, 130, getHeight()-11, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(255, 255, 0);
				g.drawString("SKIP", 150, getHeight()-13,
                        Graphics.TOP|Graphics.LEFT);
			}
		}
	} 
	/**
	 * Common backdrop of the sub-screens: clears all but the bottom 17 pixels, which hold the bar,
	 * and tiles the border and title art.
	 */
	public void MenuBG(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight()-17);
		g.setColor(0, 0, 85);
    	g.fillRect(100, 6, 70, 25);
		g.drawImage(AniLogo[6], 6, 6, Graphics.TOP|Graphics.LEFT);
		for(i=0; i<3; i++)
		{
			g.drawImage(AniLogo[8], 0+i*60, 0, Graphics.TOP|Graphics.LEFT);
			g.drawImage(AniLogo[8], 0+i*60, 189, Graphics.TOP|Graphics.LEFT);
		}
		for(i=0; i<4; i++)
		{
			g.drawImage(AniLogo[9], 0, 3+i*47, Graphics.TOP|Graphics.LEFT);
			g.drawImage(AniLogo[9], 172, 3+i*47, Graphics.TOP|Graphics.LEFT);
		}
		// Six tiles stepping 28 right and 8 up from (2,65) form a rising diagonal.
		for(i=0; i<6; i++)
			g.drawImage(AniLogo[7], 2+i*28, 65-i*8, Graphics.TOP|Graphics.LEFT);
	}
	/**
	 * MenuBG plus the large logo picture; in the menu it also draws AniLogo[2].
	 */
	public void drawBack(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight()-17);
		g.setColor(0, 0, 85);
    	g.fillRect(100, 6, 70, 25);
		g.drawImage(AniLogo[6], 6, 6, Graphics.TOP|Graphics.LEFT);
		for(i=0; i<3; i++)
		{
			g.drawImage(AniLogo[8], 0+i*60, 0, Graphics.TOP|Graphics.LEFT);
			g.drawImage(AniLogo[8], 0+i*60, 189, Graphics.TOP|Graphics.LEFT);
		}
		for(i=0; i<4; i++)
		{
			g.drawImage(AniLogo[9], 0, 3+i*47, Graphics.TOP|Graphics.LEFT);
			g.drawImage(AniLogo[9], 172, 3+i*47, Graphics.TOP|Graphics.LEFT);
		}
		for(i=0; i<6; i++)
			g.drawImage(AniLogo[7], 2+i*28, 65-i*8, Graphics.TOP|Graphics.LEFT);
		g.drawImage(AniLogo[0], 6, 102, Graphics.TOP|Graphics.LEFT);
		if(CurgameStatus==MENU)
	    	g.drawImage(AniLogo[2], 64, 113, 0);
	}
	/**
	 * Draws one frame for the current screen and, during play, also advances the player, the
	 * timers, the collision checks and the screen changes that follow from them. The branches are
	 * chosen at the top, so most state changes made here take effect on the next frame.
	 */
	public void drawGame(Graphics g)
    {
    	// Splash: a white 128 by 128 square with the image. After 16 frames, about 1.8 s, the
    	// state becomes LOGO, and because the next test is a separate if the logo is drawn in that
    	// same frame.
    	if(CurgameStatus==JAM)
    	{
    		g.setColor(255, 255, 255);
    		g.fillRect(0, 0, 128, 128);
    		g.drawImage(jamba, 29, 74, Graphics.TOP|Graphics.LEFT);
    		LogoDelay++;
    		if(LogoDelay>15)
    			CurgameStatus = LOGO;
    	}
    	if(CurgameStatus==LOGO)
    	{
    		drawBack(g);
			// Plays the intro tune once per visit; stop before play restarts it from the
			// beginning.
			if(SoundCheck)
			{
				if(OptionSound)
				{	
					try
					{
						SIntro.stop();
	            		SIntro.play(1);
					}
					catch(Exception e)
					{
						
					}
						
				}
				SoundCheck = false;
			}
			// First frame on the logo: the bar and its side images are drawn once, and
			// IntroAniCount is set to 3 so the increment below makes it 4. drawBack fills only
			// down to 17 pixels above the bottom, so the bar is left in place.
			if(BGDraw)
			{
				g.drawImage(Downbar, 0, getHeight()-16, Graphics.TOP|Graphics.LEFT);
				g.drawImage(Moai, 1, getHeight()-16, Graphics.TOP|Graphics.LEFT);
				g.drawImage(Efu, 95, getHeight()-16, Graphics.TOP|Graphics.LEFT);
				BGDraw = false;	
				IntroAniCount = 3;
			}
			// Animation by frame count: 5 shows AniLogo[1]; above 5 even counts show AniLogo[2]
			// and odd counts AniLogo[1] with AniLogo[5]; from 10 on the logo AniLogo[4] is added.
			IntroAniCount++;
			if(IntroAniCount==4)
			{
			}
			if(IntroAniCount==5)
			{
				g.drawImage(AniLogo[1], 58, 111, 0);
			}
			else if(IntroAniCount>5)
			{
				if(IntroAniCount%2==0)
					g.drawImage(AniLogo[2], 64, 113, 0);
				else
				{
					g.drawImage(AniLogo[1], 58, 111, Graphics.TOP|Graphics.LEFT);
					g.drawImage(AniLogo[5], 54, 93, Graphics.TOP|Graphics.LEFT);
				}
			}
			if(IntroAniCount>=10)
			{
				g.drawImage(AniLogo[4], 23, 48, 0);
			}
			
		}
		else if(CurgameStatus==TRAIN)
		{
			g.setFont(Font.getFont(Font.FACE_SYSTEM,
	                Font.STYLE_BOLD, Font.SIZE_SMALL));
			MenuBG(g);
			g.setColor(255, 255, 0);
			g.drawString("- TRAINING -", 55, 65, Graphics.TOP|Graphics.LEFT);
			// The row of the selected training stage is red, the others cyan.
			if(Training1==0)
			{
				g.setColor(255, 50, 0);	
				g.drawString("1. Stage1(prisoner's cell)", 16, 90, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(0, 255, 255);	
				g.drawString("1. Stage1(prisoner's cell)", 16, 90, Graphics.TOP|Graphics.LEFT);	
			}
			if(Training1==1)
			{
				g.setColor(255, 50, 0);	
				g.drawString("2. Stage2(stone wall)", 16, 105, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(0, 255, 255);	
				g.drawString("2. Stage2(stone wall)", 16, 105, Graphics.TOP|Graphics.LEFT);	
			}
			if(Training1==2)
			{
				g.setColor(255, 50, 0);	
				g.drawString("3. Stage3(sewage tunnel)", 16, 120, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(0, 255, 255);	
				g.drawString("3. Stage3(sewage tunnel)", 16, 120, Graphics.TOP|Graphics.LEFT);	
			}
			if(Training1==3)
			{
				g.setColor(255, 50, 0);	
				g.drawString("4. Stage4(mine tunnel)", 16, 135, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(0, 255, 255);	
				g.drawString("4. Stage4(mine tunnel)", 16, 135, Graphics.TOP|Graphics.LEFT);	
			}
		}
		else if(CurgameStatus==EXE)
    	{
			
			// Five instruction pages chosen by ExeCheck, which the soft keys step.
			MenuBG(g);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,
	                Font.STYLE_PLAIN, Font.SIZE_SMALL));
			if(ExeCheck==0)
			{
				g.setColor(255, 255, 255);
				g.drawString(": Get up & Jump", 55, 65, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Au, 45, 67, Graphics.TOP|Graphics.LEFT);
				g.drawString(": Get down", 55, 85, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Ad, 45, 87, Graphics.TOP|Graphics.LEFT);
				g.drawString(": Left ", 55, 105, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Al, 45, 107, Graphics.TOP|Graphics.LEFT);
				g.drawString(": Right", 55, 125, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Ar, 45, 127, Graphics.TOP|Graphics.LEFT);
				g.drawString(",# : Dig & Attack", 55, 145, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Jum, 45, 146, Graphics.TOP|Graphics.LEFT);
			}
			else if(ExeCheck==1)
			{
				g.setColor(0, 255, 255);
				g.drawString("- Stage 1 -", 55, 55, Graphics.LEFT | Graphics.TOP);
				g.setColor(255, 255, 255);
				g.drawString("Dig a tunnel while the", 25, 70, Graphics.LEFT | Graphics.TOP);
				g.drawString("patrol is away and escape", 25, 85, Graphics.LEFT | Graphics.TOP);
				g.drawString("from your cell.", 25, 100, Graphics.LEFT | Graphics.TOP);
				g.drawString("Hint! You can dig faster", 25, 115, Graphics.LEFT | Graphics.TOP);
				g.drawString("if the power gauge goes", 25, 130, Graphics.LEFT | Graphics.TOP);
				g.drawString("to the right end.", 25, 145, Graphics.LEFT | Graphics.TOP);
				g.drawString(",# : Dig &  Vomit", 35, 160, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Jum, 25, 161, Graphics.TOP|Graphics.LEFT);
			}
			else if(ExeCheck==2)
			{
				g.setColor(0, 255, 255);
				g.drawString("- Stage 2 -", 55, 55, Graphics.LEFT | Graphics.TOP);
				g.setColor(255, 255, 255);
				g.drawString("You'll disguise yourself", 25, 70, Graphics.LEFT | Graphics.TOP);
				g.drawString("as a trash can. Avoid", 25, 85, Graphics.LEFT | Graphics.TOP);
				g.drawString("patrols and searchlights", 25, 100, Graphics.LEFT | Graphics.TOP);
				g.drawString("by hiding yourself into", 25, 115, Graphics.LEFT | Graphics.TOP);
				g.drawString("the trash can.", 25, 130, Graphics.LEFT | Graphics.TOP);
				g.drawString(": Hide", 35, 145, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Ad, 25, 147, Graphics.TOP|Graphics.LEFT);
			}
			else if(ExeCheck==3)
			{
				g.setColor(0, 255, 255);
				g.drawString("- Stage 3 -", 55, 55, Graphics.LEFT | Graphics.TOP);
				g.setColor(255, 255, 255);
				g.drawString("Don't be discouraged", 35, 70, Graphics.LEFT | Graphics.TOP);
				g.drawString("by bats and", 35, 85, Graphics.LEFT | Graphics.TOP);
				g.drawString("stalactites!", 35, 100, Graphics.LEFT | Graphics.TOP);
				g.drawString("You are almost getting", 35, 115, Graphics.LEFT | Graphics.TOP);
				g.drawString("the end of the tunnel!", 35, 130, Graphics.LEFT | Graphics.TOP);
				g.drawString(": Jump", 45, 145, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Au, 35, 147, Graphics.TOP|Graphics.LEFT);
				g.drawString(": Crawl", 45, 160, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Ad, 35, 162, Graphics.TOP|Graphics.LEFT);
			}
			else if(ExeCheck==4)
			{
				g.setColor(0, 255, 255);
				g.drawString("- Stage 4 -", 55, 55, Graphics.LEFT | Graphics.TOP);
				g.setColor(255, 255, 255);
				g.drawString("On the rail track,", 35, 70, Graphics.LEFT | Graphics.TOP);
				g.drawString("fight against the", 35, 85, Graphics.LEFT | Graphics.TOP);
				g.drawString("patrols and the other", 35, 100, Graphics.LEFT | Graphics.TOP);
				g.drawString("opponents. Come on!", 35, 115, Graphics.LEFT | Graphics.TOP);
				g.drawString("You are almost free!", 35, 130, Graphics.LEFT | Graphics.TOP);
				g.drawString(",# : Attack", 45, 145, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Jum, 35, 146, Graphics.TOP|Graphics.LEFT);
				g.drawString(": Jump,     : Hide", 45, 160, Graphics.LEFT | Graphics.TOP);
				g.drawImage(Au, 35, 162, Graphics.TOP|Graphics.LEFT);
				g.drawImage(Ad, 88, 162, Graphics.TOP|Graphics.LEFT);
			}
    	}
    	else if(CurgameStatus==ABOUT)
    	{
    		MenuBG(g);
    		g.setColor(255, 255, 255);
    		g.setFont(Font.getFont(Font.FACE_SYSTEM,
	                Font.STYLE_PLAIN, Font.SIZE_SMALL));
    		g.drawString("URL:", 45, 70, Graphics.TOP|Graphics.LEFT);
    		g.drawString("www.studio.example", 55, 85, Graphics.TOP|Graphics.LEFT);
    		g.drawString("/EscapeZolaman", 55, 100, Graphics.TOP|Graphics.LEFT);
    		g.drawString("eMail:", 45, 125, Graphics.TOP|Graphics.LEFT);
    		g.drawString("info@studio.example", 55, 140, Graphics.TOP|Graphics.LEFT);
		}
		else if(CurgameStatus==MENU)
		{
			g.setFont(Font.getFont(Font.FACE_SYSTEM,
	                Font.STYLE_BOLD, Font.SIZE_SMALL));
			drawBack(g);
			// With the Training row shown the first row sits at y 14, otherwise at y 28 where the
			// Training row would be. The selected row is red; unselected rows get a dark blue copy
			// one pixel down and right under the cyan text as a shadow.
			if(TrainingMenu)//Training mode
			{
				if(MenuCheck==0)
				{
					g.setColor(255, 50, 0);	
					if(CurState==0)
						g.drawString("Play", 90, 14, Graphics.TOP|Graphics.LEFT);
					else if(CurState==1)
						g.drawString("Resume", 90, 14, Graphics.TOP|Graphics.LEFT);
					else
						g.drawString("New", 90, 14, Graphics.TOP|Graphics.LEFT);
				}
				else
				{
					if(CurState==0)
					{
						g.setColor(4, 25, 154);	
						g.drawString("Play", 91, 15, Graphics.TOP|Graphics.LEFT);
						g.setColor(0, 255, 255);	
						g.drawString("Play", 90, 14, Graphics.TOP|Graphics.LEFT);	
					}
					else if(CurState==1)
					{
						g.setColor(4, 25, 154);	
						g.drawString("Resume", 91, 15, Graphics.TOP|Graphics.LEFT);
						g.setColor(0, 255, 255);	
						g.drawString("Resume", 90, 14, Graphics.TOP|Graphics.LEFT);
					}
					else
					{
						g.setColor(4, 25, 154);	
						g.drawString("New", 91, 15, Graphics.TOP|Graphics.LEFT);
						g.setColor(0, 255, 255);	
						g.drawString("New", 90, 14, Graphics.TOP|Graphics.LEFT);	
					}
				}
			}
			else//Not Training mode
			{
				if(MenuCheck==0)
				{
					g.setColor(255, 50, 0);	
					if(CurState==0)
						g.drawString("Play", 90, 28, Graphics.TOP|Graphics.LEFT);
					else if(CurState==1)
						g.drawString("Resume", 90, 28, Graphics.TOP|Graphics.LEFT);
					else
						g.drawString("New", 90, 28, Graphics.TOP|Graphics.LEFT);
				}
				else
				{
					if(CurState==0)
					{
						g.setColor(4, 25, 154);	
						g.drawString("Play", 91, 29, Graphics.TOP|Graphics.LEFT);
						g.setColor(0, 255, 255);	
						g.drawString("Play", 90, 28, Graphics.TOP|Graphics.LEFT);	
					}
					else if(CurState==1)
					{
						g.setColor(4, 25, 154);	
						g.drawString("Resume", 91, 29, Graphics.TOP|Graphics.LEFT);
						g.setColor(0, 255, 255);	
						g.drawString("Resume", 90, 28, Graphics.TOP|Graphics.LEFT);
					}
					else
					{
						g.setColor(4, 25, 154);	
						g.drawString("New", 91, 29, Graphics.TOP|Graphics.LEFT);
						g.setColor(0, 255, 255);	
						g.drawString("New", 90, 28, Graphics.TOP|Graphics.LEFT);	
					}
				}
					
			}
			if(TrainingMenu)
			{
				if(MenuCheck==1)
				{
					g.setColor(255, 50, 0);
					g.drawString("Training", 90, 28, Graphics.TOP|Graphics.LEFT);
				}
				else
				{
					g.setColor(4, 25, 154);
					g.drawString("Training", 91, 29, Graphics.TOP|Graphics.LEFT);
					g.setColor(0, 255, 255);
					g.drawString("Training", 90, 28, Graphics.TOP|Graphics.LEFT);
				}
			}
			if(MenuCheck==2)
			{
				g.setColor(255, 50, 0);	
				g.drawString("Instructions", 90, 42, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(4, 25, 154);
				g.drawString("Instructions", 91, 43, Graphics.TOP|Graphics.LEFT);
				g.setColor(0, 255, 255);
				g.drawString("Instructions", 90, 42, Graphics.TOP|Graphics.LEFT);
			}
			if(MenuCheck==3)
			{
				g.setColor(255, 50, 0);	
				if(CurState==0)
					g.drawString("Exit", 90, 58, Graphics.TOP|Graphics.LEFT);
				else
					g.drawString("Quit", 90, 58, Graphics.TOP|Graphics.LEFT);	
			}
			else
			{
				if(CurState==0)
				{
					g.setColor(4, 25, 154);	
					g.drawString("Exit", 91, 59, Graphics.TOP|Graphics.LEFT);
					g.setColor(0, 255, 255);	
					g.drawString("Exit", 90, 58, Graphics.TOP|Graphics.LEFT);
				}	
				else
				{
					g.setColor(4, 25, 154);	
					g.drawString("Quit", 91, 59, Graphics.TOP|Graphics.LEFT);
					g.setColor(0, 255, 255);	
					g.drawString("Quit", 90, 58, Graphics.TOP|Graphics.LEFT);	
				}		
			}
			// The highlighted Sound row clears OptionCheck, which lets the select key toggle
			// sound; the About row below sets it again.
			if(MenuCheck==4)
			{
				g.setColor(0, 150, 255);	
				g.drawString("Sound", 90, 75, Graphics.TOP|Graphics.LEFT);
				g.setColor(0, 255, 255);	
				g.drawString("Sound", 90, 75, Graphics.TOP|Graphics.LEFT);
				OptionCheck = false;
				g.setColor(255, 50, 0);	
				g.drawString("Sound", 90, 75, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(4, 25, 154);	
				g.drawString("Sound", 91, 76, Graphics.TOP|Graphics.LEFT);
				g.setColor(0, 255, 255);	
				g.drawString("Sound", 90, 75, Graphics.TOP|Graphics.LEFT);
			}
			if(MenuCheck==5)
			{
				OptionCheck = true;
				g.setColor(255, 50, 0);
				g.drawString("About", 90, 89, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(4, 25, 154);
				g.drawString("About", 91, 90, Graphics.TOP|Graphics.LEFT);
				g.setColor(0, 255, 255);
				g.drawString("About", 90, 89, Graphics.TOP|Graphics.LEFT);
			}
			// Current sound setting beside the Sound row.
			if(OptionSound)
			{
				g.setColor(255, 50, 0);	
				g.drawString("On", 139, 76, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.setColor(0, 255, 255);	
				g.drawString("Off", 136, 76, Graphics.TOP|Graphics.LEFT);
			}	
		}
		else if(CurgameStatus==PLAY)
		{
			// Clears the play area above the 16-pixel bar.
			g.setColor(0x000000);
			g.fillRect(0, 0, getWidth(), getHeight()-16);
			if(CurMission<5)//Game version
			{
				if(CurMission==1)//when is playing prisoner's cell
				{
					// The cell and the second room share this backdrop; only the cell draws the
					// Bad image.
					if(CurStage1Map==1||CurStage1Map==2)
					{
						for(i=0; i<5; i++)
							g.drawImage(Stage1, 0+i*40, 44, Graphics.TOP|Graphics.LEFT);
						for(i=0; i<2; i++)
							g.drawImage(Stage1111, 0+i*88, 0, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Timer, 2, 3, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Day, 144, 3, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Door2, 136, 85, Graphics.TOP|Graphics.LEFT);
						if(CurStage1Map==1)
							g.drawImage(Bad, 7, 100, Graphics.TOP|Graphics.LEFT);
					}
					DrawNumber(g, CurrentDay, 163, 3);
					if(CurStage1Map==1)
					{
						g.drawImage(Dug1, 13, 117, Graphics.TOP|Graphics.LEFT);
						// One tunnel tile per dug segment, 10 pixels apart from x 40; DugDes1 3
						// draws tiles at 40, 50 and 60.
						for(i=0; i<DugDes1; i++)
							g.drawImage(Dug2,40+i*10, 122, Graphics.TOP|Graphics.LEFT);	
					}
					else if(CurStage1Map==2)
					{
						g.drawImage(Machine, 8, 92, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Dug3, 43, 117, Graphics.TOP|Graphics.LEFT);
						// In the second room the tunnel grows from the left edge, and the item
						// stays visible until DugDes2 reaches 6.
						for(i=0; i<DugDes2; i++)
							g.drawImage(Dug2, 0+i*10, 122, Graphics.TOP|Graphics.LEFT);
						if(DugDes2!=6)
							g.drawImage(Item1, 50, 124, Graphics.TOP|Graphics.LEFT);
					}
					else if(CurStage1Map==3)
					{
						for(i=0; i<2; i++)
							g.drawImage(Stage111, 0+i*88, 0, Graphics.TOP|Graphics.LEFT);
						for(i=0; i<6; i++)
							g.drawImage(Stage11, 0+i*32, 44, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Timer, 2, 3, Graphics.TOP|Graphics.LEFT);
						g.setColor(255, 255, 255);
						if(Training2==0)
						{
							g.setFont(Font.getFont(Font.FACE_SYSTEM,
					                Font.STYLE_BOLD, Font.SIZE_SMALL));
							g.drawString(",# : Vomit", 12, 177, Graphics.TOP|Graphics.LEFT);
							g.drawImage(Jum, 2, 178, Graphics.TOP|Graphics.LEFT);
						}
					}
					if((CurStage1Map==1||CurStage1Map==2) && Training2==0)
					{
						g.setColor(255, 255, 255);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,
				                Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString(",# : Dig", 12, 177, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Jum, 2, 178, Graphics.TOP|Graphics.LEFT);
					}
				}
				else if(CurMission==2)//when is playing stone wall
				{ 
					for(i=0; i<5; i++)
						g.drawImage(Stage2, 0+i*40, 44, Graphics.TOP|Graphics.LEFT);
					for(i=0; i<2; i++)
						g.drawImage(Stage1111, 0+i*88, 0, Graphics.TOP|Graphics.LEFT);
					if(Training2==1)
						g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Step, 137, 14, Graphics.TOP|Graphics.LEFT);
					g.drawImage(ZolaBar, 9, 14, Graphics.TOP|Graphics.LEFT);
					DrawNumber(g, CurrentDay, 163, 14);
					if(Training2==0)
					{
						g.setColor(255, 255, 255);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,
				                Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString(" : Hide", 12, 177, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Ad, 2, 179, Graphics.TOP|Graphics.LEFT);
					}
				}
				else if(CurMission==3)//when is playing sewage tunnel
				{
					for(i=0; i<2; i++)
						g.drawImage(Stage11111, 0+i*88, 32, Graphics.TOP|Graphics.LEFT);
					for(i=0; i<5; i++)
						g.drawImage(Stage3, 0+i*40, 42, Graphics.TOP|Graphics.LEFT);
					g.drawImage(ZolaBar, 9, 14, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Step, 137, 14, Graphics.TOP|Graphics.LEFT);
					DrawNumber(g, CurrentDay, 163, 14);
					if(Training2==1)
						g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
					if(Training2==0)
					{
						g.setColor(255, 255, 255);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,
				                Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString(" : Crawl,   : Jump", 12, 177, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Ad, 2, 179, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Au, 61, 179, Graphics.TOP|Graphics.LEFT);
					}
						
				}
				else if(CurMission==4)//Mine tunnel
				{ 
					g.setColor(0x000000);
					g.fillRect(0, 0, getWidth(), 44);
					for(i=0; i<6; i++)
						g.drawImage(Stage4, 0+i*31, 42, Graphics.TOP|Graphics.LEFT);
					g.drawImage(BossBar, 9, 2, Graphics.TOP|Graphics.LEFT);
					g.drawImage(ZolaBar, 9, 14, Graphics.TOP|Graphics.LEFT);
					if(Training2==0)
					{
						g.setColor(255, 255, 255);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,
				                Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString(" : Hide,   ,# : Attack", 12, 177, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Ad, 2, 178, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Jum, 52, 179, Graphics.TOP|Graphics.LEFT);
					}
					if(Training2==1)
						g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
				}
				if(Training2==0)
				{
					// One icon per remaining life, from x 166 leftward in 12-pixel steps, so 3
					// lives sit at 166, 154 and 142.
					for(i=0; i<Life; i++)
						g.drawImage(MapZ, 166-i*12, 178, Graphics.LEFT|Graphics.TOP);
				}
				g.setFont(Font.getFont(Font.FACE_SYSTEM,
		                Font.STYLE_PLAIN, Font.SIZE_SMALL));
			}
			else//Introducing mission
			{
				// Intro screens: the mission backdrop with a legend built from the sprites
				// SettingImage has just loaded; the red double frame drawn below outlines the
				// screen.
				if(CurMission==5)//Prisoner cell
				{
					g.setFont(Font.getFont(Font.FACE_SYSTEM,
			                Font.STYLE_BOLD, Font.SIZE_SMALL));
					for(i=0; i<5; i++)
						g.drawImage(Stage1, 0+i*40, 44, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Press, 20, getHeight()-30, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Timer, 2, 3, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Day, 143, 3, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Door2, 136, 85, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Bad, 7, 100, Graphics.TOP|Graphics.LEFT);
					g.setColor(255, 255, 255);
					g.drawString("Guards'", 4, 37, Graphics.LEFT | Graphics.TOP);
					g.drawString("patrol", 4, 48, Graphics.LEFT | Graphics.TOP);
					g.drawString("schedule", 4, 59, Graphics.LEFT | Graphics.TOP);
					DrawNumber(g, 9, 163, 3);
					g.drawString("Remaining", 114, 15, Graphics.LEFT | Graphics.TOP);
					g.drawString("days", 114, 25, Graphics.LEFT | Graphics.TOP);
					g.drawImage(Gauge, 66, 77, Graphics.LEFT|Graphics.TOP);
					g.drawString("Power gauge to dig", 40, 95, Graphics.LEFT | Graphics.TOP);
					g.drawString("(Dig, when the bar", 40, 108, Graphics.LEFT | Graphics.TOP);
					g.drawString("is triggered to", 40, 121, Graphics.LEFT | Graphics.TOP);
					g.drawString("the right end)", 40, 134, Graphics.LEFT | Graphics.TOP);
					for(int i=0; i<Life; i++)
						g.drawImage(MapZ, 166-i*12, 178, Graphics.LEFT|Graphics.TOP);
					g.drawString("Number of lives", 82, 156, Graphics.LEFT | Graphics.TOP);
				}
				else if(CurMission==6)//Stone wall
				{
					g.setFont(Font.getFont(Font.FACE_SYSTEM,
			                Font.STYLE_BOLD, Font.SIZE_SMALL));
					for(i=0; i<5; i++)
						g.drawImage(Stage2, 0+i*40, 44, Graphics.TOP|Graphics.LEFT);
					for(i=0; i<2; i++)
						g.drawImage(Stage1111, 0+i*88, 0, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Press, 20, getHeight()-30, Graphics.TOP|Graphics.LEFT);
					g.setColor(255, 0, 0);
					g.fillRect(18, 17, 50, 2);
					g.setColor(255, 255, 255);
					g.drawImage(ZolaBar, 9, 14, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Step, 137, 14, Graphics.TOP|Graphics.LEFT);
					g.drawString("Life gauge", 15, 25, Graphics.LEFT | Graphics.TOP);
					DrawNumber(g, 4, 163, 14);
					g.drawString("Remaining", 114, 25, Graphics.LEFT | Graphics.TOP);
					g.drawString("steps", 114, 35, Graphics.LEFT | Graphics.TOP);
					g.drawImage(Zola[5], 90, 85, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Zola[6], 100, 102, Graphics.TOP|Graphics.LEFT);
					g.drawString("Searchlight", 25, 100, Graphics.LEFT | Graphics.TOP);
					for(int i=0; i<Life; i++)
						g.drawImage(MapZ, 166-i*12, 178, Graphics.LEFT|Graphics.TOP);
					g.drawString("Number of lives", 82, 156, Graphics.LEFT | Graphics.TOP);
				}
				else if(CurMission==7)//Sewage tunnel
				{
					g.setFont(Font.getFont(Font.FACE_SYSTEM,
			                Font.STYLE_BOLD, Font.SIZE_SMALL));
					for(i=0; i<2; i++)
						g.drawImage(Stage11111, 0+i*88, 32, Graphics.TOP|Graphics.LEFT);
					for(i=0; i<5; i++)
						g.drawImage(Stage3, 0+i*40, 42, Graphics.TOP|Graphics.LEFT);
					g.drawImage(ZolaBar, 9, 14, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Step, 137, 14, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Press, 20, getHeight()-30, Graphics.TOP|Graphics.LEFT);
					g.setColor(255, 0, 0);
					g.fillRect(18, 17, 50, 2);
					g.setColor(255, 255, 255);
					g.drawImage(ZolaBar, 9, 14, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Step, 137, 14, Graphics.TOP|Graphics.LEFT);
					g.drawString("Remaining", 114, 25, Graphics.LEFT | Graphics.TOP);
					g.drawString("steps", 114, 36, Graphics.LEFT | Graphics.TOP);
					g.drawString("Life gauge", 10, 25, Graphics.LEFT | Graphics.TOP);
					g.drawString("Obstacles", 62, 103, Graphics.LEFT | Graphics.TOP);
					DrawNumber(g, 4, 163, 14);
					g.drawImage(Zola[7], 53, 83, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Zola[9], 78, 78, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Zola[10], 98, 78, Graphics.TOP|Graphics.LEFT);
					for(int i=0; i<Life; i++)
						g.drawImage(MapZ, 166-i*12, 178, Graphics.LEFT|Graphics.TOP);
					g.drawString("Number of lives", 82, 156, Graphics.LEFT | Graphics.TOP);
				}
				else if(CurMission==8)//Mine tunnel
				{ 
					g.setFont(Font.getFont(Font.FACE_SYSTEM,
			                Font.STYLE_BOLD, Font.SIZE_SMALL));
					for(i=0; i<6; i++)
						g.drawImage(Stage4, 0+i*31, 42, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Press, 20, getHeight()-30, Graphics.TOP|Graphics.LEFT);
					g.setColor(255, 0, 0);
					g.fillRect(18, 17, 50, 2);
					g.drawImage(ZolaBar, 9, 14, Graphics.TOP|Graphics.LEFT);
					g.setColor(255, 255, 255);
					g.drawString("Life gauge", 10, 25, Graphics.LEFT | Graphics.TOP);
					g.drawImage(Zola[3], 28, 64, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Zola[0], 20, 70, Graphics.TOP|Graphics.LEFT);
					g.drawString("Hide", 50, 72, Graphics.LEFT | Graphics.TOP);
					g.drawImage(Zola[4], 28, 85, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Zola[0], 20, 100, Graphics.TOP|Graphics.LEFT);
					g.drawString("Attack", 50, 102, Graphics.LEFT | Graphics.TOP);
					g.drawImage(Zola[5], 100, 44, Graphics.TOP|Graphics.LEFT);
					g.drawImage(Zola[8], 120, 42, Graphics.TOP|Graphics.LEFT);
					g.drawString("Obstacles", 100, 78, Graphics.LEFT | Graphics.TOP);
					g.drawImage(Zola[10], 100, 90, Graphics.TOP|Graphics.LEFT);
					g.drawString("Chief guard", 100, 120, Graphics.LEFT | Graphics.TOP);
					for(int i=0; i<Life; i++)
						g.drawImage(MapZ, 166-i*12, 178, Graphics.LEFT|Graphics.TOP);
					g.drawString("Number of lives", 82, 156, Graphics.LEFT | Graphics.TOP);
				}
				g.setColor(255, 0, 0);
				g.drawRect(0, 0, getWidth()-1, getHeight()-17);
				g.drawRect(1, 1, getWidth()-2, getHeight()-18);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,
		                Font.STYLE_PLAIN, Font.SIZE_SMALL));
			}
			// Cleared on every play frame because paint draws the Loading box whenever LoadCheck
			// is set; this keeps it off during play.
			LoadCheck = false;
			if(CurMission==1)//When is playing prisoner's cell
			{
				if(CurStage1Map==3)
				{
					if(Training2==1)
					{
						// Training hint timer: the message changes at 20 and 40 frames, and
						// counting stops at 41.
						if(Training4<41)
							Training4++;
						g.setFont(Font.getFont(Font.FACE_SYSTEM,
				                Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
						if(Training4<20)
						{
							g.setColor(0, 0, 0);
							g.drawString("You'll fail if", 5, 164, Graphics.LEFT | Graphics.TOP);
							g.drawString("your vomit is", 5, 174, Graphics.LEFT | Graphics.TOP);
						}
						else if(Training4>19 && Training4<40)
						{
							g.setColor(0, 0, 0);
							g.drawString("observed by the", 5, 164, Graphics.LEFT | Graphics.TOP);
							g.drawString("patrols.", 5, 174, Graphics.LEFT | Graphics.TOP);
						}
						else
						{
							g.setColor(0, 0, 0);
							if(MiniEnemyPos<9)
							{
								g.drawString(",# : Vomit", 15, 169, Graphics.LEFT | Graphics.TOP);
								g.drawImage(Jum, 5, 170, Graphics.TOP|Graphics.LEFT);
							}
							else
							{
								g.drawString("Finish!!!", 5, 164, Graphics.LEFT | Graphics.TOP);
								g.drawString("Press 'Skip'", 5, 174, Graphics.LEFT | Graphics.TOP);
							}
						}
					}
					// One block per MiniWeight point, stacked upward 4 pixels apart from y 23.
					for(int i=0; i<MiniWeight; i++)
					{
						if(Stage1Ani<3)
							g.drawImage(MiniGauge, 11, 23-i*4,  Graphics.TOP|Graphics.LEFT);
					}
					// ChjoAni[0] runs 0, 1, 2, 3; it is reset to -1 below so this increment brings
					// it back to 0.
					ChjoAni[0]++;
					for(int i=0; i<2; i++)
					{
						if(ChjoAni[0]==0)
							g.drawImage(Ch[1], 51+i*64, 94, Graphics.LEFT|Graphics.TOP);
						else if(ChjoAni[0]==1)
							g.drawImage(Ch[0], 50+i*64, 92, Graphics.LEFT|Graphics.TOP);
						else if(ChjoAni[0]==2)
							g.drawImage(Ch[1], 51+i*64, 94, Graphics.LEFT|Graphics.TOP);
						else if(ChjoAni[0]==3)
							g.drawImage(Ch[2], 44+i*64, 94, Graphics.LEFT|Graphics.TOP);
					}
					// The vomit key sets MudSpill to 1; each frame adds one while the vomit sprite
					// shows, and at 4 it returns to 0, so one vomit lasts three frames.
					if(MudSpill==0)
					{
						if(ChjoAni[0]==0)
							g.drawImage(Zp[1], 81, 92, Graphics.LEFT|Graphics.TOP);
						else if(ChjoAni[0]==1)
							g.drawImage(Zp[0], 80, 91, Graphics.LEFT|Graphics.TOP);
						else if(ChjoAni[0]==2)
							g.drawImage(Zp[1], 81, 92, Graphics.LEFT|Graphics.TOP);
						else if(ChjoAni[0]==3)
							g.drawImage(Zp[2], 84, 91, Graphics.LEFT|Graphics.TOP);
					}
					else//Vomit animation
					{
						MudSpill++;
						g.drawImage(Zp[3], 76, 95, Graphics.LEFT|Graphics.TOP);
						if(MudSpill==2)
						{
						}
						if(MudSpill==4)
							MudSpill = 0;
						
					}
					if(ChjoAni[0]==3)
						ChjoAni[0] = -1;
					// A guard with no cycle draws a random kind, 1 or 2. Kind 1 changes pose at
					// frames 10 and 20 and ends at 30, kind 2 at 15, 25 and 35, so the looking
					// pose 2 lasts 10 frames. Ending a cycle zeroes all three values, so a new
					// kind is drawn on the next frame.
					if(PoliceRand[0]==0) {PoliceRand[0] = Rand(2)+1;}
					if(PoliceRand[3]==0) {PoliceRand[3] = Rand(2)+1;}
					if(PoliceRand[0]==1)
					{
						PoliceRand[1]++;
						if(PoliceRand[1]==10)//first jump
							PoliceRand[2] = 1;
						else if(PoliceRand[1]==20)//second jump
							PoliceRand[2] = 2;
						else if(PoliceRand[1]==30)
							PoliceRand[2] = PoliceRand[0] = PoliceRand[1] = 0;
					}
					else if(PoliceRand[0]==2)
					{
						PoliceRand[1]++;
						if(PoliceRand[1]==15)//first jump
							PoliceRand[2] = 1;
						else if(PoliceRand[1]==25)//second jump
							PoliceRand[2] = 2;
						else if(PoliceRand[1]==35)//End jump
							PoliceRand[2] = PoliceRand[0] = PoliceRand[1] = 0;
					}
					// The right guard runs the same two cycle kinds with its own three values.
					if(PoliceRand[3]==1)
					{
						PoliceRand[4]++;
						if(PoliceRand[4]==10)//first jump
							PoliceRand[5] = 1;
						else if(PoliceRand[4]==20)//second jump
							PoliceRand[5] = 2;
						else if(PoliceRand[4]==30)
							PoliceRand[5] = PoliceRand[3] = PoliceRand[4] = 0;
					}
					else if(PoliceRand[3]==2)
					{
						PoliceRand[4]++;
						if(PoliceRand[4]==15)//first jump
							PoliceRand[5] = 1;
						else if(PoliceRand[4]==25)//second jump
							PoliceRand[5] = 2;
						else if(PoliceRand[4]==35)//End jump
							PoliceRand[5] = PoliceRand[3] = PoliceRand[4] = 0;
					}
					g.drawImage(Body, 23, 103, Graphics.LEFT|Graphics.TOP);
					g.drawImage(Body, 149, 103, Graphics.LEFT|Graphics.TOP);
					// The right guard uses the pose frames in reverse order, with Enemy[2] for
					// standing.
					if(PoliceRand[2]==0)//police stand position(left)
						g.drawImage(Enemy[0], 20, 91, Graphics.LEFT|Graphics.TOP);
					else if(PoliceRand[2]==1)
						g.drawImage(Enemy[1], 20, 92, Graphics.LEFT|Graphics.TOP);
					else if(PoliceRand[2]==2)
						g.drawImage(Enemy[2], 20, 91, Graphics.LEFT|Graphics.TOP);
					if(PoliceRand[5]==0)//police stand position(right)
						g.drawImage(Enemy[2], 146, 91, Graphics.LEFT|Graphics.TOP);
					else if(PoliceRand[5]==1)
						g.drawImage(Enemy[1], 146, 92, Graphics.LEFT|Graphics.TOP);
					else if(PoliceRand[5]==2)
						g.drawImage(Enemy[0], 146, 91, Graphics.LEFT|Graphics.TOP);
					if(PoliceRand[2]==2)
						g.drawImage(Nu1, 23, 81, Graphics.LEFT|Graphics.TOP);
					if(PoliceRand[5]==2)
						g.drawImage(Nu1, 149, 81, Graphics.LEFT|Graphics.TOP);
					// Vomiting while either guard is in pose 2 fails the day and costs a life.
					if(PoliceRand[2]==2 || PoliceRand[5]==2)//a guard is looking
					{
						if(MudSpill!=0)//caught while vomiting
						{
							CurgameStatus = FAIL;
							BGDraw = true;
							ComBarCheck = true;
							Life--;
						}
					}					
				}
				else if(CurStage1Map!=3)
				{
					if(Training2==1 && Training3==0)
					{
						g.setFont(Font.getFont(Font.FACE_SYSTEM,
				                Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
						g.setColor(0, 0, 0);
						g.drawString("Move : Arrow key", 8, 169, Graphics.LEFT | Graphics.TOP);
					}
					for(int i=0; i<MiniWeight; i++)
					{
						if(Stage1Ani<3)
							g.drawImage(MiniGauge, 11, 23-i*4,  Graphics.TOP|Graphics.LEFT);
					}
					if(Stage1Ani>0)
					{
						if(CurStage1Map==1)
							g.drawImage(Doll, 12, 97, Graphics.TOP|Graphics.LEFT);
					}
					if(MoveCheck==0)
					{
						g.drawImage(Zola[10], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
					}
					else if(MoveCheck==1)
					{
						// Getting out of bed: the first 8 frames move down 4 pixels each, 32 in
						// all, alternating two sprites. Char[3] then switches to a single step
						// that nets 8 pixels down and no x change, after which MoveCheck 3 stands
						// the player at the dig face.
						if(Char[3]==0)
						{
							Char[1]=Char[1]+4;
							Char[2]++;
							if(Char[2]%2==0)
								g.drawImage(Zola[4], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							else
								g.drawImage(Zola[5], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							if(Char[2]==8)
							{
								Char[2] = 0;
								Char[3] = 1;
							}
						}
						else
						{
							Char[0]=Char[0]+4;
							Char[2]++;
							if(Char[2]==1)
							{
								Char[1]=Char[1]+8;
								Char[0]=Char[0]-4;
							}
								
							if(Char[2]%2==0)
								g.drawImage(Zola[0], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							else
								g.drawImage(Zola[1], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							if(Char[2]==1)
							{
								Char[2] = 0;
								MoveCheck = 3;
								// A full MiniWeight hides the gauge; the first arrival with no
								// tunnel dug yet shows it.
								if(MiniWeight==4)
									GaugeView	= false;
								UpCheck = false;
								if(DugDes1==0)
								{
									GaugeView	= true;
									GaugeDraw = false;
								}
								
							}
						}
						
							
					}
					else if(MoveCheck==2)
					{
						// Walking left in the second room once its tunnel reaches 6 marks the item
						// as gained.
						if(CurStage1Map==2 && DugDes2==6)
							ItemGain = 1;
						// Climbing back into bed: 8 frames of 4 pixels up, then MoveCheck 0.
						if(Char[3]==0)
						{
							Char[1]=Char[1]-4;
							Char[2]++;
							if(Char[2]%2==0)
								g.drawImage(Zola[4], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							else
								g.drawImage(Zola[5], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							if(Char[2]==8)
							{
								Char[2] = 0;
								MoveCheck = 0;
							}
						}
						else
						{
							// Walking left: in the cell the player stops at x 19, and Char[3]
							// returns to 0 with an 8-pixel lift so the next frames climb; in the
							// second room passing x 0 moves back to the cell near its right edge.
							if(Char[0]>19 && CurStage1Map==1)
								Char[0]=Char[0]-4;
							else if(CurStage1Map==2)
								Char[0]=Char[0]-4;	
								
							Char[2]++;
							if(Char[2]%2==0)
								g.drawImage(Zola[0], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							else
								g.drawImage(Zola[1], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							if(Char[0]<=19 && CurStage1Map==1)
							{
								Char[3] = Char[2] = 0;
								Char[1] = Char[1]-8;
								UpCheck = true;
							}
							else if(Char[0]<0 && CurStage1Map==2)
							{
								Char[0] = getWidth()-20;
								CurStage1Map = 1;
								BGDraw = true;
							}
						}
						
							
					}
					else if(MoveCheck==3)
					{
						// Standing at the dig face; Char[4] 1 marks a weak dig stroke and shows
						// the strike sprite for one frame.
						if(Char[4]==1)
						{
							g.drawImage(Zola[3], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							Char[4] = 0;
						}
						else
						{
							if(Char[2]==0)
							{
								g.drawImage(Zola[0], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							}
							else
								g.drawImage(Zola[1], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							Char[4] = 0;
						}
						// Walking off the right edge enters the second room at x -16 and keeps
						// walking right.
						if(Char[0]>(getWidth()-15))
						{
							CurStage1Map = 2;
							Char[0] = -16;
							BGDraw = true;
							MoveCheck = 4;
						}
					}
					else if(MoveCheck==5)
					{
						// Item pickup. With Char[3] 0 and Stage1Ani 0 the player rises 3 frames of
						// 4 pixels and sets Stage1Ani to 1; with Stage1Ani 1 he drops 3 frames of
						// 4 plus a further 8, then MoveCheck 4 resumes. With Char[3] 1 he walks
						// left as in MoveCheck 2.
						if(CurStage1Map==2 && DugDes2==6)
							GaugeDraw = true;
						if(Char[3]==0)
						{
							if(Stage1Ani==0)
							{
								Char[1]=Char[1]-4;
								Char[2]++;
								if(Char[2]%2==0)
									g.drawImage(Zola[4], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
								else
									g.drawImage(Zola[5], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
								if(Char[2]==3)
								{
									Char[2] = 0;
									Stage1Ani = 1;
								}
							}
							else
							{
								Char[1]=Char[1]+4;
								Char[2]++;
								if(Char[2]==3)
								{
									Char[2] = 0;
									MoveCheck = 4;
									Char[1]=Char[1]+8;
								}
								if(Char[2]%2==0)
									g.drawImage(Zola[4], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
								else
									g.drawImage(Zola[5], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							}
						}
						else
						{
							if(Char[0]>19 && CurStage1Map==1)
								Char[0]=Char[0]-4;
							else if(CurStage1Map==2)
								Char[0]=Char[0]-4;	
							Char[2]++;
							if(Char[2]%2==0)
								g.drawImage(Zola[0], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							else
								g.drawImage(Zola[1], Char[0], Char[1], Graphics.LEFT|Graphics.TOP);
							if(Char[0]<=19 && CurStage1Map==1)
							{
								Char[3] = Char[2] = 0;
								Char[1] = Char[1]-8;
								UpCheck = true;
							}
							else if(Char[0]<0 && CurStage1Map==2)
							{
								Char[0] = getWidth()-20;
								CurStage1Map = 1;
								BGDraw = true;
							}
						}
					}
					else if(MoveCheck==4)
					{
						if(DugDes1>0 && CurStage1Map==1)
						{
						}
						else if(CurStage1Map==2 && Stage1Ani==0 && DugDes2==6)
						{
							MoveCheck = 5;
							ItemGain = 1;
						}

						// In the cell the player walks right 4 pixels a frame to the tunnel end at
						// DugDes1*10+15, e.g. 45 with three segments. There a full MiniWeight
						// closes the gauge, otherwise it shows for digging. Char[2] alternates 0
						// and -1, choosing between the two walking sprites.
						if(CurStage1Map==1)
						{
							if(Char[0]<DugDes1*10+15)
							{
								Char[0]=Char[0]+4;
								Char[2]++;
								if(Char[2]==1)
									Char[2] = -1;
							}
							else if(MiniWeight==4)
							{
								GaugeView = false;
								GaugeDraw = true;
								if(Training2==1)
								{
									g.setFont(Font.getFont(Font.FACE_SYSTEM,
							                Font.STYLE_PLAIN, Font.SIZE_SMALL));
									g.setColor(0, 0, 0);
									g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
									g.drawString("You can't dig", 5, 162, Graphics.LEFT | Graphics.TOP);
									g.drawString("anymore.", 5, 171, Graphics.LEFT | Graphics.TOP);
								}
							}
							else
								GaugeView	= true;
						}
						else if(CurStage1Map==2)
						{
							// In the second room Stage1Ani drives the sequence: walk to the tunnel
							// end at DugDes2*10-24, e.g. 36 with six segments; once the item is
							// gained walk to x 55, climb 4 pixels a frame until y is below 96,
							// walk back to x 40, then show the mini game boards.
							if(Stage1Ani==0)
							{
								if(Char[0]<DugDes2*10-24)
								{
									Char[0]=Char[0]+4;
									Char[2]++;
								}
								else if(MiniWeight==4)
								{
									GaugeView = true;
									GaugeDraw = true;
								}
								else
									GaugeView	= true;
							}
							else if(Stage1Ani==1)
							{
								if(Char[0]<55)
								{
									Char[0]=Char[0]+4;
									Char[2]++;
								}
								else
								{
									Char[2] = 0;
									Stage1Ani = 2;
									Char[1] = Char[1]-8;
								}
							}
							else if(Stage1Ani==2)
							{
								Char[1] = Char[1]-4;
								Char[2]++;
								if(Char[1]<96)
								{
									Char[2] = 1;
									Stage1Ani = 3;
								}	
							}
							else if(Stage1Ani==3)
							{
								if(Char[0]>40)
								{
									Char[0] = Char[0]-4;
									Char[2]++;
								}
								else
								{
									Char[2] = 1;
									g.drawImage(Btime, 10, 39, Graphics.TOP|Graphics.LEFT);
									g.drawImage(Board, 5, 5, Graphics.TOP|Graphics.LEFT);
									g.drawImage(B1[0], 13, 107, Graphics.TOP|Graphics.LEFT);
									g.drawImage(B1[1], 21, 107, Graphics.TOP|Graphics.LEFT);
									g.drawImage(B1[2], 29, 107, Graphics.TOP|Graphics.LEFT);
									Stage1Ani = 4;
								}
							}
							else if(Stage1Ani==4)//number guessing mini game
							{
								if(RandNumCheck==0)
								{
									g.drawImage(Board, 5, 5, Graphics.TOP|Graphics.LEFT);
									g.setColor(0, 0, 0);
									g.setFont(Font.getFont(Font.FACE_SYSTEM,
						                Font.STYLE_PLAIN, Font.SIZE_SMALL));
									g.drawString("Select two numbers", 7, 10, Graphics.LEFT | Graphics.TOP);
									g.drawString("out of 1, 2, and 3.", 7, 20, Graphics.LEFT | Graphics.TOP);
								}
								else if(RandNumCheck==1)
								{
									g.drawImage(Board, 5, 5, Graphics.TOP|Graphics.LEFT);
									// B1 holds the sprites for 1, 2 and 3, so a pick n shows
									// B1[n-1].
									if(SelectNum[0]!=0)
										g.drawImage(B1[SelectNum[0]-1], 10, 10, Graphics.TOP|Graphics.LEFT);
									if(SelectNum[1]!=0)
										g.drawImage(B1[SelectNum[1]-1], 10, 20, Graphics.TOP|Graphics.LEFT);
								}
								else if(RandNumCheck==2)
								{
									// Wins when both picks are the two hidden numbers, in either
									// order. With hidden 2,3 the picks 2,3 and 3,2 win.
									if((SelectRand[0]==SelectNum[0] && SelectRand[1]==SelectNum[1]) || (SelectRand[0]==SelectNum[1] && SelectRand[1]==SelectNum[0]))
									{
										RandNumCheck = 3;
										SelectNum[0] = SelectNum[1] = 0;
									}
									else
									{
										RandNumCheck = 0;
										SelectNum[0] = SelectNum[1] = 0;
									}
								}
								else if(RandNumCheck>2)
								{
									// RandNumCheck counts 3 to 8 while "Good Job" shows. Past 7
									// the cell stage is cleared and SettingImage loads stage 2's
									// intro.
									RandNumCheck++;
									g.drawImage(Board, 5, 5, Graphics.TOP|Graphics.LEFT);
									g.setColor(0, 0, 0);
									g.setFont(Font.getFont(Font.FACE_SYSTEM,
						                Font.STYLE_PLAIN, Font.SIZE_SMALL));
									g.drawString("Good Job^^", 7, 15, Graphics.LEFT | Graphics.TOP);
									if(RandNumCheck>7)
									{
										BGDraw = true;
										ComBarCheck = true;
										CurMission = 6;
										CurrentDay = 5;
										SettingImage(PLAY);
										
									}
								}
								// Both picks made: the comparison runs on the next frame.
								if(SelectNum[0]!=0 && SelectNum[1]!=0)
									RandNumCheck = 2;
								// The countdown starts with the first number key, since only that
								// key sets MiniGame to 1.
								if(MiniGame==1)
									GameTime--;
								if(CurMission==1)
									g.drawImage(Btime, 10, 39, 0);
								//Remaining time
								d1 = GameTime/10000;
								// Splits GameTime into decimal digits; 157 gives d3 1, d4 5 and d5
								// 7. GameTime starts at 200 and only falls, so the last three
								// digits are enough.
								d2 = (GameTime - d1*10000)/1000;
								d3 = (GameTime - d1*10000 - d2*1000)/100;
								d4 = (GameTime - d1*10000 - d2*1000 - d3*100)/10;
								d5 = (GameTime - d1*10000 - d2*1000 - d3*100)%10;
								DrawNumber(g, d3, 13, 45);
								DrawNumber(g, d4, 20, 45);
								DrawNumber(g, d5, 27, 45);
								// Running out of time fails the day and costs a life.
								if(GameTime<=0)
								{
									CurgameStatus = FAIL;
									BGDraw = true;
									ComBarCheck = true;
									Life--;
								}
							}
						}
						// Player sprite in the MoveCheck 4 branch: Char[4] 1 shows the strike
						// frame once; in phases 0 and 1 two walking frames alternate, drawn only
						// while MapGansu is set; phase 2 climbs; phases 3 and 4 cycle Zola[11] to
						// Zola[13] by Char[2].
						if(CurMission==1)
						{
							if(Char[4]==1)
							{
								if(MapGansu)
									g.drawImage(Zola[3], Char[0], Char[1], Graphics.TOP|Graphics.LEFT);
								Char[4] = 0;	
							}
							else
							{
								if(Stage1Ani==0 || Stage1Ani==1)
								{
									if(MapGansu)
									{
										if(Char[2]==0)
											g.drawImage(Zola[0], Char[0] , Char[1], Graphics.LEFT|Graphics.TOP);
										else
											g.drawImage(Zola[1], Char[0] , Char[1], Graphics.LEFT|Graphics.TOP);
									}
									if(Char[2]==1)
										Char[2] = -1;
									Char[4] = 0;
								}
								else if(Stage1Ani==2)
								{
									if(Char[2]%2==0)
										g.drawImage(Zola[4], Char[0] , Char[1], Graphics.LEFT|Graphics.TOP);
									else
										g.drawImage(Zola[5], Char[0] , Char[1], Graphics.LEFT|Graphics.TOP);
								}
								else if(Stage1Ani==3 || Stage1Ani==4)
								{
									if(Char[2]==1)
										g.drawImage(Zola[11], Char[0] , Char[1], Graphics.LEFT|Graphics.TOP);
									else if(Char[2]==2)
										g.drawImage(Zola[12], Char[0] , Char[1], Graphics.LEFT|Graphics.TOP);
									else if(Char[2]==3)
										g.drawImage(Zola[13], Char[0] , Char[1], Graphics.LEFT|Graphics.TOP);
									if(Char[2]==3)
										Char[2] = 0;
								}
							}
								
						}
						// Leaving the right edge enters the second room at x -16.
						if(Char[0]>(getWidth()-15))//leaving the screen to the right
						{
							CurStage1Map = 2;
							Char[0] = -16;
							BGDraw = true;
						}
					}
					OldChar[0] = Char[0];
					OldChar[1] = Char[1];
					// The gauge marker moves 7 pixels a frame from 69 to 97 and wraps to 69, so
					// each position lasts a single frame and the dig key must be timed. GaugeDraw
					// asks for the gauge to close: it is drawn this frame and then both flags
					// clear.
					if(GaugeView)
					{
						g.drawImage(Gauge, 66, 77, Graphics.LEFT|Graphics.TOP);
						if(GaugeBarX<94)
							GaugeBarX = GaugeBarX + 7;
						else
							GaugeBarX = 69;
						g.drawImage(GBar, GaugeBarX, 78, Graphics.LEFT|Graphics.TOP);
						if(Training2==1 && Training3==0)
						{
							g.setFont(Font.getFont(Font.FACE_SYSTEM,
					                Font.STYLE_PLAIN, Font.SIZE_SMALL));
							g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
							g.setColor(0, 0, 0);
							g.drawString(",# : Dig", 15, 169, Graphics.LEFT | Graphics.TOP);
							g.drawImage(Jum, 5, 170, Graphics.TOP|Graphics.LEFT);
						}
						if(GaugeDraw)
						{
							GaugeDraw = false;
							GaugeView	= false;
						}
					}
				}
				if(CurMission==1)
				{
					// The patrol clock stops once the item is gained, which also turns off the
					// out-of-bed checks below.
					if(ItemGain==0)
						RoofTime++;
					//minimap
					if(CurStage1Map!=3)
					{
						if(Stage1Ani<3)
							g.drawImage(MapZ, MiniZP[0], MiniZP[1], Graphics.TOP|Graphics.LEFT);
					}
					if(CurStage1Map!=3)
					{
						if(MiniEnemyPos!=MiniZolaPos && Stage1Ani<3)
						{
						}
					}
					else if(Stage1Ani<3)
					{
					}
					if(CurStage1Map==3)
					{
						// In the vomit scene the patrol steps every 15 frames. After its lap
						// (position 9) the next day starts in bed with a new random cell and
						// CurrentDay one lower; in training the lap is not reset, so position 9
						// keeps the finish text on screen.
						if(RoofTime>14)//guard patrol step
						{
							RoofTime = 0;
							MiniEnemyPos++;
							MiniEnemyPos1();
							if(MiniEnemyPos==9 && Training2==0)//patrol round over, next day
							{
								CurStage1Map = 1;
								MiniEnemyPos = 1;
								MiniEnemyPos1();
								MiniZolaPos = Rand(4)+3;	
								MiniZolaPos1();
								MoveCheck = 0;
								Char[0] = 19; 
						    	Char[1] = 88; 
						    	Char[2] = 0; 
						    	Char[3] = 0; 
						    	BGDraw = true;
						    	GaugeView = false;
						    	GaugeDraw = true;
						    	CurrentDay--;
							}
						}
						if(Stage1Ani<3)
							g.drawImage(MapE, MiniEP[0], MiniEP[1], Graphics.LEFT|Graphics.TOP);
					}
					else
					{
						// In the cell and second room the patrol steps every 31 frames. A finished
						// lap leads to the vomit scene while days remain and fails the game once
						// CurrentDay is 0; days fall only in vomit scenes, so from 9 nine scenes
						// bring it to 0 and the tenth lap fails.
						if(RoofTime>30)//guard patrol step
						{
							RoofTime = 0;
							MiniEnemyPos++;
							MiniEnemyPos1();
							if(MiniEnemyPos==9)
							{
								if(CurrentDay!=0)
								{
									if(Training2==1)
									{
										Training5 = 0;
										Training4 = 0;
										ComBarCheck = true;
									}
									
									// Clears both guard cycles and the vomit and door states so
									// the scene starts fresh.
									for(i=0; i<6; i++)
										PoliceRand[i] = 0;
									CurStage1Map = 3;
									MiniEnemyPos = 1;
									MiniEnemyPos1();
									BGDraw = true;
									GaugeDraw = true;
									
									SpillCheck = 0;
									ChjoAni[0] = 0;
									ChjoAni[1] = 0;
									GansuView = 0;
								}
								else//game over
								{
									CurgameStatus = FAIL;
									BGDraw = true;
									ComBarCheck = true;
									Life--;
								}
							}
						}
						// Patrol away from the player's door: its icon shows, and GansuView 1
						// becomes 2 to record that it has passed, which also clears the training
						// hint flag.
						if(MiniEnemyPos!=MiniZolaPos)
						{
							if(Stage1Ani<3)
								g.drawImage(MapE, MiniEP[0], MiniEP[1], Graphics.LEFT|Graphics.TOP);
							if(GansuView==1)
							{
								Training3 = 0;
								GansuView = 2;
							}
						}
						else
						{
							// Patrol at the door of the cell: the door sprite shows, and the door
							// sound plays once on arrival while GansuView is still 0.
							if(CurStage1Map==1)
					    	{
					    		//guard at the cell door
					    		if(GansuView==0 || GansuView==1)
				    			{
					    			g.drawImage(Door, 136, 83, Graphics.TOP|Graphics.LEFT);
					    			if(OptionSound && GansuView==0)
					    			{
					    				try
					    				{
					    					SDoor.stop();
					    					SDoor.play(1);
					    				}
					    				catch(Exception e) {}
					    			}
					    			GansuView = 1;
				    			}
					    		// Training explains the rule instead of failing at once; Training4
					    		// counts frames and the text switches at 20.
					    		if(GansuView==1 && Training2==1)
						    	{
					    			g.setColor(0, 0, 0);
					    			g.setFont(Font.getFont(Font.FACE_SYSTEM,
							                Font.STYLE_PLAIN, Font.SIZE_SMALL));
					    			Training3 = 1;
					    			Training4++;
					    			if(Training4<20)
					    			{
					    				g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
					    				g.drawString("You'll fail if you", 5, 164, Graphics.LEFT | Graphics.TOP);
										g.drawString("don't return to", 5, 174, Graphics.LEFT | Graphics.TOP);	
					    			}
					    			else if(Training4>19)
					    			{
					    				g.drawImage(Board, 0, 160, Graphics.TOP|Graphics.LEFT);
					    				g.drawString("your bed on", 5, 164, Graphics.LEFT | Graphics.TOP);
					    				g.drawString("time of the patrol.", 5, 174, Graphics.LEFT | Graphics.TOP);
					    			}
					    			
						    	}
								//Caught out of bed
								if(Training2==0)
								{
									// Being out of bed (MoveCheck not 0) while the patrol is at
									// the door fails the day, but only once RoofTime passes 3,
									// which leaves 4 frames after each patrol step to get back.
									// Holding the item exempts the player.
									if(MoveCheck!=0 && ItemGain==0 && RoofTime>3)
									{
										if(Training1==0)
										{
											CurgameStatus = FAIL;
											BGDraw = true;
											ComBarCheck = true;
											Life--;
										}		
									}
								}
								else
								{
									// In training the same check applies only after the hint text
									// has run 40 frames, and no life is taken.
									if(Training4>39 && MoveCheck!=0 && ItemGain==0 && RoofTime>3)
									{
										CurgameStatus = FAIL;
										BGDraw = true;
										ComBarCheck = true;
									}
								}
					    	}
					    	else if(CurStage1Map==2)
					    	{
					    		// Patrol arriving while the player is in the second room: the
					    		// first time the view only returns to the cell and MapGansu is
					    		// cleared; later arrivals apply the out-of-bed check with the hit
					    		// sound.
					    		if(MapGansu)
					    		{
					    			CurStage1Map = 1;
					    			BGDraw = true;
					    			MapGansu = false;
					    			GaugeDraw = true;
					    			// Requests a further frame so the cell screen is drawn without
					    			// waiting for the next tick.
					    			repaint();
					    		}
					    		else
					    		{
						    		if(GansuView==0 || GansuView==1)
					    			{
						    			g.drawImage(Door, 136, 83, Graphics.TOP|Graphics.LEFT);		
						    			GansuView = 1;
						    			if(OptionSound)
						    			{
						    				try
						    				{
						    					SAA.stop();
						    					SAA.play(1);
						    				}
						    				catch(Exception e) {}
						    			}
					    			}
						    		if(MoveCheck!=0 && ItemGain==0 && RoofTime>3)
									{
										CurgameStatus = FAIL;
										BGDraw = true;
										ComBarCheck = true;
										Life--;
									}
						    	}
								
					    	}
						}
					}	
				}
			}
			else if(CurMission==2)//stone wall
			{
				// The siren restarts on counter value 1 and the counter wraps after 10, so it
				// plays every 11 frames.
				SirenSound++;
				if(SirenSound==1)
				{
					if(OptionSound)
					{
						try
						{
							SSiren.stop();
							SSiren.play(1);
						}
						catch(Exception e) {}
					}
				}
				if(SirenSound>10)	
					SirenSound = 0;
				g.setColor(255, 0, 0);
				// Red life bar, LifeGauge pixels wide.
				g.fillRect(18, 17, LifeGauge, 2);
				// The In image appears only on the last screen, when CurrentDay is 1.
				if(CurrentDay==1)
					g.drawImage(In, 168, 84, Graphics.TOP|Graphics.LEFT);
				if(Training2==1)
				{
					if(Training3==2)
					{
						g.setColor(0, 0, 0);
						g.drawString(" : Hide", 12, 169, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Ad, 2, 170, Graphics.TOP|Graphics.LEFT);
					}
					else if(Training3==0)
					{
						g.setColor(0, 0, 0);
						if(Char[4]==0)
							g.drawString("Move : Arrow key", 5, 169, Graphics.LEFT | Graphics.TOP);
					}
					else if(Training3==3)
					{
						g.setColor(0, 0, 0);
						g.drawString("Finish!!!", 5, 164, Graphics.LEFT | Graphics.TOP);
						g.drawString("Press 'Skip'", 5, 174, Graphics.LEFT | Graphics.TOP);
					}
				}
				// Idle: the player stands, and the trash can is drawn apart from him until he is
				// disguised (Char[3] 1).
				if(MoveCheck==0)
				{
					g.drawImage(Zola[0], Char[0], Char[1], 0);
					if(Char[3] == 0)
						g.drawImage(Zola[3], TongXY[0], TongXY[1], Graphics.TOP|Graphics.LEFT);
				}
				else if(MoveCheck==4 || MoveCheck==2)
				{
					// Moving 3 pixels a frame unless a timed message holds the player (Char[4]
					// above 0). Moving left stops at x 5, where Char[5] tells the disguised can
					// not to move either.
					if(Char[4]==0)
					{
						Char[2]++;
						if(MoveCheck==4)
						{
							Char[0]=Char[0]+3;
						}
						else
						{	
							if(Char[0]>5)
							{
								Char[0]=Char[0]-3;
								Char[5] = 0;
							}
							else
								Char[5] = 1;
						}
					}
					if(Char[2]==1)
						g.drawImage(Zola[0], Char[0], Char[1], 0);
					else if(Char[2]==2)
						g.drawImage(Zola[1], Char[0], Char[1], 0);
					else if(Char[2]==3)
						g.drawImage(Zola[2], Char[0], Char[1], 0);
						
					if(Char[2]==2)
						Char[2] = 0;
					// Reaching the can (x above 55) while not disguised makes Char[4] count frames
					// with movement frozen; after 16 frames, or 60 in training with three hint
					// texts, the player becomes the can at (52,87).
					if(Char[0]>55 && Char[3]==0)//reached the trash can
					{
						Char[4]++;
						if(Training2==1)
							Training3 = 1;
						if(Training2==0)
						{
							if(Char[4]>15)
							{
								Char[3] = 1;
								TongXY[0] = 52;
								TongXY[1] = 87;
								Char[4] = 0;
								if(Training2==1)
									Training3 = 2;
							}
							else
							{
								g.drawImage(Board, 25, 42, Graphics.TOP|Graphics.LEFT);
								g.setColor(0, 0, 0);
								g.drawString("Move quick into", 40, 47, Graphics.LEFT | Graphics.TOP);
								g.drawString("the trash can! ", 40, 57, Graphics.LEFT | Graphics.TOP);
							}
						}
						else
						{
							if(Char[4]<20 && Char[4]>1)
							{
								g.setFont(Font.getFont(Font.FACE_SYSTEM,
						                Font.STYLE_PLAIN, Font.SIZE_SMALL));
								g.setColor(0, 0, 0);
								g.drawString("Avoid patrols and", 5, 164, Graphics.LEFT | Graphics.TOP);
								g.drawString("searchlights by", 5, 174, Graphics.LEFT | Graphics.TOP);
							}
							else if(Char[4]>19 && Char[4]<40)
							{
								g.setFont(Font.getFont(Font.FACE_SYSTEM,
						                Font.STYLE_PLAIN, Font.SIZE_SMALL));
								g.setColor(0, 0, 0);
								g.drawString("disguise and hide.", 5, 164, Graphics.LEFT | Graphics.TOP);
								g.drawString("Exposure to the", 5, 174, Graphics.LEFT | Graphics.TOP);
							}
							else if(Char[4]>39)
							{
								g.setFont(Font.getFont(Font.FACE_SYSTEM,
						                Font.STYLE_PLAIN, Font.SIZE_SMALL));
								g.setColor(0, 0, 0);
								g.drawString("lights shortens", 5, 164, Graphics.LEFT | Graphics.TOP);
								g.drawString("your life.", 5, 174, Graphics.LEFT | Graphics.TOP);
							}
							if(Char[4]>59)
							{
								Char[3] = 1;
								TongXY[0] = 52;
								TongXY[1] = 87;
								Char[4] = 0;
								if(Training2==1)
									Training3 = 2;
							}
						}
					}
					if(Char[3] == 0)
						g.drawImage(Zola[3], TongXY[0], TongXY[1], Graphics.TOP|Graphics.LEFT);
					// Disguised: the can sprite moves 3 pixels with the player and stays put when
					// the left edge blocks him.
					if(Char[3] == 1)//disguised as the trash can
					{
						if(Char[4]==0)
						{
							if(MoveCheck==4)
							{
								TongXY[0] = TongXY[0]+3;
							}
							else
							{
								if(Char[5]==0)
									TongXY[0] = TongXY[0]-3;
							}
						}
						g.drawImage(Zola[4], TongXY[0], TongXY[1], 0);

					}
					// Leaving the right edge ends a screen: CurrentDay counts 5, 4, 3, 2, 1 and
					// the crossing at 1 loads the sewage intro. Each new screen puts player and
					// can at the left and clears the obstacles. Training starts at 5 and finishes
					// on the second crossing.
					if(MoveCheck==4 && Char[0]>getWidth()-5)//Last position
					{
						if(Training2==0)
						{
							if(CurrentDay>1)
							{
								CurrentDay--;
								Char[0] = 5;
								Char[1] = 92;
								TongXY[0] = 3;
								TongXY[1] = 87;
								BGDraw = true;
								EnemyOb.EnemyInit();
							}
							else
							{
								CurMission = 7;
								CurrentDay = 5;
								BGDraw = true;
								ComBarCheck = true;
								SettingImage(PLAY);
							}
						}
						else
						{
							if(CurrentDay<5)
								Training3 = 3;
							else
							{
								CurrentDay--;
								Char[0] = 5;
								Char[1] = 92;
								TongXY[0] = 3;
								TongXY[1] = 87;
								BGDraw = true;
								EnemyOb.EnemyInit();
							}
						}
					}
					// Damage is tested only while walking, so standing still or hiding takes none.
					// A searchlight hits when the can's 15 by 25 box overlaps the light's box from
					// x+1 to x+29 and y to y+29, costing 2 per frame, so a full bar of 60 lasts 30
					// frames in the light.
					if(CurgameStatus!=FAIL)
					{
						for(i=0; i<2; i++)//searchlight hits
						{
							if(EnemyOb.EnemyExist[i]==true)
							{
								if(TongXY[0]<EnemyOb.EnemyX[i]+29 && TongXY[0]+15>EnemyOb.EnemyX[i]+1)
								{
									if((TongXY[1]<EnemyOb.EnemyY[i]+29 && TongXY[1]+25>EnemyOb.EnemyY[i]))
									{
										g.setColor(255, 0, 0);
										LifeGauge -= 2;
										if(LifeGauge<=0)
										{
											CurgameStatus = FAIL;
											BGDraw = true;
											ComBarCheck = true;
											Life--;
										}
										g.fillRect(18, 17, LifeGauge, 2);
									}
								}
							}
						}
						// A charging patrol (EnemyDir[2]) carries a beam drawn 42 pixels left of
						// it; any overlap with its 45-pixel width costs 2 per frame.
						if(EnemyOb.EnemyDir[2] && TongXY[0]+15>EnemyOb.EnemyX[2]-42)
						{
							int Bx = EnemyOb.EnemyX[2]-42;
							if(TongXY[0]<Bx+45)
							{
								g.setColor(255, 0, 0);
								LifeGauge = LifeGauge-2;
								if(LifeGauge<=0)
								{
									CurgameStatus = FAIL;
									BGDraw = true;
									ComBarCheck = true;
									Life--;
								}
								g.fillRect(18, 17, LifeGauge, 2);
							}
						}
					}
					OldChar[0] = Char[0];
					OldChar[1] = Char[1];
				}
				else if(MoveCheck==3)//hiding in the trash can
				{
					// Hiding lowers the can to y 95; the Left and Right keys lift it back to 87.
					TongXY[1] = 95;
					g.drawImage(Zola[3], TongXY[0], TongXY[1], Graphics.TOP|Graphics.LEFT);
				}
				// Obstacles appear only from the second screen on, when CurrentDay is below 5.
				if(CurrentDay<5)
				{
					EnemyOb.EnemyCreate();
					EnemyOb.EnemyDraw(g);
				}	
			}
			else if(CurMission==3)//sewage tunnel
			{
				if(Training2==1)
				{
					if(Training3==0)
					{
						g.setColor(0, 0, 0);
						if(Char[4]==0)
							g.drawString("Move : Arrow key", 5, 169, Graphics.LEFT | Graphics.TOP);
					}
					else if(Training3==2)
					{
						g.setColor(0, 0, 0);
						g.drawString(" : Crawl,    : Jump", 15, 169, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Ad, 5, 170, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Au, 57, 170, Graphics.TOP|Graphics.LEFT);
					}
					else if(Training3==3)
					{
						g.setColor(0, 0, 0);
						g.drawString("Finish!!!", 5, 164, Graphics.LEFT | Graphics.TOP);
						g.drawString("Press 'Skip'", 5, 174, Graphics.LEFT | Graphics.TOP);
					}
				}
				g.setColor(255, 0, 0);
				g.fillRect(18, 17, LifeGauge, 2);
				if(CurrentDay==1)
					g.drawImage(In, 168, 107, Graphics.TOP|Graphics.LEFT);
				// Idle: Char[6] picks standing (0), crawling (1) or a jump in progress (2).
				if(MoveCheck==0)
				{
					if(Char[6]==0)
						g.drawImage(Zola[0], Char[0], Char[1], 0);
					else if(Char[6]==1)
						g.drawImage(Zola[4], Char[0], Char[1], 0);
					if(Char[6]==2)//jumping
					{
						if(Char[7]==0)
						{
							// Jump: 7 pixels up a frame until y is below 92, then 8 down until
							// above 112, landing at 115. From 115 the path is 108, 101, 94, 87,
							// 95, 103, 111 and then 115, about 7 frames.
							Char[1] -= 7;
							if(Char[1]<92)
							{
								Char[7] = 1;
							}	
						}
						g.drawImage(Zola[3], Char[0], Char[1], 0);
						if(Char[7]==1)
						{
							Char[1] += 8;
							if(Char[1]>112)
							{
								Char[7] = Char[6] = 0;
								Char[1] = 115;
							}	
						}
						OldChar[0] = Char[0];
			    		OldChar[1] = Char[1];
					}
				}
				else if(MoveCheck==4 || MoveCheck==2)
				{
					if(Char[4]==0)
					{
						Char[2]++;
						// Walking moves 4 pixels a frame and crawling 3; at the left edge x 5
						// Char[5] is set instead.
						if(MoveCheck==4)
						{
							if(Char[6]!=1)
								Char[0]=Char[0]+4;
							else
								Char[0]=Char[0]+3;
						}
						else
						{	
							if(Char[0]>5)
							{
								if(Char[6]!=1)
									Char[0]=Char[0]-4;
								else
									Char[0]=Char[0]-3;
								Char[5] = 0;
							}
							else
								Char[5] = 1;
						}
					}
					if(Char[6]==0)
					{
						if(Char[2]==1)
							g.drawImage(Zola[0], Char[0], Char[1], 0);
						else if(Char[2]==2)
							g.drawImage(Zola[1], Char[0], Char[1], 0);
						else if(Char[2]==3)
							g.drawImage(Zola[2], Char[0], Char[1], 0);
					}
					else if(Char[6]==1)
					{
						if(Char[2]==1)
							g.drawImage(Zola[4], Char[0], Char[1], 0);
						else if(Char[2]==2)
							g.drawImage(Zola[5], Char[0], Char[1], 0);
						else if(Char[2]==3)
							g.drawImage(Zola[6], Char[0], Char[1], 0);
					}
					if(Char[2]==2)
						Char[2] = 0;
					// One warning on first passing x 55: Char[3] becomes 1 so it does not repeat,
					// after 21 frames in play or 51 in training, with movement frozen meanwhile.
					if(Char[0]>55 && Char[3]==0)
					{
						Char[4]++;
						Training3 = 1;
						if(Training2==0)
						{
							if(Char[4]>20)
							{
								Char[3] = 1;
								TongXY[0] = 52;
								TongXY[1] = 119;
								Char[4] = 0;
							}
							else
							{
								g.drawImage(Board, 25, 42, Graphics.TOP|Graphics.LEFT);
								g.setColor(0, 0, 0);
								g.setFont(Font.getFont(Font.FACE_SYSTEM,
						                Font.STYLE_PLAIN, Font.SIZE_SMALL));
								g.drawString("It's cave.", 40, 47, Graphics.LEFT | Graphics.TOP);
								g.drawString("Be careful.", 40, 57, Graphics.LEFT | Graphics.TOP);
							}
						}
						else
						{
							if(Char[4]>50)
							{
								Char[3] = 1;
								TongXY[0] = 52;
								TongXY[1] = 119;
								Char[4] = 0;
								Training3 = 2;
							}
							else
							{
								g.setFont(Font.getFont(Font.FACE_SYSTEM,
						                Font.STYLE_PLAIN, Font.SIZE_SMALL));
								if(Char[4]<25 && Char[4]>1)
								{
									g.setColor(0, 0, 0);
									g.drawString("You have to avoid", 3, 164, Graphics.LEFT | Graphics.TOP);
									g.drawString("stones and bats by", 3, 174, Graphics.LEFT | Graphics.TOP);
									
								}
								else if(Char[4]>24)
								{
									g.setColor(0, 0, 0);
									g.drawString("jump, crawl to", 3, 162, Graphics.LEFT | Graphics.TOP);
									g.drawString("escape from the", 3, 170, Graphics.LEFT | Graphics.TOP);
									g.drawString("sewage tunnel.", 3, 178, Graphics.LEFT | Graphics.TOP);
								}
							}
						}
					}
					// Leaving the right edge: CurrentDay counts 6 down to 1 and the crossing at 1
					// loads the mine intro. Training starts at 6 and finishes on the third
					// crossing, once the count is below 5.
					if(MoveCheck==4 && Char[0]>getWidth()-5)
					{
						if(Training2==0)
						{
							if(CurrentDay>1)
							{
								CurrentDay--;
								Char[0] = 5;
								BGDraw = true;
								EnemyOb.EnemyInit();
								MoveCheck = 0;
							}
							else
							{
								CurMission = 8;
								ComBarCheck = true;
								BGDraw = true;
								SettingImage(PLAY);
							}
						}
						else
						{
							if(CurrentDay<5)
								Training3 = 3;
							else
							{
								CurrentDay--;
								Char[0] = 5;
								BGDraw = true;
								EnemyOb.EnemyInit();
								MoveCheck = 0;
							}
						}
					}
					// A jump continues while walking, on the same path as in the idle branch.
					if(Char[6]==2)
					{
						if(Char[7]==0)
						{
							Char[1] -= 7;
							if(Char[1]<92)
							{
								Char[7] = 1;
							}	
						}
						g.drawImage(Zola[3], Char[0], Char[1], 0);
						if(Char[7]==1)
						{
							Char[1] += 8;
							if(Char[1]>112)
							{
								Char[7] = Char[6] = 0;
								Char[1] = 115;
							}	
						}
					}
					OldChar[0] = Char[0];
		    		OldChar[1] = Char[1];
				}
				// Obstacle damage, tested every frame in any pose. A bat hits when the player box
				// from x to x+11 and y to y+25 overlaps the bat's, costing 3 a frame; EnemySound
				// makes the hit sound play once per obstacle.
				if(CurgameStatus!=FAIL)
				{
					for(int i=0; i<6; i++)
					{
						if(EnemyOb.EnemyExist[i])
						{
							if(EnemyOb.EnemyKind[i]==1)//Bat
							{
								if(Char[0]+11>EnemyOb.EnemyX[i]+1 && Char[0]<EnemyOb.EnemyX[i]+15)
								{
									if((Char[1]<EnemyOb.EnemyY[i]+10 && Char[1]+25>EnemyOb.EnemyY[i]))
									{
										g.setColor(255, 0, 0);
										LifeGauge -= 3;
										if(OptionSound && !EnemyOb.EnemySound[i])
										{
											try
											{
												SAA.stop();
												SAA.play(1);
											}
											catch(Exception e) {}
											EnemyOb.EnemySound[i] = true;
										}
										if(LifeGauge<=0)
										{
											CurgameStatus = FAIL;
											BGDraw = true;
											ComBarCheck = true;
											Life--;
										}
									}
								}
							}
							
							// A falling stalactite costs 3 a frame when the player's box overlaps
							// its narrower one.
							if(EnemyOb.EnemyKind[i]==2)//falling stalactite
							{
								if(Char[0]+11>EnemyOb.EnemyX[i]+1 && Char[0]<EnemyOb.EnemyX[i]+10)
								{
									if((Char[1]<EnemyOb.EnemyY[i]+21 && Char[1]+21>EnemyOb.EnemyY[i]))
									{
										g.setColor(255, 0, 0);
										LifeGauge -= 3;
										if(OptionSound && !EnemyOb.EnemySound[i])
										{
											try
											{
												SAA.stop();
												SAA.play(1);
											}
											catch(Exception e) {}
											EnemyOb.EnemySound[i] = true;
										}
										if(LifeGauge<=0)
										{
											CurgameStatus = FAIL;
											BGDraw = true;
											ComBarCheck = true;
											Life--;
										}
									}
								}
							}
							// A hole hurts only while EnemyAni is above 10, the phase EnemyDraw
							// shows erupting. Only x is tested, from 6 pixels left of the hole
							// across 30 pixels, so jumping does not avoid it; it costs 2 a frame.
							if(EnemyOb.EnemyKind[i]==3 && EnemyOb.EnemyAni[i]>10)//Hole
							{
								if(Char[0]+11>EnemyOb.EnemyX[i]-6 && Char[0]<(EnemyOb.EnemyX[i]-6)+30)
								{
									g.setColor(255, 0, 0);
									LifeGauge -= 2;
									if(OptionSound && !EnemyOb.EnemySound[i])
									{
										try
										{
											SAA.stop();
											SAA.play(1);
										}
										catch(Exception e) {}
										EnemyOb.EnemySound[i] = true;
									}
									if(LifeGauge<=0)
									{
										CurgameStatus = FAIL;
										BGDraw = true;
										ComBarCheck = true;
										Life--;
									}
								}
							}
						}
					}
				}
				// Obstacles appear only from the second screen on, when CurrentDay is below 6.
				if(CurrentDay<6)
				{
					EnemyOb.EnemyCreate();
					EnemyOb.EnemyDraw(g);
				}	
			}
			else if(CurMission==4)//mine tunnel
			{
				if(Training2==1)
				{
					if(Training3==0)
					{
						g.setColor(0, 0, 0);
						if(Char[6]==0)
							g.drawString("Move : Arrow key", 5, 169, Graphics.LEFT | Graphics.TOP);
					}
					else if(Training3==2)
					{
						g.setColor(0, 0, 0);
						g.drawString(" : Hide,   ,# : Attack", 15, 169, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Jum, 50, 170, Graphics.TOP|Graphics.LEFT);
						g.drawImage(Ad, 5, 170, Graphics.TOP|Graphics.LEFT);
					}
					else if(Training3==3)
					{
						g.setColor(0, 0, 0);
						g.drawString("Finish!!!", 5, 164, Graphics.LEFT | Graphics.TOP);
						g.drawString("Press 'Skip'", 5, 174, Graphics.LEFT | Graphics.TOP);
					}
				}
				// Char[0] alternates 1 and 2 each frame, reset to 0 below, to shake the cart and
				// shift the rail.
				Char[0]++;
				// After five guards the chief's remaining hits show as icons.
				if(BossOb.EnemyCount>4)
				{
					for(i=0; i<9; i++)
					{
					}
					//Boss Life meter
					for(i=0; i<BossOb.EnemyHit[1]; i++)
						g.drawImage(MapE, 10+i*12, 2, Graphics.LEFT|Graphics.TOP);
				}
				
				g.setColor(255, 0, 0);
				g.fillRect(18, 17, LifeGauge, 2);
				for(i=0; i<9; i++)
				{
					if(Char[0]==2 || Char[0]==1)
					{
					}
				}
				if(StoneCheck[0]==1)
				{
				}
				g.setColor(255, 0, 0);
				g.fillRect(18, 17, LifeGauge, 2);
				// Char[1] is the action pose: 0 ready, 1 throwing for one frame, 2 hiding, 3
				// jumping; sprites sit relative to the cart x in Char[8] and the y in Char[7].
				if(Char[1]==0)
					g.drawImage(Zola[2], Char[8]+7, Char[7]-15,  Graphics.LEFT|Graphics.TOP);
				else if(Char[1]==1)//throwing
				{
					g.drawImage(Zola[4], Char[8]+7, Char[7]-15,  Graphics.LEFT|Graphics.TOP);
					Char[1] = 0;
				}
				else if(Char[1]==2)//hiding
					g.drawImage(Zola[3], Char[8]+7, Char[7]-7,  Graphics.LEFT|Graphics.TOP);
				// Jump: 6 pixels up a frame from 123 until below 87, then down until above 122 and
				// back to 123, about 14 frames.
				if(Char[1]==3)//jumping
				{
					if(Char[2]==0)
					{
						Char[7]-=6;
						if(Char[7]<87)
							Char[2] = 1;
					}
					else if(Char[2]==1)
					{
						Char[7]+=6;
						if(Char[7]>122)
						{
							Char[2] = 0;
							Char[7] = 123;
							Char[1] = 0;//Stop
						}
					}
					g.drawImage(Zola[3], Char[8]+7, Char[7]-7,  Graphics.LEFT|Graphics.TOP);
				}
				if(Char[0]==1)//rail cart frames
				{
					g.drawImage(Zola[0], Char[8], Char[7], Graphics.LEFT|Graphics.TOP);
				}
				else if(Char[0]==2)
					g.drawImage(Zola[1], Char[8], Char[7]-1, Graphics.LEFT|Graphics.TOP);
				
				// Enemy stones hit unless hiding, when a stone is left of the cart's x+17 and the
				// player's y-2 is below its y of 112. Standing at 123 gives 121, a hit, while a
				// jump at 114 or higher passes. A hit removes the stone and costs 4.
				if(Char[1]!=2)
				{
					for(int i=0; i<2; i++)//Enemy stones
					{
						if(BossOb.BoomExist[i])
						{
							if(Char[8]+17>BossOb.EBoomX[i] && Char[7]-2>BossOb.EBoomY[i])
							{
								g.setColor(255, 0, 0);
								BossOb.BoomExist[i] = false;
								LifeGauge -= 4;
								g.fillRect(18, 17, LifeGauge, 2);
								if(OptionSound)
								{
									try
									{
										SAA.stop();
										SAA.play(1);
									}
									catch(Exception e) {}
								}
								if(LifeGauge<=0)
								{
									Life--;
									CurgameStatus = FAIL;
									BGDraw = true;
									ComBarCheck = true;
								}
							}
						}
					}
				}
				// The bat uses the same test against its own y with no hiding exemption, so only a
				// jump avoids it; a hit removes the bat and costs 3.
				if(BossOb.EnemyExist[0])//Enemy Bat
				{
					if(Char[8]+17>BossOb.EnemyX[0] && Char[7]-2>BossOb.EnemyY[0])
					{
						g.setColor(255, 0, 0);
						BossOb.EnemyExist[0] = false;
						LifeGauge -= 3;
						g.fillRect(18, 17, LifeGauge, 2);
						if(LifeGauge<=0)
						{
							Life--;
							CurgameStatus = FAIL;
							BGDraw = true;
							ComBarCheck = true;
						}
					}
				}
				// Training ends after 6 guard hits.
				if(TrainingCount>5 && Training2==1)
					Training3 = 3;
				// The player's stone flies 7 pixels a frame and hits once its x+8 passes the
				// guard's x+15, unless the guard is already retreating. Ordinary guards take 3
				// hits and retreat; the chief, after five guards, takes 9 and his defeat wins the
				// game.
				if(StoneCheck[0]==1)//Zolaman stone
				{
					StoneCheck[1] += 7;
					g.drawImage(Stone, StoneCheck[1], StoneCheck[2], Graphics.TOP|Graphics.LEFT);
					if(StoneCheck[1]+8>BossOb.EnemyX[1]+15)
					{
						if(BossOb.EnemyState[1]!=2)
						{
							if(BossOb.EnemyCount<5)
							{
								BossOb.EnemyHit[1]--;
								StoneCheck[0] = 0;
								BossOb.EnemyShoot = 2;
								if(OptionSound)
								{
										
								}
									
								if(BossOb.EnemyHit[1]<=0)
									BossOb.EnemyState[1] = 2;
								if(Training2==1)
									TrainingCount++;
							}
							else
							{
								BossOb.EnemyHit[1]--;
								if(OptionSound)
								{
									
								}
								StoneCheck[0] = 0;
								BossOb.EnemyShoot = 2;
								if(BossOb.EnemyHit[1]<=0)
								{
									CurgameStatus = SUCCESS;
									BGDraw = true;
									ComBarCheck = true;
								}
							}
						}
					}
					// Off screen the stone is freed, allowing the next throw.
					if(StoneCheck[1]>getWidth())
						StoneCheck[0] = 0;
				}
				// Fourteen rail tiles 15 pixels apart, shifted 8 pixels on alternate frames so the
				// track appears to move.
				for(i=0; i<14; i++)//Rail
				{
					if(Char[0]==1)
						g.drawImage(Zola[13], 8+i*15, 137, Graphics.TOP|Graphics.LEFT); 
					else if(Char[0]==2)
						g.drawImage(Zola[13], 0+i*15, 137, Graphics.TOP|Graphics.LEFT); 
				}
				if(Char[0]==2)
					Char[0]=0;
				// Char[6] runs a one-time message: it becomes 1 when the cart passes x 70 and then
				// counts frames; at 23, or 40 in training, it becomes 100, which ends it. While it
				// runs the cart halts and no enemies are spawned or drawn.
				if(Char[6]!=0 && Char[6]<100)
				{
					Char[6]++;
					if(Training2==0)
					{
						if(Char[6]>22)
						{
							Char[6] = 100;
							Training3 = 2;
							return;
						}
						g.drawImage(Board, 25, 42, Graphics.TOP|Graphics.LEFT);
						g.setColor(0, 0, 0);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,
				                Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("I will be free, if I get", 26, 47, Graphics.LEFT | Graphics.TOP);
						g.drawString("through this last stage.", 26, 57, Graphics.LEFT | Graphics.TOP);
					}
					else
					{
						Training3 = 1;
						if(Char[6]>39)
						{
							Char[6] = 100;
							Training3 = 2;
						}
						if(Char[6]<20 && Char[6]>1)
						{
							g.setFont(Font.getFont(Font.FACE_SYSTEM,
					                Font.STYLE_PLAIN, Font.SIZE_SMALL));
							g.setColor(0, 0, 0);
							g.drawString("Avoid stones by ", 5, 164, Graphics.LEFT | Graphics.TOP);
							g.drawString("hide and jump", 5, 174, Graphics.LEFT | Graphics.TOP);
						}
						else if(Char[6]>19)
						{
							g.setColor(0, 0, 0);
							g.setFont(Font.getFont(Font.FACE_SYSTEM,
					                Font.STYLE_PLAIN, Font.SIZE_SMALL));
							g.drawString("bats only by ", 5, 164, Graphics.LEFT | Graphics.TOP);
							g.drawString("Jump.", 5, 174, Graphics.LEFT | Graphics.TOP);
						}
					}
				}
				else
				{
					// The cart rolls in 6 pixels a frame from 170: below 70 after 17 frames at 68,
					// then after the message ten more frames to 8. Throwing and jumping wait until
					// Char[8] is at most 10.
					if(Char[8]>10)//cart still rolling in
						Char[8]-=6;
					else
					{
						// In training enemies appear only while TrainingCount is 0 to 6.
						if(Training2==1)
						{
							if(TrainingCount>-1 && TrainingCount<7)
							{
								BossOb.BossCreate();
								BossOb.BossDraw(g);
							}
						}
						else
						{
							BossOb.BossCreate();
							BossOb.BossDraw(g);
						}	
					}
					if(Char[6]==0 && Char[8]<70)
						Char[6] = 1;
				}
				
			}
		}
		else if(CurgameStatus==FAIL)//Fail game
		{
			MenuBG(g);
			// No lives left: the game-over tune plays once and Over is drawn with the fail
			// picture.
			if(Life<=0)
			{
				if(!EndSound)
				{
					if(OptionSound)
					{
						try
						{
							SFail.stop();
							SFail.play(1);
						}
						catch(Exception e) {}
					}
					
					EndSound = true;
				}
				g.drawImage(Over, 55, 130, Graphics.TOP|Graphics.LEFT);
			}
			g.drawImage(Fail1, 78, 92, Graphics.TOP|Graphics.LEFT);
			g.drawImage(Fail2, 74, 90, Graphics.TOP|Graphics.LEFT);
		}
		else if(CurgameStatus==SUCCESS)//Success game
		{
			MenuBG(g);
			if(!EndSound)
			{
				if(OptionSound)
				{	
					try
					{
						SIntro.stop();
						SIntro.play(1);
					}
					catch(Exception e) {}
				}
				EndSound = true;
			}
			g.drawImage(Success, 58, 85, Graphics.TOP|Graphics.LEFT);
		}
    }
    /**
     * Per-frame entry point: finishes the deferred start-up load if the previous paint armed it,
     * draws the screen, adds the Loading box and the bar as requested, and finally serves a
     * pending LoadCheck.
     */
    public void paint(Graphics g)
    {
    	// Runs on the paint after the one that drew the Loading box, so the box is already on
    	// screen while everything loads.
    	if(FirstLoad2==1)
    	{
    		FirstLoad = 3;
    		FirstLoad2 = 2;
    		FirstLoad3 = true;
    		ReLoading();
    		ReSoundSet();
    		CurgameStatus = MENU;
    		SettingImage(MENU);
    		ComBarCheck = true;
    		BGDraw = true;
    	}
    	drawGame(g);
    	if(FirstLoad==1)
    	{
    		DrawLoading(g);
    		FirstLoad2 = 1;
    	}
    	// Drawn after the screen so it lies on top; cleared so each request draws it once.
    	if(ComBarCheck)
    	{
    		setBar(g);
    		ComBarCheck = false;
    	}
    	// The Loading box is drawn, then the stage images load within this same paint.
    	if(LoadCheck)
    	{
    		
    		DrawLoading(g);
    		if(CurgameStatus==MENU)
    		{
    			// Play from the menu loads the mission 1 intro sprites; from now on the menu hides
    			// the Training row.
    			if(CurState==0)//play
    			{
    				LoadCheck = true;
	    			repaint();
					SettingImage(PLAY);
					CurgameStatus = PLAY;
					ComBarCheck = true;
					BGDraw = true; 
					TrainingMenu = false;
					Training2 = 0;
    			}
    			
    		}
    		else if(CurgameStatus==TRAIN)//training
    		{
    			// Training starts skip the intro screen: with Training2 already 1, SettingImage
    			// drops CurMission straight to 1..4. Each branch therefore sets the start
    			// positions the intro key handler would otherwise set.
    			if(Training1==0)
    			{
    				// InitGame comes first because it resets Training2 and CurMission; the values
    				// set after it make SettingImage load the chosen stage with its intro skipped.
    				InitGame();
    				CurMission = 5;
    				Training2 = 1;
    				SettingImage(PLAY);
    				CurgameStatus = PLAY;
    				ComBarCheck = true;
					BGDraw = true; 
    			}
    			else if(Training1==1)
    			{
    				InitGame();
    				CurMission = 6;
    				Training2 = 1;
    				SettingImage(PLAY);
    				CurgameStatus = PLAY;
    				ComBarCheck = true;
					BGDraw = true; 
					MoveCheck = 0;
					for(i=0; i<9; i++)
						Char[i] = 0;
					Char[0] = 30; 
			    	Char[1] = 92;
			    	OldChar[0] = 30; 
					OldChar[1] = 92;
					TongXY[0] = 60;
			    	TongXY[1] = 95;
					CurrentDay = 5;
					// EnemyInit, unlike the Enemy1 constructor, leaves every EnemyDir false, so
					// both searchlights begin by sinking.
					EnemyOb.EnemyInit();
    			}
    			else if(Training1==2)
    			{
    				InitGame();
    				CurMission = 7;
    				Training2 = 1;
    				SettingImage(PLAY);
    				CurgameStatus = PLAY;
    				ComBarCheck = true;
					BGDraw = true; 
					MoveCheck = 0;
					for(i=0; i<9; i++)
						Char[i] = 0;
					Char[0] = 5; 
			    	Char[1] = 115;
			    	OldChar[0] = 5;
					OldChar[1] = 115;
					CurrentDay = 6;
					EnemyOb.EnemyInit();
    			}
    			else if(Training1==3)
    			{
    				// The cart starts at x 170 and rolls in; BossInit clears guards, stones and
    				// the beaten count.
    				InitGame();
    				CurMission = 8;
    				Training2 = 1;
    				SettingImage(PLAY);
    				CurgameStatus = PLAY;
    				ComBarCheck = true;
					BGDraw = true; 
					MoveCheck = 0;
					for(i=0; i<9; i++)
						Char[i] = 0;
					Char[7] = 123;
			    	Char[8] = 170;
					OldChar[0] = 5;
					OldChar[1] = 83;
					CurrentDay = 6;
					BossOb.BossInit();
    			}
    		}
    		LoadCheck = false;
    	}	
    }
    /**
     * Changes state for the pressed key; drawing happens on the next paint. Key codes handled: -1
     * up, -2 down, -3 left, -4 right, -5 select, -6 and -7 the left and right labelled keys of
     * setBar, plus # and 1 to 3.
     */
    public void keyPressed(int keyCode)
    {
    	if(CurgameStatus== LOGO)
		{
			// The first key arms the deferred load; once it has finished, a key opens the menu,
			// which is also what happens when New later returns here.
			if(FirstLoad ==0)
				FirstLoad = 1;
			if(FirstLoad3)
			{
				CurgameStatus = MENU;
				SettingImage(MENU);
				ComBarCheck = true;
				BGDraw = true; 
			}
		}
		else if(CurgameStatus== MENU)
		{
			switch(keyCode)
			{
				// Up and down wrap between rows 0 and 5; without the Training row, row 1 is
				// skipped, so up from 2 lands on 0.
				case -1:
					MenuCheck--; 
					if(!TrainingMenu)
					{
						if(MenuCheck==1)
							MenuCheck=0;
					}
					if(MenuCheck<0)
						MenuCheck=5;
					repaint(); 
					break; 
				case -2:
					MenuCheck++;
					if(!TrainingMenu)
					{
						if(MenuCheck==1)
							MenuCheck=2;
					}
					if(MenuCheck>5)MenuCheck=0;
					repaint(); 
					break;
				case -7:
				case -5:
					// Row 0 acts by CurState: Play arms the load, Resume returns to the paused
					// play, New restarts from the logo after InitGame.
					if(MenuCheck==0)
					{
						if(CurState==0)//play
						{
							LoadCheck = true;
			    			repaint();
						}
						else if(CurState==1)//resume
						{
							CurgameStatus = PLAY;
							ComBarCheck = true;
							BGDraw = true; 
						}
						else if(CurState==2)//new
						{
							CurgameStatus = LOGO;
							BGDraw = true;
							ComBarCheck = true;
							InitGame();
							SettingImage(LOGO);
							TrainingMenu = true;
						}
							
					}
					else if(MenuCheck==1)//training
					{
						CurgameStatus = TRAIN;
						ComBarCheck = true;
						BGDraw = true; 
					}
					else if(MenuCheck==2)//Instructions
					{
						CurgameStatus = EXE;
						BGDraw = true;
						ComBarCheck = true;
					}
					else if(MenuCheck==3)//Exit
					{
						if(CurState==0)
						{
							// Exit before any game quits the MIDlet; during or after a game the
							// same row restarts from the logo instead.
							System.gc();
							midlet.notifyDestroyed();
						}
						else if(CurState==1)
						{
							CurgameStatus = LOGO;
							BGDraw = true;
							ComBarCheck = true;
							InitGame();
							SettingImage(LOGO);
							TrainingMenu = true;
						}
						else if(CurState==2)//new
						{
							CurgameStatus = LOGO;
							BGDraw = true;
							ComBarCheck = true;
							InitGame();
							SettingImage(LOGO);
							TrainingMenu = true;
						}
						
					}
					else if(MenuCheck==4)//Sound option
					{
						// Toggles sound only when the Sound row's paint has cleared OptionCheck.
						if(!OptionCheck)
						{
							if(OptionSound)
								OptionSound = false;
							else
								OptionSound = true;
							BGDraw = true;
							repaint();
						}
					}
					else if(MenuCheck==5)//About
					{
						CurgameStatus = ABOUT;
						BGDraw = true;
						ComBarCheck = true;
					}
					break;
			}
		}
		else if(CurgameStatus== FAIL)
		{
			switch(keyCode)
			{
				// Right key after a failure. In normal play it restarts the same mission while
				// lives remain, missions 2 to 4 with the start values the intro key sets, and
				// otherwise returns to the menu with New; in training it returns to the training
				// list.
				case -7:
					if(Training2==0)
					{
						EndSound = false;
						ComBarCheck = true;
						if(CurMission==1)
						{
							// Restarting the cell resets its fields as InitGame does but keeps
							// Life, CurMission and the guard cycles.
							if(Life>0)
							{
								MoveCheck = 0;
								for(i = 0; i<9; i++)
									Char[i] = 0;
							    Char[0] = 19; 
							    Char[1] = 88; 
							    Char[2] = 0; 
							    Char[3] = 0; 
						    	GaugeBarX = 69;
						    	DugWeight = 0;
						    	DugDes1 = 0; 
						    	DugDes2 = 1;
						    	CurStage1Map = 1;
						    	RoofTime = 0;
						    	GaugeView = false;
						    	GaugeDraw = false;
						    	UpCheck = false;
						    	BGDraw = true;
								CurgameStatus = PLAY;
								Stage1Ani = 0; 
								MiniEnemyPos = 1;
						    	MiniZolaPos = Rand(4)+3;
						    	MiniZolaPos1();
						    	MiniEnemyPos1();
						    	DugWeight = 0;
						    	ItemGain = 0;
						    	MiniWeight = 0;
						    	DugCheck = true;
						    	HitCount = 0;
						    	MudSpill = 0;
						    	SpillCheck = 0;
						    	GansuView = 0;
						    	MapGansu = true;
						    	RandNumCheck = 0;
						    	CurrentDay = 9;
						    	GameTime = 200;
						    	MiniGame = 0;
						    	SelectNum[0] = 0;
						    	SelectNum[1] = 0;
							}
							else
							{
								CurgameStatus = MENU;
								BGDraw = true;
								ComBarCheck = true;
								CurState = 2;
							}
						}
						else if(CurMission==2)
						{
							if(Life>0)
							{
								MoveCheck = 0;
								for(i = 0; i<9; i++)
									Char[i] = 0;
								Char[0] = 30; 
						    	Char[1] = 92;
						    	OldChar[0] = 30; 
								OldChar[1] = 92;
								TongXY[0] = 60;
						    	TongXY[1] = 95;
								CurrentDay = 5;
								BGDraw = true;
								LifeGauge = 60;
								CurgameStatus = PLAY;
								EnemyOb.EnemyInit();
								SirenSound = 0;
							}
							else
							{
								CurgameStatus = MENU;
								BGDraw = true;
								ComBarCheck = true;
								CurState = 2;
							}
						}
						else if(CurMission==3)
						{
							if(Life>0)
							{
								MoveCheck = 0;
								for(i = 0; i<9; i++)
									Char[i] = 0;
								Char[0] = 5; 
						    	Char[1] = 115;
						    	OldChar[0] = 5; 
								OldChar[1] = 115;
								CurrentDay = 6;
								BGDraw = true;
								LifeGauge = 60;
								CurgameStatus = PLAY;
								EnemyOb.EnemyInit();
							}
							else
							{
								CurgameStatus = MENU;
								BGDraw = true;
								ComBarCheck = true;
								CurState = 2;
							}
						}
						else if(CurMission==4)
						{
							if(Life>0)
							{
								MoveCheck = 0;
								for(i = 0; i<9; i++)
									Char[i] = 0;
								Char[7] = 123;
						    	Char[8] = 170;
								OldChar[0] = 5; 
								OldChar[1] = 83;
								CurrentDay = 6;
								LifeGauge = 60;
								CurgameStatus = PLAY;
								BGDraw = true;
								BossOb.BossInit();
							}
							else
							{
								CurgameStatus = MENU;
								BGDraw = true;
								ComBarCheck = true;
								CurState = 2;
							}
						}
					}
					else//Training
					{
						EndSound = false;
						InitGame();
						Training2 = 1;
						BGDraw = true;
						ComBarCheck = true;
						CurgameStatus = TRAIN;
					}
					break;
			}
		}
		else if(CurgameStatus== SUCCESS)//keySUCCESS
		{
			switch(keyCode)
			{
				// Success returns to the menu with New as the first row.
				case -7:
					CurgameStatus = MENU;
					BGDraw = true;
					ComBarCheck = true;
					CurState = 2;
					break;
			}
		}
		else if(CurgameStatus== ABOUT)//keyABOUT
		{
			switch(keyCode)
			{
				case -6:
					CurgameStatus = MENU;
					BGDraw = true;
					ComBarCheck = true;
					break;
			}
		}
		else if(CurgameStatus== EXE)//keyEXE
		{
			switch(keyCode)
			{
				// Previous page; below 0 returns to the menu.
				case -6:
					ExeCheck--;
					BGDraw = true;
					ComBarCheck = true;
					if(ExeCheck<0)
					{
						CurgameStatus = MENU;
						ExeCheck = 0;
					}
						
					break;
				// Next page; past 4 returns to the menu and the pages restart at 0.
				case -7:
					ExeCheck++;
					BGDraw = true;
					ComBarCheck = true;
					if(ExeCheck>4)
					{
						CurgameStatus = MENU;
						ExeCheck = 0;
					}
						
					break;
			}
		}
		else if(CurgameStatus== TRAIN)//keyTRAIN
		{
			switch(keyCode)
			{
				// Stage choice wraps between 0 and 3.
				case -1:
					Training1--; 
					if(Training1<0)
						Training1 = 3;
					break;
				case -2:
					Training1++;
					if(Training1>3)
						Training1 = 0;
					break;
				// Back to the menu with the game state reset.
				case -6:
					CurgameStatus = MENU;
					BGDraw = true;
					InitGame();
					ComBarCheck = true;
					break;
				// Arms LoadCheck; paint then loads the chosen stage.
				case -7:
				case -5:
					LoadCheck = true;
	    			repaint();
					break;
			}
		}
		else if(CurgameStatus== PLAY && CurMission > 4)//any key leaves the mission intro
		{
			// Any key on an intro screen turns intro 5 to 8 into playable mission 1 to 4, refills
			// the life bar and places the player as the FAIL restart does.
			CurMission-=4;
			BGDraw = true;
			LifeGauge = 60;
			// The cell keeps InitGame's start values; only the day count is set.
			if(CurMission == 1)
			{
				CurrentDay = 9; 
			}
			else if(CurMission == 2)
			{
				MoveCheck = 0;
				for(i=0; i<9; i++)
					Char[i] = 0;
				Char[0] = 30; 
		    	Char[1] = 92;
		    	OldChar[0] = 30; 
				OldChar[1] = 92;
				TongXY[0] = 60;
		    	TongXY[1] = 95;
				CurrentDay = 5;
			}
			else if(CurMission==3)
			{
				MoveCheck = 0;
				for(i=0; i<9; i++)
					Char[i] = 0;
				Char[0] = 5; 
		    	Char[1] = 115;
		    	OldChar[0] = 5; 
				OldChar[1] = 115;
				CurrentDay = 6;
			}
			else if(CurMission==4)
			{
				MoveCheck = 0;
				for(i=0; i<9; i++)
					Char[i] = 0;
				Char[7] = 123;
		    	Char[8] = 170;
		    	OldChar[0] = 5; 
				OldChar[1] = 83;
				CurrentDay = 6;
			}
			ComBarCheck = true;
		}
		else if(CurgameStatus== PLAY && CurMission < 5)//keyPLAY at Game missions
		{
			switch(keyCode)
			{
				// Right key in play: normal play pauses to the menu with Resume; training returns
				// to the stage list with the game reset.
				case -7:
					if(Training2==0)
					{
						CurgameStatus = MENU;
						BGDraw = true;
						ComBarCheck = true;
						CurState = 1;
					}
				
					else
					{
						InitGame();
						CurgameStatus = TRAIN;
						BGDraw = true;
						ComBarCheck = true;
						CurState = 1;
						LoadCheck = false;
						Training1 = 0;
					}
					break;
				// Select or #: dig or vomit in mission 1, throw in mission 4.
				case -5:
				case Canvas.KEY_POUND:
					if(CurMission==1)
					{
						if(CurStage1Map!=3)
						{
							// A dig stroke needs the gauge shown, no item pickup under way and
							// MiniWeight below 4; it only adds strength while standing at or
							// walking to the dig face (MoveCheck 3 or 4).
							if(GaugeView && MoveCheck!=5 && MiniWeight<4) 
							{
								if((MoveCheck==3||MoveCheck==4) )
								{
									//dig strength depends on gauge bar position
									if(GaugeBarX!=69)
									{
										// Strength by marker position: 76 adds 1, 83 adds 3, 90
										// adds 4, 97 adds 6 and 69 nothing. Two strokes at 97 give
										// 12 and finish a segment, while strokes at 83 need four.
										if(GaugeBarX==76)
											DugWeight++;
										else if(GaugeBarX==83)
											DugWeight = DugWeight+3;
										else if(GaugeBarX==90)
											DugWeight = DugWeight+4;
										else if(GaugeBarX==97)
											DugWeight = DugWeight+6;
									}
									// At 10 or more a segment is finished: the counter restarts,
									// the room's segment count rises, the player steps 10 pixels
									// into the new segment and MiniWeight rises.
									if(DugWeight>=10)
									{
										DugWeight = 0;
										if(CurStage1Map==1)
											DugDes1++;
										else if(CurStage1Map==2)
											DugDes2++;
										Char[0]=Char[0]+10;
										Char[4] = 0;
										Char[2]++;
										if(Char[2]==2)
											Char[2] = 0;
										if(MiniWeight<4)
											MiniWeight++;
										if(OptionSound)
										{
											try
											{
												SDig.stop();
												SDig.play(1);	
											}
											catch(Exception e) {}
										}
									}
									else
									{
										// Too weak: Char[4] shows the strike sprite for one frame.
										Char[4] = 1;
										if(OptionSound)
										{
											try
											{
												SDig.stop();
												SDig.play(1);	
											}
											catch(Exception e) {}
										}
									}
									// 62 is below 94, so the next frame moves the marker to 69 and
									// the sweep restarts.
									GaugeBarX = 62;
									// Every fourth stroke also adds MiniWeight, whether or not it
									// finished a segment.
									HitCount++;
									if(HitCount%4==0 && MiniWeight<4)
									{
										MiniWeight++;
										HitCount = 0;
									}
								}
								// At full MiniWeight the gauge is asked to close after one more
								// frame.
								DugCheck = false;
								if(MiniWeight==4)
								{	
									GaugeView = true;
									GaugeDraw = true;
								}
								repaint();
							}
						}
						else if(CurStage1Map==3)//Vomit Key
						{
							// Vomiting needs MiniWeight above 0 and no vomit running; every second
							// vomit lowers MiniWeight, so emptying 4 takes 8.
							if(MudSpill==0 && MiniWeight>0)
							{
								MudSpill = 1;
								SpillCheck++;
								if(OptionSound)
								{
									try
									{
										SDig.stop();
										SDig.play(1);
									}
									catch(Exception e) {}
								}
								if(SpillCheck%2==0)
									MiniWeight--;
								repaint();
							}
						}
					}
					else if(CurMission==4)
					{
						// A stone can be thrown once the cart has stopped, when not jumping and
						// with no stone in flight; it starts 20 pixels right of the cart at y 108.
						if(Char[8]<=10)
						{
							if(Char[1]!=3 && StoneCheck[0]==0)//Zolaman stone
							{
								StoneCheck[0] = 1;
								StoneCheck[1] = Char[8]+20;
								StoneCheck[2] = 108;
								Char[1] = 1;
							}
						}
					}
					break;
				// Right key: in the cell it starts walking to the dig face once a segment exists,
				// unless the climb into bed has begun (UpCheck); in missions 2 and 3 it walks
				// right, lifting a hidden can first.
				case -4://Right
					if(CurMission==1)
					{
						if(Stage1Ani==0 && (MoveCheck==3&&DugDes1>0||MoveCheck==2&&DugDes1>0)&&!UpCheck)
						{
							MoveCheck = 4;
							OldChar[0] = Char[0];
		    				OldChar[1] = Char[1];
							Char[2] = -1;
						}
					}
					else if(CurMission==2)
					{
						if(Char[4]==0)
						{
							if(MoveCheck==3)
								TongXY[1] = 87;
							MoveCheck = 4;
							OldChar[0] = Char[0];
		    				OldChar[1] = Char[1];
						}
					}
					else if(CurMission==3)
					{
						if(Char[4]==0 && Char[6]!=2)
						{
							MoveCheck = 4;
							OldChar[0] = Char[0];
		    				OldChar[1] = Char[1];
						}
					}
					break;
				// Left key: in the cell it walks back toward the bed; in missions 2 and 3 it walks
				// left.
				case -3://Left
					if(CurMission==1)
					{
						if(Stage1Ani==0 && (MoveCheck==3&&DugDes1>0||MoveCheck==4))
						{
							MoveCheck = 2;
							OldChar[0] = Char[0];
		    				OldChar[1] = Char[1];
		    				GaugeDraw = true;
						}
					}
					else if(CurMission==2)
					{
						if(Char[4]==0)
						{
							if(MoveCheck==3)
								TongXY[1] = 87;
							MoveCheck = 2;
						}
					}
					else if(CurMission==3)
					{
						if(Char[4]==0 && Char[6]!=2)
						{
							if(MoveCheck==3)
								TongXY[1] = 87;
							MoveCheck = 2;
						}
					}
					break;
				// Down key: from the bed it starts getting out; in mission 2 it hides once
				// disguised; in mission 3 it crawls, lowering the sprite 11 and shifting it 5
				// left; in mission 4 it hides unless jumping.
				case -2://Down
					if(CurMission==1)
					{
						if(Stage1Ani==0 && MoveCheck==0)
						{
							MoveCheck = 1;
							OldChar[0] = Char[0];
		    				OldChar[1] = Char[1];
						}
					}
					else if(CurMission==2)
					{
						if(Char[4]==0)
						{
							if(Char[3]==1)
							{
								MoveCheck = 3;
								OldChar[0] = Char[0];
		    					OldChar[1] = Char[1];
							}
						}
					}
					else if(CurMission==3)//crawl
					{
						if(Char[4]==0)
						{
							if(Char[6]!=2 && Char[6]!=1)
							{
								Char[6] = 1;
								OldChar[0] = Char[0];
			    				OldChar[1] = Char[1];
			    				Char[1] = Char[1]+11;
		    					Char[0] = Char[0]-5;
		    					MoveCheck = 0;
							}
						}
					}
					else if(CurMission==4)
					{
						if(Char[1]!=3)//Hide
							Char[1] = 2;
					}
					break;
				// Up key: in the cell from the dig face it heads back to bed; in mission 3 it
				// stands from a crawl, undoing the 11 and 5 shift, or jumps; in mission 4 it
				// leaves hiding or, when ready, jumps.
				case -1://Up
					if(CurMission==1)
					{
						if(Stage1Ani==0 && MoveCheck==3)
						{
							MoveCheck = 2;
							OldChar[0] = Char[0];
		    				OldChar[1] = Char[1];
		    				GaugeDraw = true;
						}
					}
					else if(CurMission==3)
					{
						if(Char[4]==0)
						{
							if(Char[6]!=2)
							{
								if(Char[6]==1)//stand up from crawling
								{
									OldChar[0] = Char[0];
				    				OldChar[1] = Char[1];
				    				Char[6] = 0;
									Char[1] = Char[1]-11;
									Char[0] = Char[0]+5;
								}
								else if(Char[6]==0)//jump
								{
									Char[6] = 2;
								}
							}
						}
					}
					else if(CurMission==4)
					{
						if(Char[8]<=10 && Char[1]!=3)
						{
							if(Char[1]==2)
								Char[1] = 0;
							else if(Char[1]==0)
								Char[1] = 3;	
						}
					}
					break;
				// Number keys play the mini game. The first key of a round draws two different
				// hidden numbers from 1 to 3: a double other than 3 bumps the second up, so 2,2
				// becomes 2,3, and 3,3 becomes 3,1. A key fills the first pick, or the second if
				// it differs from the first; repeating the first pick is ignored.
				case Canvas.KEY_NUM1: 
					if(Stage1Ani==4)
					{
						if(RandNumCheck==0)
						{
							SelectRand[0] = Rand(3)+1;
							SelectRand[1] = Rand(3)+1;
							if(SelectRand[0]==SelectRand[1]&&SelectRand[0]!=3)
								SelectRand[1]++;
							if(SelectRand[0]==SelectRand[1]&&SelectRand[0]==3)
								SelectRand[1] = 1;
							RandNumCheck = 1;
						}
						if(SelectNum[0]==0)
							SelectNum[0] = 1;
						else if(SelectNum[0]!=1)
							SelectNum[1] = 1;
						MiniGame = 1;	
					}
					break;
				// Same as key 1 for the number 2.
				case Canvas.KEY_NUM2: 
					if(Stage1Ani==4)
					{
						if(RandNumCheck==0)
						{
							SelectRand[0] = Rand(3)+1;
							SelectRand[1] = Rand(3)+1;
							if(SelectRand[0]==SelectRand[1]&&SelectRand[0]!=3)
								SelectRand[1]++;
							if(SelectRand[0]==SelectRand[1]&&SelectRand[0]==3)
								SelectRand[1] = 1;
							RandNumCheck = 1;
						}
						if(SelectNum[0]==0)
							SelectNum[0] = 2;
						else if(SelectNum[0]!=2)
							SelectNum[1] = 2;
						MiniGame = 1;	
					}
					break;
				// Same as key 1 for the number 3.
				case Canvas.KEY_NUM3: 
					if(Stage1Ani==4)
					{
						if(RandNumCheck==0)
						{
							SelectRand[0] = Rand(3)+1;
							SelectRand[1] = Rand(3)+1;
							if(SelectRand[0]==SelectRand[1]&&SelectRand[0]!=3)
								SelectRand[1]++;
							if(SelectRand[0]==SelectRand[1]&&SelectRand[0]==3)
								SelectRand[1] = 1;
							RandNumCheck = 1;
						}
						if(SelectNum[0]==0)
							SelectNum[0] = 3;
						else if(SelectNum[0]!=3)
							SelectNum[1] = 3;
						MiniGame = 1;	
					}
					break;
			}
		}
    }
    //Obstacles of stages 2 and 3
    public class Enemy1
    {
    	/**
    	 * Obstacle slots, six in each array. Mission 2 uses slots 0 and 1 for searchlights and 2
    	 * for the patrol; mission 3 uses 0, 1 and 5 for bats and 2 to 4 for stalactites or holes.
    	 */
    	int[] EnemyX = new int[6];
		int[] EnemyY = new int[6];
		int[] EnemyOldX = new int[6];
		int[] EnemyOldY = new int[6];
		/**
		 * Per-slot direction flag: vertical sweep direction for lights and bats, charging for the
		 * patrol, armed for stalactites.
		 */
		boolean[] EnemyDir = new boolean[6];
		boolean[] EnemyExist = new boolean[6];
		/**
		 * Mission 3 kind: 1 bat, 2 stalactite, 3 hole.
		 */
		byte[] EnemyKind = new byte[6];
    	int[] EnemyAni = new int[6];
    	/**
    	 * Marks a stalactite slot as already placed on this screen, so EnemyCreate does not put it
    	 * back after it falls.
    	 */
    	boolean[] EnemyCre = new boolean[6];
    	/**
    	 * Set when a stalactite has fallen past y 120.
    	 */
    	boolean[] ClipCheck = new boolean[6];
    	/**
    	 * Whether the hit sound has played for this slot, so it plays once.
    	 */
    	boolean[] EnemySound = new boolean[6];
    	/**
    	 * Starts with every slot empty and both searchlights set to rise first.
    	 */
    	public Enemy1()
    	{
    		for(int i=0; i<6; i++)
    		{
    			EnemyExist[i] = false;
    			EnemyAni[i] = 0;
    			EnemyCre[i] = false;
    			ClipCheck[i] = false;
    			EnemyDir[i] = false;
    			EnemySound[i] = false;
    		}
    		EnemyDir[0] = true;
			EnemyDir[1] = true;
			EnemyDir[2] = false;
    	}
    	/**
    	 * Empties every slot for a new screen and clears all direction flags.
    	 */
    	public void EnemyInit()
    	{
    		for(int i=0; i<6; i++)
    		{
    			EnemyExist[i] = false;
    			EnemyAni[i] = 0;
    			EnemyCre[i] = false;
    			ClipCheck[i] = false;
    			EnemyDir[i] = false;
    			EnemySound[i] = false;
    		}
    	}
    	/**
    	 * Called every frame from drawGame and fills empty slots, so an obstacle that leaves is
    	 * replaced on the next frame.
    	 */
    	public void EnemyCreate()
		{
			// Mission 2: light 0 enters from the left at x -30 and light 1 at the right edge, each
			// at a random y of 57 to 106; the patrol joins from the right only once CurrentDay is
			// 3 or lower.
			if(CurMission==2)
			{
				if(!EnemyExist[0])
				{
					EnemyX[0] = -30; 
					EnemyY[0] = Rand(50)+57;
					EnemyExist[0] = true;
				}
				if(!EnemyExist[1])
				{
					EnemyX[1] = getWidth(); 
					EnemyY[1] = Rand(50)+57;
					EnemyExist[1] = true;
				}
				if(!EnemyExist[2] && CurrentDay<4)
				{
					EnemyX[2] = getWidth(); 
					EnemyY[2] = 89;
					EnemyExist[2] = true;
					EnemyDir[2] = false;
				}
			}
			else if(CurMission==3)
			{
				// Mission 3: bats enter 0 to 99 pixels beyond the right edge at y 80 to 129, a
				// second from CurrentDay 5 and a third, in a band from y 67, from 4.
				if(!EnemyExist[0])
				{
					EnemyX[0] = getWidth()+Rand(100); 
					EnemyY[0] = Rand(50)+80;
					EnemyExist[0] = true;
					EnemyKind[0] = 1;
				}
				if(!EnemyExist[1] && CurrentDay<=5)
				{
					EnemyX[1] = getWidth()+Rand(100); 
					EnemyY[1] = Rand(50)+80;
					EnemyExist[1] = true;
					EnemyKind[1] = 1;
				}
				if(!EnemyExist[5] && CurrentDay<=4)
				{
					EnemyX[5] = getWidth()+Rand(100); 
					EnemyY[5] = Rand(50)+67;
					EnemyExist[5] = true;
					EnemyKind[5] = 1;
				}
				// Stalactites hang at y 35 in a layout per screen; EnemyCre keeps each to one fall
				// per screen.
				if(CurrentDay==5)
				{
					for(int i=2; i<5; i++)
					{
						if(!EnemyCre[i])
						{
							EnemyX[2] = 40; 
							EnemyY[2] = 35;
							EnemyX[3] = 90; 
							EnemyY[3] = 35;
							EnemyX[4] = 120; 
							EnemyY[4] = 35;
							EnemyExist[i] = true;
							EnemyKind[i] = 2;
							EnemyDir[i] = true;
							EnemyCre[i] = true;
						}
					}
				}
				else if(CurrentDay==4)
				{
					for(int i=2; i<4; i++)
					{
						if(!EnemyCre[i])
						{
							EnemyX[2] = 50; 
							EnemyY[2] = 35;
							EnemyX[3] = 130; 
							EnemyY[3] = 35;
							EnemyExist[i] = true;
							EnemyKind[i] = 2;
							EnemyDir[i] = true;
							EnemyCre[i] = true;
						}
					}
				}
				else if(CurrentDay==3)
				{
					// Screens 3 and 2 add a hole at y 74 whose animation starts at a random phase,
					// so it erupts at a different moment.
					if(!EnemyCre[2])
					{
						EnemyX[2] = 40; 
						EnemyY[2] = 35;
						EnemyExist[2] = true;
						EnemyKind[2] = 2;
						EnemyDir[2] = true;
						EnemyCre[2] = true;
					}
					if(!EnemyExist[3])
					{
						EnemyX[3] = 80; 
						EnemyY[3] = 74;
						EnemyExist[3] = true;
						EnemyKind[3] = 3;
						EnemyAni[3] = Rand(2);
					}
				}
				else if(CurrentDay==2)
				{
					if(!EnemyCre[2])
					{
						EnemyX[2] = 90; 
						EnemyY[2] = 35;
						EnemyExist[2] = true;
						EnemyKind[2] = 2;
						EnemyDir[2] = true;
						EnemyCre[2] = true;
					}
					if(!EnemyExist[3])
					{
						EnemyX[3] = 40; 
						EnemyY[3] = 74;
						EnemyExist[3] = true;
						EnemyKind[3] = 3;
						EnemyAni[3] = Rand(2);
					}
					if(!EnemyCre[4])
					{
						EnemyX[4] = 130; 
						EnemyY[4] = 35;
						EnemyExist[4] = true;
						EnemyKind[4] = 2;
						EnemyDir[4] = true;
						EnemyCre[4] = true;
					}
				}
				else if(CurrentDay==1)
				{
					// The last screen has two holes with random starting phases from 0 to 4.
					if(!EnemyExist[2])
					{
						EnemyX[2] = 50; 
						EnemyY[2] = 74;
						EnemyExist[2] = true;
						EnemyKind[2] = 3;
						EnemyAni[2] = Rand(5);
					}
					if(!EnemyExist[3])
					{
						EnemyX[3] = 100; 
						EnemyY[3] = 74;
						EnemyExist[3] = true;
						EnemyKind[3] = 3;
						EnemyAni[3] = Rand(5);
					}
				}
			}
		}
    	/**
    	 * Advances obstacles one tick on the loop thread, separately from the drawing.
    	 */
    	public void EnemyMove()
    	{
    		if(CurMission==2)
    		{
    			if(EnemyExist[0])	
				{
					// Searchlights cross 8 pixels a frame while bobbing, up 7 until below 60, then
					// down 5 until above 95; leaving the far side frees the slot.
					EnemyX[0]=EnemyX[0]+8;
					if(EnemyDir[0])	
					{
						EnemyY[0]=EnemyY[0]-7;
						if(EnemyY[0]<60)
							EnemyDir[0] = false;
					}
					else
					{
						EnemyY[0]=EnemyY[0]+5;
						if(EnemyY[0]>95)
							EnemyDir[0] = true;
					}
					if(EnemyX[0] > getWidth()+10)
						EnemyExist[0] = false;
				}
				if(EnemyExist[1])
				{
					EnemyX[1]=EnemyX[1]-8;
					if(EnemyDir[1])	
					{
						EnemyY[1]=EnemyY[1]-7;
						if(EnemyY[1]<60)
							EnemyDir[1] = false;
					}
					else
					{
						EnemyY[1]=EnemyY[1]+5;
						if(EnemyY[1]>95)
							EnemyDir[1] = true;
					}
					if(EnemyX[1] <-35)
						EnemyExist[1] = false;
				}
				// The patrol walks left 3 pixels a frame; once below x 170 with the can to its
				// left and not hidden it charges at 6 pixels and shows its beam.
				if(EnemyExist[2])
				{
					if(!EnemyDir[2])
					{
						EnemyX[2]=EnemyX[2]-3;
						if(EnemyX[2]<170 && MoveCheck!=3 && TongXY[0]<EnemyX[2])
							EnemyDir[2] = true;
					}
					else
					{
						EnemyX[2]=EnemyX[2]-6;
					}
					if(EnemyX[2]<-20)
						EnemyExist[2] = false;
				}
    		}
    		else if(CurMission==3)
    		{
    			// Bats fly left 4 pixels a frame, bobbing between y 80 and 130.
    			for(int i=0; i<6; i++)
    			{
    				if(EnemyExist[i])
					{	
						if(EnemyKind[i]==1)
						{
							EnemyX[i]=EnemyX[i]-4;
							if(EnemyDir[i])	
							{
								EnemyY[i]=EnemyY[i]-4;
								if(EnemyY[i]<80)
									EnemyDir[i] = false;
							}
							else
							{
								EnemyY[i]=EnemyY[i]+4;
								if(EnemyY[i]>130)
									EnemyDir[i] = true;
							}
							if(EnemyX[i] <-25)
								EnemyExist[i] = false;
						}
						else if(EnemyKind[i]==2)//drops once the player comes close
						{
							// A stalactite drops 11 pixels a frame once the player's x+22 passes
							// it; from y 35 it clears 120 after 8 frames and is removed.
							if(EnemyDir[i]==true)
							{
								if(EnemyX[i]<Char[0]+22)
									EnemyAni[i] = 1;
							}
							if(EnemyAni[i]==1)
							{
								EnemyY[i]=EnemyY[i]+11;
							}
							if(EnemyY[i]>120)
							{
								EnemyExist[i] = false;
								ClipCheck[i] = true;
							}
						}
						else if(EnemyKind[i]==3)
						{
							// Holes run a cycle counter up to 17 and restart at a random 0 to 4,
							// varying the timing.
							EnemyAni[i]++;
							if(EnemyAni[i]>17)
								EnemyAni[i] = Rand(5);
						}
					}
    			}
    		}
    		
    	}
    	/**
    	 * Draws the obstacles at their current positions and records them in EnemyOldX and
    	 * EnemyOldY.
    	 */
    	public void EnemyDraw(Graphics g)
    	{
    		if(CurMission==2)
    		{
    			if(EnemyExist[0])
	    		{
					g.drawImage(Zola[6], EnemyX[0], EnemyY[0], Graphics.LEFT|Graphics.TOP);
					EnemyOldX[0] = EnemyX[0];
					EnemyOldY[0] = EnemyY[0];
	    		}
				if(EnemyExist[1])
	    		{
					g.drawImage(Zola[6], EnemyX[1], EnemyY[1], Graphics.LEFT|Graphics.TOP);
					EnemyOldX[1] = EnemyX[1];
					EnemyOldY[1] = EnemyY[1];
	    		}
				// The patrol cycles frames 1 to 3 using the canvas field Char[8] as counter; the
				// beam image sits 42 pixels left, matching the damage test in drawGame.
				if(EnemyExist[2])
				{
					Char[8]++;
					if(Char[8]==1)
						g.drawImage(Zola[7], EnemyX[2], EnemyY[2], Graphics.LEFT|Graphics.TOP);
					else if(Char[8]==2)
						g.drawImage(Zola[8], EnemyX[2], EnemyY[2], Graphics.LEFT|Graphics.TOP);
					else if(Char[8]==3)
						g.drawImage(Zola[9], EnemyX[2], EnemyY[2], Graphics.LEFT|Graphics.TOP);
					if(EnemyDir[2]==true)
						g.drawImage(Zola[5], EnemyX[2]-42, EnemyY[2]+14, Graphics.LEFT|Graphics.TOP);
					if(Char[8]==3)
						Char[8] = 0;
					EnemyOldX[2] = EnemyX[2];
					EnemyOldY[2] = EnemyY[2];
				}
    		}
    		else if(CurMission==3)
    		{
    			for(int i=0; i<6; i++)
    			{
    				if(EnemyExist[i])
					{	
						if(EnemyKind[i]==2)
						{
							g.drawImage(Zola[9], EnemyX[i], EnemyY[i], Graphics.LEFT|Graphics.TOP);
							EnemyOldX[i] = EnemyX[i];
							EnemyOldY[i] = EnemyY[i];
						}
						else if(EnemyKind[i]==1)
						{
							EnemyAni[i]++;
							if(EnemyAni[i]==1)
								g.drawImage(Zola[7], EnemyX[i], EnemyY[i], Graphics.LEFT|Graphics.TOP);
							else if(EnemyAni[i]==2)
							{
								g.drawImage(Zola[8], EnemyX[i], EnemyY[i], Graphics.LEFT|Graphics.TOP);
								EnemyAni[i] = 0;
							}
							EnemyOldX[i] = EnemyX[i];
							EnemyOldY[i] = EnemyY[i];
						}
						else if(EnemyKind[i]==3)//shaking Hole
						{
							// Hole: the base image always shows; counts 7 to 10 add the small rise
							// and 11 to 16 alternate two eruption images, the phase in which
							// drawGame applies damage.
							g.drawImage(Zola[10], EnemyX[i], EnemyY[i], Graphics.TOP|Graphics.LEFT);
							if(EnemyAni[i]>6 && EnemyAni[i]<11)
							{
								g.drawImage(Zola[11], EnemyX[i]+3, EnemyY[i]+16, Graphics.LEFT|Graphics.TOP);
							}
							else if(EnemyAni[i]>10 && EnemyAni[i]<17)
							{
								if(EnemyAni[i]%2==0)
									g.drawImage(Zola[12], EnemyX[i]-6, EnemyY[i]+20, Graphics.LEFT|Graphics.TOP);
								else
									g.drawImage(Zola[13], EnemyX[i], EnemyY[i]+20, Graphics.LEFT|Graphics.TOP);
							}
							EnemyOldX[i] = EnemyX[i];
							EnemyOldY[i] = EnemyY[i];
						}
					}
    			}
    		}
    	}
    }
    //Bats and guards of stage 4
    public class Boss
    {
    	/**
    	 * Slot 0 is the bat, slot 1 the current guard.
    	 */
    	int[] EnemyX = new int[2];
		int[] EnemyY = new int[2];
		int[] EnemyOldX = new int[2];
		int[] EnemyOldY = new int[2];
    	byte[] EnemyAni = new byte[2];
    	/**
    	 * Hits the guard can still take.
    	 */
    	int[] EnemyHit = new int[2];
    	/**
    	 * Guard state: 0 walking in, 1 throwing, 2 beaten and retreating.
    	 */
    	byte[] EnemyState = new byte[2];
		boolean[] EnemyExist = new boolean[2];
		/**
		 * Guard upper-body pose for the next draw: 0 idle, 1 throwing, 2 hit.
		 */
		byte EnemyShoot;
		boolean[] EnemySound = new boolean[2];
		//Thrown stones
		int[] EBoomX = new int[2];
		int[] EBoomY = new int[2];
		int[] EBoomOldX = new int[2];
		int[] EBoomOldY = new int[2];
		boolean[] BoomExist = new boolean[2];
		/**
		 * Guards beaten; from 5 the chief appears.
		 */
		byte EnemyCount;
    	/**
    	 * Starts with nothing spawned; its loop counts with the canvas field i.
    	 */
    	public Boss()
    	{
    		for(i=0; i<2; i++)
    		{
    			EnemyAni[i] = 0;
    			EnemyHit[i] = 0;
    			EnemyCount = 0;
    			EnemyExist[i] = false;
    			BoomExist[i] = false;
    			EnemyState[i] = 0;
    		}
    	}
    	/**
    	 * Clears everything for a restart, including the beaten count and the hit-sound flags.
    	 */
    	public void BossInit()
    	{
    		for(int i=0; i<2; i++)
    		{
    			EnemyAni[i] = 0;
    			EnemyHit[i] = 0;
    			EnemyCount = 0;
    			EnemyExist[i] = false;
    			BoomExist[i] = false;
    			EnemyState[i] = 0;
    			EnemySound[i] = false;
    		}
    	}
    	/**
    	 * Called each frame once the cart has stopped: refills an empty bat slot off the right
    	 * edge at y 30 to 109, and an empty guard slot with a guard of 3 hits, or the chief with 9
    	 * once five are beaten.
    	 */
    	public void BossCreate()
		{
			if(!EnemyExist[0])//Bat
			{
				EnemyX[0] = getWidth()+40; 
				EnemyY[0] = Rand(80)+30;
				EnemyExist[0] = true;
				EnemyHit[0] = 1;
			}
			if(EnemyCount<5)
			{
				if(!EnemyExist[1])//guard
				{
					EnemyX[1] = getWidth()+10; 
					EnemyY[1] = 104;
					EnemyExist[1] = true;
					EnemyHit[1] = 3;
					EnemyShoot = 0;
					EnemyState[1] = 0;
				}
			}
			
			else
			{
				if(!EnemyExist[1])//chief guard
				{
					EnemyX[1] = getWidth()+10; 
					EnemyY[1] = 104;
					EnemyExist[1] = true;
					EnemyHit[1] = 9;
					EnemyShoot = 0;
					EnemyState[1] = 0;
				}
			}
		}
    	/**
    	 * The bat flies left 6 pixels a frame and sinks 2 until y reaches 114.
    	 */
    	public void BossMove()
    	{
    		if(EnemyExist[0])	
			{
    			EnemyX[0]=EnemyX[0]-6;
    			if(EnemyY[0]<114)
    				EnemyY[0]= EnemyY[0]+2;
    			if(EnemyX[0] <-20)
					EnemyExist[0] = false;
			}
			if(EnemyExist[1])
			{
				// The guard walks in 5 pixels a frame until x is below 120, then throws.
				if(EnemyState[1]==0)
				{
					EnemyX[1]=EnemyX[1]-5;
					if(EnemyX[1]<120)
						EnemyState[1] = 1;
				}
				else if(EnemyState[1]==1)
				{
					// Ordinary guards keep one stone in the air; the chief adds a second with a 1
					// in 5 chance per frame while the first flies. Each stone starts at (120,112).
					if(EnemyCount<5)
					{
						if(!BoomExist[0])
						{
							EBoomX[0] = 120;
							EBoomY[0] = 112;
							BoomExist[0] = true;
							EnemyShoot = 1;
						}
					}
					else
					{
						if(!BoomExist[0])
						{
							EBoomX[0] = 120;
							EBoomY[0] = 112;
							BoomExist[0] = true;
							EnemyShoot = 1;
						}
						if(BoomExist[0]&&!BoomExist[1]&&Rand(5)==1)
						{
							EBoomX[1] = 120;
							EBoomY[1] = 112;
							BoomExist[1] = true;
							EnemyShoot = 1;
						}
					}
				}
				else if(EnemyState[1]==2)//beaten, retreating
				{
					// A beaten guard walks off right; once off screen the beaten count rises and
					// BossCreate sends the next one.
					EnemyX[1]=EnemyX[1]+6;
					if(EnemyX[1]>getWidth()+10)
					{
						EnemyExist[1] = false;
						EnemyCount++;
					}
				}
			}
			// Stones fly left 8 pixels a frame and are freed past x -30; from 120 one reaches the
			// stopped cart's hit line at 25 in 12 frames.
			for(int i=0; i<2; i++)
			{
				if(BoomExist[i])
				{
					EBoomX[i]=EBoomX[i]-8;
					if(EBoomX[i]<-30)
						BoomExist[i] = false;
				}
			}
    	}
    	/**
    	 * Draws bat, guard and stones; the guard's upper body follows EnemyShoot while its legs
    	 * alternate two frames.
    	 */
    	public void BossDraw(Graphics g)
    	{
    		if(EnemyExist[0])
	    	{
				EnemyAni[0]++;
				if(EnemyAni[0]==1)
					g.drawImage(Bat1, EnemyX[0], EnemyY[0], Graphics.LEFT|Graphics.TOP);
				else if(EnemyAni[0]==2)
				{
					g.drawImage(Bat2, EnemyX[0], EnemyY[0], Graphics.LEFT|Graphics.TOP);
					EnemyAni[0] = 0;
				}
				EnemyOldX[0] = EnemyX[0];
				EnemyOldY[0] = EnemyY[0];
	    	}
			if(EnemyExist[1])
	    	{
				EnemyAni[1]++;
				if(EnemyShoot==0)
				{
					if(EnemyCount<5)
						g.drawImage(Zola[8], EnemyX[1]+20, EnemyY[1]-2, Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(Zola[10], EnemyX[1]+15, EnemyY[1]-2, Graphics.LEFT|Graphics.TOP);
				}
				else if(EnemyShoot==1)
				{
					if(EnemyCount<5)
						g.drawImage(Zola[7], EnemyX[1]+20, EnemyY[1]-2, Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(Zola[11], EnemyX[1]+15, EnemyY[1]-2, Graphics.LEFT|Graphics.TOP);
				}
				else if(EnemyShoot==2)
				{
					if(EnemyCount<5)
						g.drawImage(Zola[9], EnemyX[1]+20, EnemyY[1]-2, Graphics.LEFT|Graphics.TOP);
					else
						g.drawImage(Zola[12], EnemyX[1]+15, EnemyY[1]-2, Graphics.LEFT|Graphics.TOP);
				}
				// Throw and hit poses last one frame.
				EnemyShoot = 0;
				if(EnemyAni[1]==1)
					g.drawImage(Zola[5], EnemyX[1], EnemyY[1], Graphics.LEFT|Graphics.TOP);
				else if(EnemyAni[1]==2)
				{
					g.drawImage(Zola[6], EnemyX[1], EnemyY[1]-1, Graphics.LEFT|Graphics.TOP);
					EnemyAni[1] = 0;
				}
				EnemyOldX[1] = EnemyX[1];
				EnemyOldY[1] = EnemyY[1];
	    	}
			for(int i=0; i<2; i++)
			{
				if(BoomExist[i])
				{
					g.drawImage(Stone, EBoomX[i], EBoomY[i], Graphics.LEFT|Graphics.TOP);
					EBoomOldX[i] = EBoomX[i];
					EBoomOldY[i] = EBoomY[i];
	        	}
			}
				
    	}
    }
	
}
