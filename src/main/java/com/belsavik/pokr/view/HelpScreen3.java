/*
 * Shows a help page with a random menu background, a title label, a gameplay text label and a
 * bottom row of five cards that act as navigation buttons. resize must run before render, because
 * it creates the stage, the label array and the scale factors that render reads. Each frame,
 * render checks taps against the card columns and sets the shared static Pokr.menuOffset and
 * Pokr.menuDir before switching screens. It then slides the labels toward their resting x
 * positions, draws the cards with the SpriteBatch and draws the stage over them. Screens reached
 * from here are created lazily and cached on the game object.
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
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belsavik.pokr.Pokr;

import java.util.Random;

public class HelpScreen3 extends PokerScreen {

	private Stage stage;
	private Table table;
	/**
	 * vwidth and vheight are the reference resolution; resize divides the real size by them to get
	 * ppuX and ppuY, so 1080x1920 gives a scale of 1.
	 */
	float vwidth = 1080; // Set width in pixels, just like that, whatever makes
							// sense.
	float vheight = 1920; // Set height also in pixels.
	float ppuX; // Pixels per unit on X Axis.
	float ppuY; // Pixels per unit on Y Axis.
	float width;
	float height = 0;
	float x;
	float y;

	// libgdx
	SpriteBatch spriteBatch;
	BitmapFont font;
	BitmapFont fontScore;
	BitmapFont fontCards;
	BitmapFont def = new BitmapFont();
	BitmapFont.TextBounds bound;
	float textScale = 100;
	float cardHeight;
	float cardWidth;
	InputMultiplexer inputMultiplexer;
	InputMenu inputProcess;
	Skin skin;
	TextureAtlas atlas;
	private Label[] label;
	private TextButton buttonNext;
	private TextButton buttonMain;
	private TextButton buttonBack;
	private TextButton.TextButtonStyle textButtonStyle;

	WorldSettings gameSettings;

	Random rand;
	
	Pokr game;

	Color bkgrd = new Color(0.3f, 0.3f, 0.3f, 1);

	/**
	 * Picks one of the first four entries of Assets.menus as the shared background, then builds
	 * two fonts from the same file so that resize can scale them independently (1.3 for text, 2
	 * for the title).
	 */
	public HelpScreen3(Pokr game, AssetManager assets, WorldSettings gameSettings) {
		super(game, assets);
		rand = new Random();
		Assets.menuBkgrd = Assets.menus[rand.nextInt(4)];
		this.game = game;
		this.gameSettings = gameSettings;

		spriteBatch = new SpriteBatch();
		font = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),
				Assets.regionFont, false);
		fontScore = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),
				Assets.regionFont, false);

		inputProcess = new InputMenu();
		inputMultiplexer = new InputMultiplexer();

		// Catching the back key lets render's BACK check return to the main screen instead of the
		// platform closing the app.
		Gdx.input.setCatchBackKey(true);

		rand = new Random();

		Gdx.app.error("\nHelpScreen", "Constructor: job done!");
	}

	@Override
	public void render(float delta) {

		// The frame keeps running after setScreen, so the tap checks below still see this frame's
		// coordinates.
		if (Gdx.input.isKeyPressed(Keys.BACK))
			game.setScreen(game.main);
		game.main.lastX = Gdx.input.getX();
		game.main.lastY = Gdx.input.getY();

		// Input y counts down from the top, so lastY > height - cardHeight - border means a tap on
		// the bottom card strip. This rightmost column checks only a lower x bound: at width 1080
		// and cardWidth 170, any tap past 864 + 108 - 85 = 887 counts. Pokr.menuSlideDir == 1
		// triggers the same move without a tap.
		if (Pokr.menuSlideDir == 1
				|| (Gdx.input.justTouched()
						&& game.main.lastY > height - cardHeight
								- gameSettings.cardBoarderY * ppuY && game.main.lastX > width
						/ 5 * 4 + width / 10 - cardWidth / 2)) {
			if (Pokr.sound)
				Assets.click.play(1f);

			// A positive offset with direction 3 makes the next screen's content start one screen
			// width to the right and count down to zero.
			Pokr.menuOffset = width;
			Pokr.menuDir = 3;

			if (game.about == null)
				game.about = new AboutScreen(game, assets, gameSettings);

			game.setScreen(game.about);
		}
		// Column i spans from width/5*i + width/10 - cardWidth/2 over one cardWidth. For column 1
		// at width 1080 and cardWidth 170, that is 239 to 409.
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight - gameSettings.cardBoarderY
						* ppuY
				&& game.main.lastX > width / 5 * 1 + width / 10 - cardWidth / 2
				&& game.main.lastX < width / 5 * 1 + width / 10 - cardWidth / 2
						+ cardWidth) {
			if (Pokr.sound)
				Assets.click.play(1f);

			Pokr.menuOffset = -width;
			Pokr.menuDir = 1;

			if (game.help2 == null)
				game.help2 = new HelpScreen2(game, assets, gameSettings);

			game.setScreen(game.help2);
		}
		// The middle card starts a game through the main screen instead of switching menus.
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight - gameSettings.cardBoarderY
						* ppuY
				&& game.main.lastX > width / 5 * 2 + width / 10 - cardWidth / 2
				&& game.main.lastX < width / 5 * 2 + width / 10 - cardWidth / 2
						+ cardWidth) {
			if (Pokr.sound)
				Assets.shuffle.play(1f);

			game.main.play();
		}
		if (Gdx.input.justTouched()
				&& game.main.lastY > height - cardHeight - gameSettings.cardBoarderY
						* ppuY
				&& game.main.lastX > width / 5 * 3 + width / 10 - cardWidth / 2
				&& game.main.lastX < width / 5 * 3 + width / 10 - cardWidth / 2
						+ cardWidth) {
			if (Pokr.sound)
				Assets.click.play(1f);

			Pokr.menuOffset = width;
			Pokr.menuDir = 3;

			if (game.help == null)
				game.help = new HelpScreen(game, assets, gameSettings);

			game.setScreen(game.help);
		}
		// The leftmost column needs only x below one card width plus two horizontal borders.
		// Pokr.menuSlideDir == 3 opens the option screen without a tap.
		if (Pokr.menuSlideDir == 3
				|| (Gdx.input.justTouched()
						&& game.main.lastY > height - cardHeight
								- gameSettings.cardBoarderY * ppuY && game.main.lastX < cardWidth
						+ gameSettings.cardBoarderX * 2 *ppuX)) {
			if (Pokr.sound)
				Assets.click.play(1f);

			Pokr.menuOffset = -width;
			Pokr.menuDir = 1;

			if (game.option == null)
				game.option = new OptionScreen(game, assets, gameSettings);
			
			game.setScreen(game.option);
		}

		
		// Moves the offset toward zero at 3000 pixels per second and clamps it so it never passes
		// zero. At delta 0.016 it moves 48 pixels per frame, so a 1080 offset settles in about 23
		// frames.
		if (Pokr.menuOffset != 0
				&& Pokr.menuDir == 3) {
			Pokr.menuOffset -= delta * 3000;
			if (Pokr.menuOffset < 0)
				Pokr.menuOffset = 0;
		} else if (Pokr.menuOffset != 0
				&& Pokr.menuDir == 1) {
			Pokr.menuOffset += delta * 3000;
			if (Pokr.menuOffset > 0)
				Pokr.menuOffset = 0;
		}
		
		game.main.zeroOutSlide();

		int ratio = 17;
		float row = 1.6f;

		x = width / 2 - cardWidth * 6 / 2;
		y = height - height / ratio * row + cardHeight / 2;
		spriteBatch.begin();

		spriteBatch.setColor(0.6f, 0, 0.6f, 1);
		spriteBatch.setColor(bkgrd);
		spriteBatch.draw(Assets.menuBkgrd, 0, 0, width, height);
		spriteBatch.setColor(Color.WHITE);

		// Adding menuOffset to the resting x makes the labels slide in; the title sits near the
		// top (height / 1.08) and the body text at one sixth of the height.
		label[1].setPosition(
				width / 2 - label[1].getWidth() / 2 + Pokr.menuOffset
						- Pokr.slideDifferenceX, height / 1.08f);
		label[2].setPosition(
				width / 2 - label[2].getWidth() / 2 + Pokr.menuOffset
						- Pokr.slideDifferenceX, height / 6);
		row += 1;
		y = height - height / ratio * row + cardHeight / 2;

		// From here on the card height is a fixed 170 * ppuY, replacing the row-dependent value
		// set in resize. The tap bounds above read it from the next frame on.
		cardHeight = 170 * ppuY;

		spriteBatch.setColor(Color.GRAY);
		// The grey strip is one card high plus the vertical border above and below, matching the y
		// range the tap checks accept.
		spriteBatch.draw(Assets.hand, 0, 0, width, cardHeight + gameSettings.cardBoarderY*ppuY * 2);

		// The five cards are centred in fifths of the width: centre i is width/5*i + width/10, so
		// at 1080 the centres are 108, 324, 540, 756 and 972.
		game.main.paintCard(spriteBatch, width / 5 * 0 + width / 10
				- cardWidth / 2, gameSettings.cardBoarderY*ppuY + cardHeight, cardWidth, cardHeight, 3, 1, true, 1);

		game.main.paintCard(spriteBatch, width / 5 * 1 + width / 10
				- cardWidth / 2, gameSettings.cardBoarderY*ppuY + cardHeight, cardWidth, cardHeight,
				14, 2, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 2 + width / 10
				- cardWidth / 2, gameSettings.cardBoarderY*ppuY + cardHeight, cardWidth, cardHeight, 7,
				0, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 3 + width / 10
				- cardWidth / 2, gameSettings.cardBoarderY*ppuY + cardHeight, cardWidth, cardHeight,
				15, 2, true, 0);
		game.main.paintCard(spriteBatch, width / 5 * 4 + width / 10
				- cardWidth / 2, gameSettings.cardBoarderY*ppuY + cardHeight, cardWidth, cardHeight, 4,
				0, true, 2);

		spriteBatch.end();

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void drawText(String string, int x, int y) {
	}

	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		// For example, a 720x1280 window gives ppuX = ppuY = 0.667, so cards become 113 wide and
		// 167 tall by default.
		ppuX = width / vwidth;
		ppuY = height / vheight;

		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);

		cardHeight = 250 * ppuY;
		cardWidth = 170 * ppuX;

		// Row counts outside 6 to 9 leave the default 250 * ppuY height set just above.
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

		if (stage != null) { stage.dispose(); skin.dispose(); } // those of the previous resize
		stage = new Stage(width, height, false, spriteBatch);
		// This processor is replaced by the multiplexer near the end of the method.
		Gdx.input.setInputProcessor(stage);

		skin = new Skin(Gdx.files.internal("ui/uiskin.json"));
		table = new Table(skin);
		table.setBounds(0, 0, width, height);

		font.setScale(1.3f * ppuX, 1.3f * ppuY);
		textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.pressedOffsetX = 3 * ppuX;
		textButtonStyle.pressedOffsetY = -3 * ppuY;
		textButtonStyle.font = font;
		textButtonStyle.downFontColor = new Color(1, 0.8f, 0, 1);
		textButtonStyle.fontColor = new Color(1, 0.95f, 0.5f, 1);

		buttonBack = new TextButton("back", textButtonStyle);
		buttonBack.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound)
					Assets.click.play(1f);

				game.setScreen(new OptionScreen(game, assets, gameSettings));
			}
		});
		// The second setPosition call wins, so the back button is centred horizontally.
		buttonBack.setPosition(width / 14 * 2 - buttonBack.getWidth() / 2,
				buttonBack.getHeight() * 0.3f);
		buttonBack.setPosition(width / 2 - buttonBack.getWidth() / 2, 
				buttonBack.getHeight() * 0.3f);

		buttonMain = new TextButton("Main Menu", textButtonStyle);
		buttonMain.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound)
					Assets.click.play(1f);

				game.setScreen(game.main);
			}
		});
		buttonMain.setPosition(width / 2 - buttonMain.getWidth() / 2,
				buttonBack.getHeight() * 0.3f);

		buttonNext = new TextButton("next", textButtonStyle);
		buttonNext.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (Pokr.sound)
					Assets.click.play(1f);

				game.setScreen(new MainMenuScreen(game, assets, gameSettings));
			}
		});
		buttonNext.setPosition(width / 14 * 12 - buttonNext.getWidth() / 2,
				buttonBack.getHeight() * 0.3f);

		Label.LabelStyle headingStyle = new Label.LabelStyle(font, Color.WHITE);
		fontScore.setScale(2f * ppuX, 2f * ppuY);
		Label.LabelStyle scoreStyle = new Label.LabelStyle(fontScore,
				Color.WHITE);

		// Slot 3 is skipped by l += 2 and stays null, and only slots 1 and 2 are added to the
		// stage below.
		label = new Label[10];

		int l = 0;
		label[l] = new Label("Not used", scoreStyle);
		label[l].setAlignment(Align.center);
		label[l].setPosition(width / 2 - label[l].getWidth() / 2, height
				- label[l].getHeight());
		l++;
		label[l] = new Label("Help 2/3", scoreStyle);
		label[l].setAlignment(Align.center);
		l++;
		label[l] = new Label("Gameplay:\n\n"
				+ "There are 2 modes in Pokr, each of them\n"
				+ "for 1 or 2 players on the same device\n"
				+ "(2 player only in the full version):\n\n"
				+ "1.Survival:\n\n"
				+ "Endless game with ascending difficulty\n"
				+ "(time runs out quicker until next card is played\n"
				+ "randomly).\n\n"
				+ "Two players compete for highscore.\n\n"
				+ "2.Challenge:\n\n"
				+ "Play through 100 levels (full version only),\n"
				+ "or 10 tutorial levels (free version), with\n"
				+ "different goals.\n\n"
				+ "Choose 'New Game' to begin a new Challenge,\n"
				+ "or 'Continue', if you already cleared some levels.\n\n"
				+ "Two players cooperate to meet the gloals.\n\n"
				+ "Score points in either mode for skip chips, which\n"
				+ "you can use from the pause menu to skip levels\n" + "(full version only).",
				headingStyle);
		label[l].setAlignment(Align.left);
		label[l].setAlignment(Align.left);
		l += 2;
		label[l] = new Label("Two Pair - 30p", headingStyle);
		label[l].setAlignment(Align.left);
		l++;
		label[l] = new Label("Full House - 120p", headingStyle);
		label[l].setAlignment(Align.left);
		l++;
		label[l] = new Label("Four Of A Kind - 240p", headingStyle);
		label[l].setAlignment(Align.left);
		l++;
		label[l] = new Label("Straight - 300p", headingStyle);
		label[l].setAlignment(Align.left);
		l++;
		label[l] = new Label("Flush - 0p", headingStyle);
		label[l].setAlignment(Align.left);
		l++;
		label[l] = new Label("Straight Flush - 600p", headingStyle);
		label[l].setAlignment(Align.left);

		table.row();

		for (int i = 1; i < 3; i++) {
			stage.addActor(label[i]);
		}

		inputMultiplexer.clear(); // drops the processors of an earlier resize
		inputMultiplexer.addProcessor(stage);
		// The stage is added first, so it gets each event before InputMenu. The multiplexer passes
		// an event on only when the stage does not handle it.
		inputMultiplexer.addProcessor(inputProcess);

		Gdx.input.setInputProcessor(inputMultiplexer);

		// A value other than 1 or 3 keeps render's menuSlideDir checks from switching screens on
		// their own.
		Pokr.menuSlideDir = 4;
	}

	@Override
	public void dispose() {
		// Disposes the stage before the SpriteBatch it was built with, then disposes the fonts
		// this screen created itself.
		stage.dispose();
		// the atlas is never loaded by this screen
		if (atlas != null)
			atlas.dispose();
		skin.dispose();
		spriteBatch.dispose();
		// The AssetManager passed in is the same one this screen hands to every screen it creates,
		// so it is left to them.
		font.dispose(); fontScore.dispose(); def.dispose();
	}

	@Override
	public void show() {

		// Resets the slide direction each time the screen is shown, so a stale 1 or 3 does not
		// immediately move on to another screen.
		Pokr.menuSlideDir = 4;
		
		Gdx.app.log("HelpScreen3", "show()ing");

	}

	@Override
	public void hide() {
		// This method is called when another screen replaces this one.
		Gdx.app.log("HelpScreen3", "hide()ing");
	}

	@Override
	public void pause() {
		Gdx.app.log("HelpScreen3", "pause()ing");
	}

	@Override
	public void resume() {
		Gdx.app.log("HelpScreen3", "resume()ing");

	}
}
