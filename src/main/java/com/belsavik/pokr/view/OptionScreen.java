/*
 * Runs the options menu of the card game. It draws a decorative five-card row and a bottom bar of
 * five cards, and tests raw touches on that bar each frame to navigate or toggle sound and music.
 * It also shows a table of text buttons that cycle static settings in Pokr and save each change to
 * Preferences straight away. resize builds the stage, skin, styles, labels and buttons, so it must
 * run before render, which uses them. The slide animation is shared with other screens through
 * Pokr.menuOffset, Pokr.menuDir and Pokr.menuSlideDir.
 */
package com.belsavik.pokr.view;

import bam.studio.pokertronic.model.WorldSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belsavik.pokr.Pokr;
import com.belsavik.pokr.Settings;

import java.util.Random;

public class OptionScreen extends PokerScreen {
	
	/**
	 * Layout is designed for a 1080 x 1920 virtual screen; resize divides the real size by these
	 * to get ppuX and ppuY, so a 540 x 960 screen gives 0.5 for both.
	 */
	float vwidth = 1080;
	float vheight = 1920;
	float ppuX, ppuY;
	float width, height = 0;
	SpriteBatch spriteBatch;
	BitmapFont font;
	BitmapFont fontScore;
	BitmapFont fontCards;
	BitmapFont def = new BitmapFont();
	TextBounds bound;
	float textScale = 100;
	/**
	 * Card size in real pixels, set from 170 x 250 virtual px scaled by ppuX and ppuY, with the
	 * height reduced for more survival rows.
	 */
	float cardHeight, cardWidth; 
	
	/**
	 * Built once here and cleared and refilled on each resize, so the stage and inputProcess are
	 * registered only once at a time.
	 */
	InputMultiplexer inputMultiplexer;
	InputMenu inputProcess;	
	Skin skin;
	TextureAtlas atlas;
	private Stage stage;
	private Table table;
	private Table table2;
	private Label labelOption;
	private Label label;
	private TextButton buttonCardColor;
	private TextButton buttonCardBkgrd;
	private TextButton buttonCardVariant;
	private TextButton buttonCardDouble;
	private TextButton buttonSymbols;
	private TextButton buttonBigSuits;
	private TextButton buttonLanguage;
	private TextButton buttonRows;
	private TextButton buttonHighscore;
	private TextButtonStyle textButtonStyle;
	private TextButtonStyle textScoreStyle;

	//saving settings block
	WorldSettings gameSettings;
	/**
	 * Shared Preferences from Settings; every button listener writes its key here and flushes at
	 * once, so a change persists even if the app is killed right after.
	 */
	Preferences pokrSettings;
	Preferences highscores;
	Color colorBkgrd;
	Random rand;
	Pokr game;
	
	public OptionScreen(Pokr game, AssetManager assets, WorldSettings gameSettings) {
		super(game, assets);
		this.game = game;
		colorBkgrd = Pokr.colorFromHex(0xFF00457E);
		rand = new Random();
		// Chooses one of the first four entries of Assets.menus at random each time this screen is
		// constructed; render draws it as the full-screen background.
		Assets.menuBkgrd = Assets.menus[rand.nextInt(4)];		
		
		pokrSettings = Settings.pokrSettings;
		highscores = Settings.pokrHighscores;
		this.gameSettings = gameSettings;

		spriteBatch = new SpriteBatch();
		fontCards = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"), Assets.regionFont, false);
		font = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"), Assets.regionFont, false);
		fontScore = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"), Assets.regionFont, false);
		inputProcess = new InputMenu();
		inputMultiplexer = new InputMultiplexer();
		// Catching the back key stops the system from handling it, so render can poll it and
		// return to the main screen instead.
		Gdx.input.setCatchBackKey(true);
		Gdx.app.error("\nOptionScreen", "Constructor: job done!");
    }
	
	@Override
	public void render (float delta){	
		
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
			game.setScreen(game.main);
		}

		// Touch coordinates are kept on game.main's fields, not locally; libGDX input y grows
		// downward, so a large lastY means the bottom of the screen.
		game.main.lastX = Gdx.input.getX();
		game.main.lastY = Gdx.input.getY();
		
