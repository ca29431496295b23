/*
 * Draws the second help page of the card game and routes touches in its bottom card strip to the
 * other menu screens. resize must run before render, because it sets the screen size, the
 * pixel-per-unit scale and the card size, and builds the stage and the label array that render
 * positions every frame. Each frame, render checks for taps in the five card slots, moves the
 * shared static slide offset in Pokr toward 0, then draws the background, the help images, the
 * five fixed cards and the stage labels. Every image and label x position adds Pokr.menuOffset
 * minus Pokr.slideDifferenceX, so the whole page slides in together.
 */
package com.belsavik.pokr.view;

import bam.studio.pokertronic.model.WorldSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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

public class HelpScreen2 extends PokerScreen {

	/**
	 * Virtual layout size; resize divides the real size by it, so a 540x960 screen gives ppuX =
	 * ppuY = 0.5 and every scaled size is halved.
	 */
	float vwidth=1080;
	float vheight=1920;
	float ppuX;    // pixel per unit on x-axis for screen scaling
	float ppuY;
	float width;   //actual resulotion as passed to resize
	float height=0;
	float x;
	float y;
	/**
	 * resize sets this from the row count, but render overwrites it with 170*ppuY once per frame,
	 * so tap tests after the first frame use the 170 value.
	 */
	float cardHeight;
	float cardWidth;

	SpriteBatch spriteBatch;

	BitmapFont font;
	BitmapFont fontScore;
	BitmapFont fontCards;
	BitmapFont def=new BitmapFont();
	BitmapFont.TextBounds bound;
	float textScale=100;

	InputMultiplexer inputMultiplexer;

	InputMenu inputProcess;
	Skin skin;
	TextureAtlas atlas;
	private Stage stage;
	private Table table;
	/**
	 * Thirteen labels are built in resize; only indices 1 to 12 are added to the stage.
	 */
	private Label[] label;
	private TextButton buttonNext;
	private TextButton buttonMain;
	private TextButton buttonBack;
	private TextButton.TextButtonStyle textButtonStyle;

	WorldSettings gameSettings; //given by constructor
	Random rand;
	Pokr game;
	/**
	 * Dark grey tint multiplied into the background image, darkening it behind the text.
	 */
	Color bkgrd = new Color(0.3f,0.3f,0.3f,1);

	public HelpScreen2(Pokr game,AssetManager assets,WorldSettings gameSettings) {
		super(game,assets);
		rand = new Random();
		// Assets is static, so the background picked here from the first four menu images is
		// shared with any other screen that draws Assets.menuBkgrd.
		Assets.menuBkgrd=Assets.menus[rand.nextInt(4)];
		this.game=game;
		this.gameSettings=gameSettings;
		spriteBatch = new SpriteBatch();
		// Both fonts load the same file as separate instances so resize can scale them
		// independently (1.3 for text and buttons, 2 for the title style).
		font = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"), Assets.regionFont, false);
		fontScore = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"), Assets.regionFont, false);
		inputProcess = new InputMenu();
		inputMultiplexer = new InputMultiplexer();
		Gdx.input.setCatchBackKey(true); //gobble up this button
		rand = new Random();

		Gdx.app.error("\nHelpScreen","Constructor: job done!");
	}

	public void render(float delta) {

		// The check repeats while the key is held, and the rest of the frame still runs after
		// setScreen.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
			game.setScreen(game.main);
		}

