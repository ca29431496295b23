/*
 * Credits screen that paints a tinted random menu background, two logo sprites cut from one
 * texture, and a strip of five cards along the bottom that act as navigation and toggles, with a
 * scene2d table of credit labels and link buttons above it. The constructor loads the texture,
 * fonts and input objects. resize derives the pixel scale from a 1080x1920 virtual layout, sizes
 * the cards and logos, and rebuilds the stage, table and input multiplexer. render hit-tests
 * touches against the card columns, advances the slide offset shared through static Pokr fields,
 * and draws. resize must run before render, because the stage, table and tween manager only exist
 * once it has.
 */
package com.belsavik.pokr.view;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import bam.studio.pokertronic.model.WorldSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belsavik.pokr.Pokr;
import com.belsavik.pokr.Settings;

import java.util.Random;

public class AboutScreen extends PokerScreen {

	/**
	 * Virtual layout size: resize divides the real size by these to get ppuX and ppuY, so a
	 * 540x960 window gives 0.5 on both axes.
	 */
	float vwidth = 1080;
	float vheight = 1920;
	float ppuX, ppuY, width, height = 0;
	SpriteBatch spriteBatch;
	BitmapFont font, fontScore, def = new BitmapFont();
	BitmapFont.TextBounds bound;
	float textScale = 100;
	private Sprite pm, bam;
	/**
	 * Starting sizes only; resize overwrites both with values scaled by ppuX and ppuY before
	 * anything is drawn.
	 */
	float cardHeight = 170, cardWidth = 150;
	TweenManager tweenManager;
	InputMultiplexer inputMultiplexer;
	InputMenu inputProcess;

	Skin skin;
	TextureAtlas atlas;
	private Stage stage;
	private Table table;
	private Label[] label;
	private TextButton buttonLibgdx, buttonPm, buttonBam,buttonVd, buttonIncompetec, buttonBack;
	private TextButton.TextButtonStyle textButtonStyle, textScoreStyle;
	WorldSettings gameSettings;
	Preferences pokrSettings, highscores;
	Random rand;
	Pokr game;
	Color bkgrd;

	public AboutScreen(Pokr game, AssetManager assets, WorldSettings gameSettings) {
		super(game, assets);
		this.game = game;
		bkgrd = new Color(0.6f, 0.0f, 0.6f, 1);
		rand = new Random();
		// Picks one of the first four menu backgrounds at random, once per construction, so
		// Assets.menus must hold at least four regions.
		Assets.menuBkgrd = Assets.menus[rand.nextInt(4)];
		this.pokrSettings = Settings.pokrSettings;
		this.highscores = Settings.pokrHighscores;
		this.gameSettings = gameSettings;
		spriteBatch = new SpriteBatch();
		// One texture holds both logos: pm takes the top 512x256 block and bam the 128-pixel band
		// below it, which is why dispose frees the texture only once, through pm.
		Texture pmbamTexture = new Texture("pm-bam.png");
		TextureRegion pmRegion = new TextureRegion(pmbamTexture, 0, 0, 512, 256);
		TextureRegion bamRegion = new TextureRegion(pmbamTexture, 0, 256, 512, 128);

		pm = new Sprite(pmRegion);
		bam = new Sprite(bamRegion);

		// Two font objects are loaded from the same file because resize gives them different
		// scales (1.5 for buttons and headings, 3 for the title), and a scale belongs to a single
		// BitmapFont.
		font = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"), Assets.regionFont, false);
		fontScore = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"), Assets.regionFont, false);

		inputProcess = new InputMenu();
		inputMultiplexer = new InputMultiplexer();
		
		// Catching the back key keeps the platform from closing the app, so render can send it to
		// the main screen instead.
		Gdx.input.setCatchBackKey(true);
		
		Gdx.app.log("AboutScreen", "Constructor: job done!");
	};

	@Override
	public void render(float delta) {
		// Polled rather than handled as an event, so this runs on every frame the key is held
		// down.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(game.main);
		}

