/*
 * Displays a score screen with four panels: survival and challenge results for two players. Each
 * panel lists saved scores with coloured chip icons and counts drawn beside them, and a row of
 * five menu cards runs along the bottom. The constructor only allocates buffers, fonts and input
 * objects. resize creates the stage, tables and labels that render positions and reads, and it
 * loads every score and stat from Settings.pokrHighscores. render handles card taps, slides the
 * panels sideways by the shared Pokr.menuOffset, draws the sprite layer with paintCombis, and then
 * draws the stage on top.
 */
package com.belsavik.pokr.view;

import bam.studio.pokertronic.model.WorldSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belsavik.pokr.Levels;
import com.belsavik.pokr.Pokr;
import com.belsavik.pokr.Settings;

import java.util.Random;

public class ScoreScreen extends PokerScreen {

	/**
	 * Reference layout size. resize divides the real screen size by these to get ppuX and ppuY, so
	 * every constant multiplied by ppuX or ppuY is in units of a 1080 by 1920 screen.
	 */
	float vwidth = 1080f;
	float vheight = 1920f;
	float ppuX, ppuY; // pixels per unit x
	float width, height = 0;

	SpriteBatch spriteBatch;
	BitmapFont font;
	BitmapFont fontScore;
	BitmapFont def = new BitmapFont();
	BitmapFont.TextBounds bound;
	float textScale = 100f; // size of font
	/**
	 * render uses these sizes both to draw the bottom cards and to hit-test taps on them, so drawn
	 * cards and touch areas stay matched whenever resize changes them.
	 */
	float cardHeight = 170, cardWidth = 150; // starting sizes..adjusted later
	WorldSettings gameSettings;
	InputMultiplexer inputMultiplexer;
	InputMenu inputProcess;
	Skin skin;
	TextureAtlas atlas;
	private Stage stage;
	private Table tableTop;
	private Table[] tables;
	private Label labelOption;
	private Label[][] label;
	private TextButton buttonBack;
	private TextButton.TextButtonStyle textButtonStyle;
	Random rand;
	// holds a ref. to the main pokr class
	Pokr game;
	/**
	 * Each row holds the stats of one saved score line. Indexes 0 to 7 are counts per hand type,
	 * in the same order as Levels.COMBISHORT and Assets.chip. Index 8 is the combos total and
	 * index 9 the decks total, as loaded in resize and read by paintCombis.
	 */
	int[][] statsP1;
	int[][] statsP1challenge;
	int[][] statsP2;
	int[][] statsP2challenge;
	int[] statsLegend;
	/**
	 * For each score row, the number of icon columns paintCombis will draw. render uses it to
	 * centre the row and caps it at 5.
	 */
	int[] countP1;
	int[] countP2;
	int[] countP1challenge;
	int[] countP2challenge;
	Color bkgrd = Pokr.colorFromHex(0xFF47488F);