		// Touch coordinates are y-down, so a large lastY means near the bottom edge, which is
		// where the card strip sits in the y-up drawing.
		game.main.lastX=Gdx.input.getX();
		game.main.lastY=Gdx.input.getY();
		// Slot i spans from (width/5)*i + width/10 - cardWidth/2 for one card width; with width
		// 1080 and cardWidth 170, slot 4 starts at 887, and any tap right of that opens About. A
		// menuSlideDir of 1 opens it without a tap.
		if( Pokr.menuSlideDir==1 ||
			Gdx.input.justTouched()&&game.main.lastY > height-cardHeight-gameSettings.cardBoarderY*ppuY&&
			game.main.lastX>((width/5)*4)+width/10-cardWidth/2){ //about screen
			if (Pokr.sound){Assets.click.play(1f);}
			// With menuDir 3 the next screen starts drawn one screen width to the right and the
			// offset block below counts it down to 0.
			Pokr.menuOffset=width; //so it slides from it's current position
			Pokr.menuDir=3;
			// Screens are created once and cached on game, so later visits reuse the same instance
			// and its state.
			if (game.about==null){
				game.about = new AboutScreen(game,assets,gameSettings);}
			game.setScreen(game.about);
		}
		// Slot 1; with width 1080 and cardWidth 170 the range is 239 to 409.
		if(Gdx.input.justTouched()&&game.main.lastY > height-cardHeight-gameSettings.cardBoarderY*ppuY&&
				game.main.lastX > ((width/5)*1)+width/10-cardWidth/2 &&
				game.main.lastX < ((width/5)*1)+width/10-cardWidth/2+cardWidth) { //Slide left (instructions)
			if (Pokr.sound){Assets.click.play(1f);}
			Pokr.menuOffset=-width; //so it slides from it's current position
			Pokr.menuDir=1;
			if (game.help==null){
				game.help = new HelpScreen(game,assets,gameSettings);}
			game.setScreen(game.help);
		}
		// Slot 2 (455 to 625 in the same example) shuffles and stays on this screen.
		if(Gdx.input.justTouched()&&game.main.lastY > height-cardHeight-gameSettings.cardBoarderY*ppuY&&
				game.main.lastX > ((width/5)*2)+width/10-cardWidth/2 &&
				game.main.lastX < ((width/5)*2)+width/10-cardWidth/2+cardWidth) { //Shuffle button
			if (Pokr.sound){Assets.shuffle.play(1f);}
			game.main.play();
		}
		// Slot 3 (671 to 841 in the same example); its range does not overlap slot 4's, so one tap
		// cannot match both.
		if(Gdx.input.justTouched()&&game.main.lastY > height-cardHeight*1-gameSettings.cardBoarderY*ppuY&&
				game.main.lastX > ((width/5)*3)+width/10-cardWidth/2 &&
				game.main.lastX < ((width/5)*3)+width/10-cardWidth/2+cardWidth) { //Slide right (help3)
			if (Pokr.sound){Assets.click.play(1f);}
			Pokr.menuOffset=width; //so it slides from it's current position
			Pokr.menuDir=3;
			if (game.help3==null){
				game.help3 = new HelpScreen3(game,assets,gameSettings);}
			game.setScreen(game.help3);
		}
		// Leftmost region, up to one card width plus two side borders; a menuSlideDir of 3 opens
		// Options without a tap.
		if(Pokr.menuSlideDir==3 ||
			Gdx.input.justTouched()&&game.main.lastY > height-cardHeight-gameSettings.cardBoarderY*ppuY&&
				game.main.lastX < cardWidth+gameSettings.cardBoarderX*2*ppuX){ //options screen
			if (Pokr.sound){Assets.click.play(1f);}
			Pokr.menuOffset=-width; //so it slides from it's current position
			Pokr.menuDir=1;
			if (game.option==null){
				game.option = new OptionScreen(game,assets,gameSettings);}
			game.setScreen(game.option);
		}

		// The offset moves 3000 pixels per second toward 0; at 60 fps that is about 50 per frame,
		// so a 1080 offset settles in roughly 22 frames. The clamp stops it from overshooting past
		// 0.
		if (Pokr.menuOffset != 0 && Pokr.menuDir == 3 ){ //Slide out Right (main-)
			Pokr.menuOffset -= delta * 3000;
			if (Pokr.menuOffset < 0){
				Pokr.menuOffset = 0;}
		} else if (Pokr.menuOffset != 0 && Pokr.menuDir == 1 ){ //Slide out Left (main+)
			Pokr.menuOffset += delta * 3000;
			if (Pokr.menuOffset > 0){
				Pokr.menuOffset = 0;}
		}
		game.main.zeroOutSlide();