		// The touch position is kept on the main screen and compared in y-down screen coordinates,
		// so 'lastY greater than height minus card height' means the touch landed in the bottom
		// card strip.
		game.main.lastX = Gdx.input.getX();
		game.main.lastY = Gdx.input.getY();
		// rightmost card of the bottom row: go to the scores screen
		if (Pokr.menuSlideDir == 1
				|| (Gdx.input.justTouched()
				&& game.main.lastY > (height - cardHeight - gameSettings.cardBoarderY * ppuY)
				&& game.main.lastX > (width / 5f * 4 + (width / 10f) - (cardWidth / 2f)))) {
			// Reached either through menuSlideDir 1 without a touch, or through a touch in the
			// strip past the fifth column's left edge; there is no upper x bound, so the right
			// margin counts too.
			if (Pokr.sound)
				Assets.click.play(1.0f);
			// A full screen width with direction 3 is the same pair that the decay step further
			// down counts back to zero.
			Pokr.menuOffset = width;
			Pokr.menuDir = 3;
			// Created lazily once and kept on game, so later visits reuse the same ScoreScreen.
			if (game.scores == null) {
				game.scores = new ScoreScreen(game, assets, gameSettings);
			}
			game.setScreen(game.scores);
		}

		// second card: toggle sound
		if ((Gdx.input.justTouched()
				&& game.main.lastY > (height - cardHeight - gameSettings.cardBoarderY * ppuY)
				&& game.main.lastX > (width / 5f * 1 + (width / 10f) - (cardWidth / 2f)) && game.main.lastX < (width
				/ 5f * 1 + (width / 10f) - (cardWidth / 2f) + cardWidth))) {
			// The column test treats card i as spanning from width/5*i + width/10 - cardWidth/2 to
			// that value plus cardWidth, which centres it in the i-th fifth; with width 1080 and
			// cardWidth 170, column 1 covers 239 to 409.
			Pokr.sound = !Pokr.sound;
			// The click is checked after flipping, so it sounds only when sound is being turned
			// on; the new state is written to preferences and flushed so it survives a restart.
			if (Pokr.sound) {
				Assets.click.play(1.0f);
				pokrSettings.putBoolean("soundOn", true);
			} else {
				pokrSettings.putBoolean("soundOn", false);
			}
			pokrSettings.flush();
		}
		// middle card: start a game
		if ((Gdx.input.justTouched()
				&& game.main.lastY > (height - cardHeight - gameSettings.cardBoarderY * ppuY)
				&& game.main.lastX > (width / 5f * 2 + (width / 10f) - (cardWidth / 2f)) && game.main.lastX < (width
				/ 5f * 2 + (width / 10f) - (cardWidth / 2f) + cardWidth))) {
			if (Pokr.sound )
				Assets.shuffle.play(1.0f);
			// Starting the game is left to the main screen; this screen only plays the shuffle
			// sound.
			game.main.play();
		}
		// fourth card: toggle music
		if ((Gdx.input.justTouched()
				&& game.main.lastY > (height - cardHeight - gameSettings.cardBoarderY * ppuY)
				&& game.main.lastX > (width / 5f * 3 + (width / 10f) - (cardWidth / 2f)) && game.main.lastX < (width
				/ 5f * 3 + (width / 10f) - (cardWidth / 2f) + cardWidth))) {
			if (Pokr.sound )
				Assets.click.play(1.0f);
			// Unlike the sound toggle, the click plays before the flip and follows the current
			// sound setting; the flipped music flag is persisted the same way.
			Pokr.music = !Pokr.music;

			if (Pokr.music) {
				pokrSettings.putBoolean("music", true);
			} else {
				pokrSettings.putBoolean("music", false);
			}
			pokrSettings.flush();
		}
		// leftmost card: go to the help screen
		if (Pokr.menuSlideDir == 3 || (Gdx.input.justTouched()
				&& game.main.lastY > (height - cardHeight - gameSettings.cardBoarderY * ppuY)
				&& game.main.lastX < (cardWidth + gameSettings.cardBoarderX * 2 * ppuX))) {
			// The leftmost card uses a plain upper x bound of one card plus two side borders, or
			// menuSlideDir 3 without a touch; it mirrors the scores branch with offset -width,
			// direction 1 and a lazily created help screen.
			if (Pokr.sound)
				Assets.click.play(1.0f);
			Pokr.menuOffset = -width;
			Pokr.menuDir = 1;
			if (game.help2 == null) {
				game.help2 = new HelpScreen2(game, assets, gameSettings);
			}
			game.setScreen(game.help2);
		}

