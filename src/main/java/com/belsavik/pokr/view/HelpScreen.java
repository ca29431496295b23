/*
 * Draws a help page that lists poker hands. Each hand gets a label with its point value, sample
 * cards and a tinted chip, over a random menu background, with a five-card navigation bar along
 * the bottom. resize builds everything that depends on size (scale factors, stage, fonts, labels)
 * from a 1080x1920 virtual layout, so it must run before render. render polls touches against the
 * bar's card slots and switches to screens cached on game. It first sets the shared
 * Pokr.menuOffset and Pokr.menuDir so the incoming screen slides in. It then eases its own offset
 * toward zero, draws with the sprite batch, and draws the stage of labels last.
 */
package com.belsavik.pokr.view;

import bam.studio.pokertronic.model.WorldSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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

import java.util.Random;

public class HelpScreen extends PokerScreen{

	/**
	 * Virtual portrait resolution the layout is written in; resize divides the real size by it to
	 * get ppuX and ppuY, e.g. a 540x960 window gives 0.5 for both.
	 */
	float vwidth = 1080, vheight = 1920;
	float ppuX, ppuY;

	/**
	 * Real screen size in pixels, written only by resize; both stay zero before the first resize.
	 */
	float width, height = 0;
	float x, y;

	SpriteBatch spriteBatch;
	BitmapFont font;
	BitmapFont fontScore;
	BitmapFont fontCards;
	BitmapFont def = new BitmapFont();
	BitmapFont.TextBounds bound;
	float textScale = 100;
	
	/**
	 * Card size in pixels; resize sets the width to 170 units, and render sets the height to 170
	 * units every frame.
	 */
	float cardHeight;
	float cardWidth;

	InputMultiplexer inputMultiplexer;
	InputMenu inputProcess;

	Skin skin;
	TextureAtlas atlas;
	private Stage stage;
	private Table table;
	/**
	 * Created in resize; render repositions indices 1 to 9 every frame, so it needs resize to have
	 * run first.
	 */
	private Label[] label;
	private TextButton buttonNext, buttonMain, buttonBack;
	private TextButtonStyle textButtonStyle;

	WorldSettings gameSettings;

	Random rand;

	Pokr game;

	/**
	 * Tint that dims the background texture to 30% of each colour channel.
	 */
	Color bkgrd = new Color(0.3f, 0.3f, 0.3f, 1);
	