	// holds ref to assets class for disposing
	public ScoreScreen(Pokr game, AssetManager assets, WorldSettings gs) {
		super(game, assets);
		rand = new Random();
		// Writes the shared Assets.menuBkgrd field with one of the first four menu backgrounds;
		// render draws it full screen behind everything.
		Assets.menuBkgrd = Assets.menus[rand.nextInt(4)];

		this.game = game;
		this.gameSettings = gs;

		statsP1 = new int[5][10];
		statsP2 = new int[5][10];
		countP1 = new int[5];
		countP2 = new int[5];
		statsP1challenge = new int[5][10];
		statsP2challenge = new int[5][10];
		countP1challenge = new int[5];
		countP2challenge = new int[5];

		// Replaces Levels.COMBISHORT with eight short hand names. The legend in paintCombis prints
		// name i beside chip i, the same chip drawn for stats[i].
		Levels.COMBISHORT = new String[8];
		Levels.COMBISHORT[0] = "Str.Flush";
		Levels.COMBISHORT[1] = "Flush";
		Levels.COMBISHORT[2] = "Straight";
		Levels.COMBISHORT[3] = "F.House";
		Levels.COMBISHORT[4] = "Fours";
		Levels.COMBISHORT[5] = "2 Pair";
		Levels.COMBISHORT[6] = "Threes";
		Levels.COMBISHORT[7] = "Pair";
		
		spriteBatch = new SpriteBatch();

		// Two fonts load the same file, so paintCombis can rescale font freely while fontScore
		// keeps its own 1.8 scale for the titles.
		font = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),
				Assets.regionFont, false);
		fontScore = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),
				Assets.regionFont, false);

		tables = new Table[4];
		// One row per table. Entry 0 is the section title and entries 1 to 5 are the score labels
		// built in resize.
		label = new Label[4][7];

		inputProcess = new InputMenu();
		inputMultiplexer = new InputMultiplexer();

		// Catching the back key keeps Android from handling it, so the BACK check in render can
		// return to the main screen instead.
		Gdx.input.setCatchBackKey(true);
		Gdx.app.error("\nScoreScreen", "Constructor: job done!");
	}

	public void render(float delta) {
		// Returns straight to the main screen, with no slide offset and no sound.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {

			game.setScreen(game.main);
		} // back key hitting

		// Touch coordinates are in screen pixels with y growing downward from the top. So lastY
		// greater than height minus the card strip means a tap in the bottom card row.
		game.main.lastX = Gdx.input.getX();
		game.main.lastY = Gdx.input.getY();

		// Rightmost card, column 4. Its left edge is width/5*4 + width/10 - cardWidth/2, e.g. 864
		// + 108 - 85 = 887 on a 1080-wide screen. No right bound is checked. This branch also runs
		// when another screen has set menuSlideDir to 1.
		if (Pokr.menuSlideDir == 1
				|| (Gdx.input.justTouched()
						&& game.main.lastY > height - cardHeight
								- gameSettings.cardBoarderY * ppuY
						&& game.main.lastX > width / 5 * 4 + width / 10
								- cardWidth / 2)) {
			if (Pokr.sound == true) {
				Assets.click.play(1f);
			}
			Pokr.menuOffset = width;
			Pokr.menuDir = 3;
			game.setScreen(game.main);
		} // main menu card

		// Column 1 toggles sound. The click plays only when sound is switched on, and the new
		// state is stored under "soundOn" and flushed at once.
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight
						- gameSettings.cardBoarderY * ppuY
				&& game.main.lastX > width / 5 * 1 + width / 10 - cardWidth / 2
				&& game.main.lastX < width / 5 * 1 + width / 10 - cardWidth / 2
						+ cardWidth) {
			Pokr.sound = !Pokr.sound;
			if (Pokr.sound == true) {
				Assets.click.play(1f);
				game.main.pokrSettings.putBoolean("soundOn", true);
			} else {
				game.main.pokrSettings.putBoolean("soundOn", false);
			}
			game.main.pokrSettings.flush();
		} // sound card

		// Column 2 starts a game through the main screen.
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight
						- gameSettings.cardBoarderY * ppuY
				&& game.main.lastX > width / 5 * 2 + width / 10 - cardWidth / 2
				&& game.main.lastX < width / 5 * 2 + width / 10 - cardWidth / 2
						+ cardWidth) {
			if (Pokr.sound == true) {
				Assets.shuffle.play(1f);
			}
			game.main.play();
		} // play card

		// Column 3 toggles music and stores it under "music". Its click depends on the sound flag,
		// not the music flag.
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight
						- gameSettings.cardBoarderY * ppuY
				&& game.main.lastX > width / 5 * 3 + width / 10 - cardWidth / 2
				&& game.main.lastX < width / 5 * 3 + width / 10 - cardWidth / 2
						+ cardWidth) {
			if (Pokr.sound == true) {
				Assets.click.play(1f);
			}
			Pokr.music = !Pokr.music;
			if (Pokr.music == true) {
				game.main.pokrSettings.putBoolean("music", true);
			} else {
				game.main.pokrSettings.putBoolean("music", false);
			}
			game.main.pokrSettings.flush();
		} // music card

		// Leftmost card, bounded only on the right at cardWidth plus two border widths, or
		// requested through menuSlideDir 3. The about screen is built on first use and kept in
		// game.about. A negative offset with direction 1 is the pairing the slide code below moves
		// up toward zero.
		if (Pokr.menuSlideDir == 3
				|| (Gdx.input.justTouched()
						&& game.main.lastY > height - cardHeight
								- gameSettings.cardBoarderY * ppuY && game.main.lastX < cardWidth
						+ gameSettings.cardBoarderX * 2 * ppuX)) {
			if (Pokr.sound == true) {
				Assets.click.play(1f);
			}
			Pokr.menuOffset = -width;
			Pokr.menuDir = 1;

			if (game.about == null)
				game.about = new AboutScreen(game, assets, gameSettings);
			game.setScreen(game.about);

		} // about card

		game.main.zeroOutSlide();
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
		// clear the screen with the given RGB color
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();

		// Background tinted with bkgrd, then two translucent half-width panels behind the left and
		// right columns. Both are shifted by menuOffset - slideDifferenceX, like everything else
		// that slides.
		spriteBatch.setColor(bkgrd);
		spriteBatch.draw(Assets.menuBkgrd, 0, 0, width, height);
		spriteBatch.setColor(0.1F, 0.1F, 0.1F, 0.5F);
		spriteBatch.draw(Assets.tableau, Pokr.menuOffset - Pokr.slideDifferenceX
				+ gameSettings.cardBoarderX * ppuX, cardHeight + 40f * ppuY, 0,
				0, width / 2 - gameSettings.cardBoarderX * ppuX * 2, height
						- (height / 4.5f) - cardHeight, 1, 1, 0);

		spriteBatch.draw(Assets.tableau, Pokr.menuOffset - Pokr.slideDifferenceX
				+ width / 2 + gameSettings.cardBoarderX * ppuX, cardHeight
				+ 40f * ppuY, 0,
				0, width / 2 - gameSettings.cardBoarderX * ppuX * 2, height
						- (height / 4.5f) - cardHeight, 1, 1, 0);
		spriteBatch.setColor(1f, 1f, 1f, 1f);

		// draw the legend for scores (dedicated call)
		paintCombis(
				width / 2 - 5 * width / 6 / 2 + 18 * ppuX + Pokr.menuOffset
						- Pokr.slideDifferenceX,
				height - height / 6, width / 6, statsP1[0], true);

		// draw in survival palyer 1
		for (int j = 1; j < label[0].length - 1 - 2; j++) {
			// The enclosing loop runs j from 1 to 3 (label length 7 minus 3), matching the three
			// score labels resize adds to each table; stats row j - 1 belongs to label j. Counts
			// are capped at 5 because paintCombis wraps after five columns. The cap overwrites the
			// stored count until resize recomputes it.
			if (countP1[j - 1] > 5) {
				countP1[j - 1] = 5;
			}
			// Centres the icon block in the left half. With width 1080 and a count of 3, width/4
			// is 270 and 3 * 1080/11/2 is about 147, so drawing starts near x 123 plus 18 * ppuX.
			// y sits 34 * ppuY below the bottom of the score label, inside the padding resize
			// leaves between rows.
			paintCombis(
					width / 4 - countP1[j - 1] * width / 11 / 2 + 18 * ppuX
							+ Pokr.menuOffset - Pokr.slideDifferenceX, tables[0]
							.getY() + label[0][j].getY() - 34 * ppuY,
					width / 11, statsP1[j - 1], false);
		}

		// draw in survival player 2
		for (int j = 1; j < label[1].length - 1 - 2; j++) {
			if (countP2[j - 1] > 5) {
				countP2[j - 1] = 5;
			}
			// Same centring as player 1, but around width - width/4 in the right half.
			paintCombis(
					width - width / 4 - countP2[j - 1] * width / 11 / 2 + 18
							* ppuX + Pokr.menuOffset - Pokr.slideDifferenceX,
					tables[1].getY() + label[1][j].getY() - 34 * ppuY,
					width / 11, statsP2[j - 1], false);
		}

		// draw in challenge player 1
		for (int j = 1; j < label[2].length - 1 - 2; j++) {
			if (countP1challenge[j - 1] > 5) {
				countP1challenge[j - 1] = 5;
			}
			// Challenge rows use the lower tables but the same horizontal centring as survival.
			paintCombis(
					width / 4 - countP1challenge[j - 1] * width / 11 / 2 + 18
							* ppuX + Pokr.menuOffset - Pokr.slideDifferenceX,
					tables[2].getY() + label[2][j].getY() - 34 * ppuY,
					width / 11, statsP1challenge[j - 1], false);
		}

		// draw in challenge player 2
		for (int j = 1; j < label[3].length - 1 - 2; j++) {
			if (countP2challenge[j - 1] > 5) {
				countP2challenge[j - 1] = 5;
			}
			paintCombis(
					width - width / 4 - countP2challenge[j - 1] * width / 11
							/ 2 + 18 * ppuX + Pokr.menuOffset
							- Pokr.slideDifferenceX,
					tables[3].getY() + label[3][j].getY() - 34 * ppuY,
					width / 11, statsP2challenge[j - 1], false);
		}

		// Moves the shared offset toward zero at 3000 pixels a second and clamps it so it never
		// overshoots. With width 1080 and 0.016-second frames it drops 48 per frame and rests
		// after about 23 frames. Direction 3 must pair with a positive offset and direction 1 with
		// a negative one; otherwise the clamp snaps the offset to zero in a single frame.
		if (Pokr.menuOffset != 0 && Pokr.menuDir == 3) {
			Pokr.menuOffset -= delta * 3000;
			if (Pokr.menuOffset < 0) {
				Pokr.menuOffset = 0;
			}
		} else if (Pokr.menuOffset != 0 && Pokr.menuDir == 1) {
			Pokr.menuOffset += delta * 3000;
			if (Pokr.menuOffset > 0) {
				Pokr.menuOffset = 0;
			}
		} // slides the tables towards their resting position at a constant rate

		// Stage actors are repositioned every frame from the offset because the stage draws them
		// separately after the batch ends. Tables 1 and 3 keep their width/2 base.
		labelOption.setPosition(width / 2 - labelOption.getWidth() / 2
				+ Pokr.menuOffset - Pokr.slideDifferenceX, height / 1.08f);
		tables[0].setX(Pokr.menuOffset - Pokr.slideDifferenceX);
		tables[2].setX(Pokr.menuOffset - Pokr.slideDifferenceX);
		tables[1].setX(width / 2 + Pokr.menuOffset - Pokr.slideDifferenceX);
		tables[3].setX(width / 2 + Pokr.menuOffset - Pokr.slideDifferenceX);

		// Grey strip behind the card row, tall enough for cardHeight plus a border above and
		// below.
		spriteBatch.setColor(Color.GRAY);
		// draw lower hand card
		spriteBatch.draw(Assets.hand, 0, 0, width, cardHeight
				+ gameSettings.cardBoarderY * ppuY * 2);

		// Five cards centred in fifths of the width, from left to right about, sound, play, music
		// and main menu. These are the same x positions the tap tests above check.
		game.main.paintCard(spriteBatch, width / 5 * 0 + width / 10 - cardWidth
				/ 2, gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth,
				cardHeight, 4, 0, true, 1);
		game.main.paintCard(spriteBatch, width / 5 * 1 + width / 10 - cardWidth
				/ 2, gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth,
				cardHeight, 8, 2, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 2 + width / 10 - cardWidth
				/ 2, gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth,
				cardHeight, 7, 0, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 3 + width / 10 - cardWidth
				/ 2, gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth,
				cardHeight, 9, 2, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 4 + width / 10 - cardWidth
				/ 2, gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth,
				cardHeight, 6, 0, true, 2);

		spriteBatch.end();
		// paintCombis left font at scale 1.0. Because font also backs the button style and the
		// heading labels, its 1.5 scale is restored before the stage draws.
		font.setScale(1.5f * ppuX, 1.5f * ppuY);
		stage.act(delta);
		stage.draw();
	}

	public void resize(int width, int height) {
		this.width = width;
		this.height = height;

		// For example, a 720 by 1280 screen gives ppuX = ppuY ≈ 0.667, so cardWidth becomes about
		// 113 pixels.
		ppuX = width / vwidth;
		ppuY = height / vheight;
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);

		// card text box settings
		cardHeight = 250 * ppuY;
		
		cardWidth = 170 * ppuX;
		// Row counts other than 5-8 keep the default 250 * ppuY card height set above.
		switch (Pokr.singleSurvivalRows+1) {
		case 6:
			cardHeight = 250 * ppuY;
			break;
		case 7:
			cardHeight = 216 * ppuY;
			break;
		case 8:
			cardHeight = 190 * ppuY;
			break;
		case 9:
			cardHeight = 170 * ppuY;
			break;
		}
		
		// make the stage and set up input processe
		if (stage != null) { stage.dispose(); skin.dispose(); } // those of the previous resize
		// The stage shares spriteBatch, so render must end the batch before stage.draw begins it
		// again, as it does.
		stage = new Stage(width, height, false, spriteBatch);
		Gdx.input.setInputProcessor(stage);

		// load UI skin
		skin = new Skin(Gdx.files.internal("ui/uiskin.json"));

		// Create tables and add controls in each table
		float yMargin = 0.15f;
		tableTop = new Table(skin);
		tableTop.setBounds(0, height - (height * yMargin), width, height
				* yMargin);
		// With height 1920 and yMargin 0.15, tables 0 and 1 start at y 1104 and tables 2 and 3 at
		// about 490, each 384 high. Stage y counts up from the bottom.
		tables[0] = new Table(skin);
		tables[0].setBounds(0, height / 2 + (height * yMargin * 0.5f), width
				/ 2, height / 2 - (height * yMargin * 2f));
		tables[1] = new Table(skin);
		tables[1].setBounds(width / 2, height / 2 + (height * yMargin * 0.5f),
				width / 2, height / 2 - (height * yMargin * 2f));
		tables[2] = new Table(skin);
		tables[2].setBounds(0, (height * yMargin * 1.7f), width / 2, height / 2
				- (height * yMargin * 2f));
		tables[3] = new Table(skin);
		tables[3].setBounds(width / 2, (height * yMargin * 1.7f), width / 2,
				height / 2 - (height * yMargin * 2f));

		// buttons and styles
		font.setScale(1.5f * ppuX, 1.5f * ppuY);
		textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.pressedOffsetX = 3f * ppuX;
		textButtonStyle.pressedOffsetY = -3f * ppuY;
		textButtonStyle.font = font;
		textButtonStyle.downFontColor = new Color(1f, 0.8f, 0f, 1f);
		textButtonStyle.fontColor = new Color(1f, 0.95f, 0.5f, 1f);
		fontScore.setScale(1.8f * ppuX, 1.8f * ppuY);

		buttonBack = new TextButton("back", textButtonStyle);
		buttonBack.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound == true) {
					Assets.click.play(1f);
				}
				game.setScreen(game.main);
			}
		});

		Label.LabelStyle headingStyle = new Label.LabelStyle(font, Color.WHITE);
		Label.LabelStyle scoreStyle = new Label.LabelStyle(fontScore,
				Color.WHITE);

		// Large "Score" title. render re-centres it every frame using its own width.
		labelOption = new Label("Score", scoreStyle);
		labelOption.setFontScale(3f * ppuX, 3f * ppuY);
		labelOption.setAlignment(Align.center);

		// section title headings
		label[0][0] = new Label("Player 1\nSurvival ", scoreStyle);
		label[1][0] = new Label("Player 2\nSurvival ", scoreStyle);
		label[2][0] = new Label("Player 1\nChallenge ", scoreStyle);
		label[3][0] = new Label("Player 2\nChallenge ", scoreStyle);

		// combo legend , hands + decks, for setting width of table..not used
		// for showing stats!
		label[0][1] = new Label(" ", headingStyle);
		// The score loop below assigns label[i][1] again, so these blanks are replaced before any
		// table uses them.
		label[1][1] = new Label(" ", headingStyle);
		label[2][1] = new Label(" ", headingStyle);
		label[3][1] = new Label(" ", headingStyle);

		label[0][0].setAlignment(Align.center);
		label[1][0].setAlignment(Align.center);
		label[2][0].setAlignment(Align.center);
		label[3][0].setAlignment(Align.center);

		label[1][0].setColor(0.8f, 0.8f, 0.8f, 1f);
		label[3][0].setColor(0.8f, 0.8f, 0.8f, 1f);

		// get set from preferences above into score sheet
		for (int i = 0; i < countP1.length; i++) {
			// Counts are zeroed first because resize can run more than once and the loops below
			// only add to them.
			countP1[i] = 0;
			countP2[i] = 0;
			countP1challenge[i] = 0;
			countP2challenge[i] = 0;
		}
		// For table i and score row j - 1, keys are built by concatenation: the score uses i
		// followed by the row, e.g. "02". Each hand count appends "s" and its index, e.g. "02s5",
		// and decks appends "d", e.g. "02d". Only j = 1 to 5 is loaded, filling stats rows 0 to 4.
		for (int i = 0; i < tables.length; i++) {
			for (int j = 1; j < label[i].length - 1; j++) {
				label[i][j] = new Label(Integer.toString(Settings.pokrHighscores
						.getInteger(i + "" + (j - 1))), headingStyle);
				if (i == 0) {
					// player1 survival stats
					for (int l = 0; l < 9; l++) {
						statsP1[j - 1][l] = Settings.pokrHighscores
								.getInteger(i + "" + (j - 1) + "s" + l);
						// Every nonzero entry from 0 to 8 takes one icon column in paintCombis, so
						// it adds one to the count.
						if (statsP1[j - 1][l] != 0) {
							countP1[j - 1]++;
						}
					}
					statsP1[j - 1][9] = Settings.pokrHighscores.getInteger(i
							+ "" + (j - 1) + "d");
					// Decks and combos share column 0, so decks adds a column only when combos is
					// zero. For example, combos 0, decks 2 and a pair count of 5 give a count of
					// 2.
					if (statsP1[j - 1][8] == 0 && statsP1[j - 1][9] != 0) {
						countP1[j - 1]++;
					}
				} else if (i == 1) {
					// player2 survival stats
					for (int l = 0; l < 9; l++) {
						statsP2[j - 1][l] = Settings.pokrHighscores
								.getInteger(i + "" + (j - 1) + "s" + l);
						if (statsP2[j - 1][l] != 0) {
							countP2[j - 1]++;
						}
					}
					statsP2[j - 1][9] = Settings.pokrHighscores.getInteger(i
							+ "" + (j - 1) + "d");
					if (statsP2[j - 1][8] == 0 && statsP2[j - 1][9] != 0) {
						countP2[j - 1]++;
					}
				} else if (i == 2) {
					// player 1 challenge stats
					for (int l = 0; l < 9; l++) {
						statsP1challenge[j - 1][l] = Settings.pokrHighscores
								.getInteger(i + "" + (j - 1) + "s" + l);
						if (statsP1challenge[j - 1][l] != 0) {
							countP1challenge[j - 1]++;
						}
					}
					statsP1challenge[j - 1][9] = Settings.pokrHighscores
							.getInteger(i + "" + (j - 1) + "d");
					if (statsP1challenge[j - 1][8] == 0
							&& statsP1challenge[j - 1][9] != 0) {
						countP1challenge[j - 1]++;
					}
				} else if (i == 3) {
					// player 2 challenge stats
					for (int l = 0; l < 9; l++) {
						statsP2challenge[j - 1][l] = Settings.pokrHighscores
								.getInteger(i + "" + (j - 1) + "s" + l);
						if (statsP2challenge[j - 1][l] != 0) {
							countP2challenge[j - 1]++;
						}
					}
					statsP2challenge[j - 1][9] = Settings.pokrHighscores
							.getInteger(i + "" + (j - 1) + "d");
					if (statsP2challenge[j - 1][8] == 0
							&& statsP2challenge[j - 1][9] != 0) {
						countP2challenge[j - 1]++;
					}
				}
				label[i][j].setAlignment(Align.center);
				label[i][j].setColor(Pokr.colorGold);
			}
		}

		// Adds the title plus the first three score labels, four rows in all. The 20-unit pad
		// keeps the first score close to the title. The 80-unit gaps leave room below each score
		// label for the two 40-unit icon rows render draws there.
		for (int i = 0; i < label[0].length - 3; i++) {
			float pad;
			if (i == 1) {
				pad = 20 * ppuY;
			} else {
				pad = 80 * ppuY;
			}
			tables[0].row().padTop(pad);
			tables[0].add(label[0][i]);
			tables[1].row().padTop(pad);
			tables[1].add(label[1][i]);
			tables[2].row().padTop(pad);
			tables[2].add(label[2][i]);
			tables[3].row().padTop(pad);
			tables[3].add(label[3][i]);
		}

		stage.addActor(labelOption);
		stage.addActor(tables[0]);
		stage.addActor(tables[1]);
		stage.addActor(tables[2]);
		stage.addActor(tables[3]);

		inputMultiplexer.clear(); // drops the processors of an earlier resize
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputProcess);

		Gdx.input.setInputProcessor(inputMultiplexer);
		// Setting menuSlideDir to 4 keeps the checks in render for 1 and 3 from firing a
		// transition straight away.
		Pokr.menuSlideDir = 4;
	}

	public void dispose() {
		stage.dispose();
		// the atlas is never loaded by this screen
		if (atlas != null) {
			atlas.dispose();
		}
		skin.dispose();
		spriteBatch.dispose();
		font.dispose(); fontScore.dispose(); def.dispose();
	}

	public void drawText(String text, int x, int y) {
	}

	public void show() {
		// Same reset as at the end of resize, so an earlier slide request does not carry over into
		// this screen.
		Pokr.menuSlideDir = 4;
		Gdx.app.log("ScoreScreen", "show()ing");
	}

	public void hide() {
		Gdx.app.log("ScoreScreen", "hide()ing");
	}

	public void pause() {
		Gdx.app.log("ScoreScreen", "pause()ing");
	}

	public void resume() {
		Gdx.app.log("ScoreScreen", "resume()ing");
	}

	/**
	 * Draws one block of icon-and-number pairs starting at (x, y), with columns spacial apart and
	 * each row 40 * ppuY lower. Column 0 holds decks on row 0 and combos on row 1 when either is
	 * positive. Hand types follow from index 7 down to 0, five columns to a row. In legend mode
	 * the stats values are ignored and names replace the numbers.
	 */
	public void paintCombis(float x, float y, float spacial, int stats[],
			boolean legend) {
		int row = 0, col = 0;
		// Changes the shared font scale; render restores 1.5 before the stage draws.
		font.setScale(1.0f * ppuX, 1.0f * ppuY);

		spriteBatch.setColor(Color.WHITE);
		if (legend == true) {
			spriteBatch.draw(Assets.deck, x + spacial * col, y - 40f * ppuY
					* row, 36f * ppuX, 36f * ppuY);
			bound = font.getBounds("decks");
			// Text sits 36 units right of the icon and 28 units above its bottom edge.
			font.draw(spriteBatch, "decks", x + spacial * col + 36f * ppuX, y
					+ 28f * ppuY - 40f * ppuY * row);
		} else if (stats[9] > 0) {
			spriteBatch.draw(Assets.deck, x + spacial * col, y - 40f * ppuY
					* row, 36f * ppuX, 36f * ppuY);
			bound = font.getBounds(Integer.toString(stats[9]));
			font.draw(spriteBatch, Integer.toString(stats[9]), x + spacial
					* col + 36f * ppuX, y + 28f * ppuY - 40f * ppuY * row);
		}
		row++;
		spriteBatch.setColor(Color.WHITE);
		if (legend == true) {
			spriteBatch.draw(Assets.chip[17], x + spacial * col, y - 40f * ppuY
					* row, 36f * ppuX, 36f * ppuY);
			bound = font.getBounds("combos");
			font.draw(spriteBatch, "combos", x + spacial * col + 36f * ppuX, y
					+ 28f * ppuY - 40f * ppuY * row);
		} else if (stats[8] > 0) {
			spriteBatch.draw(Assets.chip[17], x + spacial * col, y - 40f * ppuY
					* row, 36f * ppuX, 36f * ppuY);
			bound = font.getBounds(Integer.toString(stats[8]));
			font.draw(spriteBatch, Integer.toString(stats[8]), x + spacial
					* col + 36f * ppuX, y + 28f * ppuY - 40f * ppuY * row);
		}

		// Hand icons restart at row 0, beside the decks and combos column.
		row = 0;
		if (legend == true) {
			col = 1;
			// The legend lays out the eight names from column 1: Pair, Threes, 2 Pair and Fours on
			// the first row, then F.House, Straight, Flush and Str.Flush on the second.
			for (int i = 7; i >= 0; i--) {
				spriteBatch.setColor(Pokr.colorChip[i]);
				spriteBatch.draw(Assets.chip[i], x + spacial * col, y - 40f
						* ppuY * row, 36f * ppuX, 36f * ppuY);
				bound = font.getBounds(Levels.COMBISHORT[i]);
				font.draw(spriteBatch, Levels.COMBISHORT[i], x + spacial * col
						+ 36f * ppuX, y + 28f * ppuY - 40f * ppuY * row);
				col++;
				if (col > 4) {
					col = 1;
					row++;
				}
			}
		} else {

			// Without decks or combos, column 0 is free and hands start there, matching the count
			// resize computed.
			if (stats[8] == 0 && stats[9] == 0) {
				col = 0;
			} else {
				col = 1;
			}
			for (int i = 7; i >= 0; i--) {
				// Zero counts take no column. For example, stats[7]=5, stats[6]=1 and stats[8]=3
				// put combos in column 0, 5 in column 1 and 1 in column 2.
				if (stats[i] > 0) {
					spriteBatch.setColor(Pokr.colorChip[i]);
					spriteBatch.draw(Assets.chip[i], x + spacial * col, y - 40f
							* ppuY * row, 36f * ppuX, 36f * ppuY);
					bound = font.getBounds(Integer.toString(stats[i]));
					font.draw(spriteBatch, Integer.toString(stats[i]), x
							+ spacial * col + 36f * ppuX, y + 28f * ppuY - 40f
							* ppuY * row);
					col++;
					if (col > 4) {
						// A wrapped row restarts at the same first column the row began with.
						if (stats[8] == 0 && stats[9] == 0) {
							col = 0;
						} else {
							col = 1;
						}
						row++;
					}
				}
			}
		}
	}
}
