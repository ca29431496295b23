package com.belsavik.pokr;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.belsavik.pokr.view.AboutScreen;
import com.belsavik.pokr.view.HelpScreen;
import com.belsavik.pokr.view.HelpScreen2;
import com.belsavik.pokr.view.HelpScreen3;
import com.belsavik.pokr.view.LoadingScreen;
import com.belsavik.pokr.view.MainMenuScreen;
import com.belsavik.pokr.view.OptionScreen;
import com.belsavik.pokr.view.ScoreScreen;

/** Main Class Pokr
 */
public class Pokr extends Game {
	
	public MainMenuScreen 	main;
	public OptionScreen 	option;
	public HelpScreen 		help;
	public HelpScreen2 		help2;
	public HelpScreen3 		help3;
	public AboutScreen 		about;
	public ScoreScreen 		scores;
	
	AssetManager assets;
	
	// variables
	public static final int
		// languages
		ENGLISH = 0, GERMAN = 1, FRENCH = 2, POLISH = 3,
		// game modes
		P1SURVIVIAL = 0, P2SURVIVIAL = 1, P1LEVELMODE = 2, P2LEVELMODE = 3,
		// card color schemes
		WHITE2COLOR = 0, WHITE4COLOR = 1, SHADE2COLOR = 2, SHADE4COLOR = 3,
		// card suit schemes
		SUITFRENCH = 0, SUITLATIN = 1, SUITGERMAN = 2, SUITSWISS = 3
	;

	public static boolean test = false, lite = true;
	
	// menu settings
	public static boolean
		isSinglePlayer = true,		// single player or versus
		sound = false,				// false = muted, true = play sound
		music = false,
		cardColor = true,			// colored cards
		bigSuits = true				// false = lil suits, true = big suits
	;
	
	// States
	public static int
		levelContinue = 0,
		cardSuit = 0,				// card suit scheme
		cardSuitVariant = 0,		// card suit variant
		gameMode = 0,				// which mode (Survival, Level)
		difficulty = 1,				// difficulty/speed
		levelSurvival = 1,				// levelnumber for survival-mode
		level = 1,					// levelnumber for level-mode
		language = 1,				// english = 0, german = 1
		singleSurvivalRows = 5,		// number of rows for singleplayer
		// bonus activations
		singleDouble = 0,
		figures = 1,
		bonus = 0					// what kind of bonus the player has chosen
	;
	
	// score per player
	public static int[] score = new int[2];

	// Highscore Listen je Modus
	public static int highscore[][];
	
	// states 
	public static boolean
		center = false
		,info = false
	;

	
	// menu sliding state
	public static int 
		menuDir = 0;

	public static float
		menuOffset = 0,

		ppuX, ppuY;
	
	public static int
		menuSlideDir = 4;
	
	public static float
		slideX[] = new float[10], slideY[] = new float[10],
		slideDifferenceX = 0, slideDifferenceY = 0;
	
	public static boolean
		slideReset = false;
	
	/**
	 * Each row has seven columns, matching the seven digits returned by denominateScore.
	 */
	public static int[][] scoreGfx = new int[5][7];
	
	/**///////////////////* Colors *///////////////////
	public static final Color[] color = new Color[9], colorChip = new Color[8];
	public static Color colorGold;
	
	public void create() {
		colorGold = colorFromHex(0xffc6984a);
		
		for (int i = 0; i<scoreGfx.length; i++)
			for (int j = 0; j<scoreGfx[i].length; j++)
				scoreGfx[i][j] = 0;
		
		// colors
		color[0] = Color.WHITE;
		color[1] = Color.LIGHT_GRAY;
		color[2] = Color.GRAY;
		
			color[3] = Color.YELLOW;
			color[4] = Color.ORANGE;
			color[5] = Color.CYAN;
			color[6] = Color.MAGENTA;
			color[7] = Color.PINK;
			color[8] = Color.RED;		
		
		// chip colors
		colorChip[7] = Color.LIGHT_GRAY;
		colorChip[6] = Color.GREEN;
		colorChip[5] = Color.GRAY;
		colorChip[4] = Color.DARK_GRAY;
		colorChip[3] = Color.ORANGE;
		colorChip[2] = Color.PINK;
		colorChip[1] = Color.WHITE;
		colorChip[0] = Color.YELLOW;
		
		//highscore
		highscore = new int[4][5];
		for (int i = 0; i < highscore.length; i++)
			for (int j = 0; j < highscore[i].length; j++)
				highscore[i][j] = 0;
		
		
		//go to loading screen
		Gdx.app.log("Pokr", "create(), going to LoadingScreen");
		this.setScreen(new LoadingScreen(this, assets));	

	}
	
	/** 
	 * @return denominated score, one decimal digit per entry
	 */
	
	public static int[] denominateScore(int score) {
		// The least significant digit comes first: 12345 gives [5,4,3,2,1,0,0]. Zero or negative
		// scores give all zeros. At 10,000,000 or more, denom[6] holds the whole millions count,
		// so it is no longer a single digit.
		int[] denom = new int[7];
		
		int div = 1000000;
		// Once score reaches 0, the remaining entries are filled with 0 and div stops shrinking.
		for(int i = denom.length-1; i>=0; i--){
			if(score > 0){
				denom[i] = score/div;
				score = score%div;
				div = (int)(div*0.1);
			}
			else
				denom[i] = 0;
		}
			
		return denom;
	}
	
	
	/** Hexadecimal color
	 * @return a color from a hexadecial ARGB number, eg. 0xFFFF0000 for opaque red
	 */
	public static Color colorFromHex(long hex) {
		// The long masks drop any sign-extension bits. An int argument such as 0xffc6984a is
		// negative as an int but still gives alpha 255. That example yields r 198, g 152 and b 74,
		// or about (0.776, 0.596, 0.290, 1).
		float a = (hex & 0xFF000000L) >> 24;
		float r = (hex & 0xFF0000L) >> 16;
		float g = (hex & 0xFF00L) >> 8;
		float b = (hex & 0xFFL);
		return new Color(r/255, g/255, b/255, a/255);
	}
	/** @return a color from a hexadecial ARGB string
	 * Must follow the form "AARRGGBB" or "0xAARRGGBB"
	 */
	public static Color colorFromHexString(String s) {
		// Only a lowercase "0x" prefix is stripped. A string with a non-hex character passes the
		// length check but makes Long.parseLong throw NumberFormatException.
		if (s.startsWith("0x"))
			s = s.substring(2);
		
		if (s.length() != 8)
			throw new IllegalArgumentException("String must have the form AARRGGBB");
		
		return colorFromHex(Long.parseLong(s, 16));
	}
}