	public HelpScreen(Pokr game, AssetManager assets,
			WorldSettings gameSettings) {
		super(game, assets);

		rand = new Random();
		// Picks one of the first four entries of Assets.menus; the choice is stored in the static
		// Assets.menuBkgrd rather than in this screen.
		Assets.menuBkgrd = Assets.menus[rand.nextInt(4)];

		this.game = game;

		this.gameSettings = gameSettings;

		spriteBatch = new SpriteBatch();

		// Both fonts load the same glyph file and region but are separate objects because resize
		// scales them differently (1.3 and 2 units).
		font = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),
				Assets.regionFont, false);
		fontScore = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),
				Assets.regionFont, false);

		inputProcess = new InputMenu();
		inputMultiplexer = new InputMultiplexer();

		// Catching the back key keeps the platform from acting on it, so render can route it to
		// the main menu.
		Gdx.input.setCatchBackKey(true);

		rand = new Random();

		Gdx.app.error("\nHelpScreen", "Constructor: job done!");
	}


	@Override
	public void render(float delta) {

		// render does not return after this, so the rest of this frame's checks and drawing still
		// run.
		if( Gdx.input.isKeyPressed(Keys.BACK))
			game.setScreen(game.main);
		
		// libgdx reports touch y from the top edge, so a larger lastY is nearer the bottom; each
		// zone below counts a touch only when it falls inside the bar's height, cardHeight plus
		// one border.
		game.main.lastX = Gdx.input.getX();
		game.main.lastY = Gdx.input.getY();

		// Rightmost slot, centred at 0.9 of the width, or a slide request of 1 opens the About
		// screen. This zone has only a left bound: with width 1080 and cardWidth 170, any bar
		// touch right of x 887 counts. Offset +width with direction 3 starts the new screen one
		// width to the right.
		if (Pokr.menuSlideDir == 1
				|| (Gdx.input.justTouched() && game.main.lastY > height
						- cardHeight - gameSettings.cardBoarderY * ppuY && game.main.lastX > width
						/ 5f * 4f + width / 10f - cardWidth / 2f)) {

			if (Pokr.sound)
				Assets.click.play(1f);

			Pokr.menuOffset = width;
			Pokr.menuDir = 3;

			// Screens are created on first use and kept on game, so coming back reuses the same
			// instance.
			if (game.about == null)
				game.about = new AboutScreen(game, assets, gameSettings);

			game.setScreen(game.about);
		}

		// Second slot, from 0.3 of the width minus half a card to one card width further (239 to
		// 409 for width 1080), opens HelpScreen3 sliding in from the left.
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight
						- gameSettings.cardBoarderY * ppuY
				&& game.main.lastX > width / 5f * 1f + width / 10f - cardWidth
						/ 2f
				&& game.main.lastX < width / 5f * 1f + width / 10f - cardWidth
						/ 2f + cardWidth) {

			if (Pokr.sound)
				Assets.click.play(1f);

			Pokr.menuOffset = -width;
			Pokr.menuDir = 1;

			if (game.help3 == null)
				game.help3 = new HelpScreen3(game, assets, gameSettings);

			game.setScreen(game.help3);
		}

		// Middle slot plays the shuffle sound and calls game.main.play() without switching screens
		// here.
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight
						- gameSettings.cardBoarderY * ppuY
				&& game.main.lastX > width / 5f * 2f + width / 10f - cardWidth
						/ 2f
				&& game.main.lastX < width / 5f * 2f + width / 10f - cardWidth
						/ 2f + cardWidth) {

			if (Pokr.sound)
				Assets.shuffle.play(1f);

			game.main.play();
		}
		// Fourth slot opens HelpScreen2, which slides in from the right.
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight
						- gameSettings.cardBoarderY * ppuY
				&& game.main.lastX > width / 5f * 3f + width / 10f - cardWidth
						/ 2f
				&& game.main.lastX < width / 5f * 3f + width / 10f - cardWidth
						/ 2f + cardWidth) {

			if (Pokr.sound)
				Assets.click.play(1f);

			Pokr.menuOffset = width;
			Pokr.menuDir = 3;

			if (game.help2 == null)
				game.help2 = new HelpScreen2(game, assets, gameSettings);

			game.setScreen(game.help2);
		}

		// Leftmost slot (any x below one card width plus two horizontal borders) or a slide
		// request of 3 opens the options screen from the left.
		if (Pokr.menuSlideDir == 3 || (Gdx.input.justTouched() && game.main.lastY > height
				- cardHeight - gameSettings.cardBoarderY * ppuY && game.main.lastX < cardWidth
				+ gameSettings.cardBoarderX * 2 * ppuX)) {

			if (Pokr.sound)
				Assets.click.play(1f);

			Pokr.menuOffset = -width;
			Pokr.menuDir = 1;


			if (game.option == null)
				game.option = new OptionScreen(game, assets, gameSettings);

			game.setScreen(game.option);
		}
		
		switch(Pokr.singleSurvivalRows + 1){
		case (6):	cardHeight = 250f * ppuY; break;//5
		case (7):	cardHeight = 216f * ppuY; break;//6
		case (8):	cardHeight = 190f * ppuY; break;//7
		case (9):	cardHeight = 170f * ppuY; break;//8
		}
		
		// This fixed value is the height every card below is drawn with.
		cardHeight = 170f * ppuY;
		
		// Moves the offset toward zero at 3000 pixels per second, clamped so it never overshoots.
		// Starting at 1080 with delta 0.0167 it drops 50 per frame and reaches 0 after 22 frames.
		// Direction 3 expects a positive offset and direction 1 a negative one; any other
		// direction leaves it unchanged.
		if (Pokr.menuOffset != 0 && Pokr.menuDir == 3) {
			Pokr.menuOffset -= delta * 3000f;
			if (Pokr.menuOffset < 0)
				Pokr.menuOffset = 0;
		} else if (Pokr.menuOffset != 0 && Pokr.menuDir == 1) {
			Pokr.menuOffset += delta * 3000f;
			if (Pokr.menuOffset > 0)
				Pokr.menuOffset = 0;
		}

		game.main.zeroOutSlide();
		
		// Rows are spaced height/ratio apart; row becomes 2.9 after the increment and grows by 2
		// per row, so on a 1920-tall screen each row sits about 219 pixels below the one before.
		float ratio = 17.5f;
		float row = 1.9f;
		
		// Left edge of a block six cards wide, centred and shifted by the slide offset and
		// Pokr.slideDifferenceX; with width 1080 and cardWidth 170 it is 30 at rest. Cards and
		// labels share this x, so they slide together.
		x = width / 2f - cardWidth * 6f / 2f + Pokr.menuOffset
				- Pokr.slideDifferenceX;
		y = height/1.2f;
		
		spriteBatch.begin();
		
		spriteBatch.setColor(0.6f, 0, 0.6f, 1f);
		
		spriteBatch.setColor(bkgrd);
		
		// Drawn first so the cards, chips and bar overlay it.
		spriteBatch.draw(Assets.menuBkgrd, 0, 0, width, height);
		spriteBatch.setColor(Color.WHITE);

		// Title stays centred horizontally while following the slide offset, near the top at
		// height/1.08.
		label[1].setPosition(
				width / 2f - label[1].getWidth() / 2f + Pokr.menuOffset
						- Pokr.slideDifferenceX,
				height / 1.08f);
		
		// Each hand label sits 50 units right of and 5 units below the first card of its group,
		// and that group's 36-unit chip is drawn at the card's own x and y.
		float yOff = 5f * ppuY;
		float xOff = 50f * ppuX;
		
		row += 1;
		
		// For a 1920-tall screen with cardHeight 170: row 2.9 gives y = 1920 - 109.7 * 2.9 + 85 ≈
		// 1687; the last row, 14.9, gives about 370.
		y = (height - height/ratio * row) +cardHeight / 2f;
		label[2].setPosition(x + xOff, y - yOff);
		game.main.paintCard(spriteBatch, x, y, cardWidth, cardHeight, 1, 0,false,0);//A
		game.main.paintCard(spriteBatch, x + cardWidth, y, cardWidth, cardHeight, 1, 1,false,0);//A
		// Each group's chip uses the same index into Pokr.colorChip and Assets.chip; in drawing
		// order the eight groups use 7, 6, 5, 3, 4, 2, 1, 0.
		spriteBatch.setColor(Pokr.colorChip[7]);
		spriteBatch.draw(Assets.chip[7], x, y, 36f*ppuX,  36f*ppuY);
		
		// The second group starts three card widths in, so two hands share the top row.
		label[3].setPosition(x + cardWidth * 3 + xOff, y - yOff);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 3, y, cardWidth, cardHeight, 1, 2,false,0);//A
		game.main
				.paintCard(spriteBatch, x + cardWidth * 4, y, cardWidth, cardHeight, 1, 3,false,0);//A
		game.main
				.paintCard(spriteBatch, x + cardWidth * 5, y, cardWidth, cardHeight, 1, 0,false,0);//A
		spriteBatch.setColor(Pokr.colorChip[6]);
		spriteBatch.draw(Assets.chip[6], x + cardWidth * 3, y, 36f*ppuX,  36f*ppuY);

		row += 2;
		y = (height - height/ratio * row) +cardHeight / 2f;
		label[4].setPosition(x + cardWidth + xOff, y - yOff);
		game.main.paintCard(spriteBatch, x + cardWidth, y, cardWidth, cardHeight, 10,1,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 2, y, cardWidth, cardHeight, 10, 2,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 3, y, cardWidth, cardHeight, 13, 3,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 4, y, cardWidth, cardHeight, 13, 0,false,0);
		spriteBatch.setColor(Pokr.colorChip[5]);
		spriteBatch.draw(Assets.chip[5], x + cardWidth, y, 36f*ppuX,  36f*ppuY);

		row += 2;
		y = (height - height/ratio * row) +cardHeight / 2f;
		label[5].setPosition(x + xOff, y - yOff);
		game.main.paintCard(spriteBatch, x, y, cardWidth, cardHeight, 12,1,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth, y, cardWidth, cardHeight, 12, 3,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 2, y, cardWidth, cardHeight, 12, 2,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 3, y, cardWidth, cardHeight, 11, 3,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 4, y, cardWidth, cardHeight, 11, 0,false,0);
		spriteBatch.setColor(Pokr.colorChip[3]);
		spriteBatch.draw(Assets.chip[3], x, y, 36f*ppuX,  36f*ppuY);

		row += 2;
		y = (height - height/ratio * row) +cardHeight / 2f;
		label[6].setPosition(x + cardWidth + xOff, y - yOff);
		game.main.paintCard(spriteBatch, x + cardWidth, y, cardWidth, cardHeight, 1,1,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 2, y, cardWidth, cardHeight, 1, 2,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 3, y, cardWidth, cardHeight, 1, 3,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 4, y, cardWidth, cardHeight, 1, 0,false,0);
		spriteBatch.setColor(Pokr.colorChip[4]);
		spriteBatch.draw(Assets.chip[4], x + cardWidth, y, 36f*ppuX,  36f*ppuY);

		row += 2;
		y = (height - height/ratio * row) +cardHeight / 2f;
		label[7].setPosition(x + xOff, y - yOff);
		game.main.paintCard(spriteBatch, x, y, cardWidth, cardHeight, 1,1,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth, y, cardWidth, cardHeight, 13, 2,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 2, y, cardWidth, cardHeight, 12, 3,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 3, y, cardWidth, cardHeight, 11, 2,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 4, y, cardWidth, cardHeight, 10, 0,false,0);
		spriteBatch.setColor(Pokr.colorChip[2]);
		spriteBatch.draw(Assets.chip[2], x, y, 36f*ppuX,  36f*ppuY);
		
		row += 2;
		y = (height - height/ratio * row) +cardHeight / 2f;
		label[8].setPosition(x + xOff, y - yOff);
		game.main.paintCard(spriteBatch, x, y, cardWidth, cardHeight, 1,0,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth, y, cardWidth, cardHeight, 11, 0,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 2, y, cardWidth, cardHeight, 13, 0,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 3, y, cardWidth, cardHeight, 12, 0,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 4, y, cardWidth, cardHeight, 10, 0,false,0);
		spriteBatch.setColor(Pokr.colorChip[1]);
		spriteBatch.draw(Assets.chip[1], x, y, 36f*ppuX,  36f*ppuY);

		row += 2;
		y = (height - height/ratio * row) +cardHeight / 2f;
		label[9].setPosition(x + xOff, y - yOff);
		game.main.paintCard(spriteBatch, x, y, cardWidth, cardHeight, 1,1,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth, y, cardWidth, cardHeight, 13, 1,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 2, y, cardWidth, cardHeight, 12, 1,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 3, y, cardWidth, cardHeight, 11, 1,false,0);
		game.main
				.paintCard(spriteBatch, x + cardWidth * 4, y, cardWidth, cardHeight, 10, 1,false,0);
		spriteBatch.setColor(Pokr.colorChip[0]);
		spriteBatch.draw(Assets.chip[0], x, y, 36f*ppuX,  36f*ppuY);

		// Bottom bar, stretched across the width and tinted gray, as tall as a card plus a border
		// above and below; its top matches the touch zones tested at the start of render.
		spriteBatch.setColor(Color.GRAY);
		spriteBatch.draw(Assets.hand, 0, 0, width, cardHeight + gameSettings.cardBoarderY
				* ppuY * 2);

		// Five bar cards centred at width * (i/5 + 1/10), the same centres the touch checks use:
		// 108, 324, 540, 756 and 972 for width 1080.
		game.main
				.paintCard(
						spriteBatch,
						width / 5f * 0f + width / 10f - cardWidth / 2f,
						gameSettings.cardBoarderY * ppuY + cardHeight,
						cardWidth,
						cardHeight,
						3,
						1,true,1);
		game.main
				.paintCard(
						spriteBatch,
						width / 5f * 1f + width / 10f - cardWidth / 2f,
						gameSettings.cardBoarderY * ppuY + cardHeight,
						cardWidth,
						cardHeight,
						14,
						2,true,0);
		game.main
				.paintCard(
						spriteBatch,
						width / 5f * 2f + width / 10f - cardWidth / 2f,
						gameSettings.cardBoarderY* ppuY + cardHeight,
						cardWidth,
						cardHeight,
						7,
						0,true,0);
		game.main
				.paintCard(
						spriteBatch,
						width / 5f * 3f + width / 10f - cardWidth / 2f,
						gameSettings.cardBoarderY * ppuY + cardHeight,
						cardWidth,
						cardHeight,
						15,
						2,true,0);
		game.main
				.paintCard(
						spriteBatch,
						width / 5f * 4f + width / 10f - cardWidth / 2f,
						gameSettings.cardBoarderY * ppuY + cardHeight,
						cardWidth,
						cardHeight,
						4,
						0,true,2);

		// The batch must be ended first, because the stage was built on this same batch and begins
		// it itself in draw.
		spriteBatch.end();

		stage.act(delta);
		stage.draw();

	}

	
	@Override
	public void resize(int width, int height) {

		this.width = width;
		this.height = height;

		// Every layout size derives from these two factors, so a different aspect ratio stretches
		// cards non-uniformly.
		ppuX = width / vwidth;
		ppuY = height / vheight;
		
		// One unit per pixel with the origin at bottom-left, so drawing coordinates point up,
		// unlike the touch coordinates read in render.
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
	
		cardHeight = 250f * ppuY;
		cardWidth = 170f * ppuX;
		
		switch(Pokr.singleSurvivalRows + 1){
		case (6):	cardHeight = 250f * ppuY; break;//5
		case (7):	cardHeight = 216f * ppuY; break;//6
		case (8):	cardHeight = 190f * ppuY; break;//7
		case (9):	cardHeight = 170f * ppuY; break;//8
		}
		
		if (stage != null) { stage.dispose(); skin.dispose(); } // those of the previous resize
		// The stage draws through the shared spriteBatch; this input processor is replaced by the
		// multiplexer at the end of resize.
		stage = new Stage(width, height, false, spriteBatch);
		Gdx.input.setInputProcessor(stage);
		
		skin = new Skin(Gdx.files.internal("ui/uiskin.json"));

		table = new Table(skin);
		table.setBounds(0, 0, width, height);

		// Shared by the hand labels and the button style, so they grow and shrink together with
		// the screen.
		font.setScale(1.3f * ppuX, 1.3f * ppuY);
		
		
		// Pressed buttons shift their text 3 units right and down and change it from pale yellow
		// to orange.
		textButtonStyle = new TextButtonStyle();
		textButtonStyle.pressedOffsetX = 3f * ppuX;
		textButtonStyle.pressedOffsetY = -3 * ppuY;
		textButtonStyle.font = font;
		textButtonStyle.downFontColor = new Color(1, 0.8f, 0, 1);
		textButtonStyle.fontColor = new Color(1, 0.95f, 0.5f, 1);

		buttonBack = new TextButton("back", textButtonStyle);
		buttonBack.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (Pokr.sound)
					Assets.click.play(1f);

				// Builds a new OptionScreen rather than reusing the instance cached on game.
				game.setScreen(new OptionScreen(game, assets, gameSettings));
			}
		});
		buttonBack.setPosition(width / 14 * 2 - buttonBack.getWidth() / 2f,
				buttonBack.getHeight() * 0.3f);

		buttonBack.setPosition(width / 2 - buttonBack.getWidth() / 2f,
				buttonBack.getHeight() * 0.3f);
		
		buttonMain = new TextButton("Main Menu", textButtonStyle);
		buttonMain.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (Pokr.sound)
					Assets.click.play(1f);

				game.setScreen(game.main);
			}
		});
		buttonMain.setPosition(width / 2 - buttonMain.getWidth() / 2f,
				buttonBack.getHeight() * 0.3f);
		
		buttonNext = new TextButton("next", textButtonStyle);
		buttonNext.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (Pokr.sound)
					Assets.click.play(1f);

				// Also builds a new screen instead of using game.main.
				game.setScreen(new MainMenuScreen(game, assets, gameSettings));
			}
		});
		buttonNext.setPosition(width / 14 * 12 - buttonNext.getWidth() / 2f,
				buttonBack.getHeight() * 0.3f);

		
		LabelStyle headingStyle = new LabelStyle(font, Color.WHITE);

		// Title font is drawn at 2 units, larger than the 1.3 units of the hand labels.
		fontScore.setScale(2 * ppuX, 2 * ppuY);
		LabelStyle scoreStyle = new LabelStyle(fontScore, Color.WHITE);

		label = new Label[10];

		int l = 0;

		label[l] = new Label("Not used", scoreStyle);
		label[l].setAlignment(Align.center);
		label[l].setPosition(width / 2 - label[l].getWidth() / 2f, height
				- label[l].getHeight());

		l = 1;

		// No position here; render sets it every frame so it follows the slide.
		label[l] = new Label("Help 3/3", scoreStyle);
		label[l].setAlignment(Align.center);
		
		l = 2;
		// The hand labels get their positions every frame in render, beside their rows.
		label[l] = new Label("Pair - 10p" , headingStyle);
		label[l].setAlignment(Align.left);

		l = 3;
		label[l] = new Label("Three Of A Kind - 60p",
				headingStyle);
		label[l].setAlignment(Align.left);
		
		l = 4;
		label[l] = new Label("Two Pair - 30p", headingStyle);
		label[l].setAlignment(Align.left);

		l = 5;
		label[l] = new Label("Full House - 120p", headingStyle);
		label[l].setAlignment(Align.left);

		l = 6;
		label[l] = new Label("Four Of A Kind - 240p", headingStyle);
		label[l].setAlignment(Align.left);

		l = 7;
		label[l] = new Label("Straight - 300p", headingStyle);
		label[l].setAlignment(Align.left);
		
		l = 8;
		label[l] = new Label("Flush - 0p", headingStyle);
		label[l].setAlignment(Align.left);

		l = 9;
		label[l] = new Label("Straight Flush - 600p", headingStyle);
		label[l].setAlignment(Align.left);

		table.row();

		// Index 0 is left out, so the stage draws only the title and the eight hand labels.
		for (int i = 1; i < 10; i++)
			stage.addActor(label[i]);

		inputMultiplexer.clear(); // drops the processors of an earlier resize
		// The stage receives each event first, then the InputMenu instance.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputProcess);

		Gdx.input.setInputProcessor(inputMultiplexer);
		// Value 4 matches neither slide request render checks (1 and 3), so no slide-driven screen
		// change fires until Pokr.menuSlideDir changes.
		Pokr.menuSlideDir = 4;
	}

	
	@Override
	public void show() {
		// Cleared on show as well, so a screen reused from game starts without a pending slide
		// request.
		Pokr.menuSlideDir = 4;
		Gdx.app.log("HelpScreen", "show()ing");
	}

	@Override
	public void hide() {
		Gdx.app.log("HelpScreen", "hide()ing");
	}

	@Override
	public void pause() {
		Gdx.app.log("HelpScreen", "pause()ing");
	}

	@Override
	public void resume() {
		Gdx.app.log("HelpScreen", "resume()ing");
	}

	@Override
	public void dispose() {

		// Relies on resize having created stage and skin; also releases the batch and all three
		// fonts.
		stage.dispose();
		// this screen never loads an atlas itself
		if (atlas != null)
			atlas.dispose();
		skin.dispose();
		spriteBatch.dispose();
		font.dispose(); fontScore.dispose(); def.dispose();
	}

	@Override
	public void drawText(String line, int x, int y) {
		
		
	}

}
