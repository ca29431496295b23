/*
 * Runs the game's main menu: a scene2d table of text buttons sits over a tinted background, a row
 * of five painted cards along the bottom works as tap targets, and a logo is drawn on top. The
 * constructor builds the fonts, styles and buttons. resize() must run before the first render(),
 * because it sets the screen size, the scale factors, the card sizes, the input processors, the
 * table layout and the TweenManager that render() updates. Button listeners and card taps change
 * static fields on Pokr and gameSettings and persist them through the preferences. play() turns
 * the chosen difficulty or level into an auto-fire interval and opens a GameScreen, while the
 * slide to and from the score and option screens is shared through Pokr.menuOffset, menuDir and
 * slideDifferenceX.
 */
package com.belsavik.pokr.view;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import bam.studio.pokertronic.model.Statics;
import bam.studio.pokertronic.model.WorldSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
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

/**
 * Keeps its layout state in instance fields, but most of the menu's choices live in static fields
 * of Pokr, so other screens see a change as soon as a button or card sets it.
 */
public class MainMenuScreen extends PokerScreen {	
		/**
		 * The virtual size is 1080x1920, and resize() divides the real size by it, so a 540x960
		 * screen gives ppuX = ppuY = 0.5 and every "n * ppu" length is n pixels at that virtual
		 * size. width and height stay 0 until resize().
		 */
		float vwidth = 1080, vheight = 1920, ppuX, ppuY, width, height = 0;
		SpriteBatch spriteBatch;
		BitmapFont font, fontOutBig, fontOutline, fontOutSmall, def = new BitmapFont();
		BitmapFont.TextBounds bound;
		float textScale = 100, cardHeight, cardWidth;