		// Bottom-bar slot i spans x from width/5*i + width/10 - cardWidth/2 across one cardWidth.
		// At 1080 px wide with cardWidth 170, slot 4 starts at 864 + 108 - 85 = 887; this test
		// checks only that left edge. A Pokr.menuSlideDir of 1 triggers the same move with no
		// touch.
		if (Pokr.menuSlideDir == 1 || (Gdx.input.justTouched() && game.main.lastY > height - cardHeight - gameSettings.cardBoarderY * ppuY 
				&& game.main.lastX > width / 5 * 4 + width / 10 - cardWidth / 2 )){
			if (Pokr.sound) Assets.click.play(1.0f);
			// Offset width with menuDir 3 is the pair that this class's slide code counts down to
			// zero; the help screen is created lazily on first use and reused afterwards.
			Pokr.menuOffset = width;
			Pokr.menuDir = 3;
			if (game.help2 == null) game.help2 = new HelpScreen2(game, assets, gameSettings);
			this.game.setScreen(this.game.help2);
		}				
		
		// Slot 1 toggles sound. The flag flips first, so the click plays only when sound is turned
		// on, and "soundOn" is saved either way.
		if (Gdx.input.justTouched() && game.main.lastY > height - cardHeight - gameSettings.cardBoarderY * ppuY
				&& game.main.lastX > width / 5 * 1 + width / 10 - cardWidth / 2 
				&& game.main.lastX < width / 5 * 1 + width / 10 - cardWidth / 2 + cardWidth){
			Pokr.sound = !Pokr.sound;
			if (Pokr.sound){
				Assets.click.play(1.0f);
				pokrSettings.putBoolean("soundOn", true);
			}else{
				pokrSettings.putBoolean("soundOn", false);
			}
		   pokrSettings.flush();											
		}		
		
		// Slot 2 plays the shuffle sound when sound is on and hands control to game.main.play().
		if (Gdx.input.justTouched() && game.main.lastY > height - cardHeight - gameSettings.cardBoarderY * ppuY 
				&& game.main.lastX > width / 5 * 2 + width / 10 - cardWidth / 2 
				&& game.main.lastX < width / 5 * 2 + width / 10 - cardWidth / 2 + cardWidth){
			if (Pokr.sound) Assets.shuffle.play(1.0f);
			game.main.play();
		}		
		
		// Slot 3 toggles music and saves "music" through game.main's Preferences object, not this
		// screen's pokrSettings field.
		if (Gdx.input.justTouched() && game.main.lastY > height - cardHeight - gameSettings.cardBoarderY * ppuY
				&& game.main.lastX > width / 5 * 3 + width / 10 - cardWidth / 2 
				&& game.main.lastX < width / 5 * 3 + width / 10 - cardWidth / 2 + cardWidth){
			if (Pokr.sound) Assets.click.play(1.0f);
			Pokr.music = !Pokr.music;
			if (Pokr.music){
				game.main.pokrSettings.putBoolean("music", true);
			}else{
				game.main.pokrSettings.putBoolean("music", false);
			}
			game.main.pokrSettings.flush();											
		}		
		
		// Slot 0 is tested as any x left of one card width plus two horizontal borders, so it also
		// covers the left margin. The negative offset with menuDir 1 is the pair counted up to
		// zero below.
		if (Pokr.menuSlideDir == 3 || (Gdx.input.justTouched() 
				&& game.main.lastY > height - cardHeight - gameSettings.cardBoarderY * ppuY
				&& game.main.lastX < cardWidth + gameSettings.cardBoarderX * 2 * ppuX)){
			if (Pokr.sound) Assets.click.play(1.0f);
			Pokr.menuOffset = -width;
			Pokr.menuDir = 1;
			this.game.setScreen(this.game.main);				
		}
		
		// Card size is recomputed here, after the hit tests above, so those tests use the previous
		// frame's size. Rows 5 to 8 give heights of 250, 216, 190 and 170 virtual px; any other
		// value keeps 250 * ppuY.
		cardHeight = 250 * ppuY;
		cardWidth = 170 * ppuX;
		
		switch (Pokr.singleSurvivalRows + 1){
			case 6:	cardHeight = 250 * ppuY; break;
			case 7:	cardHeight = 216 * ppuY; break;
			case 8:	cardHeight = 190 * ppuY; break;
			case 9:	cardHeight = 170 * ppuY; break;
		}			
				