		// Moves the shared offset toward zero at 3000 pixels per second and clamps it so it never
		// overshoots; for example, 1080 at 60 fps drops by 50 per frame and reaches zero after
		// about 22 frames.
		if (Pokr.menuOffset != 0 && Pokr.menuDir == 3) {
			Pokr.menuOffset -= delta * 3000;
			if (Pokr.menuOffset < 0)
				Pokr.menuOffset = 0;
		} else if (Pokr.menuOffset != 0 && Pokr.menuDir == 1) {
			Pokr.menuOffset += delta * 3000;
			if (Pokr.menuOffset > 0)
				Pokr.menuOffset = 0;
		}
		game.main.zeroOutSlide();
		// Logos and table all shift by the same offset minus Pokr.slideDifferenceX, so the screen
		// slides as one piece; 512*ppuX is half the logo width set in resize, which centres the
		// logos.
		pm.setX(width / 2 - 512 * ppuX + Pokr.menuOffset - Pokr.slideDifferenceX);
		bam.setX(width / 2 - 512 * ppuX + Pokr.menuOffset - Pokr.slideDifferenceX);
		table.setX(Pokr.menuOffset - Pokr.slideDifferenceX);

		Gdx.gl.glClearColor(.1f, .1f, .1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		tweenManager.update(delta);
		spriteBatch.begin();
		// The batch colour tints the background purple, then turns white so the logos draw
		// untinted, then grey for the card strip.
		spriteBatch.setColor(this.bkgrd);
		spriteBatch.draw(Assets.menuBkgrd, 0, 0, width, height);
		spriteBatch.setColor(Color.WHITE);
		pm.draw(spriteBatch);
		bam.draw(spriteBatch);
		spriteBatch.setColor(Color.GRAY);
		// The strip behind the cards is one card tall plus a border above and below.
		spriteBatch.draw(Assets.hand, 0, 0, width, cardHeight + gameSettings.cardBoarderY * ppuY * 2);

		// Cards are drawn at the same column x values that the hit tests in render use, so moving
		// a card means changing both places.
		game.main.paintCard(spriteBatch, width / 5f * 0 + (width / 10f) - (cardWidth / 2f),
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 5, 2, true, 1);
		game.main.paintCard(spriteBatch, width / 5f * 1 + (width / 10f) - (cardWidth / 2f),
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 8, 2, true, 0);
		game.main.paintCard(spriteBatch, width / 5f * 2 + (width / 10f) - (cardWidth / 2f),
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 7, 0, true, 0);
		game.main.paintCard(spriteBatch, width / 5f * 3 + (width / 10f) - (cardWidth / 2f),
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 9, 2, true, 0);
		game.main.paintCard(spriteBatch, width / 5f * 4 + (width / 10f) - (cardWidth / 2f),
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 2, 3, true, 2);
		
		spriteBatch.end();
		
		// The stage is drawn only after the batch has ended, because it draws with the same
		// SpriteBatch it was given in resize.
		stage.act(delta);
		stage.draw();

	}