		WorldSettings gameSettings;
		/**
		 * Both are public and static and are written only by play(). intervalPercent is the first
		 * interval divided by 100.
		 */
		public static int interval[];
		public static float intervalPercent = 1;
		int[] score;
		/**
		 * render() lowers this by ten per second, and the Back key only exits the app once it has
		 * reached zero or below.
		 */
		public static float countTime = 0;
		InputMultiplexer inputMultiplexer;
		InputMenu inputProcess;
		Skin skin;
		TextureAtlas atlas;
		private Stage stage;
		private Table table;
		private Label label;
		private TextButton buttonPlay,buttonLevel,buttonDifficulty,buttonPlayer,buttonMode,buttonLink;
		private TextButton.TextButtonStyle textButtonStyle, textButtonStyleSmall,textButtonStylePlay;
		private TweenManager tweenManager;
		public Label.LabelStyle style;
		Preferences pokrSettings,highscores;
		Random rand = new Random(); 
		Pokr game;
		Color bkgrd = Pokr.colorFromHex(-9435902L);
		/**
		 * Set from Gdx.input each frame. Input y counts down from the top edge, while the batch
		 * draws from the bottom-left, so the bottom card row is hit by a large lastY.
		 */
		float lastX,lastY; 
		public MainMenuScreen(Pokr game, AssetManager assets, WorldSettings gameSettings) {
			super(game, assets);
			// nextInt(4) returns 0 to 3, so only the first four entries of Assets.menus can be
			// picked.
			Assets.menuBkgrd = Assets.menus[rand.nextInt(4)];
			this.game = game;
			pokrSettings = Settings.pokrSettings;
			highscores = Settings.pokrHighscores;
			this.gameSettings = gameSettings;
			score = new int[2];
			spriteBatch = new SpriteBatch();	
			// The same font file is loaded three times so that each object can keep its own scale,
			// which resize() sets to 2.7, 3.2 and 2 times ppu.
			fontOutline = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),Assets.regionFont, false);
			fontOutBig = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),Assets.regionFont, false);
			fontOutSmall = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),Assets.regionFont, false);
			//Pick the ace art of clubs/diamonds for the card style
			if (Pokr.cardSuit == Pokr.WHITE2COLOR){
				// These write slot 0 of the shared Assets arrays, which paintCard reads through
				// Pokr.cardSuitVariant. Both 2-color styles take the same art, and both 4-color
				// styles take the other art.
				Assets.club[0] = Assets.club2;
				Assets.diamond[0] = Assets.diamond2;
			}else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
				Assets.club[0] = Assets.club4;
				Assets.diamond[0] = Assets.diamond4;
			}else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
				Assets.club[0] = Assets.club2;
				Assets.diamond[0] = Assets.diamond2;
			}else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
				Assets.club[0] = Assets.club4;
				Assets.diamond[0] = Assets.diamond4;
			}
			inputProcess = new InputMenu();
			inputMultiplexer = new InputMultiplexer();
			// width and height are still 0 here; resize() later sets the real viewport.
			stage = new Stage(width, height, false, spriteBatch);
			skin = new Skin(Gdx.files.internal("ui/uiskin.json"));
			table = new Table(skin);
			textButtonStyle = new TextButton.TextButtonStyle();
			// ppuX and ppuY are set only in resize, so the press offsets scale by the loading
			// screen's.
			textButtonStyle.pressedOffsetX = 3 * Pokr.ppuX;
			textButtonStyle.pressedOffsetY = -3 * Pokr.ppuY;
			textButtonStyle.font = fontOutline;
			textButtonStyle.downFontColor = new Color(1, .8f, 0, 1);
			textButtonStyle.fontColor = new Color(1, .95f, .5f, 1);	
			textButtonStylePlay = new TextButton.TextButtonStyle();
			textButtonStylePlay.pressedOffsetX = 3 * Pokr.ppuX;
			textButtonStylePlay.pressedOffsetY = -3 * Pokr.ppuY;
			textButtonStylePlay.font = fontOutBig;
			textButtonStylePlay.downFontColor = new Color(1, .2f, .2f, 1);
			textButtonStylePlay.fontColor = new Color(1, .8f, 0, 1);

			textButtonStyleSmall = new TextButton.TextButtonStyle();
			textButtonStyleSmall.pressedOffsetX = 3 * Pokr.ppuX;
			textButtonStyleSmall.pressedOffsetY = -3 * Pokr.ppuY;
			textButtonStyleSmall.font = fontOutSmall;
			textButtonStyleSmall.downFontColor = new Color(1, .2f, .2f, 1);
			textButtonStyleSmall.fontColor = new Color(1, .8f, 0, 1);

			style = new Label.LabelStyle(fontOutline, com.badlogic.gdx.graphics.Color.WHITE);
			table.debug();
			stage.addActor(table);
			// This needs the three button styles built above. fillTable() also uses the label made
			// below, but it is only called from resize() and the mode button.
			setupButtons();
			label = new Label("Current Level: " + Pokr.level , style);
			label.setAlignment(Align.center);
			// Catching Back stops the platform from closing the app on its own, so render()
			// decides when to exit.
			Gdx.input.setCatchBackKey( true );
			Gdx.app.error("\nMainMenuScreen", "Constructor: job done!");
		}
		@Override
		public void render(float delta) {	
			if (countTime > 0) countTime -= delta*10;
			else if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
				Gdx.app.exit();
			}
			lastX =  Gdx.input.getX();
			lastY =  Gdx.input.getY();
			// In test mode with gameMode 1, tapping the top strips changes the level. On the left
			// card-width strip, the band y < 200*ppuY lowers it by 1 and the band 200 to 400
			// lowers it by 10, and the right strip raises it the same way. With ppuY 0.5 the first
			// band is the top 100 pixels. The level never drops below 1.
			if (Pokr.test && Pokr.gameMode==1){
					if (Gdx.input.justTouched() && lastY < 200 * ppuY  && lastX < cardWidth){
						Pokr.level--;
					}else if (Gdx.input.justTouched() && lastY > 200 * ppuY && lastY < 400 * ppuY && lastX < cardWidth){
						Pokr.level-=10;
					}else if (Gdx.input.justTouched() && lastY < 200 * ppuY  && lastX > width - cardWidth){
						Pokr.level++;
					}else if (Gdx.input.justTouched() && lastY > 200 * ppuY && lastY < 400 * ppuY && lastX > width - cardWidth){
						Pokr.level+=10;
					}
					if(Pokr.level<1) Pokr.level=1;
					label.setText("Current Level: " + Pokr.level);
			}	
	        // The score card is the leftmost tap zone: the bottom band cardHeight +
	        // cardBoarderY*ppuY high, and x up to cardWidth plus two horizontal borders.
	        // menuSlideDir 3 triggers it with no touch at all. The ScoreScreen is made once and
	        // then reused through game.scores.
	        if (Pokr.menuSlideDir == 3 || (Gdx.input.justTouched() && lastY > height - cardHeight-gameSettings.cardBoarderY*ppuY 
	        		&& lastX < cardWidth+gameSettings.cardBoarderX*2*ppuX)){
				if(Pokr.sound) Assets.click.play(1.0f);
	        	if(game.scores == null)
	        		game.scores = new ScoreScreen(game,assets,gameSettings);
	        	// The negative offset together with menuDir 1 starts the slide that the block
	        	// below runs.
	        	Pokr.menuOffset=-width;
	        	Pokr.menuDir=1;
	        	game.setScreen(game.scores); 
	        }
	        // Card i spans from width/5*i + width/10 - cardWidth/2 to that value plus cardWidth,
	        // which centers it in the i-th fifth. With width 1080 and cardWidth 170, card 1 spans
	        // 239 to 409.
	        if (Gdx.input.justTouched() && lastY > height - cardHeight-gameSettings.cardBoarderY*ppuY &&
	        		 lastX > width/5*1 + width/10 - cardWidth/2 && lastX < width/5*1 + width/10 - cardWidth/2 + cardWidth){
	        	// sound is flipped first, so the click plays only when sound is being turned on.
	        	// The choice is stored under "soundOn".
	        	Pokr.sound=!Pokr.sound;
	        	if(Pokr.sound){
	        		Assets.click.play(1.0f);
	        		pokrSettings.putBoolean("soundOn",true);
	        	}else pokrSettings.putBoolean("soundOn",false);
	    		pokrSettings.flush();
	        }
	        if (Gdx.input.justTouched() && lastY > height - cardHeight-gameSettings.cardBoarderY*ppuY &&
	        		 lastX > width/5*2 + width/10 - cardWidth/2  && lastX < width/5*2 + width/10 - cardWidth/2 + cardWidth){
	        	if(Pokr.sound) Assets.shuffle.play();
	        	// play() plays a click of its own as well when sound is on.
	        	play();
	        }      
	        //Music
	        if (Gdx.input.justTouched() && lastY > height - cardHeight-gameSettings.cardBoarderY*ppuY && 
	        		lastX > width/5*3 + width/10 - cardWidth/2 && lastX < width/5*3 + width/10 - cardWidth/2 + cardWidth){
	    		// The click depends only on sound, and it plays before music is flipped.
	    		if(Pokr.sound) Assets.click.play(1f);
	        	Pokr.music=!Pokr.music;
	        	if(Pokr.music){
	        		pokrSettings.putBoolean("music",true);
	        	}else pokrSettings.putBoolean("music",false);
	        	pokrSettings.flush();
	        }
	        // && binds tighter than ||, so menuSlideDir 1 opens the options on its own. The tap
	        // zone has no right edge: with width 1080 and cardWidth 170, any x past 887 counts.
	        if (Pokr.menuSlideDir == 1 || Gdx.input.justTouched() && lastY > height - cardHeight-gameSettings.cardBoarderY*ppuY && 
	        		 lastX > width/5*4 + width/10 - cardWidth/2 ){
	    		if(Pokr.sound) Assets.click.play(1f);
	        	Gdx.app.log("MainMenu","dir = " + Pokr.menuSlideDir);

	        	if(game.option == null)
	        		game.option = new OptionScreen(game,assets,gameSettings);
	        	Pokr.menuOffset=width;
	        	Pokr.menuDir=3;
	        	game.setScreen(game.option);   
	        }
			
	        //menu slides
	        if(Pokr.menuOffset != 0 && Pokr.menuDir == 3 ){
	        	Pokr.menuOffset-=delta * 3000;
	        	if(Pokr.menuOffset < 0 ){
	        		Pokr.menuOffset = 0;
	        	}
	        }else if(Pokr.menuOffset != 0 && Pokr.menuDir == 1 ){
	        	Pokr.menuOffset+=delta * 3000;
	        	if(Pokr.menuOffset > 0 ){
	        		Pokr.menuOffset = 0;
	        	}
	        }
	        zeroOutSlide();
	        // The table follows both the screen slide and the finger drag. The logo further down
	        // uses the same sum.
	        table.setX(Pokr.menuOffset - Pokr.slideDifferenceX);

			Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			// This runs the table's actions before anything is drawn.
			stage.act(delta);		
			
			spriteBatch.begin();
			
			spriteBatch.setColor(bkgrd);
			spriteBatch.draw(Assets.menuBkgrd, 0, 0, width, height);
			
			spriteBatch.setColor(Color.GRAY);
			// The gray strip under the cards is one card high plus a border above and below.
			spriteBatch.draw(Assets.hand, 0, 0, width, cardHeight+gameSettings.cardBoarderY*ppuY*2);
			
			// The rank values 2, 8, 7, 9 and 3 give the labels $core, sound ON/OFF, PLAY, music
			// ON/OFF and Option. The last argument, 1 or 2, adds a left or right double arrow. The
			// y passed in is the card's top edge, since paintCard draws downward from it.
			paintCard(spriteBatch,	(width/5*0) + width/10 - cardWidth/2,		
					gameSettings.cardBoarderY*ppuY + cardHeight,cardWidth,cardHeight, 2,3,true,1);
			paintCard(spriteBatch,	(width/5*1) + width/10 - cardWidth/2,		
					gameSettings.cardBoarderY*ppuY + cardHeight,cardWidth,cardHeight, 8,2,true,0);
			paintCard(spriteBatch,	(width/5*2) + width/10 - cardWidth/2,		
					gameSettings.cardBoarderY*ppuY + cardHeight,cardWidth,cardHeight, 7,0,true,0);
			paintCard(spriteBatch,	(width/5*3) + width/10 - cardWidth/2,		
					gameSettings.cardBoarderY*ppuY + cardHeight,cardWidth,cardHeight, 9,2,true,0);
			paintCard(spriteBatch,	(width/5*4) + width/10 - cardWidth/2,		
					gameSettings.cardBoarderY*ppuY + cardHeight,cardWidth,cardHeight, 3,1,true,2);
			// The batch has to end before stage.draw(), because the stage begins the same batch
			// itself.
			spriteBatch.end();
			stage.draw();
				
			// The tween from resize() moves the table. The update runs after the stage has been
			// drawn, so its result shows on the next frame.
			tweenManager.update(delta);
			spriteBatch.begin();
			spriteBatch.setColor(Color.WHITE);
			// The logo is 1024 virtual pixels square, centered horizontally, with its top edge an
			// eighth of the screen below the top.
			spriteBatch.draw(Assets.logo, width/2 - 512* ppuX + Pokr.menuOffset - Pokr.slideDifferenceX , 
					height - 1024* ppuY -height/8, 1024* ppuX, 1024* ppuY);
			spriteBatch.end();
		}
		
		@Override
		public void resize(int width, int height) {
			Gdx.app.log("MainMenuScreen", "resize()ing");
			this.width=width;
			this.height=height;			
			// The two axes scale separately, so on a screen with a different aspect ratio the text
			// and cards stretch.
			ppuX = width/vwidth;
			ppuY = height/vheight;
			spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
			fontOutline.setScale(2.7f*ppuX,2.7f*ppuY);
			fontOutBig.setScale(3.2f*ppuX,3.2f*ppuY);
			fontOutSmall.setScale(2f*ppuX,2f*ppuY);

			cardHeight = 250 * ppuY;
			cardWidth = 170 * ppuX;	
			// The card height shrinks as singleSurvivalRows grows. For example, 7 rows gives case
			// 8 and 190*ppuY. Any value outside 5 to 8 keeps 250*ppuY.
			switch (Pokr.singleSurvivalRows+1){
			case 6:
				cardHeight = 250 * ppuY;break;
			case 7:
				cardHeight = 216 * ppuY;break;
			case 8:
				cardHeight = 190 * ppuY;break;
			case 9:
				cardHeight = 170 * ppuY;break;
			}
			
			stage.setViewport(width, height, false);
			
			inputMultiplexer.clear(); // drops the processors of an earlier resize
			// The stage is added first, so its buttons see a touch before inputProcess;
			// InputMultiplexer stops at the first processor that handles an event.
			inputMultiplexer.addProcessor(stage);
			inputMultiplexer.addProcessor(inputProcess);
			Gdx.input.setInputProcessor(inputMultiplexer);
			// Neither 4 nor any value other than 1 or 3 makes render() start a slide on its own.
			Pokr.menuSlideDir=4;
			table.setBounds(0, -100* ppuY, width, height-100* ppuY);
			// buttonLink is placed just above the card row with empty text. It joins the stage
			// only when the lite player button is pressed.
			buttonLink.setY(cardHeight*1.2f);
			buttonLink.setX(width / 2 - buttonLink.getWidth()/2);
			buttonLink.setText("");
			fillTable();
			// A new manager is made on each resize. Tween.from starts the table at target
			// height/16 and returns it to its current value over one second with a bounce. What
			// tween type 0 changes is defined by ActorAccessor.
			tweenManager = new TweenManager();
			Tween.registerAccessor(Actor.class, new ActorAccessor());
			Tween.from(table, 0, 1).target(height/16).ease(Bounce.OUT).start(tweenManager);
			Pokr.menuSlideDir=4;
			
		}
		@Override
		public void dispose() {
			stage.dispose();
			if (atlas != null) atlas.dispose();
			skin.dispose();
			spriteBatch.dispose();
			// The AssetManager passed in stays, for the other screens that hold it.
			fontOutline.dispose(); fontOutBig.dispose(); fontOutSmall.dispose(); def.dispose();
		}

		@Override
		public void drawText(String line, int x, int y) {
		}
		@Override
		public void show() {
			Pokr.menuSlideDir=4;
			// Each time the menu is shown, the survival level restarts from the current
			// difficulty.
			Pokr.levelSurvival=Pokr.difficulty;
			Gdx.app.log("MainMenuScreen", "show()ing");
		}
		@Override
		public void hide() {
			Gdx.app.log("MainMenuScreen", "hide()ing");
		}

		@Override
		public void pause() {
			Gdx.app.log("MainMenuScreen", "pause()ing");
		}

		@Override
		public void resume() {
			Gdx.app.log("MainMenuScreen", "resume()ing");
		}
		/**
		 * Rebuilds the rows in this order: play, players, mode, then difficulty in survival
		 * (gameMode 0), or else the level button and the level label. In lite mode the level
		 * button appears only once level is above 1. The 150-unit top pad in challenge mode pushes
		 * the column down.
		 */
		public void fillTable(){
			table.clear();
			buttonPlay.pad(0* ppuY, 10* ppuX, 20* ppuY, 10* ppuX);
			buttonPlayer.pad(20* ppuY, 10* ppuX, 20* ppuY, 10* ppuX);
			buttonLevel.pad(20* ppuY, 10* ppuX, 20* ppuY, 10* ppuX);
			buttonDifficulty.pad(20* ppuY, 10* ppuX, 20* ppuY, 10* ppuX);
			buttonMode.pad(20* ppuY, 10* ppuX, 20* ppuY, 10* ppuX);
			if(Pokr.level > 1){
				buttonLevel.setText("Continue");
				// levelContinue is set to 1 only here and in setupButtons. play() reads it to
				// decide whether to keep the saved level.
				Pokr.levelContinue=1;
			}else{ 
				buttonLevel.setText("New Game");
			}
			label.setText("Current Level: " + Pokr.level);

			table.row();
			table.add(buttonPlay);
			table.row();
			table.add(buttonPlayer);
			table.row();
			table.add(buttonMode);
			if(Pokr.gameMode==0){
				buttonPlay.pad(0* ppuY, 10* ppuX, 20* ppuY, 10* ppuX);
				table.row();
				table.add(buttonDifficulty);
			}else{ //challenge mode
				buttonPlay.pad(150* ppuY, 10* ppuX, 20* ppuY, 10* ppuX);
				if(Pokr.lite){
					if(Pokr.level > 1){
						table.row();
						table.add(buttonLevel);
						label.setFontScale(1.8f*ppuX,1.8f*ppuY);
					}else{ 
						label.setFontScale(2f*ppuX,2f*ppuY);
					}
				}else{
					table.row();
					table.add(buttonLevel);
					label.setFontScale(1.8f*ppuX,1.8f*ppuY);
				}
				table.row();
				table.add(label);
				buttonPlay.invalidate();
				buttonPlayer.invalidate();
				buttonLevel.invalidate();
				buttonDifficulty.invalidate();
				buttonMode.invalidate();
				table.invalidate();
			}
		}
		/**
		 * The difficulty button cycles through 1, 5, 10, 20 and 40. Any other stored value is
		 * labelled Normal.
		 */
		public void setDifficultyText(){
			switch (Pokr.difficulty) {
			case 1:
				buttonDifficulty.setText("Easy");
				break;
			case 5:
				buttonDifficulty.setText("Normal");
				break;
			case 10:
				buttonDifficulty.setText("Hard");
				break;
			case 20:
				buttonDifficulty.setText("Harder");
				break;
			case 40:
				buttonDifficulty.setText("Hardest");
				break;
			default:
				buttonDifficulty.setText("Normal");
				break;
			}
		}
		/**
		 * Draws one card with x at its left edge and y at its top edge. The card's height runs
		 * downward to y - cardHeight. fontOutline's color is set per suit and reused to tint the
		 * icons, and its scale is changed and then restored to 2.7*ppu at the end.
		 */
		public void paintCard(SpriteBatch spriteBatch, float x, float y, float cardWidth, float cardHeight, int rankValue, int suit, boolean special, int arrow){
			String tempRank = "";
			float tempJackScale = 1.7f, alpha=1;
			// off is always 0. figuresOff sets how far below the top the double-ended figures sit.
			float xCard = x, yCard = y, off =0, figuresOff = cardHeight/2.1f + gameSettings.matrixRows *ppuY ;
			spriteBatch.setColor(1, 1, 1, alpha);
			
			spriteBatch.setColor(1, 1, 1, alpha);
			//Suit Gradients 
			if(suit==Statics.CARD_SUIT_HEART){
				if (Pokr.cardSuit == Pokr.WHITE2COLOR){
					fontOutline.setColor(.8f, 0.0f, 0.0f, 1);
				}else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
					fontOutline.setColor(.8f, 0.0f, 0.0f, 1);
				}else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
					spriteBatch.setColor(1, 0.85f, 0.85f, alpha);
					fontOutline.setColor(.8f, 0.0f, 0.0f, 1);
				}else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
					spriteBatch.setColor(1, 0.85f, 0.85f, alpha);
					fontOutline.setColor(.8f, 0.0f, 0.0f, 1);
				}
				Assets.swap= Assets.heart[Pokr.cardSuitVariant];
				
			}else if (suit==Statics.CARD_SUIT_CLUB){
				if (Pokr.cardSuit == Pokr.WHITE2COLOR){
					fontOutline.setColor(.2f, .2f, .2f, 1);	
				}else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
					fontOutline.setColor(.0f, .5f, .0f, 1);
				}else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
					spriteBatch.setColor(0.85f, 0.95f, 1f, alpha);
					fontOutline.setColor(.2f, .2f, .2f, 1);	
				}else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
					spriteBatch.setColor(0.85f, 0.95f, 1f, alpha);
					fontOutline.setColor(.0f, .5f, .0f, 1);
				}
				Assets.swap= Assets.club[Pokr.cardSuitVariant];
			}else if (suit==Statics.CARD_SUIT_SPADE){
				if (Pokr.cardSuit == Pokr.WHITE2COLOR){
					fontOutline.setColor(.2f, .2f, .2f, 1);	
				}else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
					fontOutline.setColor(.2f, .2f, .2f, 1);	
				}else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
					spriteBatch.setColor(0.85f, 0.85f, 1f, alpha);
					fontOutline.setColor(.2f, .2f, .2f, 1);	
				}else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
					spriteBatch.setColor(0.85f, 0.85f, 1f, alpha);
					fontOutline.setColor(.2f, .2f, .2f, 1);	
				}
				Assets.swap= Assets.spade[Pokr.cardSuitVariant];
			}else if (suit==Statics.CARD_SUIT_DIAMOND){
				if (Pokr.cardSuit == Pokr.WHITE2COLOR){
					fontOutline.setColor(.8f, 0.0f, 0.0f, 1);
				}else if (Pokr.cardSuit == Pokr.WHITE4COLOR){
					fontOutline.setColor(0.0f, 0.0f, 1.0f, 1);			
				}else if (Pokr.cardSuit == Pokr.SHADE2COLOR){
					spriteBatch.setColor(1, 0.95f, 0.98f, alpha);
					fontOutline.setColor(.8f, 0.0f, 0.0f, 1);
				}else if (Pokr.cardSuit == Pokr.SHADE4COLOR){
					spriteBatch.setColor(1, 0.95f, 0.98f, alpha);
					fontOutline.setColor(0.0f, 0.0f, 1.0f, 1);			
				}
				Assets.swap= Assets.diamond[Pokr.cardSuitVariant];		
			}
			spriteBatch.draw(Assets.cardface,xCard ,off +yCard-cardHeight , 
					cardWidth , cardHeight);
			// This maps ace and face values to each language's letters. Other values print as
			// numbers, and any other language leaves the rank empty.
			if (Pokr.language == Pokr.ENGLISH){//english
				switch (rankValue) {
				case 1:
					tempRank = "A";
					break;
				case 11:
					tempRank = "J";
					break;
				case 12:
					tempRank = "Q";
					break;
				case 13:
					tempRank = "K";
					break;
				default:
					tempRank = Integer.toString(rankValue);
					break;
				}
			}else if (Pokr.language == Pokr.GERMAN){//german
				switch (rankValue) {
				case 1:
					tempRank = "A";
					break;
				case 11:
					tempRank = "B";
					break;
				case 12:
					tempRank = "D";
					break;
				case 13:
					tempRank = "K";
					break;
				default:
					tempRank = Integer.toString(rankValue);
					break;
				}
			}else if (Pokr.language == Pokr.FRENCH){
				switch (rankValue) {
				case 1:
					tempRank = "A";
					break;
				case 11:
					tempRank = "V";
					break;
				case 12:
					tempRank = "D";
					break;
				case 13:
					tempRank = "R";
					break;
				default:
					tempRank = Integer.toString(rankValue);
					break;
				}
			}else if (Pokr.language == Pokr.POLISH){
				switch (rankValue) {
				case 1:
					tempRank = "A";
					break;
				case 11:
					tempRank = "W";
					break;
				case 12:
					tempRank = "D";
					break;
				case 13:
					tempRank = "K";
					break;
				default:
					tempRank = Integer.toString(rankValue);
					break;
				}
			}
			// Menu values replace the rank text, so for values 2 to 9, 14 and 15 the language
			// letters above are overwritten.
			switch (rankValue) {
			case 2:
				tempRank = "$core";
				break;
			case 3:
				tempRank = "Option";
				break;
			case 4:
				tempRank = "About";
				break;
			case 5:
				tempRank = "Help";
				break;
			case 6:
				tempRank = "Main";
				break;
			case 7:
				tempRank = " PLAY";
				break;
			case 8:
				if (Pokr.sound) tempRank = "ON";
				else tempRank = "OFF";
				break;
			case 9:
				if (Pokr.music) tempRank = "ON";
				else tempRank = "OFF";
				break;
			case 14:
				tempRank = "help";
				break;
			case 15:
				tempRank = "help";
				break;
			default:
				break;
			}
			// The icons take the suit's font color as their tint.
			spriteBatch.setColor(fontOutline.getColor());
			// The arrows are 64 virtual pixels, centered on the card. Their vertical placement
			// uses the height of the play region even for the arrow art.
			if (arrow == 1){
				spriteBatch.draw(Assets.arrowDoubleLeft, 
						xCard + cardWidth/2-32* ppuX, 
						off +yCard-cardHeight/2 - Assets.play.getRegionHeight()/2 * ppuY , 
						0, 0, 
						64* ppuX, 
						64* ppuY, 
						1, 1, 0);
			}else if (arrow == 2){
				spriteBatch.draw(Assets.arrowDoubleRight, 
						xCard + cardWidth/2-32* ppuX, 
						off +yCard-cardHeight/2 - Assets.play.getRegionHeight()/2 * ppuY , 
						0, 0, 
						64* ppuX, 
						64* ppuY, 
						1, 1, 0);
			}
			if(rankValue==7)spriteBatch.draw(Assets.play, 
					xCard + cardWidth/2-36* ppuX, 
					off +yCard-cardHeight/2 - Assets.play.getRegionHeight()/2 * ppuY , 
					0, 0, 
					72* ppuX, 
					72* ppuY, 
					1, 1, 0);
			else if(rankValue==8)spriteBatch.draw(Assets.sound, 
					xCard + cardWidth/2-32*ppuX, 
					off +yCard-cardHeight/2 - Assets.play.getRegionHeight()/2 * ppuY , 
					0, 0, 
					64* ppuX, 
					64* ppuY, 
					1, 1, 0);
			else if(rankValue==9)spriteBatch.draw(Assets.music, 
					xCard + cardWidth/2-32*ppuX, 
					off +yCard-cardHeight/2 - Assets.play.getRegionHeight()/2 * ppuY , 
					0, 0, 
					64* ppuX, 
					64* ppuY, 
					1, 1, 0);
			else if(rankValue==14)spriteBatch.draw(Assets.arrowLeft, 
					xCard + cardWidth/2-32*ppuX, 
					off +yCard-cardHeight/2 - Assets.play.getRegionHeight()/2 * ppuY , 
					0, 0, 
					64* ppuX, 
					64* ppuY, 
					1, 1, 0);
			else if(rankValue==15)spriteBatch.draw(Assets.arrowRight, 
					xCard + cardWidth/2-32*ppuX, 
					off +yCard-cardHeight/2 - Assets.play.getRegionHeight()/2 * ppuY , 
					0, 0, 
					64* ppuX, 
					64* ppuY, 
					1, 1, 0);
		
			// singleDouble 0 prints the rank in one corner. singleDouble 1 prints it a little
			// smaller and again in the opposite corner with a negative scale, which flips it.
			// special cards, which all five menu cards are, use the smallest scale.
			if (Pokr.singleDouble == 0){
				if (!special){
					if(rankValue==10 && Pokr.bigSuits) fontOutline.setScale(1.7f*ppuX,1.7f*ppuY);
					else fontOutline.setScale(2.3f*ppuX,2.3f*ppuY);
				}else {
					fontOutline.setScale(1.1f*ppuX,1.2f*ppuY);
				}
				fontOutline.draw(spriteBatch, tempRank, xCard + cardWidth/10, off +yCard-cardHeight/8.9f);
			}else if (Pokr.singleDouble == 1){
				if (!special){
					if(rankValue==10 && Pokr.bigSuits) fontOutline.setScale(1.3f*ppuX,1.3f*ppuY);
					else fontOutline.setScale(1.7f*ppuX,1.7f*ppuY);
				}else {
					fontOutline.setScale(1.1f*ppuX,1.2f*ppuY);
				}
				fontOutline.draw(spriteBatch, tempRank, xCard + cardWidth/10, off +yCard-cardHeight/8.9f);
				// mirrored rank in the bottom corner
				if (!special){
					if(rankValue==10 && Pokr.bigSuits) fontOutline.setScale(-1.3f*ppuX,-1.3f*ppuY);
					else fontOutline.setScale(-1.7f*ppuX,-1.7f*ppuY);
				}else {
					fontOutline.setScale(-1.1f*ppuX,-1.2f*ppuY);
				}
				fontOutline.draw(spriteBatch, tempRank, xCard + cardWidth-cardWidth/10, off +yCard-cardHeight/1.1f);
			}
			spriteBatch.setColor(1, 1, 1, 1);
			// The figure size is the jack region scaled down by 1.7. b, the size of the large
			// suit, uses the region width times ppuY.
			float w = Assets.jack[0].getRegionWidth()*ppuX/tempJackScale;
			float h = Assets.jack[0].getRegionHeight()*ppuY/tempJackScale;
			float b = Assets.jack[0].getRegionWidth()*ppuY/2;
			if (Pokr.singleDouble == 0){
				spriteBatch.draw(Assets.swap, 
						xCard + cardWidth/10, 
						off +yCard-cardHeight/2-45* ppuY , 
						0, 0, 
						50* ppuX, 
						50* ppuY, 
						1, 1, 0);
				// Face cards draw their figure. Other non-special cards draw a large suit only
				// when bigSuits is on.
				if (Pokr.figures==1){
					if(rankValue==11)spriteBatch.draw(Assets.jack[suit], xCard + cardWidth/2.4f, off +yCard-cardHeight/1.7f, w,h);
					else if(rankValue==12)spriteBatch.draw(Assets.queen[suit],xCard + cardWidth/2.4f, off +yCard-cardHeight/1.7f, w,h);
					else if(rankValue==13)spriteBatch.draw(Assets.king[suit], xCard + cardWidth/2.4f, off +yCard-cardHeight/1.7f, w,h);
					else if(!special && Pokr.bigSuits)spriteBatch.draw(Assets.swap, xCard + cardWidth/2.4f, off +yCard-cardHeight/1.6f, b,b);
				}else if(!special && Pokr.bigSuits)spriteBatch.draw(Assets.swap, xCard + cardWidth/2.4f, off +yCard-cardHeight/1.6f, b,b);
			}else if (Pokr.singleDouble == 1){
				// Double-ended cards use smaller figures and pips. Each second copy is drawn
				// rotated 180 degrees about its own origin, so it extends left and down from the
				// given point.
				w = Assets.jack[0].getRegionWidth()*ppuX/2.1f;
				h = Assets.jack[0].getRegionHeight()*ppuY/2.1f;
				b = Assets.jack[0].getRegionWidth()*ppuY/2.6f;
				spriteBatch.draw(Assets.swap, 
						xCard + cardWidth/10, 
						off +yCard-cardHeight/8.9f-90* ppuY , 
						0, 0, 
						40* ppuX, 
						40* ppuY, 
						1, 1, 0);
				
				spriteBatch.draw(Assets.swap, 
						xCard + cardWidth-cardWidth/10, 
						off +yCard-cardHeight+116* ppuY , 
						0, 0, 
						40* ppuX, 
						40* ppuY, 
						1, 1, 180);
				if (Pokr.figures==1){
					if (rankValue==11){
						spriteBatch.draw(Assets.jack[suit], xCard + cardWidth/2-w/2, off +yCard-figuresOff, w,h);
						spriteBatch.draw(Assets.jack[suit], xCard + cardWidth-cardWidth/3.4f, off +yCard+figuresOff-cardHeight, 0,0, w,h,1,1,180);
					}else if (rankValue==12){
						spriteBatch.draw(Assets.queen[suit], xCard + cardWidth/2-w/2, off +yCard-figuresOff, w,h);
						spriteBatch.draw(Assets.queen[suit], xCard + cardWidth-cardWidth/3.4f, off +yCard+figuresOff-cardHeight, 0,0, w,h,1,1,180);
					}else if (rankValue==13){
						spriteBatch.draw(Assets.king[suit], xCard + cardWidth/2-w/2, off +yCard-figuresOff, w,h);
						spriteBatch.draw(Assets.king[suit], xCard + cardWidth-cardWidth/3.4f, off +yCard+figuresOff-cardHeight, 0,0, w,h,1,1,180);
					}else if(!special && Pokr.bigSuits){
						spriteBatch.draw(Assets.swap, xCard + cardWidth/2-w/2.7f, off +yCard-figuresOff*.95f, b,b);
						spriteBatch.draw(Assets.swap, xCard + cardWidth-cardWidth/2.8f, off +yCard+figuresOff*.95f-cardHeight, 0,0, b,b,1,1,180);
						}
				}else if (!special && Pokr.bigSuits){
					spriteBatch.draw(Assets.swap, xCard + cardWidth/2-w/2.7f, off +yCard-figuresOff*.95f, b,b);
					spriteBatch.draw(Assets.swap, xCard + cardWidth-cardWidth/2.8f, off +yCard+figuresOff*.95f-cardHeight, 0,0, b,b,1,1,180);
				}
			}
			// Buttons that share fontOutline need their normal scale back after the card changed
			// it.
			fontOutline.setScale(2.7f*ppuX,2.7f*ppuY);
		
		}
		/**
		 * Sets the starting auto-fire interval, then opens a new GameScreen. Survival (stackCount
		 * 0) shortens 120 once per difficulty step above 1, each time by a fortieth with integer
		 * division. Difficulty 5 gives 120, 117, 115, 113, 111. Challenge shortens it once per
		 * level above 1.
		 */
		public void play(){
			if(Pokr.sound) Assets.click.play(1f);
			Pokr.score[0]=0;
			Pokr.score[1]=0;
			int autoFireInterval[] = {120,120};
			if (gameSettings.stackCount == 0){
			for(int i = 0; i < Pokr.difficulty-1; i++) {
			    autoFireInterval[0]-=autoFireInterval[0]/40;
			    autoFireInterval[1]=autoFireInterval[0];
			}
			}else if (Pokr.levelContinue!=0){
				// levelContinue 2 ("Start Level 10") forces level 10 and saves it before the loop
				// runs.
				if (Pokr.levelContinue==2) {
					Pokr.level=10;
					pokrSettings.putInteger("level", Pokr.level);
					pokrSettings.flush();
				}
				for (int i = 0; i < Pokr.level-1; i++) {
			    	autoFireInterval[0] = autoFireInterval[1] = autoFireInterval[0] - autoFireInterval[0]/40;
			    }
			}else{
				Pokr.level=1;
				pokrSettings.putInteger("level", Pokr.level);
				pokrSettings.flush();
			}
			gameSettings.autoFireInterval = autoFireInterval;
			interval = gameSettings.autoFireInterval;
			// With 111, intervalPercent becomes 1.11. An interval of zero or less gives 1.
			if(interval[0]>0) intervalPercent = (float)interval[0]/100;
			else intervalPercent = 1f;
			game.setScreen(new GameScreen(game, assets, gameSettings));
		}
		/**
		 * Each call while slideReset is set multiplies the drag offset by 0.6. Once it is below
		 * 10*ppuX, it snaps to 0 and slideReset clears; this check runs even without slideReset.
		 * At ppuX 1, an offset of 100 goes 60, 36, 21.6, 12.96, 7.8, then 0.
		 */
		public void zeroOutSlide(){
			if(Pokr.slideReset && Pokr.slideDifferenceX != 0){
				Pokr.slideDifferenceX *= .6f;
			}
			if (Math.abs(Pokr.slideDifferenceX) < 10 * ppuX){
				Pokr.slideDifferenceX = 0;
				Pokr.slideReset = false;
			}
		}

		public void setupButtons(){
			buttonPlay = new TextButton("Play", textButtonStylePlay);
			buttonPlay.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(Pokr.sound) Assets.shuffle.play(1f);
					play();
					
				}
			});
			// The label and Pokr.isSinglePlayer start from the stored gameSettings value.
			buttonPlayer = new TextButton("", textButtonStyle);
			if (gameSettings.isSinglePlayer) {
				buttonPlayer.setText("1 Player");
				Pokr.isSinglePlayer=true;
			} else {
				buttonPlayer.setText("2 Players");
				Pokr.isSinglePlayer=false;
			}
			buttonPlayer.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(Pokr.sound) Assets.click.play(1f);
					// In lite mode, the player count never changes; instead, the link button shows
					// its message and is added to the stage.
					if (!Pokr.lite){
						gameSettings.isSinglePlayer=!gameSettings.isSinglePlayer;
						if (gameSettings.isSinglePlayer) {
							buttonPlayer.setText("1 Player");
							Pokr.isSinglePlayer=true;
							pokrSettings.putBoolean("isSinglePlayer", true);
						} else {
							buttonPlayer.setText("2 Players");
							Pokr.isSinglePlayer=false;
							pokrSettings.putBoolean("isSinglePlayer", false);
						}
					}else{
						buttonLink.setText("2 player only in the\nfull version. Get it here!");
						buttonLink.pad(0* ppuY, 200* ppuX, 0* ppuY, 200* ppuX);
						stage.addActor(buttonLink);
						
					}
					pokrSettings.flush();
				}
			});	
			buttonLevel = new TextButton("Continue", textButtonStyle);
			if (Pokr.level>1){ 
				buttonLevel.setText("Continue");
				Pokr.levelContinue=1;
			}else{ 
				buttonLevel.setText("New Game");
			}
			// levelContinue cycles 0 (New Game), 1 (Continue) and 2 (Start Level 10), and lite
			// mode stops at 1. Continue needs level above 1: in lite mode it falls back to 0, and
			// in full mode it moves on to 2. Option 2 is skipped back to 0 when level is already
			// 10. For example, a full version at level 1 goes from 0 to 2, then back to 0.
			buttonLevel.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(Pokr.sound) Assets.click.play(1f);
					Pokr.levelContinue++;
					if(Pokr.lite){
						if (Pokr.levelContinue > 1){ 
							Pokr.levelContinue=0;
						}
					}else if (Pokr.levelContinue > 2){ 
						Pokr.levelContinue=0;
					}
					if(Pokr.levelContinue==0){ 
						buttonLevel.setText("New Game");
					}
					if(Pokr.levelContinue==1){ 
						if(Pokr.lite){
							if (Pokr.level>1){ 
								buttonLevel.setText("Continue");
							}else{ 
								Pokr.levelContinue=0;
								buttonLevel.setText("New Game");
							}
						}else{
							if (Pokr.level>1){ 
								buttonLevel.setText("Continue");
							}else{ 
								Pokr.levelContinue=2;
							}
						}
					}
					if(Pokr.levelContinue==2){ 
						if(Pokr.level==10){
							Pokr.levelContinue=0;
							buttonLevel.setText("New Game");
						}
						else buttonLevel.setText("Start Level 10");
					}
				}
			});
			buttonDifficulty = new TextButton("", textButtonStyle);
			setDifficultyText();
			// Difficulty goes 1, 5, 10, 20, 40, then 80, which is above 50 and wraps to 1. The
			// survival level follows it, and the value is saved.
			buttonDifficulty.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(Pokr.sound) Assets.click.play(1f);
					if (Pokr.difficulty == 1){
						Pokr.difficulty = 5;
					}else if (Pokr.difficulty > 1){
						Pokr.difficulty *= 2;
					}
					if (Pokr.difficulty > 50){
						Pokr.difficulty = 1;
					}
					setDifficultyText();
					Pokr.levelSurvival=Pokr.difficulty;
					pokrSettings.putInteger("difficulty", Pokr.difficulty);
					pokrSettings.flush();
				}
			});	
			buttonMode = new TextButton("Level Mode", textButtonStyle);
			if (Pokr.gameMode==0){
				buttonMode.setText("Survival");
				gameSettings.stackCount = 0;
			}else {
				buttonMode.setText("Challenge");
				gameSettings.stackCount = 1;
			}
			// gameMode and stackCount toggle together between 0 (Survival) and 1 (Challenge).
			// fillTable() then rebuilds the rows for the new mode.
			buttonMode.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if(Pokr.sound) Assets.click.play(1f);
					if (Pokr.gameMode==0){
						gameSettings.stackCount = 1;
						buttonMode.setText("Challenge");
						Pokr.gameMode = 1;
						pokrSettings.putInteger("gameMode", 1);
					}else {
						gameSettings.stackCount = 0;
						buttonMode.setText("Survival");
						Pokr.gameMode = 0;
						pokrSettings.putInteger("gameMode", 0);
					}
					pokrSettings.flush();
					fillTable();
				}
			});
			buttonLink = new TextButton("2 player only in the\nfull version. Get it here!", textButtonStyleSmall);
			// Opens a store search through Gdx.net.openURI.
			buttonLink.addListener(new ClickListener() {
				@Override
				public void clicked (InputEvent event, float touchX, float touchY) {
					if(Pokr.sound) Assets.click.play(1f);

					Gdx.net.openURI("market://search?q=ExampleDeveloper");
				}
			});
			
			}

	}