		// Moves the slide offset toward zero at 3000 px per second and clamps it so it never
		// overshoots. From 1080 with delta 0.016 it drops to 1032, reaching 0 after about 0.36 s.
		if (Pokr.menuOffset != 0 && Pokr.menuDir == 3){		
			Pokr.menuOffset -= delta * 3000;
			if (Pokr.menuOffset < 0) 
				Pokr.menuOffset = 0;
		} else if (Pokr.menuOffset != 0 && Pokr.menuDir == 1){
			Pokr.menuOffset += delta * 3000;	
			if (Pokr.menuOffset > 0) 
				Pokr.menuOffset = 0;
		}		
		
		game.main.zeroOutSlide();
		//Align menu text and buttons, set slide position
		
		float x = width / 2 - cardWidth * 5 / 2 + Pokr.menuOffset - Pokr.slideDifferenceX;
		float y = height / 3.5f + cardHeight / 2;
		
		// Labels and the table move only horizontally with the slide, using the same offset as the
		// card row so everything moves together.
		label.setPosition(width / 2 - label.getWidth() / 2 + Pokr.menuOffset - Pokr.slideDifferenceX, height / 2);
		labelOption.setPosition(width / 2 - labelOption.getWidth() / 2 + Pokr.menuOffset - Pokr.slideDifferenceX, height / 1.08f);
		table.setX(Pokr.menuOffset - Pokr.slideDifferenceX);
	
		//Actual Drawing
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		spriteBatch.begin();
		// Tints the background dark green, then draws a 40 % alpha gold panel that frames all five
		// cards plus a border on each side.
		spriteBatch.setColor(0, 0.3f, 0, 1);
		spriteBatch.draw(Assets.menuBkgrd, 0, 0, width, height);
		spriteBatch.setColor(Color.WHITE);
		spriteBatch.setColor(1, 1, 1, 0.4f);
		spriteBatch.draw(Assets.colGold, x - gameSettings.cardBoarderX * ppuX, y - cardHeight - gameSettings.cardBoarderY * ppuY, 
				0, 0, cardWidth * 5 + gameSettings.cardBoarderX * ppuX * 1.5f, cardHeight + gameSettings.cardBoarderY * ppuY * 2, 1, 1, 0, true);
		spriteBatch.setColor(Color.WHITE);
		// Each card is placed one cardWidth further right, so the five fill exactly the 5 *
		// cardWidth width centered above.
		game.main.paintCard(spriteBatch, x, y, cardWidth, cardHeight, 1, 3, false, 0);
		game.main.paintCard(spriteBatch, x + cardWidth, y, cardWidth, cardHeight, 13, 0, false, 0);
		game.main.paintCard(spriteBatch, x + cardWidth * 2, y, cardWidth, cardHeight, 12, 2, false, 0);
		game.main.paintCard(spriteBatch, x + cardWidth * 3, y, cardWidth, cardHeight, 11, 0, false, 0);
		game.main.paintCard(spriteBatch, x + cardWidth * 4, y, cardWidth, cardHeight, 10, 1, false, 0);
		
		// The gray strip is cardHeight plus two vertical borders tall, the same height the
		// bottom-bar hit tests use, so the touch areas match what is drawn.
		spriteBatch.setColor(Color.GRAY);
		spriteBatch.draw(Assets.hand, 0, 0, width, cardHeight + gameSettings.cardBoarderY * ppuY * 2);
		// Each bar card is centered in one fifth of the width, at width/5*i + width/10, which is
		// the same slot formula the touch tests use.
		game.main.paintCard(spriteBatch, width / 5 * 0 + width / 10 - cardWidth / 2,
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 6, 0, true, 1);
		game.main.paintCard(spriteBatch, width / 5 * 1 + width / 10 - cardWidth / 2, 
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 8, 2, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 2 + width / 10 - cardWidth / 2, 
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 7, 0, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 3 + width / 10 - cardWidth / 2,
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 9, 2, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 4 + width / 10 - cardWidth / 2, 
				gameSettings.cardBoarderY * ppuY + cardHeight, cardWidth, cardHeight, 5, 2, true, 2);
		spriteBatch.end();	
				