		//instructions
		int ratio = 17;
		float row = 1.6f;
		x=width/2-(cardWidth*6)/2;
		y= height / 1.2f;

		spriteBatch.begin();

		spriteBatch.setColor(0.6f, 0.f, 0.6f, 1f);
		spriteBatch.setColor(bkgrd);
		// The background is drawn without the offset, so it stays still while the page content
		// slides over it.
		spriteBatch.draw(Assets.menuBkgrd, 0, 0, width, height); //background graphic

		spriteBatch.setColor(Color.WHITE);
		spriteBatch.draw(Assets.helpMatrix,
				cardWidth / 2+ Pokr.menuOffset-Pokr.slideDifferenceX, //center
				height / 1.8f-0,
				Assets.helpMatrix.getRegionWidth() * ppuX,
				Assets.helpMatrix.getRegionHeight() * ppuY); //the matrix on top

		spriteBatch.draw(Assets.helpHand, //card swipe symbol on bottom
				cardWidth / 2+ Pokr.menuOffset-Pokr.slideDifferenceX,
				(cardHeight * 2.45f) + 0,
				Assets.helpHand.getRegionWidth() * ppuX*1.32f,
				Assets.helpHand.getRegionHeight() * ppuY*1.32f);

		spriteBatch.draw(Assets.helpJetons,
				width-width/3+ Pokr.menuOffset-Pokr.slideDifferenceX,
				height/1.6f,
				Assets.helpJetons.getRegionWidth() * ppuX*1f,
				Assets.helpJetons.getRegionHeight() * ppuY*1f);

		//jeton values' text layout
		for (int i = 5; i < 12; i++) {
				// Value labels 5 to 11 step diagonally, each index moving 26 virtual units left
				// and 39 down; for i=5 the label starts at width - width/27 - 130*ppuX.
				label[i].setPosition(width - width / 27 - i *26 *ppuX+ Pokr.menuOffset-Pokr.slideDifferenceX, height / 1.15f - i * 39*ppuY); //top right
		}

		// Centring uses the label's own width, which is known only after the Label has laid out
		// its text.
		label[1].setPosition(width/2-label[1].getWidth()/2+ Pokr.menuOffset-Pokr.slideDifferenceX,height/1.08f); //title: help

		label[3].setPosition(width/2-label[3].getWidth()/2+ Pokr.menuOffset-Pokr.slideDifferenceX,height/2.4f); //instruction field
		label[2].setPosition(width/2-label[2].getWidth()/2+ Pokr.menuOffset-Pokr.slideDifferenceX,cardHeight+cardHeight*.25f); //instruction field

		label[4].setPosition(width-width/2.8f+ Pokr.menuOffset-Pokr.slideDifferenceX,cardHeight*3.2f); //card values text
		label[12].setPosition(width-width/2.95f+ Pokr.menuOffset-Pokr.slideDifferenceX,height/1.2f); //jeton values text

		y=height-(height/ratio)*(row+1)+cardHeight/2; //bottom hand line
		// Fixes the strip card height for the drawing below and for the next frame's tap tests,
		// regardless of the row count handled in resize.
		cardHeight=ppuY*170;
		spriteBatch.setColor(Color.GRAY);
		// Grey bar across the full width, one card height plus a border above and below.
		spriteBatch.draw(Assets.hand,
				0,
				0,
				width, cardHeight+gameSettings.cardBoarderY*ppuY*2);