	@Override
	public void resize(int width, int height) {
		// Runs on every size change and rebuilds most of the screen's state: scale factors, card
		// size, tween manager, logo layout, stage, skin, table and input routing.
		this.width = width;
		this.height = height;
		ppuX = width / vwidth;
		ppuY = height / vheight;
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
		// Width stays at 170 virtual units. Height defaults to 250 and shrinks as
		// Pokr.singleSurvivalRows grows; for example, 7 selects case 8 and gives 190*ppuY. Values
		// outside 5 to 8 keep the default.
		cardHeight = 250 * ppuY;
		cardWidth = 170 * ppuX;
		switch (Pokr.singleSurvivalRows + 1) {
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

		Random rand = new Random();

		// A new TweenManager replaces the earlier one on each resize, while the Sprite accessor is
		// registered globally with the tween engine.
		tweenManager = new TweenManager();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		// Logos are sized at twice their texture region in virtual units, so width/2 - 512*ppuX
		// centres them horizontally.
		pm.setSize(1024 * ppuX, 512 * ppuY);
		bam.setSize(1024 * ppuX, 256 * ppuY);

		// randomly swap which logo is on top
		float logoOffset = 400 * ppuY;
		// nextInt(10) < 5 is an even split; the two branches stack pm above bam or bam above pm,
		// both raised by logoOffset.
		if (rand.nextInt(10) < 5) {
			pm.setY(height / 2 + logoOffset);
			bam.setY(height / 2 - 196 * ppuY + logoOffset);
		} else {
			bam.setY(height / 2 + 230 * ppuY + logoOffset);
			pm.setY(height / 2 - 250 * ppuY + logoOffset);
		}
		pm.setX(width / 2 - 512 * ppuX);
		bam.setX(width / 2 - 512 * ppuX);

		// -- Scene2D
		if (stage != null) { stage.dispose(); skin.dispose(); } // those of the previous resize
		// The stage reuses this screen's SpriteBatch with the real pixel size as its viewport, so
		// stage actors and sprites share one coordinate system.
		stage = new Stage(width, height, false, spriteBatch);
		// Replaced at the end of resize by the multiplexer, which lists the stage first so the
		// buttons see touches before InputMenu does.
		Gdx.input.setInputProcessor(stage);

		skin = new Skin(Gdx.files.internal("ui/uiskin.json"));

		table = new Table(skin);
		// The table starts just above the card strip, and its height is what is left of the screen
		// after the logos and the strip.
		table.setBounds(0, (250 + gameSettings.cardBoarderY * 3) * ppuY, width, height - (pm.getHeight() + bam.getHeight()) - (250 + gameSettings.cardBoarderY) * ppuY);
		table.align(4);

		// Fonts are scaled separately per axis, so text stretches with a window that is not 9:16
		// rather than keeping its shape.
		font.setScale(1.5f * ppuX, 1.5f * ppuY);

		textButtonStyle = new TextButton.TextButtonStyle();
		// Pressed buttons shift 3 virtual units right and down.
		textButtonStyle.pressedOffsetX = 3f * ppuX;
		textButtonStyle.pressedOffsetY = -3f * ppuY;
		textButtonStyle.font = font;
		textButtonStyle.fontColor = new Color(1.0f, .95f, 0.5f, 1.0f);
		
		fontScore.setScale(3f * ppuX, 3f * ppuY);

		textScoreStyle = new TextButton.TextButtonStyle();
		textScoreStyle.pressedOffsetX = 3f * ppuX;
		textScoreStyle.pressedOffsetY = -3f * ppuY;
		textScoreStyle.font = fontScore;

		// Each link button plays the click when sound is on and hands its address to the platform
		// browser through Gdx.net.openURI.
		buttonLibgdx = new TextButton("LibGDX", textButtonStyle);
		buttonLibgdx.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) 
					Assets.click.play(1.0f);
				Gdx.net.openURI("https://www.badlogicgames.com/");
			}
		});
		buttonLibgdx.align(Align.center);
		buttonPm = new TextButton("cardstudio.example", textButtonStyle);
		buttonPm.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) 
					Assets.click.play(1.0f);
				Gdx.net.openURI("http://www.cardstudio.example/");
			}
		});
		buttonPm.align(Align.center);
		
		buttonBam = new TextButton("Blue Lantern Games (Principal Coding)", textButtonStyle);
		buttonBam.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) 
					Assets.click.play(1.0f);
				Gdx.net.openURI("http://bluelantern.example/");
			}
		});
		buttonBam.align(Align.center);		

		buttonVd = new TextButton("Pixelforge", textButtonStyle);
		buttonVd.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) 
					Assets.click.play(1.0f);
				Gdx.net.openURI("http://www.pixelforge.example/");
			}
		});
		buttonVd.align(Align.center);

		buttonIncompetec = new TextButton("Kevin McLeod, incompetec.com (Music:\n Sneaky Snitch)", textButtonStyle);
		buttonIncompetec.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) 
					Assets.click.play(1.0f);
				Gdx.net.openURI("http://incompetech.com//");
			}
		});
		buttonIncompetec.align(Align.center);
		
		buttonBack = new TextButton("back", textButtonStyle);
		buttonBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) 
					Assets.click.play(1.0f);
				if (game.option == null) {
					game.option = new OptionScreen(game, assets, gameSettings);
				}
				// Back goes to the main screen, the same target as the hardware back key in
				// render.
				game.setScreen(game.main);
			}
		});
							
		Label.LabelStyle headingStyle = new Label.LabelStyle(font, Color.WHITE);
		Label.LabelStyle style = new Label.LabelStyle(fontScore, Color.WHITE);
		
		// Eleven slots; only the labels added to the table below appear on screen, and credits
		// that carry a link use buttons in their place.
		label = new Label[11];
		label[0] = new Label("present", headingStyle);
		label[0].setAlignment(Align.center);
		label[1] = new Label("Pokr", style);
		label[1].setAlignment(Align.center);
		label[2] = new Label("Version 1.0\n", headingStyle);
		label[2].setAlignment(Align.center);
		label[3] = new Label("by\n", headingStyle);
		label[3].setAlignment(Align.center);
		label[4] = new Label("Alex Morgan (Design & Code)\n", headingStyle);
		label[4].setAlignment(Align.center);
		label[5] = new Label("Blue Lantern Games (Principal Coding)\n", headingStyle);
		label[5].setAlignment(Align.center);
		label[10] = new Label("Mining by Moonlight, Kevin McLeod (Music)\n", headingStyle);
		label[10].setAlignment(Align.center);
		label[6] = new Label("Sam Taylor (Testing)\n", headingStyle);
		label[6].setAlignment(Align.center);
		label[7] = new Label("Chris Walker (Graphics).\n", headingStyle);
		label[7].setAlignment(Align.center);
		label[8] = new Label("Made with", headingStyle);
		label[8].setAlignment(Align.center);
		label[9] = new Label("More from us:\n", headingStyle);
		label[9].setAlignment(Align.center);
		// Gap unit in screen pixels. row().pad sets the padding for the cells of the row it opens,
		// so each call spaces the entry added after it.
		float off = 5*ppuY;
		table.add(label[0]);
		// The title row is padded on all four sides; later rows get top padding only.
		table.row().pad(off*2);
		table.add(label[1]);
		table.row().pad(off*1.5f, 0, 0, 0);
		table.add(label[2]);
		table.row().pad(off*1.5f, 0, 0, 0);
		table.add(label[3]);
		table.row().pad(off, 0, 0, 0);
		table.add(label[4]);
		table.row().pad(off, 0, 0, 0);
		table.add(buttonBam);
		table.row().pad(off, 0, 0, 0);
		table.add(buttonIncompetec);
		table.row().pad(off, 0, 0, 0);
		table.add(label[6]);
		table.row().pad(off, 0, 0, 0);
		table.add(label[8]);
		table.row().pad(off*2, 0, 0, 0);
		table.add(buttonLibgdx);
		table.row().pad(off, 0, 0, 0);
		table.add(label[9]);
		table.row().pad(off*2, 0, 0, 0);
		table.add(buttonPm);
		
		table.debug();

		stage.addActor(table);
		inputMultiplexer.clear(); // drops the processors of an earlier resize
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputProcess);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Resetting menuSlideDir to 4 stops a leftover 1 or 3 from triggering a jump to scores or
		// help on the next render; show does the same on each return to this screen.
		Pokr.menuSlideDir = 4;

	}

	@Override
	public void dispose() {
		// Frees what the constructor and the latest resize created; atlas is not assigned in this
		// class, hence the null check.
		stage.dispose();
		if (atlas != null)
			atlas.dispose();
		skin.dispose();
        spriteBatch.dispose();
        font.dispose(); fontScore.dispose(); def.dispose();
        // bam's region draws from this same texture, so this one call frees both logos.
        pm.getTexture().dispose(); // pm-bam.png, loaded by the constructor
	}

	/**
	 * Left empty, since all text on this screen is drawn by the stage.
	 */
	@Override
	public void drawText(String chars, int x, int y) {
	}

	@Override
	public void show() {
		Pokr.menuSlideDir = 4;
		Gdx.app.log("AboutScreen", "show()ing");
	}

	@Override
	public void hide() {
		Gdx.app.log("AboutScreen", "hide()ing");
	}

	@Override
	public void pause() {
		Gdx.app.log("AboutScreen", "pause()ing");
	}

	@Override
	public void resume() {
		Gdx.app.log("AboutScreen", "resume()ing");
	}
}