		// The stage was built on this same spriteBatch, so the batch must be ended first;
		// Stage.draw begins the batch itself and would fail if it were still drawing.
		stage.act(delta);
		stage.draw();				
	}
	
	@Override
	public void drawText(String line, int x, int y) {
	}
	
	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		ppuX = width / vwidth;
		ppuY = height / vheight;
		// Sets the batch's projection to plain pixel space with the origin at the bottom left; all
		// drawing coordinates in render depend on this.
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
		
		cardHeight = 250 * ppuY;
		cardWidth = 170 * ppuX;
		
		switch (Pokr.singleSurvivalRows + 1){
			case 6:	cardHeight = 250 * ppuY; break;
			case 7:	cardHeight = 216 * ppuY; break;
			case 8:	cardHeight = 190 * ppuY; break;
			case 9:	cardHeight = 170 * ppuY; break;
		}
		
		if (stage != null) { stage.dispose(); skin.dispose(); } // those of the previous resize
		// The stage keeps no aspect ratio (false) and shares spriteBatch; its input processor is
		// replaced by the multiplexer at the end of this method.
		stage = new Stage(width, height, false, spriteBatch);
		Gdx.input.setInputProcessor(stage);
		skin = new Skin(Gdx.files.internal("ui/uiskin.json"));   		
		table = new Table(skin);
		// The table starts at height/2.3 and is height/2 - height/20 tall; at 1920 px that is y ≈
		// 834.8 and height 864, so its top sits near 1699.
		table.setBounds(0, height / 2.3f, width, height / 2 - height / 20);
		table2 = new Table(skin);	
		
		// The button font is scaled 2x at virtual size, so it is 1x on a 540 x 960 screen. The
		// heading labels share this font through headingStyle and add their own setFontScale.
		font.setScale(2 * ppuX, 2 * ppuY);		
		textButtonStyle = new TextButtonStyle();   
		textButtonStyle.pressedOffsetX = 3 * ppuX;   
		textButtonStyle.pressedOffsetY = -3 * ppuY;   
		textButtonStyle.font = font;   
		textButtonStyle.downFontColor = new Color(1, 0.8f, 0, 1);   
		textButtonStyle.fontColor = new Color(1, 0.95f, 0.5f, 1);
		
		fontScore.setScale(2.8f * ppuX, 2.8f * ppuY);		
		textScoreStyle = new TextButtonStyle();   
		textScoreStyle.pressedOffsetX = 3 * ppuX;   
		textScoreStyle.pressedOffsetY = -3 * ppuY;   
		textScoreStyle.font = fontScore;   
		textScoreStyle.downFontColor = new Color(1, 0.2f, 0.2f, 1);   
		textScoreStyle.fontColor = new Color(1, 0.8f, 0, 1);
		
		buttonHighscore = new TextButton("Scores", textScoreStyle);
		buttonHighscore.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {  
				if (Pokr.sound) Assets.click.play(1.0f);
				if (game.scores == null) game.scores = new ScoreScreen(game, assets, gameSettings);
				game.setScreen(game.scores);
			}
		});
		
		buttonCardColor = new TextButton("", textButtonStyle);
		// The four cardSuit values combine two choices: two- or four-color suits, and white or
		// shaded background. Only the club and diamond textures in slot 0 are swapped to match.
		if (Pokr.cardSuit == Pokr.WHITE2COLOR){
			buttonCardColor.setText("Card Color: 2-Color");
			Assets.club[0] = Assets.club2;
			Assets.diamond[0] = Assets.diamond2;
		} else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
			buttonCardColor.setText("Card Color: 4-Color");
			Assets.club[0] = Assets.club4;
			Assets.diamond[0] = Assets.diamond4;
		} else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
			buttonCardColor.setText("Card Color: 2-Color");
			Assets.club[0] = Assets.club2;
			Assets.diamond[0] = Assets.diamond2;
		} else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
			buttonCardColor.setText("Card Color: 4-Color");
			Assets.club[0] = Assets.club4;
			Assets.diamond[0] = Assets.diamond4;
		}		
		buttonCardColor.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) Assets.click.play(1.0f);
				// Values 0 and 1 form one pair and 2 and 3 the other; this cycles within the pair,
				// so 0 goes to 1, 1 goes to 0, 2 goes to 3 and 3 goes to 2.
				if (Pokr.cardSuit <= 1){
					Pokr.cardSuit += 1;
					if (Pokr.cardSuit > 1)
						Pokr.cardSuit = 0;
				} else if (Pokr.cardSuit > 1){
					Pokr.cardSuit += 1;
					if (Pokr.cardSuit > 3)
						Pokr.cardSuit = 2;
				}
				if (Pokr.cardSuit == Pokr.WHITE2COLOR){
					buttonCardColor.setText("Card Color: 2-Color");
					Assets.club[0] = Assets.club2;
					Assets.diamond[0] = Assets.diamond2;
				} else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
					buttonCardColor.setText("Card Color: 4-Color");
					Assets.club[0] = Assets.club4;
					Assets.diamond[0] = Assets.diamond4;
				} else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
					buttonCardColor.setText("Card Color: 2-Color");
					Assets.club[0] = Assets.club2;
					Assets.diamond[0] = Assets.diamond2;
				} else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
					buttonCardColor.setText("Card Color: 4-Color");
					Assets.club[0] = Assets.club4;
					Assets.diamond[0] = Assets.diamond4;
				}
				pokrSettings.putInteger("cardSuit", Pokr.cardSuit);		
				pokrSettings.flush();
			}
		});
		buttonCardColor.align(Align.left);

		buttonCardBkgrd = new TextButton("", textButtonStyle);
		if (Pokr.cardSuit == Pokr.WHITE2COLOR){
			buttonCardBkgrd.setText("Card Background: White");
		} else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
			buttonCardBkgrd.setText("Card Background: White");
		} else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
			buttonCardBkgrd.setText("Card Background: Shade");
		} else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
			buttonCardBkgrd.setText("Card Background: Shade");
		}		
		buttonCardBkgrd.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) Assets.click.play(1.0f);
				// Adding or subtracting 2 switches pair and keeps the position in it, so 1 becomes
				// 3 and 2 becomes 0; the color button's text is not refreshed here.
				if (Pokr.cardSuit <= 1){
					Pokr.cardSuit += 2;
				} else if (Pokr.cardSuit > 1){
					Pokr.cardSuit -= 2;
				}
				if (Pokr.cardSuit == Pokr.WHITE2COLOR){
					buttonCardBkgrd.setText("Card Background: White");
				} else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
					buttonCardBkgrd.setText("Card Background: White");
				} else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
					buttonCardBkgrd.setText("Card Background: Shade");
				} else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
					buttonCardBkgrd.setText("Card Background: Shade");
				}
				pokrSettings.putInteger("cardSuit", Pokr.cardSuit);		
				pokrSettings.flush();
			}
		});
		buttonCardBkgrd.align(Align.left);
		
		buttonCardVariant = new TextButton("", textButtonStyle);
		if (Pokr.cardSuitVariant == Pokr.SUITFRENCH){
			buttonCardVariant.setText("Card Suits: French");
		} else if (Pokr.cardSuitVariant == Pokr.SUITLATIN){
			buttonCardVariant.setText("Card Suits: Latin");
		} else if (Pokr.cardSuitVariant == Pokr.SUITGERMAN){
			buttonCardVariant.setText("Card Suits: German");
		} else if (Pokr.cardSuitVariant == Pokr.SUITSWISS){
			buttonCardVariant.setText("Card Suits: Swiss");
		}		
		buttonCardVariant.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) Assets.click.play(1.0f);
				// Cycles the suit variant through 0 to 3 and wraps 4 back to 0 before the label is
				// chosen.
				Pokr.cardSuitVariant += 1;
				if (Pokr.lite){
					if (Pokr.cardSuitVariant > 3){
						Pokr.cardSuitVariant = 0;
					}
				} else if (Pokr.cardSuitVariant > 3){
					Pokr.cardSuitVariant = 0;
				}
				if (Pokr.cardSuitVariant == Pokr.SUITFRENCH){
					buttonCardVariant.setText("Card Suits: French");
				} else if (Pokr.cardSuitVariant == Pokr.SUITLATIN){
					buttonCardVariant.setText("Card Suits: Latin");
				} else if (Pokr.cardSuitVariant == Pokr.SUITGERMAN){
					buttonCardVariant.setText("Card Suits: German");
				} else if (Pokr.cardSuitVariant == Pokr.SUITSWISS){
					buttonCardVariant.setText("Card Suits: Swiss");
				}
				pokrSettings.putInteger("cardSuitVariant", Pokr.cardSuitVariant);		
				pokrSettings.flush();
			}
		});
		buttonCardVariant.align(Align.left);
		
		buttonCardDouble = new TextButton("", textButtonStyle);
		if (Pokr.singleDouble == 0){
			buttonCardDouble.setText("Card Style: Single");
		} else if (Pokr.singleDouble == 1){
			buttonCardDouble.setText("Card Style: Double");
		}
		buttonCardDouble.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) Assets.click.play(1.0f);
				// Toggles between 0 (single) and 1 (double) by incrementing and wrapping 2 back to
				// 0.
				Pokr.singleDouble += 1;
				if (Pokr.singleDouble > 1){
					Pokr.singleDouble = 0;
				}
				if (Pokr.singleDouble == 0){
					buttonCardDouble.setText("Card Style: Single");
				} else if (Pokr.singleDouble == 1){
					buttonCardDouble.setText("Card Style: Double");
				}
				pokrSettings.putInteger("singleDouble", Pokr.singleDouble);
				pokrSettings.flush();
			}
		});
		buttonCardDouble.align(Align.left);
		
		buttonSymbols = new TextButton("", textButtonStyle);
		if (Pokr.figures == 0){
			buttonSymbols.setText("Picture Figures: No");
		} else if (Pokr.figures == 1){
			buttonSymbols.setText("Picture Figures: Yes");
		}
		buttonSymbols.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) Assets.click.play(1.0f);
				// The figures flag is saved under the key "symbols", not under a key matching the
				// field name.
				Pokr.figures += 1;
				if (Pokr.figures > 1){
					Pokr.figures = 0;
				}
				if (Pokr.figures == 0){
					buttonSymbols.setText("Picture Figures: No");
				} else if (Pokr.figures == 1){
					buttonSymbols.setText("Picture Figures: Yes");
				}
				pokrSettings.putInteger("symbols", Pokr.figures);		
				pokrSettings.flush();
			}
		});
		buttonSymbols.align(Align.left);
		
		buttonBigSuits = new TextButton("", textButtonStyle);
		if (!Pokr.bigSuits){
			buttonBigSuits.setText("Big Suits (1 Player): No");
		} else{
			buttonBigSuits.setText("Big Suits (1 Player): Yes");
		}
		buttonBigSuits.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) Assets.click.play(1.0f);
				Pokr.bigSuits = !Pokr.bigSuits;
				if (!Pokr.bigSuits){
					buttonBigSuits.setText("Big Suits (1 Player): No");
				} else{
					buttonBigSuits.setText("Big Suits (1 Player): Yes");
				}
				pokrSettings.putBoolean("bigsuits", Pokr.bigSuits);		
				pokrSettings.flush();
			}
		});
		buttonBigSuits.align(Align.left);
		
		buttonLanguage = new TextButton("", textButtonStyle);
		if (Pokr.language == Pokr.ENGLISH){
			buttonLanguage.setText("Card Rank: J, Q, K");
		} else if (Pokr.language == Pokr.GERMAN){
			buttonLanguage.setText("Card Rank: B, D, K");
        } else if (Pokr.language == Pokr.FRENCH){
    		buttonLanguage.setText("Card Rank: V, D, R");
    	} else if (Pokr.language == Pokr.POLISH){
    		buttonLanguage.setText("Card Rank: W, D, K");
    	}
		buttonLanguage.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) Assets.click.play(1.0f);
				// Cycles the four languages 0 to 3. Only the face-card letters shown on the label
				// change here.
				Pokr.language += 1;
				if (Pokr.language > 3){
					Pokr.language = 0;
				}
				if (Pokr.language == Pokr.ENGLISH){
					buttonLanguage.setText("Card Rank: J, Q, K");
				} else if (Pokr.language == Pokr.GERMAN){
					buttonLanguage.setText("Card Rank: B, D, K");
		        } else if (Pokr.language == Pokr.FRENCH){
		    		buttonLanguage.setText("Card Rank: V, D, R");
		    	} else if (Pokr.language == Pokr.POLISH){
		    		buttonLanguage.setText("Card Rank: W, D, K");
		    	}
				pokrSettings.putInteger("language", Pokr.language);
				pokrSettings.flush();
			}
		});
		
		buttonRows = new TextButton("Rows (1 Player, Survival): " + Integer.toString(Pokr.singleSurvivalRows), textButtonStyle);
		buttonRows.addListener(new ClickListener(){
			@Override  
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound) Assets.click.play(1.0f);
				// Rows cycle 5, 6, 7, 8 and then back to 5. The card size is recomputed at once so
				// the next frame draws the new height without a resize.
				Pokr.singleSurvivalRows += 1;
				if (Pokr.singleSurvivalRows > 8){
					Pokr.singleSurvivalRows = 5;
				}
				buttonRows.setText("Rows (1 Player, Survival): " + Integer.toString(Pokr.singleSurvivalRows));
				cardHeight = 250 * ppuY;
				cardWidth = 170 * ppuX;				
				switch (Pokr.singleSurvivalRows + 1){
					case 6:	cardHeight = 250 * ppuY; break;
					case 7:	cardHeight = 216 * ppuY; break;
					case 8:	cardHeight = 190 * ppuY; break;
					case 9:	cardHeight = 170 * ppuY; break;
				}
				pokrSettings.putInteger("rows", Pokr.singleSurvivalRows);
				pokrSettings.flush();				
			}
		});
		
		// Both labels use the button font and add setFontScale on top of it; the underscore label
		// is the divider that render centers at half height.
		LabelStyle headingStyle = new LabelStyle(font, Color.WHITE);
		labelOption = new Label("Options", headingStyle);
		labelOption.setFontScale(2.6f * ppuX, 2.6f * ppuY);		
		labelOption.setAlignment(Align.center);
		
		label = new Label("_____________________", headingStyle);
		label.setFontScale(3 * ppuX, 3 * ppuY);		
		label.setAlignment(Align.center);
			
		// Padding order is top, left, bottom, right. The extra 120 virtual px on the first row
		// pushes the list below the heading, and the others are spaced by 40.
		buttonRows.pad(120 * ppuY, 1 * ppuX, 1 * ppuY, 1 * ppuX);
		buttonCardColor.pad(40 * ppuY, 1 * ppuX, 1 * ppuY, 1 * ppuX);
		buttonCardBkgrd.pad(40 * ppuY, 1 * ppuX, 1 * ppuY, 1 * ppuX);
		buttonCardVariant.pad(40 * ppuY, 1 * ppuX, 1 * ppuY, 1 * ppuX);
		buttonCardDouble.pad(40 * ppuY, 1 * ppuX, 1 * ppuY, 1 * ppuX);
		buttonSymbols.pad(40 * ppuY, 1 * ppuX, 1 * ppuY, 1 * ppuX);
		buttonBigSuits.pad(40 * ppuY, 1 * ppuX, 1 * ppuY, 1 * ppuX);
	    buttonLanguage.pad(40 * ppuY, 1 * ppuX, 1 * ppuY, 1 * ppuX);
    	
		table.add(buttonRows);
		table.row();
		table.add(buttonCardColor);
		table.row();
		table.add(buttonCardBkgrd);
		table.row();
		table.add(buttonCardVariant);
		table.row();
		table.add(buttonCardDouble);
		table.row();
		table.add(buttonSymbols);
		table.row();
		table.add(buttonBigSuits);
		table.row();
		table.add(buttonLanguage);
		
		stage.addActor(table);
		stage.addActor(table2);
		stage.addActor(labelOption);
		inputMultiplexer.clear(); // drops the processors of an earlier resize
		// The stage is added first, so its buttons see touches before inputProcess;
		// InputMultiplexer stops at the first processor that reports an event handled.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputProcess);
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		// Any value other than 1 or 3 keeps render's slide-triggered navigation from firing until
		// something sets the flag again.
		Pokr.menuSlideDir = 4;
	}
	
	@Override
	public void dispose (){
		stage.dispose();   
		if (atlas != null) atlas.dispose();   
		skin.dispose(); 
		spriteBatch.dispose();
		fontCards.dispose(); font.dispose(); fontScore.dispose(); def.dispose();
	}

	@Override
	public void show() {
		// Resets the slide flag each time the screen is shown, for the same reason as at the end
		// of resize.
		Pokr.menuSlideDir = 4;
		Gdx.app.log("OptionScreen", "show()ing");
	}

	@Override
	public void hide() {
		Gdx.app.log("OptionScreen", "hide()ing");
	}

	@Override
	public void pause() {
		Gdx.app.log("OptionScreen", "pause()ing");
	}

	@Override
	public void resume() {
		Gdx.app.log("OptionScreen", "resume()ing");
	}

}