		// The five cards use the same x slots as the tap tests above, so each drawn card marks its
		// own touch target.
		game.main.paintCard(spriteBatch,(width/5)*0+width/10-cardWidth/2,gameSettings.cardBoarderY*ppuY+cardHeight,cardWidth,cardHeight,3,1,true,1);
		game.main.paintCard(spriteBatch,(width/5)*1+width/10-cardWidth/2,gameSettings.cardBoarderY*ppuY+cardHeight,cardWidth,cardHeight,14,2,true,0);
		game.main.paintCard(spriteBatch,(width/5)*2+width/10-cardWidth/2,gameSettings.cardBoarderY*ppuY+cardHeight,cardWidth,cardHeight,7,0,true,0);
		game.main.paintCard(spriteBatch,(width/5)*3+width/10-cardWidth/2,gameSettings.cardBoarderY*ppuY+cardHeight,cardWidth,cardHeight,15,2,true,0);
		game.main.paintCard(spriteBatch,(width/5)*4+width/10-cardWidth/2,gameSettings.cardBoarderY*ppuY+cardHeight,cardWidth,cardHeight,4,0,true,2);

		// The batch must be ended here because the stage was built on this same batch and begins
		// it again inside stage.draw.
		spriteBatch.end();

		// Labels are drawn after the batch content, so the text sits on top of the images.
		stage.act(delta);
		stage.draw();
	}

	public void resize(int width, int height) {
		this.width=width; //with of actual screen (old devices vs new))
		this.height=height;
		ppuX = width/vwidth; //vwidth and vheight are the virtual resolution, used for consistent stretch
		ppuY = height/vheight;
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
		// Default card size; the switch replaces the height for 6 to 9 rows, and any other count
		// keeps 250.
		cardHeight=250*ppuY;  //the height of the cards depending on the number of rows
		cardWidth=170*ppuX;
		switch (Pokr.singleSurvivalRows+1){
			case 6: cardHeight=250*ppuY;
				break;
			case 7: cardHeight=216*ppuY;
				break;
			case 8: cardHeight=190*ppuY;
				break;
			case 9: cardHeight=170*ppuY;
				break;
		}

		if (stage != null) { stage.dispose(); skin.dispose(); } // those of the previous resize
		// Stage is built on the screen's own batch so both share one projection set just above.
		stage =new Stage(width,height,false,spriteBatch);
		Gdx.input.setInputProcessor(stage);

		skin = new Skin(Gdx.files.internal("ui/uiskin.json"));
		table = new Table( skin);
		table.setBounds(0,0,width,height);
		// Font scale follows the screen, e.g. 1.3 * 0.5 = 0.65 on a 540-wide screen.
		font.setScale(ppuX*(1.3f),ppuY*(1.3f));

		textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.pressedOffsetX=3*ppuX;
		textButtonStyle.pressedOffsetY=-3*ppuY;
		textButtonStyle.font=font;
		textButtonStyle.downFontColor=new Color(1f, 0.8f, 0f,1);
		textButtonStyle.fontColor=new Color(1f, 0.95f, 0.5f,1);

		buttonBack = new TextButton("back", textButtonStyle);
		buttonBack.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y){
				if (Pokr.sound){Assets.click.play(1f);}
				game.setScreen(new OptionScreen(game,assets,gameSettings));
			}
		});
		buttonBack.setPosition(width/14*2- buttonBack.getWidth()/2, buttonBack.getHeight()*0.30f);
		buttonBack.setPosition(width/2- buttonBack.getWidth()/2, buttonBack.getHeight()*0.30f);

		buttonMain = new TextButton("Main Menu", textButtonStyle);
		buttonMain.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y){
				if (Pokr.sound){Assets.click.play(1f);}
				game.setScreen(game.main);
			}
		});
		buttonMain.setPosition(width/2- buttonMain.getWidth()/2, buttonBack.getHeight()*0.30f);
		buttonNext = new TextButton("next", textButtonStyle);
		buttonNext.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y){
				if (Pokr.sound){Assets.click.play(1f);}
				game.setScreen(new MainMenuScreen(game,assets,gameSettings));
			}
		});
		buttonNext.setPosition(width/14*12- buttonNext.getWidth()/2, buttonBack.getHeight()*0.30f);

		Label.LabelStyle headingStyle = new Label.LabelStyle(font,Color.WHITE);

		fontScore.setScale(ppuX*(2f),ppuY*(2f));
		Label.LabelStyle scoreStyle = new Label.LabelStyle(fontScore,Color.WHITE);

		//INSTRUCTIONS
		label=new Label[13];

		int l=0;
		label[l]=new Label("Not used",scoreStyle);
		label[l].setAlignment(Align.center);
		label[l].setPosition(width/2- label[l].getWidth()/2,height-label[l].getHeight());

		l=1;
		label[l]=new Label("Help 1/3",scoreStyle);
		label[l].setAlignment(Align.center);

		l=2;
		label[l]=new Label("The Hand:\n" +
				"Drag cards left and right to change their position.\n" +
				"Slide up to play a card. Combine both moves.\n" +
				"Drag right panel to the side to center game screen.",headingStyle);
		label[l].setAlignment(Align.left);

		l=3;
		label[l]=new Label("The Playfield:\n" +
				"Swipe from the beginning of a valid combination\n" +
				"to score. A wrong move (red arrow) will cost time.\n" +
				"You can slice combinations in smaller ones,\n" +
				"by starting from the middle of a bigger one.",headingStyle);
		label[l].setAlignment(Align.left);

		l=4;
		label[l]=new Label("Card Deck:\n" +
				"black: 10 cards\n" +
				"grey: 5 cards\n" +
				"white: 1 card\n",headingStyle);
		label[l].setAlignment(Align.left);

		l=5;
		label[l]=new Label("1",headingStyle);
		label[l].setAlignment(Align.left);
		l=6;
		label[l]=new Label("10",headingStyle);
		label[l].setAlignment(Align.left);
		l=7;
		label[l]=new Label("100",headingStyle);
		label[l].setAlignment(Align.left);
		l=8;
		label[l]=new Label("1000",headingStyle);
		label[l].setAlignment(Align.left);
		l=9;
		label[l]=new Label("10000",headingStyle);
		label[l].setAlignment(Align.left);
		l=10;
		label[l]=new Label("100000",headingStyle);
		label[l].setAlignment(Align.left);
		l=11;
		label[l]=new Label("1000000",headingStyle);
		label[l].setAlignment(Align.left);

		l=12;
		label[l]=new Label("Jeton Values:",headingStyle);
		label[l].setAlignment(Align.left);

		table.row();
		// Index 0 is skipped, so the "Not used" label is never added to the stage.
		for (int i = 1; i < 13; i++) {
			stage.addActor(label[i]);
		}

		inputMultiplexer.clear(); // drops the processors of an earlier resize
		// The stage is added first, so its actors get each event before InputMenu does.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputProcess);
		Gdx.input.setInputProcessor(inputMultiplexer); //for menu procesing outside!

		Pokr.menuSlideDir=4; //just drawn. now slide in if activity is triggered (ifs above)

	}//resize

	/**
	 * Relies on resize having run, since stage and skin are created there and dereferenced here
	 * without a null check.
	 */
	@Override
	public void dispose() {
		// assets is the manager given to the constructor and also passed to every screen created
		// here, so it is left to them.
		stage.dispose();
		if (atlas != null) {
			atlas.dispose();
		}
		skin.dispose();
		spriteBatch.dispose();
		font.dispose(); fontScore.dispose(); def.dispose();
	}
	public void drawText(String line, int x, int y) {
	}
	/**
	 * Resetting to 4 clears any slide request of 1 or 3, which render would otherwise turn
	 * straight into a switch to About or Options.
	 */
	@Override public void show() {
		Pokr.menuSlideDir=4;
		Gdx.app.log("HelpScreen2", "show()ing");
	}
	/**
	 * Only logs; the stage, fonts and batch stay alive while hidden so the cached screen can be
	 * shown again.
	 */
	@Override public void hide() {
		Gdx.app.log("HelpScreen2", "hide()ing");
	}
	@Override
	public void pause() {
		Gdx.app.log("HelpScreen2", "pause()ing");
	}
	@Override
	public void resume() {
		Gdx.app.log("HelpScreen2", "resume()ing");
	}


}//class HelpScreen2
