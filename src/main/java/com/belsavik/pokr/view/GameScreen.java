/*
 * Runs one round of the card-matrix poker game on a libGDX screen. The constructor fits the shared
 * WorldSettings to single- or two-player layout, loads fonts, particles and the scene2d menu
 * buttons, then calls prepare() to build the World and its card view list. resize() must run
 * before anything is drawn, because it sets the pixels-per-unit factors, the matrix borders and
 * the input chain. Each render() frame draws the board, cards, floating scores, folds and sidebar,
 * then the overlay for the current GameState; the stage menu is drawn only while the game is not
 * Running. The int field count is the frame timer that every fade overlay shares, and state
 * chooses which overlay counts it down.
 */
package com.belsavik.pokr.view;

import bam.studio.pokertronic.interfaces.World2GUI;
import bam.studio.pokertronic.manager.World;
import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.MatrixObstacle;
import bam.studio.pokertronic.model.Statics;
import bam.studio.pokertronic.model.WorldSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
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

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class GameScreen extends PokerScreen {

	// display
	float vwidth = 1080;
	float vheight = 1920;
	public float ppuX; // pixels per unit on X
	public float ppuY; // pixels per unit on Y
	float width;
	float height = 0;
	/**
	 * Card-stack symbol counts per colour group, as produced by denominateCards() from the World's
	 * stack size and drawn in the sidebar.
	 */
	int[] cardDigits;
	/**
	 * Per-player combination statistics, indexed [player][0..8]. Survival mode draws slots 0..7
	 * next to chip[0..7] and slot 8 next to chip[17]. The array is reset in the constructor, on
	 * Restart and on each survival prepare(), and it is handed to Settings.addScoreAndStats by
	 * saveScore().
	 */
	int[][] stats;
	float msgX;	
	float msgY;
	float cardWidth;
	float cardHeight;
	float cardBoarderX;
	float cardBoarderY;
	float boarderSpaceX;
	float boarderSpaceY;
	/**
	 * X centre of the sidebar to the right of the matrix, recomputed at the start of every
	 * drawWorld() call.
	 */
	float tableauHalf;
	/**
	 * Horizontal shift of 130 virtual units applied when Pokr.center is set, otherwise 0; foldCard
	 * adds it to fold positions.
	 */
	float centerOff;
	float widthFiguresX;
	float heightFiguresY;
	/**
	 * One percent of the matrix width in pixels, so a timer bar is timeLineX() * onewidth wide.
	 */
	float onewidth;
	/**
	 * Seconds into the current 0.6 s blink cycle, advanced by blink(); card flashes show when it
	 * is above 0.2, and a new highscore shows when it is above 0.4.
	 */
	private float blinkCounter;
	/**
	 * Score carried over on top of Pokr.score for each player; it is added for display and saving,
	 * and zeroed on Main Menu, Restart, the back key and survival prepare().
	 */
	int[] oldScore;
	/**
	 * Deck counter shown as "x N" in survival mode and saved with the stats; it is reset together
	 * with the scores.
	 */
	int decks;
	/**
	 * Number of deck icons drawn in the level-mode sidebar, taken from Levels.stacks2Go in
	 * prepare().
	 */
	int decksChallenge;

	/**
	 * The screen phase: render() picks the overlay from it, and addMenu() picks which buttons to
	 * show.
	 */
	enum GameState {
		Ready, ReadyLevel, Running, Paused, GameOver, LevelDone, End,  Fade 
	}
	
	// state of each player at the end of a game
	enum PlayerState { 
		/**
		 * Per-player end state; render() gives a player's GAME OVER half-screen priority over the
		 * End and Fade overlays.
		 */
		Run, GameOver1, GameOver2, handIsZero  
	} 

	/**
	 * Starting value for count in frames; most fades run from countWait down to 0, about ten
	 * frames.
	 */
	int countWait = 10;
	int count = countWait;		// timer for fade in/out mainly
	int fireRatio = 40;
	
	BitmapFont font;
	BitmapFont fontOutline;
	/**
	 * Scratch text bounds shared by all text layout code; each use reassigns it right before
	 * reading width or height.
	 */
	BitmapFont.TextBounds bound;
	SpriteBatch spriteBatch;
	ShapeRenderer shaperenderer;
	/**
	 * Score slots indexed by gameMode * 2 + player, so slots 0 and 1 are mode 0 and slots 2 and 3
	 * are mode 1; saveScore() fills them and showHighscore() compares them to oldHighscore.
	 */
	int[] highscore;
	int[] oldHighscore;
	/**
	 * Set by saveScore() so that a game's score is stored only once; prepare() clears it for the
	 * next game.
	 */
	boolean saved = false;

	WorldSettings gameSettings;
	
	// game settings, based on the above and calculated 
	float matrixRightBorder;
	
	/**
	 * Pool of 20 fireworks effects reused in a ring through explNr.
	 */
	ParticleEffect[] explode;
	private int explNr;
	/**
	 * Fireworks bursts still to fire on the level-done screen, one per second; the Skip Level
	 * button sets it to the finished level's number.
	 */
	public int explLevel;
	/**
	 * Seconds since the last fireworks burst.
	 */
	private float explTime;
	Random rand = new Random();
	
	Levels levels;
	/**
	 * Per-level copies of the Levels goal tables, rebuilt by resetLevelGoals(); checkFinishLevel()
	 * treats a goal as met once its entry is zero or below.
	 */
	public int[][] combis2Do;
	public int[][] combos2Do;
	public int[] points2Do;
	public int[] stacks2Go;
	public int bonusPoints = 0;
	/**
	 * Random index 0..3 into Assets.menus, picked once per screen, used as the level-intro
	 * background.
	 */
	private int menubkgrd = 0;
	public MatrixObstacle[] obstacles;
	/**
	 * Scratch chip reused while building and drawing the chips list.
	 */
	public Chip tempChip;
	/**
	 * Goal chips for the current level: combi chips have kinds 0..7, combo chips kinds 9..17, each
	 * with the count still to reach.
	 */
	ArrayList<Chip> chips;
	
	
	/**
	 * The starting value is replaced straight away, because the constructor calls prepare().
	 */
	GameState state = GameState.Ready;
	PlayerState play1 = PlayerState.Run;
	PlayerState play2 = PlayerState.Run;
	/**
	 * Card list the World exposes for drawing; prepare() fetches it again from every new World.
	 */
	Vector<Card> cards4view;
	Vector<Combi4Display> combi4Display;
	Vector<Combi4Fold> combi4Fold;
	
	CountDown countDown = null;
	
	World world;
	World2GUI world2GUI;

	InputMultiplexer inputMultiplexer;
	InputGame inputProcess;
	
	/**
	 * Text of the End-state menu label when Pokr.lite is set.
	 */
	public String endLite = "End of the\nLite Version\nConsider buying\nthe full version\nwith 200 levels:";
	public String end = "This is the\n\nEnd of Pokr\nThanks for playing!"+
	        "you may continue..";

	// UI
	Skin skin;
	TextureAtlas atlas;
	private Stage stage;
	public Table table;
	public Label label;
	public TextButton buttonResume;
	public TextButton buttonRestart;
	public TextButton buttonEnd;
	public TextButton buttonContinue;
	public TextButton buttonLink;
	public TextButton buttonBonus;
	private TextButton.TextButtonStyle textButtonStyle;
	public Label.LabelStyle style;
	
	Pokr game;

	// keeps a reference to the game class and sets up the game
    public GameScreen(Pokr game, AssetManager assets, WorldSettings gameSettings) {
        super(game, assets);
        this.game = game;
		Pokr.center = false;
		
		// Clear both players' combination statistics.
		stats = new int[2][9]; 
	    decks = 0;
	    for(int i = 0; i < stats[0].length; i++){
	    	stats[0][i] = 0;
	    	stats[1][i] = 0;
	    }
	    highscore = new int[4];
	    oldHighscore = new int[4];
		// Load each slot's stored best score; the preferences key is the slot index followed by
		// "0".
		for(int i = 0; i < highscore.length; i++){ 
			// preserve old highscore in case the score needs an update
			oldHighscore[i] = Settings.pokrHighscores.getInteger(
					Integer.toString(i) + Integer.toString(0)); 
		}
		levels = new Levels();
		
		this.gameSettings = gameSettings;
		
		// Single-player layout: the board height is 1720 virtual units, and the row count and card
		// height are chosen so the columns fit.
		if(this.gameSettings.isSinglePlayer){ // some game settings
			this.gameSettings.screenHeight = 1720;
			// Survival uses the configured survival row count plus one row for the hand; level
			// mode always uses 6 rows.
			if(this.gameSettings.stackCount == 0){ // survival
				this.gameSettings.matrixRows = Pokr.singleSurvivalRows + 1;
			}else{ // levels
				this.gameSettings.matrixRows = 6;
			}
			// More rows mean shorter cards, for example 6 rows at 250 units or 9 rows at 170; any
			// row count outside 6..9 keeps the cardHeight already in gameSettings.
			switch(this.gameSettings.matrixRows ){
			case 6: 
				this.gameSettings.cardHeight = 250;
				break;
			case 7: 
				this.gameSettings.cardHeight = 216;
				break;
			case 8: 
				this.gameSettings.cardHeight = 190;
				break;
			case 9: 
				this.gameSettings.cardHeight = 170;
				break;
			}
			this.gameSettings.boarderSpaceY = 10;
		} else {
			this.gameSettings.screenHeight = 1920;
			this.gameSettings.matrixRows = 10;
			this.gameSettings.cardHeight= 170;
			this.gameSettings.cardWidth= 150;
			this.gameSettings.boarderSpaceY =0;
		}

		// create the callback class
		world2GUI = new ImplWorld2GUI(this);
		 
	    oldScore = new int[2];    
	    oldScore[0] = 0;
	    oldScore[1] = 0;
	    bonusPoints = 0;
	    
	    // score graphics
	    for(int i = 0; i < Pokr.scoreGfx.length - 1; i++){
			for(int j = 0; j < Pokr.scoreGfx[i].length ; j++){
				Pokr.scoreGfx[i][j] = 0; // reset jeton display
			}	
		}
	    
	    // Libgdx graphics init
		spriteBatch = new SpriteBatch();
				
		shaperenderer = new ShapeRenderer();
	    shaperenderer.setColor(Color.BLACK);
		
		combi4Display = new Vector<Combi4Display>() ;
		combi4Fold = new Vector<Combi4Fold>() ;
		
		// init & load fire explosion effect
		explode = new ParticleEffect[20];
		for(int i=0;i<explode.length;i++){
			explode[i] = new ParticleEffect();
			explode[i].load(Gdx.files.internal("effects/explode.p"),Gdx.files.internal("effects"));
		}
		
		// load fonts & GUI
		fontOutline = new BitmapFont(Gdx.files.internal("font/lucida64out.fnt"),Assets.regionFontOutline, false);	
		font = new BitmapFont(Gdx.files.internal("font/lucida32.fnt"),Assets.regionFont, false);	
		
		// width and height are still 0 here; resize() sets the real stage viewport later.
		stage = new Stage(width , height, false, spriteBatch);
		inputProcess = new InputGame(world, this);
		inputMultiplexer = new InputMultiplexer();

		skin = new Skin(Gdx.files.internal("ui/uiskin.json"));
		table = new Table(skin);
		table.debug();
		stage.addActor(table);
		
		// setup custom buttons
	    textButtonStyle = new TextButton.TextButtonStyle();
	    // ppuX and ppuY are set only in resize, so the press offsets scale by the loading screen's.
	    textButtonStyle.pressedOffsetX = 3*Pokr.ppuX;
	    textButtonStyle.pressedOffsetY = -3*Pokr.ppuY;
	    textButtonStyle.font = fontOutline;
	    // Button text is light yellow and turns deeper gold while pressed.
	    textButtonStyle.downFontColor = new Color(1f, 0.8f, 0.0f, 1f);
	    textButtonStyle.fontColor = new Color(1f, 0.95f, 0.5f, 1f);

		// Resume hides the menu and sets count so drawRunningUI fades the menu frame out over
		// about ten frames before the World resumes.
		buttonResume = new TextButton("Resume", textButtonStyle);
		buttonResume.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(Pokr.sound) Assets.click.play(1.0f);
				table.clearChildren();
				state = GameState.Running;
				count = countWait;
				if(Pokr.music) Assets.song.play();
				world.resume();
			}
		});
		
		// Continue builds the next World through prepare(); after a finished or skipped level,
		// Pokr.level has already been raised, so the next level loads.
		buttonContinue = new TextButton("Continue", textButtonStyle);
		buttonContinue.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(Pokr.sound)Assets.click.play(1.0f);
				table.clearChildren();
				prepare();
				count = countWait;
			}
		});
	
		// Main Menu saves the score first, while oldScore still holds the carried points, then
		// clears the carried state and stops the World.
		buttonEnd = new TextButton("Main Menu", textButtonStyle);
		buttonEnd.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(Pokr.sound)Assets.click.play(1.0f);
				if(Pokr.music) Assets.song.stop();
				saveScore();
				oldScore[0] = 0;
			    oldScore[1] = 0;
			    decks = 0;
			    bonusPoints = 0;
			    world.stop();
			    setMainScreen();
			}
		});

		// Restart sends the screen through the Fade state, saves the score, and wipes all carried
		// scores and statistics before a fresh prepare().
		buttonRestart = new TextButton("Restart", textButtonStyle);
		buttonRestart.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(Pokr.sound) Assets.click.play(1.0f);
				table.clearChildren();
				state = GameState.Fade;
				if(Pokr.gameMode == 1) count = countWait; else count = 0;
				saveScore();
				// A beaten record becomes the new stored best and its slot is cleared, so the next
				// game compares against the raised value.
				for(int i = 0; i < highscore.length; i++){
					if(highscore[i]>oldHighscore[i]){
						oldHighscore[i] = highscore[i];
						highscore[i] = 0;
					}
				}  
				oldScore[0] = 0;
			    oldScore[1] = 0;
			    decks = 0;
			    bonusPoints = 0;
			    for(int i = 0; i < stats[0].length; i++){
			    	stats[0][i] = 0;
			    	stats[1][i] = 0;
			    }
				prepare();
			}
		});
		
		// Skip Level spends one bonus to mark the current level as done without playing it.
		buttonBonus = new TextButton("Skip Level ("+Pokr.bonus+"x left)", textButtonStyle);
		buttonBonus.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(Pokr.sound) Assets.click.play(1.0f);
               	// Without a bonus left, the click only plays the sound.
               	if(Pokr.bonus > 0){
       				state = GameState.LevelDone;
       				world.stop();
       				label.setText("Level "+Pokr.level+" Finished!");
       				table.add(label);
       				table.row().fill();
       				table.add(buttonContinue); 
       				// The number of fireworks bursts equals the number of the level just skipped,
       				// for example 12 bursts for level 12.
       				explLevel = Pokr.level; 
       				Pokr.level++; 
       				Pokr.bonus--;
       				// The raised level and the smaller bonus count are written to preferences and
       				// flushed at once, so a later restart of the app keeps them.
       				Settings.pokrSettings.putInteger("level", Pokr.level);
       				Settings.pokrSettings.putInteger("bonus", Pokr.bonus);
       				Settings.pokrSettings.flush();
       				// addMenu() clears the table and rebuilds it for LevelDone, with the finished
       				// label and Continue.
       				addMenu();
               	}
			}
		});

		// Opens the platform store search for the full version; it appears only in the lite End
		// menu.
		buttonLink = new TextButton("Pokr Full", textButtonStyle);
		buttonLink.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(Pokr.sound) Assets.click.play(1.0f);
				Gdx.net.openURI("market://search?q=Examplesoft");
			}
		});
		
		//label
	    style = new Label.LabelStyle(fontOutline, Color.WHITE);
	    prepare();
	    
	    // Pick one of four level-intro backgrounds for this screen.
	    menubkgrd = rand.nextInt(4);
	    
		Gdx.app.error("\nGameScreen", "Constructor: job done!");
	}
	
	/**
	 * Frame order: clear, handle the back key, draw the world and particles inside one batch, add
	 * the state and per-player overlays, close the batch, then draw the stage when the menu can be
	 * visible.
	 */
	@Override
	public void render(float delta) { 
		// main render loop
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// back key leaves the game
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			saveScore();
			oldScore[0] = 0;
		    oldScore[1] = 0;
			world.stop();
			if(Pokr.music) Assets.song.stop();
			MainMenuScreen.countTime = countWait * 2; // leave game transition time
			game.setScreen(game.main);
		}
			
		spriteBatch.begin();

		// draw the main element
		drawWorld(world, delta);
		
		// draw the fireworks particles eventually
		for(int i = 0; i < explode.length; i++){
			explode[i].draw(spriteBatch);
			explode[i].update(delta);
		}
		
		// draw the state specific stage elements like decision menu
		if(state == GameState.Running){
			drawRunningUI();
		}else if(state == GameState.Ready){
			drawReadyUI(delta);
		}else if(state == GameState.ReadyLevel){
			drawReadyLevelUI();
		}else if(state == GameState.Paused){
			drawPausedUI();
		}else if(state == GameState.LevelDone){
			drawLevelDoneUI(delta);
		}else if(state == GameState.GameOver){
			drawGameOverUI();
		}
			
		// A second chain: a player's GAME OVER half-screen wins over the End and Fade overlays,
		// which appear only while neither player is out.
		if(play1 == PlayerState.GameOver1){
			drawGameOverUIPlayer((byte)1);
		}else if(play2 == PlayerState.GameOver2){
			drawGameOverUIPlayer((byte)2);
		}else if(state == GameState.End){
			drawEndUI();
		}else if(state == GameState.Fade){
			drawFadeUI();
		}
		
		spriteBatch.end();
		
		// The stage holds the buttons, so it is skipped while running; fontOutline is set back to
		// 1.5 ppu first because text drawing in the world may leave it at another or negative
		// scale.
		if(state != GameState.Running){
			fontOutline.setScale(1.5f*ppuX, 1.5f*ppuY);
			stage.act(delta);
			stage.draw();
		}
	
	}

	@Override
	public void pause() {
		Gdx.app.log("GameScreen", "pause()ing");
		if(state == GameState.Running) 
			state = GameState.Paused;
		if(world != null) world.pause();
		addMenu();
		if(Pokr.music) Assets.song.pause();
	}

	@Override
	public void dispose() {
		Gdx.app.log("GameScreen", "dispose()ing");
		spriteBatch.dispose();
		stage.dispose();
		if(atlas != null) atlas.dispose();
		skin.dispose();
		// The AssetManager handed to the constructor stays, for the menu screens that hold it.
		shaperenderer.dispose();
		for(int i = 0; i < explode.length; i++) explode[i].dispose();
		font.dispose();
		fontOutline.dispose();
	}

	@Override
	public void resize(int width, int height) {
		Gdx.app.log("GameScreen", "resize()ing");
		
		// retrieve width and height for all elements
	    this.width = width;
	    this.height = height; 
	    // For example, a 720 x 1280 screen gives ppuX = ppuY = 0.667, so a 150-unit card is 100 px
	    // wide.
	    ppuX = width / vwidth; 
		ppuY = height / vheight;
	    // The batch draws in plain pixels with the origin at the bottom-left.
	    spriteBatch.getProjectionMatrix().setToOrtho2D(0f, 0f, this.width, this.height);
	    
	    msgX	= width/2; 
		msgY 	= height/2;
	    
	    // retrieve calculated card, board ,matrix dimensions and calculate some others & set boundaries
	    cardWidth = (gameSettings.cardWidth)*ppuX;
	    cardHeight =  (gameSettings.cardHeight)*ppuY;
	    cardBoarderX = (gameSettings.cardBoarderX)*ppuX; 
	    cardBoarderY = (gameSettings.cardBoarderY)*ppuY;
	    boarderSpaceY = (gameSettings.boarderSpaceY)*ppuY;
	    // Centred layout moves the whole matrix 130 virtual units right; the offset is folded into
	    // boarderSpaceX so every column follows.
	    if(Pokr.center) centerOff = (130)*ppuX; else centerOff = 0;
	    boarderSpaceX = (gameSettings.boarderSpaceX)*ppuX+centerOff;
	    // Matrix right edge = left border + columns * (card width + gap) in pixels; for example 5
	    // columns of 150 + 20 units at ppuX 1 end 850 px right of the left border.
	    matrixRightBorder = boarderSpaceX+gameSettings.matrixCols*(gameSettings.cardWidth+gameSettings.cardBoarderX)*ppuX;
		onewidth = (matrixRightBorder-boarderSpaceX)/100;
		
	    // Face-card art size scaled to the screen, used to size the jack, queen and king images.
	    widthFiguresX = Assets.jack[0].getRegionWidth() * ppuX;
	    heightFiguresY = Assets.jack[0].getRegionHeight() * ppuY;
	    
	    // activate the game control method
		stage.setViewport(width, height, false);
		// The stage is added first, so menu buttons get touches before game input. The processors
		// of an earlier resize are dropped.
		inputMultiplexer.clear();
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputProcess);
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		table.setBounds(0, 0, width, height);
		// The menu label is created again on every resize with the shared style; addMenu() reads
		// this field.
		label = new Label("Label", style);
	}

	@Override
	public void resume() {
		if(state == GameState.Running) world.resume();
		Gdx.app.log("GameScreen", "resume()ing");
	}

	@Override
	public void show() {
		Gdx.app.log("GameScreen", "show()ing");
	}

	@Override
	public void hide() {
		Gdx.app.log("GameScreen", "hide()ing");
	}
	
	// ############ own methods #################### 
	
	@Override
	public void drawText(String line, int x, int y) {
		Gdx.app.log("GameScreen", "drawText()");
		int len = line.length();
		for (int i = 0; i < len; i++) {
			char character = line.charAt(i);
			if (character == ' ') {
				x += 20;
				continue;
			}
			int srcX = 0;
			int srcWidth = 0;
			if (character == '.') {
				srcX = 200;
				srcWidth = 10;
			} else {
				srcX = (character - '0') * 20;
				srcWidth = 20;
			}
			x += srcWidth;
			
		}
	}


	// ################## STATE UI'S ###############

	private void drawWorld(World world, float delta) {
		
		// Advances the blink timer once per frame; card flashes and the highscore text read
		// blinkCounter later in the frame.
		blink(delta);
		
		spriteBatch.setColor(1f, 1f, 1f, 1f);

		// paint the background on each screen, then draw the fading screen above
		tableauHalf = width-(width-matrixRightBorder)/2;
		
		// draw border and the matrix
		if(gameSettings.isSinglePlayer){
			
			// Bottom of the column strips: start 200 units below the top (where the bonus jetons
			// sit) and go down rows - 1 card slots; the last row is the hand bar at the bottom.
			float y = height-200*ppuY-(-boarderSpaceY+cardBoarderY)-(cardHeight+cardBoarderY)*(gameSettings.matrixRows-1);
			float matrixHeight = cardBoarderY/2+(cardHeight+cardBoarderY)*(gameSettings.matrixRows-1);
			
			for (float i = 0; i < gameSettings.matrixCols; i += 1) {

				// card width and cardboarder over all cards, then subtract 1 card boarder on the left, on cardboarder on the right, so its evently centered on the hand
				float x = boarderSpaceX + cardBoarderX/2 + (cardWidth + cardBoarderX) * i - cardBoarderX;
			
				// Even columns use the gold strip at full colour and odd columns the silver strip
				// dimmed to half, so neighbouring columns stand apart.
				if(i % 2 == 0){
					spriteBatch.setColor(1f, 1f, 1f, 1f);
					spriteBatch.draw(Assets.colGold, x, y, 
							 	(gameSettings.cardWidth+gameSettings.cardBoarderX)*ppuX, (gameSettings.cardHeight*ppuY+gameSettings.cardBoarderY*ppuY)*(gameSettings.matrixRows-1) );
				} else	{
					spriteBatch.setColor(0.5f, 0.5f, 0.5f, 1f);
					spriteBatch.draw(Assets.colSilver, x, y, 
							 	(gameSettings.cardWidth+gameSettings.cardBoarderX)*ppuX, (gameSettings.cardHeight*ppuY+gameSettings.cardBoarderY*ppuY)*(gameSettings.matrixRows-1) );
				}
			}
			// Hand bar along the bottom, the full matrix width and one card row high plus borders.
			spriteBatch.draw(Assets.hand, boarderSpaceX-cardBoarderX/2, 0, matrixRightBorder-boarderSpaceX, boarderSpaceY+cardHeight+cardBoarderY*2);
			
			// The sidebar panel is drawn only in the uncentred layout; the pause button and, in
			// game mode 1, the info button are drawn in both layouts.
			if(Pokr.center == false){
				spriteBatch.draw(Assets.tableau, matrixRightBorder, 0, width-matrixRightBorder-(cardBoarderX/2), y+matrixHeight-boarderSpaceY/2);
				spriteBatch.draw(Assets.pause, tableauHalf-54*ppuX, height/2-128*ppuY, 108*ppuX, 128*ppuY);
				if(Pokr.gameMode == 1) spriteBatch.draw(Assets.info, tableauHalf-54*ppuX, height/2, 108*ppuX, 128*ppuY);
			} else{
				spriteBatch.draw(Assets.pause, tableauHalf-54*ppuX, height/2-128*ppuY, 108*ppuX, 128*ppuY);
				if(Pokr.gameMode == 1) spriteBatch.draw(Assets.info, tableauHalf-54*ppuX, height/2, 108*ppuX, 128*ppuY);
			}

			// Timer bar colour runs from green at 100 % to red at 0 %; for example 25 % left gives
			// (0.75, 0.25, 0).
			spriteBatch.setColor(1f-timeLineX((byte)1)/100, timeLineX((byte)1)/100, 0, 1f); 
			// The bar sits just above the hand and is percent * onewidth wide, so a full timer
			// spans the whole matrix.
			spriteBatch.draw(Assets.timeline, boarderSpaceX-cardBoarderX/2, boarderSpaceY+cardHeight+cardBoarderY*1.8f, timeLineX((byte)1)*onewidth, y-(boarderSpaceY+cardHeight+cardBoarderY));

		} else { // MULTIPLAYER

			// Two-player layout centres the play rows on the screen middle; with 10 rows the
			// strips start four card slots below the centre line.
			float yOffset = (height / 2) - (cardHeight + cardBoarderY) * (gameSettings.matrixRows / 2 - 1);
			float y = yOffset;
			// Two rows are left out of the strip height, one for each player's hand.
			float matrixHeight = (cardHeight + cardBoarderY)*(gameSettings.matrixRows-2);
			for (float i = 0; i < gameSettings.matrixCols; i += 1) {
		
				// card width and cardboarder over all cards, then subtract 1 card boarder on the left, on cardboarder on the right, 
				// so its evenly centered on the hand
				float x = boarderSpaceX + cardBoarderX/2 + (cardWidth + cardBoarderX) * i - cardBoarderX;
				// Column brightness grows from the left: 0.25 for column 0, 0.75 for column 4, and
				// 1 from column 6 on.
				float col = 1*i/8+0.25f;
				if(col > 1) col = 1;
						
				spriteBatch.setColor(col, col, col, 1f);

				spriteBatch.draw(Assets.colSilver, x, y, cardWidth + cardBoarderX,matrixHeight);

			}
		
			// A thin dark line through the screen middle divides the two players' halves.
			spriteBatch.setColor(0.1f, 0.1f, 0.1f, 1f);
			spriteBatch.draw(Assets.timeline, boarderSpaceX,  msgY - cardHeight/40, matrixRightBorder-boarderSpaceX, cardHeight/20);
			spriteBatch.setColor(Color.WHITE);
			
			if(Pokr.center == false){	
				spriteBatch.draw(Assets.tableau, matrixRightBorder, 0, width-matrixRightBorder, height);
				spriteBatch.draw(Assets.pause, tableauHalf-54*ppuX, height/2-128*ppuY, 108*ppuX, 128*ppuY);
				if(Pokr.gameMode == 1) spriteBatch.draw(Assets.info, tableauHalf-54*ppuX, height/2, 108*ppuX, 128*ppuY);
			} else{ 
				spriteBatch.draw(Assets.pause, tableauHalf-54*ppuX, height/2-128*ppuY, 108*ppuX, 128*ppuY);
				if(Pokr.gameMode == 1) spriteBatch.draw(Assets.info, tableauHalf-54*ppuX, height/2, 108*ppuX, 128*ppuY);
			}
			
			// hand
			spriteBatch.draw(Assets.hand, boarderSpaceX-cardBoarderX/2, 0, matrixRightBorder-boarderSpaceX, boarderSpaceY+cardHeight);
			spriteBatch.draw(Assets.hand, boarderSpaceX-cardBoarderX/2, height-(boarderSpaceY+cardHeight), matrixRightBorder-boarderSpaceX, boarderSpaceY+cardHeight);
			
			// timer bars of both players
			spriteBatch.setColor(1f-timeLineX((byte)1)/100, timeLineX((byte)1)/100, 0, 1f);
			spriteBatch.draw(Assets.timeline, boarderSpaceX-cardBoarderX/2, boarderSpaceY+cardHeight+2*ppuY, timeLineX((byte)1)*onewidth,  cardHeight/3);
			spriteBatch.setColor(1f-timeLineX((byte)2)/100, timeLineX((byte)2)/100, 0, 1f);
			spriteBatch.draw(Assets.timeline, boarderSpaceX-cardBoarderX/2, height-(boarderSpaceY+cardHeight+(cardHeight/3)),
						timeLineX((byte)2)*onewidth,  cardHeight/3);	
		}
		
		// draw the cards
		paintCards(cards4view, world, Statics.DRAW_BEHIND, delta);
		paintCards(cards4view, world, Statics.DRAW_MIDDLE, delta);
		paintCards(cards4view, world, Statics.DRAW_UP, delta);
		spriteBatch.setColor(Color.WHITE);
		
		// draw bonus jetons
		for(int i = 0; i < Pokr.bonus;i++){
			spriteBatch.draw(Assets.bonusJeton, (width / 3f - 296f * ppuX) / 2f + (width / 3f) * i, height-180*ppuY, 296 * ppuX, 156 * ppuY);
		}	

		// draw combi points
		showCombiScore(delta);
		
		foldCard(delta);
		
		// draw scored points, decks left, etc.
		font.setScale(1.3f*ppuX, 1.3f*ppuY);
		font.setColor(1f, 1f, 1f, 1f);
		float scoreHight = boarderSpaceY+cardHeight;
		// Survival shows its running level number; level mode shows the level number here only in
		// the centred layout.
		if(gameSettings.stackCount == 0){
			if(Pokr.center == false){
				bound = font.getBounds("Level " + Integer.toString(Pokr.levelSurvival));
				font.draw(spriteBatch, "Level " + Integer.toString(Pokr.levelSurvival), tableauHalf - bound.width / 2,
						cardHeight*(0.195f*gameSettings.matrixRows) );
			} else{
				bound = font.getMultiLineBounds("Level\n" + Integer.toString(Pokr.levelSurvival));
				font.drawMultiLine(spriteBatch, "Level\n" + Integer.toString(Pokr.levelSurvival), tableauHalf - bound.width / 2,
						scoreHight+height/16,bound.width, HAlignment.CENTER);
			}
		}else if(Pokr.center){
			bound = font.getMultiLineBounds("Level\n" + Integer.toString(Pokr.level));
			font.drawMultiLine(spriteBatch, "Level\n" + Integer.toString(Pokr.level), tableauHalf - bound.width / 2,
					scoreHight+height/16,bound.width, HAlignment.CENTER);
		}
		
		// Centred layout puts cards left and scores under the sidebar centre instead of in the
		// side panel.
		if(Pokr.center){ // draw single/multi player details
			
			bound = font.getMultiLineBounds("Cards\n"+ Integer.toString(world.getStackSize()));
			font.drawMultiLine(spriteBatch, "Cards\n" + Integer.toString(world.getStackSize()), tableauHalf - bound.width / 2,
					scoreHight+height/8, bound.width, HAlignment.CENTER);
			
			bound = font.getMultiLineBounds("Score\n"+ Integer.toString(Pokr.score[0] + oldScore[0]));
			font.drawMultiLine(spriteBatch, "Score\n" + Integer.toString(Pokr.score[0] + oldScore[0]), 
					width-(width-matrixRightBorder)/2 - bound.width / 2,
					scoreHight,bound.width, HAlignment.CENTER);

			if(world.isMultiPlayer()){ // some more multiplayers stuff to display
				
				bound = font.getMultiLineBounds("Score\n"+ Integer.toString(Pokr.score[1] + oldScore[1]));
				// A negative scale turns text 180 degrees for the player across the table; the x
				// offset and the wrap width are mirrored to match.
				font.setScale(-1.3f*ppuX, -1.3f*ppuY);
				font.drawMultiLine(spriteBatch,	"Score\n" + Integer.toString(Pokr.score[1] + oldScore[1]), 
						width-(width-matrixRightBorder)/2 + bound.width / 2 ,
						height-scoreHight, -bound.width, HAlignment.CENTER);
				
			}
		}
			
		// Sidebar rows are 3 % of the screen height, counted down from row 29 near the top.
		float lines = height*0.03f;
		float lineNr = 29f;
		float x = matrixRightBorder + 5f * ppuX;
		if(Pokr.center == false){
			// Level mode: points target jetons, then a grid of deck icons, then a grid of goal
			// chips, all three columns wide.
			if(gameSettings.stackCount != 0){	
				font.setScale(1.3f*ppuX, 1.3f*ppuY);
				if(points2Do[Pokr.level]>0){
					lineNr -= 1;
					paintJetons(width - boarderSpaceX -64f*ppuX, lines * lineNr, 0);
				}
					
				lineNr -= 2;
				float row = 0;
				float col = 0;
				if(stacks2Go[Pokr.level]>0){
					for(int i = 0; i < decksChallenge; i++){
						// Wrap to a new row after three icons.
						if(col > 2){ 
							col = 0;
							row += 1;
						}
						// Decks are grey on GOAL levels and red on other kinds, the same colours
						// paintDecks() uses.
						if(Levels.kindOfLevel[Pokr.level] == Levels.GOAL) spriteBatch.setColor(Color.LIGHT_GRAY); else spriteBatch.setColor(Color.RED);
						spriteBatch.draw(Assets.deck, x + 80 * ppuX * col,  
								lines * lineNr - 80 * ppuY * row, 72 * ppuX, 72 * ppuY);
						col++;
					}
				}
				// Move below the deck rows, about 1.4 sidebar rows for each icon row used.
				lineNr -=(row+1)*1.403f;
				row = 0;
				col = 0;
				// Chips are listed from the end of the list, so combos come before combis, each
				// repeated as often as still needed.
				for( int i = chips.size()-1; i >= 0; i--){
					tempChip = chips.get(i);
					if(tempChip.count > 0){	
						for(int j = 0; j < tempChip.count;j++){
							if(col > 2){ 
								col = 0;
								row += 1;
							}
							// Combi chips use their own image and colour; combo kinds from 9 up
							// use image kind - 1 and a mirrored colour index, for example kind 10
							// uses chip[9] with colorChip[6].
							if(tempChip.combi < 8 ){
								spriteBatch.setColor(Pokr.colorChip[tempChip.combi]);
				    			spriteBatch.draw(Assets.chip[tempChip.combi], x + 80 * ppuX * col, lines * lineNr - 80 * ppuY * row, 72 * ppuX, 72 * ppuY);
							} else{
								spriteBatch.setColor(Pokr.colorChip[8-(tempChip.combi-8)]);
				    			spriteBatch.draw(Assets.chip[tempChip.combi-1], x + 80 * ppuX * col, lines * lineNr - 80 * ppuY * row, 72 * ppuX, 72 * ppuY);
							}
							col++;			
						}
					}
				}
					
			} else{ // survival
				// Survival sidebar: one row per statistic, with player 1's count right-aligned at
				// the screen edge and player 2's flipped near the matrix border.
				float row = 0;
				spriteBatch.setColor(Color.WHITE);
				font.setScale(1.3f*ppuX, 1.3f*ppuY);
				
				//draw jetons
				spriteBatch.draw(Assets.chip[17], width-(width-matrixRightBorder)/2 - 36f * ppuX, msgY + 72 * ppuY * row + 32 * ppuY, 72 * ppuX, 72 * ppuY);
				
				bound = font.getBounds(Integer.toString(stats[0][8]));
				font.draw(spriteBatch, Integer.toString(stats[0][8]), 
							width-bound.width- 10f * ppuX, msgY + (72 * ppuY * row +  88 * ppuY));
				if(world.isMultiPlayer()){
					font.setScale(-1.3f*ppuX, -1.3f*ppuY);
					bound = font.getBounds(Integer.toString(stats[1][8])); 
					font.draw(spriteBatch, Integer.toString(stats[1][8]), 
								matrixRightBorder-bound.width, msgY + (72 * ppuY * row +  56 * ppuY));
					font.setScale(1.3f*ppuX, 1.3f*ppuY);
				}
				row++;
				
				for(int i = 0; i < 8; i++){
					
					spriteBatch.setColor(Pokr.colorChip[i]);

					spriteBatch.draw(Assets.chip[i], width-(width-matrixRightBorder)/2 - 36f * ppuX, msgY + 72 * ppuY * row + 32 * ppuY, 72 * ppuX, 72 * ppuY);
					bound = font.getBounds(Integer.toString(stats[0][i]));
					
					font.draw(spriteBatch, Integer.toString(stats[0][i]), 
							width-bound.width- 10f * ppuX, msgY + (72 * ppuY * row +  88 * ppuY));
					if(world.isMultiPlayer()){
						font.setScale(-1.3f*ppuX, -1.3f*ppuY);
						bound = font.getBounds(Integer.toString(stats[1][i])); 
						font.draw(spriteBatch, Integer.toString(stats[1][i]), 
									matrixRightBorder-bound.width, msgY + (72 * ppuY * row +  56 * ppuY));
						font.setScale(1.3f*ppuX, 1.3f*ppuY);
					}
					row++;
				}
				spriteBatch.setColor(Color.WHITE);
	    		// The last row is the deck icon with the deck counter.
	    		spriteBatch.draw(Assets.deck, x + 6 * ppuX, msgY + 72 * ppuY * row + 32 * ppuY, 72 * ppuX, 72 * ppuY);
	    		font.draw(spriteBatch," x "+decks, x + 72 * ppuX, msgY + (72 * ppuY * row +  88 * ppuY));	
			}

			// Card-stack symbols grouped by denominateCards(): one symbol per unit in each group,
			// coloured by group, with a 5 ppu gap after each group that is not empty.
			float dist = 10f*ppuX;
			
			for (int i = 0; i < cardDigits.length; i++) {
				for (int j = 0; j < cardDigits[i]; j++) {
					spriteBatch.setColor(Pokr.color[2-i]);
					spriteBatch.draw(Assets.cardSymbol, x + dist, 
				    		cardHeight*(0.2f*gameSettings.matrixRows), 46f * ppuX, 72f * ppuY);  
					
					// place card with blanks increasing	
					if(i == 2) 	dist += 10*ppuX*(6.5f-cardDigits[i]);	// 6.5 spreads the last group over seven places
					else		dist += 10*ppuX; 
				}
				
				if(cardDigits[i] != 0) dist += 5f*ppuX; 
			}
					
			// Seven jeton denominations from Pokr.scoreGfx: even slots in a low row spaced 64 ppu
			// leftward from the right edge, odd slots in a higher row shifted 32 ppu left; a value
			// of 0 draws nothing, and n draws jeton image n - 1.
			for(int i = 0; i < 7;i+=2){
				if(i < 6){
					if(Pokr.scoreGfx[Pokr.gameMode][i+1] > 0){
						spriteBatch.setColor(Pokr.color[i+1]);
						spriteBatch.draw(Assets.jeton[Pokr.scoreGfx[Pokr.gameMode][i+1]-1], width-96f*ppuX-64f * ppuX*i*0.5f, 
							lines * 0.9f, 52 * ppuX, 144 * ppuY);	
					}
				}	
		        if(Pokr.scoreGfx[Pokr.gameMode][i] > 0){
					spriteBatch.setColor(Pokr.color[i]);
			    	spriteBatch.draw(Assets.jeton[Pokr.scoreGfx[Pokr.gameMode][i]-1], width-64f*ppuX-64f * ppuX*i*0.5f, 
			    		lines * 0.5f, 52 * ppuX, 144 * ppuY);	
		        }
			}
			// Player 2's jetons use rows gameMode + 2, are drawn from the matrix border rightward
			// at the top and rotated 180 degrees.
			if(gameSettings.isSinglePlayer == false){

				for(int i = 0; i < 7;i+=2){  
					if(i < 6){
						if(Pokr.scoreGfx[Pokr.gameMode+2][i+1] > 0){
							spriteBatch.setColor(Pokr.color[i+1]);
							spriteBatch.draw(Assets.jeton[Pokr.scoreGfx[Pokr.gameMode+2][i+1]-1], 
									matrixRightBorder + 96f * ppuX + 64f * ppuX * i * 0.5f, height - lines * 1.1f, 
									0, 0, 52 * ppuX, 144 * ppuY, 1, 1, 180f);	
						}
					}						
			        if(Pokr.scoreGfx[Pokr.gameMode+2][i] > 0){
						spriteBatch.setColor(Pokr.color[i]);										
			    		spriteBatch.draw(Assets.jeton[Pokr.scoreGfx[Pokr.gameMode+2][i]-1], 
			    				matrixRightBorder + 64f* ppuX + 64f * ppuX * i * 0.5f, height - lines * 0.7f,	
			    				0, 0, 52 * ppuX, 144 * ppuY, 1, 1, 180f);	
			    	}
				}
			}
		}	
	}

	/**
	 * Ready overlay: the frame starts opaque (0.5 + 10 * 0.05 = 1) and fades to half while count
	 * runs out.
	 */
	private void drawReadyUI(float delta) {
		spriteBatch.setColor(1, 1, 1, 0.5f + count * 0.05f);
		spriteBatch.draw(Assets.menuFrame, 0, 0, width, height);
		
		// count is an int, so the compound subtraction truncates: at 60 fps, 10 - 0.167 becomes 9,
		// so in practice one step per frame.
		if(count > 0) count -= 10 * delta;
		fontOutline.setColor(0.9f, 0.9f, 0.9f, 1f);
		fontOutline.setScale(1.5f*ppuX, 1.5f*ppuY);
		bound = fontOutline.getMultiLineBounds("Ready?\nTouch screen");
		fontOutline.drawMultiLine(spriteBatch, "Ready?\nTouch screen", msgX - bound.width / 2, msgY + fontOutline.getLineHeight() / 2,
				bound.width, HAlignment.CENTER);
		// The level number is shown only in level mode, a third of the way below the centre.
		if(gameSettings.stackCount != 0 ){
			bound = fontOutline.getBounds("Level " + Pokr.level);
			fontOutline.draw(spriteBatch, "Level " + Pokr.level,
					msgX - bound.width / 2, msgY-msgY/3 + fontOutline.getLineHeight() / 2);
		}
	}

	/**
	 * Level intro: lists the goals one per row from the top, 5 % of the height per row, then
	 * repeats them as chip, deck and jeton rows near the bottom, mirrored at the top for the
	 * second player.
	 */
	private void drawReadyLevelUI() {
			
			spriteBatch.setColor(0, 0, 0.4f, 1);
			spriteBatch.draw(Assets.menus[menubkgrd], 0, 0, width, height);
			
			// This phase counts count down but never reads it.
			if(count > 0) count --;
			
		    // level intro
			fontOutline.setColor(0.9f, 0.9f, 0.9f, 1f);
			fontOutline.setScale(1.5f*ppuX, 1.5f*ppuY);

			float lines = height*0.05f;
			float lineNr = 17f;
			float x = 20 * ppuX;
			int countCombis = 0;
			int countCombos = 0;
			bound = fontOutline.getMultiLineBounds("Level " + Pokr.level);
			fontOutline.drawMultiLine(spriteBatch, "Level " + Pokr.level, msgX - bound.width / 2, lines * lineNr + fontOutline.getLineHeight() / 2,
					bound.width, HAlignment.CENTER);
				
			lineNr -= 1;
			
			fontOutline.setScale(1f*ppuX, 1f*ppuY);
	
			// Non-GOAL levels state the decks to play near the top; GOAL levels state the deck
			// allowance below the goal list instead.
			if(Levels.kindOfLevel[Pokr.level] != Levels.GOAL ){
				lineNr -= 1;
				if(stacks2Go[Pokr.level] == 1){
					// Card count is decks * 52, for example 3 decks give 156 cards.
					fontOutline.drawMultiLine(spriteBatch, "- Play " + stacks2Go[Pokr.level] + " deck (" + Levels.stacks2Go[Pokr.level] * 52 + " cards)",
							x, lines * lineNr + fontOutline.getLineHeight() / 2, bound.width, HAlignment.LEFT);
				}else{
					fontOutline.drawMultiLine(spriteBatch, "- Play " + stacks2Go[Pokr.level] + " decks (" + Levels.stacks2Go[Pokr.level] * 52 + " cards)",
							x, lines * lineNr + fontOutline.getLineHeight() / 2, bound.width, HAlignment.LEFT);
				}
			}	
			if(points2Do[Pokr.level] > 0 ){
				lineNr -= 1;
				fontOutline.drawMultiLine(spriteBatch, "- Get "+ points2Do[Pokr.level]+ " points",
						x, lines * lineNr + fontOutline.getLineHeight() / 2,
						bound.width, HAlignment.LEFT);
			}
			
			// Combinations are listed from the highest index down, one row each, and counted for
			// the chip row below.
			for(int i = combis2Do[Pokr.level].length-1; i >=0; i--){
				if(Levels.combis2Do[Pokr.level][i] > 0 ){
					countCombis ++;
					lineNr -= 1;
					fontOutline.drawMultiLine(spriteBatch, "- Get "+ combis2Do[Pokr.level][i] +
							" x " + Levels.COMBI[i],
							x, lines * lineNr + fontOutline.getLineHeight() / 2, bound.width, HAlignment.LEFT);
				}
			}
		
			for(int i = 0; i < combos2Do[Pokr.level].length; i++){
				if(Levels.combos2Do[Pokr.level][i] > 0 ){
					countCombos ++;
					lineNr -= 1;
					fontOutline.drawMultiLine(spriteBatch, "- Get "+ combos2Do[Pokr.level][i] +
							" x " + Levels.COMBO[i] + " Combo",
							x, lines * lineNr + fontOutline.getLineHeight() / 2,
							bound.width, HAlignment.LEFT);
				}
			}
			
			if(Levels.kindOfLevel[Pokr.level] == Levels.GOAL ){
				lineNr -= 2;				
				if(stacks2Go[Pokr.level] == 1){
					bound = fontOutline.getMultiLineBounds("U've got " + stacks2Go[Pokr.level] + " deck (" + stacks2Go[Pokr.level] * 52 + " cards)");
					fontOutline.drawMultiLine(spriteBatch, "U've got " + stacks2Go[Pokr.level] + " deck (" + stacks2Go[Pokr.level] * 52 + " cards)",
									msgX - bound.width / 2, lines * lineNr + fontOutline.getLineHeight() / 2,
									bound.width, HAlignment.CENTER);
				}else{
					bound = fontOutline.getMultiLineBounds("U've got " + stacks2Go[Pokr.level] + " decks (" + stacks2Go[Pokr.level] * 52 + " cards)");
					fontOutline.drawMultiLine(spriteBatch, "U've got " + stacks2Go[Pokr.level] + " decks (" + stacks2Go[Pokr.level] * 52 + " cards)",
							msgX - bound.width / 2, lines * lineNr + fontOutline.getLineHeight() / 2,
							bound.width, HAlignment.CENTER);
				}
			}
			
			// The chip row is centred for its count: with width 1080 and 3 combis it starts at
			// (1080 - 324) / 2 = 378 and steps width / 9.
			if(countCombis > 0){
				paintCombis((width - countCombis*width/10)/2, 20*ppuY, width/9, combis2Do[Pokr.level],0);
				if(world.isMultiPlayer()) paintCombis((width - countCombis*width/10)/2, height-20*ppuY-36*ppuY, width/9, combis2Do[Pokr.level],1);
			}
			
			if(countCombos > 0){
				paintCombos((width - countCombos*width/10)/2,  60*ppuY, width/9, combos2Do[Pokr.level],0);
				if(world.isMultiPlayer())paintCombos((width - countCombos*width/10)/2, height-96*ppuY, width/9, combos2Do[Pokr.level],1);
			}
			
			// The deck row sits higher when a combo row is shown, so the two don't overlap.
			if(countCombos > 0) lines = 100;
			else lines = 60;
			paintDecks(width/2-52f*ppuX, lines*ppuY, width/9, stacks2Go[Pokr.level],0);
			if(world.isMultiPlayer())paintDecks(width/2-52f*ppuX, height-((lines+36)*ppuY), width/9, stacks2Go[Pokr.level],1);	
			
			// The jeton row moves up when the combi or combo rows are long.
			lineNr = 0;
			if(countCombis > 6) lineNr = 1;
			if(countCombos > 6) lineNr = 2;
			lines = 50*ppuY;

			paintJetons(width-boarderSpaceX-64f*ppuX, lines+lines * lineNr, 0);
			
			if(world.isMultiPlayer())	
				paintJetons(boarderSpaceX+8f*ppuX, height-4*lines-lines * lineNr, 1);
				
	}
	
	private void inputRunning(float deltaTime) {
	}

	/**
	 * After Resume, fades the menu frame out over count frames: alpha 0.5 at count 10, falling by
	 * 0.05 per frame to nothing.
	 */
	private void drawRunningUI() {
		if(count > 0){
			spriteBatch.setColor(1, 1, 1, count * 0.05f);
			spriteBatch.draw(Assets.menuFrame, 0, 0, width, height);
			count --;
		}
	}

	/**
	 * Paused overlay fades in: alpha 0 at count 10, rising to 0.5 when count reaches 0, where it
	 * stays.
	 */
	private void drawPausedUI() {
		spriteBatch.setColor(1, 1, 1, 0.5f - count * 0.05f);
		spriteBatch.draw(Assets.menuFrame, 0, 0, width, height);
		if(count > 0) count --; else count = 0;
	}
	
	/**
	 * The game-over fade uses a step ten times smaller, so the frame is already near half alpha
	 * (0.45 at count 10).
	 */
	private void drawGameOverUI() {
		spriteBatch.setColor(1, 1, 1, 0.5f - count * 0.005f);
		spriteBatch.draw(Assets.menuFrame, 0, 0, width, height);
		if(count > 0) count --; 
		
		showHighscore(0);
		if(world.isMultiPlayer()){
			showHighscore(1);
		}
	}

	/**
	 * Covers the losing player's half with the frame and writes GAME OVER in it; for player 2 the
	 * scale is negated, so the text is drawn from the right edge of its bounds.
	 */
	private void drawGameOverUIPlayer(byte player) {
			font.setScale(2.5f*ppuX, 2.5f*ppuY);
			font.setColor(0.9f, 0.9f, 0.9f, 1f);
			bound = font.getBounds("GAME OVER");
			if(player == 1){
				spriteBatch.setColor(1, 1, 1, 0.5f);
				spriteBatch.draw(Assets.menuFrame, 0, 0, width, height / 2);
				font.draw(spriteBatch, "GAME OVER", msgX - bound.width / 2,
						msgY + font.getLineHeight() / 2-(height/2)/2);
			}else{
				spriteBatch.setColor(1, 1, 1, 0.5f);
				spriteBatch.draw(Assets.menuFrame, 0, height / 2, width, height / 2);
				font.setScale(-2.5f*ppuX, -2.5f*ppuY);
				font.draw(spriteBatch, "GAME OVER", msgX + bound.width / 2,
						msgY + font.getLineHeight() / 2+(height/2)/2);
			}
	}

	/**
	 * Level-done overlay: while explLevel is above 0, fires one burst per second from the effect
	 * pool at a random point in the central 60 % of the screen.
	 */
	private void drawLevelDoneUI(float delta) {
		spriteBatch.setColor(1, 1, 1, 0.5f - count * 0.005f);
		spriteBatch.draw(Assets.menuFrame, 0, 0, width, height);
		if(count > 0) count --; 
		
		if(explLevel > 0){
			explTime += delta;
			if(explTime > 1f){
				explTime = 0;
				explLevel--;
				explNr ++;
				// Wrap the pool index, reusing the oldest of the 20 effects.
				if(explNr >19) explNr = 0;
				// x lies in [width/5, width/5 + 0.6 * width), and y the same way in the height.
				explode[explNr].setPosition(width/5+rand.nextInt((int)(width-width/2.5)),height/5+rand.nextInt((int)(height-height/2.5)));
				explode[explNr].start();
				if(Pokr.sound) Assets.explosion.play();
			}
		}
		
	}

	/**
	 * End overlay with a very small step, so it stays near half alpha.
	 */
	private void drawEndUI() {
		spriteBatch.setColor(1, 1, 1, 0.5f - count * 0.0005f);
		spriteBatch.draw(Assets.menuFrame, 0, 0, width, height);
		if(count > 0) count --; 
	}
	
	/**
	 * Fade overlay: alpha is 1 - count * 0.05 while counting (0.5 at count 10, 0.95 at count 1),
	 * then 0.5; at zero prepare() moves the state on, so it runs once.
	 */
	private void drawFadeUI() {	
		if(count > 0)
			spriteBatch.setColor(1, 1, 1, .5f + (0.5f - count * 0.05f));
		else
			spriteBatch.setColor(1, 1, 1, 0.5f);
		spriteBatch.draw(Assets.menuFrame, 0, 0, width, height);
		if(count > 0) count --; else count = 0;
		if(count == 0) prepare();
	}
	
	// ################ Aux ###############
	
	private void prepare() {
		
		if(world != null) world.stop();
		saved = false;
		play1 = PlayerState.Run;
		play2 = PlayerState.Run;
		Pokr.score[0] = 0;
		Pokr.score[1] = 0;
		bonusPoints = 0;
		
		// stackCount also serves as the mode flag: zero means survival, and the level branch sets
		// it to the level's deck count.
		if(gameSettings.stackCount == 0){ // survival game start
			// Survival restarts at the chosen difficulty; its level rises later through
			// upLevelSurvivalTemp().
			Pokr.levelSurvival = Pokr.difficulty;
			world = new World(gameSettings, world2GUI);
	    	state = GameState.Ready;
			oldScore[0] = 0;
		    oldScore[1] = 0;
		    decks = 0;
		    for(int i = 0; i < stats[0].length; i++){
			    stats[0][i] = 0;
			    stats[1][i] = 0;
		    }
		}else{ // level gamemode
			// The deck count, obstacles and goal copies are all set before the World is built from
			// gameSettings and the obstacles.
			gameSettings.stackCount = (decksChallenge = Levels.stacks2Go[Pokr.level]);
			setObstacles();
			resetLevelGoals();
			world = new World(gameSettings, world2GUI, obstacles);
	    	state = GameState.ReadyLevel;
		}
		
		// Rows 0 and 1 show player 1's score and rows 2 and 3 player 2's, so drawWorld's gameMode
		// and gameMode + 2 rows match in either mode.
		Pokr.scoreGfx[0] = Pokr.denominateScore(Pokr.score[0] + oldScore[0]);
		Pokr.scoreGfx[1] = Pokr.denominateScore(Pokr.score[0] + oldScore[0]);
		Pokr.scoreGfx[2] = Pokr.denominateScore(Pokr.score[1] + oldScore[1]);
		Pokr.scoreGfx[3] = Pokr.denominateScore(Pokr.score[1] + oldScore[1]);
		cards4view = world.getCardsOnTable4View();
		
		// Stack symbols for the new World's starting stack size.
		cardDigits = denominateCards(world.getStackSize());
		
		// The 1000 ms that LoadingScreen sets, less level*4: at level 5, 980.
		gameSettings.cardKillDelay = 1000 - (Pokr.level*4);
	}
	
	/**
	 * Rebuilds the menu table for the current state; padding scales with ppu, so this must run
	 * after resize() has set the factors, and states without a menu leave the table empty.
	 */
	public void addMenu(){
		label.setAlignment(Align.center);
	    table.clearChildren();
	    table.clear();
		// refill table
    	buttonResume.pad(50*ppuY, 100*ppuX, 50*ppuY, 100*ppuX);
		buttonRestart.pad(50*ppuY, 100*ppuX, 50*ppuY, 100*ppuX);
		buttonEnd.pad(50*ppuY, 100*ppuX, 50*ppuY, 100*ppuX);	
		buttonContinue.pad(50*ppuY, 100*ppuX, 50*ppuY, 100*ppuX);	
		buttonLink.pad(50*ppuY, 100*ppuX, 50*ppuY, 100*ppuX);		
		buttonBonus.pad(50*ppuY, 100*ppuX, 50*ppuY, 100*ppuX);	
		        	
		if(state == GameState.Paused){
    		table.row().fill();
    		table.add(buttonResume);
    		table.row().fill();
    		table.add(buttonRestart);
    		table.row().fill();
    		table.add(buttonEnd);
    		// Skip Level is offered only in game mode 1, in the full version, with at least one
    		// bonus left; its label is refreshed with the current count.
    		if(Pokr.gameMode == 1 && !Pokr.lite && Pokr.bonus > 0){
    			buttonBonus.setText("Skip Level ("+Pokr.bonus+"x left)");
    			table.row().fill();
    			table.add(buttonBonus);  
    		}
    	}
		
		if(state == GameState.LevelDone){
			label.setText("Level Finished!");
			table.add(label);
			table.row().fill();
			table.add(buttonContinue);	
		}
    	
    	if(state == GameState.GameOver){
    		label.setText("GAME OVER");
    		table.add(label);
    		table.row().fill();
    		table.add(buttonRestart);
    		table.row().fill();
    		table.add(buttonEnd);
    	}
    	
    	// End menu: the lite build offers the store button and Main Menu, the full build offers
    	// Continue; the table is invalidated so the new multi-line label is laid out again.
    	if(state == GameState.End){
    		if(Pokr.lite){
    			label.setText(endLite);
    			table.add(label);
	    		table.row().fill();
	    		table.add(buttonLink);
	    		table.row().fill();
	    		table.add(buttonEnd);
    		}else{
    			label.setText(end);
    			table.add(label);
	    		table.row().fill();
	    		table.add(buttonContinue);
    		}
    		table.invalidate();
    	}
	}
	
	/**
	 * Draws each running fold animation over its cards and drops it when fold() reports that it is
	 * finished.
	 */
	public void foldCard(float delta){
		
	    if(combi4Fold.size() > 0){
	    	
	    	float off = (boarderSpaceY);
	    	for(int i = 0; i < combi4Fold.size(); i++){
	    		// Phase and progress are read before fold(delta) advances them, so the drawing
	    		// shows the state at the start of this step.
	    		int phase = combi4Fold.get(i).phase;
	    		float counter = combi4Fold.get(i).counter;
	    		if(combi4Fold.get(i).fold(delta)){ 
	    			for(int j = 0; j < combi4Fold.get(i).card.length; j++){
		    			float xCard = combi4Fold.get(i).orgX[j] * ppuX + centerOff;
		    			float yCard = combi4Fold.get(i).orgY[j] * ppuY;
		    			// Phase 0 narrows the card face from both sides by counter pixels, like a
		    			// card turning edge-on.
		    			if(phase == 0){
		    				spriteBatch.draw(Assets.cardface, xCard + counter, off + yCard - cardHeight, cardWidth - counter*2, cardHeight);
		    			}
		    			// Phase 1 narrows the face with the back drawn over it.
		    			if(phase == 1){
		    				spriteBatch.draw(Assets.cardface, xCard + counter, off + yCard - cardHeight, cardWidth - counter*2, cardHeight);
		    				spriteBatch.draw(Assets.cardback, xCard + counter, off + yCard - cardHeight, cardWidth - counter*2, cardHeight);
		    			}else if(combi4Fold.get(i).phase == 2){
		    				spriteBatch.draw(Assets.cardface, xCard + cardWidth*0.5f * counter, 
		    						off + yCard + cardHeight*0.5f * counter - cardHeight, 
		    						cardWidth - cardWidth*counter, cardHeight - cardHeight*counter);
		    				spriteBatch.draw(Assets.cardback, xCard + cardWidth*0.5f * counter, 
		    						off + yCard + cardHeight*0.5f * counter - cardHeight, 
		    						cardWidth - cardWidth*counter, cardHeight - cardHeight*counter);
		    			}
		    		}
	    		}else{
	    			combi4Fold.remove(i);
	    			i--; // the next fold has moved into index i
	    	    }
	    	}
	    }
	}

/**
 * Draws each floating "+score" text and combo multiplier while its move(delta) step reports it as
 * alive, and removes it otherwise.
 */
public void showCombiScore(float delta){
	
		
	    if(combi4Display.size() > 0){
	    	for(int i = 0; i < combi4Display.size(); i++){
	    		if(combi4Display.get(i).move(delta)){
	    			// The score text is parsed as an int before the level bonus is added.
	    			int scoreValue = Integer.parseInt(combi4Display.get(i).score);
	    			float rowModificator = 0;
	    			int lvl; // level that multiples base points of combo
	    			if(gameSettings.stackCount != 0){ // multiply actual level by the combo score
	    				lvl = Pokr.level;
	    			}else{ // multiply actual survival level by combo score
	    				lvl = Pokr.levelSurvival;
	    				if(gameSettings.isSinglePlayer){ // modify by number of matrix rows
	    					// Survival single-player takes away 10 % of the base score for each
	    					// row over 6.
	    					rowModificator = scoreValue * (gameSettings.matrixRows - 6)*0.1f;
	    				}
	    			}
	    			// f.i. 2 levels higher add 20% more points 
	    			scoreValue = scoreValue + ((scoreValue * lvl / 10) - (int)rowModificator);
	    			// Direction 1 is drawn upright in gold for the bottom player; any other
	    			// direction is drawn upside down for the top player.
	    			if(combi4Display.get(i).direction == 1){ // gold
	    				
	    				fontOutline.setColor(.925f,.769f,.141f, combi4Display.get(i).alpha);
	    				fontOutline.setScale(2.5f*ppuX, 2.5f*ppuY);

	    				bound = fontOutline.getBounds("+" + scoreValue);
	    				float xTemp = combi4Display.get(i).x * ppuX - bound.width / 2;
	    				// Keeps the text on screen; the clamped x is written back in virtual units
	    				// so later frames stay clamped.
	    				if(xTemp < 0){
	    					xTemp = 0;
	    					combi4Display.get(i).x = 0;
	    				}	
	    				if(xTemp + bound.width > width){
	    					xTemp = width-bound.width;
	    					combi4Display.get(i).x = (xTemp + bound.width / 2) / ppuX;
	    				}
	    				fontOutline.draw(spriteBatch, "+" + scoreValue, xTemp, combi4Display.get(i).y * ppuY);
	    				
	    				// A combo shows "(combo + 1)x" at the screen centre, growing with the
	    				// entry's counter; in two-player games it sits in the lower quarter.
	    				if(combi4Display.get(i).combo > 0){
	    					fontOutline.setColor(1f,.776f,.596f, combi4Display.get(i).alpha);
	    					fontOutline.setScale(3*ppuX + combi4Display.get(i).counter * 0.3f, 3*ppuY + combi4Display.get(i).counter * 0.3f);
	        				bound = fontOutline.getBounds((combi4Display.get(i).combo + 1) + "x");
	        				combi4Display.get(i).orgX = width / 2 - bound.width / 2;
	        				if(gameSettings.isSinglePlayer) {
	        					combi4Display.get(i).orgY = height / 2 + bound.height / 1.7f;
	        				}else{
	        					combi4Display.get(i).orgY = height / 4 + bound.height / 1.7f;
	        				}
	        				fontOutline.draw(spriteBatch, (combi4Display.get(i).combo + 1) + "x", 
	        						combi4Display.get(i).orgX, combi4Display.get(i).orgY);
	        			}
	    			}else { // orange, upside down
	    				
	    				fontOutline.setColor(1f,.776f,.596f, combi4Display.get(i).alpha);
	    				// Negative scale turns the text for the player across the table.
	    				fontOutline.setScale(-2.5f*ppuX, -2.5f*ppuY);
	    				bound = fontOutline.getBounds("+" + scoreValue);
	    				float xTemp = combi4Display.get(i).x * ppuX - bound.width / 2;
	    				if(xTemp < 0){
	    					xTemp = 0;
	    					combi4Display.get(i).x = 0;
	    				}	
	    				if(xTemp + bound.width > width){
	    					xTemp = width+bound.width;
	    					combi4Display.get(i).x = xTemp;
	    				}
	    				fontOutline.draw(spriteBatch, "+" + scoreValue, combi4Display.get(i).x * ppuX - bound.width / 2 
	    						, combi4Display.get(i).y * ppuY);
	    				
	    				// The top player's multiplier is blue, shrinks with counter and sits at
	    				// three quarters of the height.
	    				if(combi4Display.get(i).combo > 0){
	    					fontOutline.setColor(.5f,.5f,1f, combi4Display.get(i).alpha);
	    					fontOutline.setScale(3*ppuX + combi4Display.get(i).counter * -0.3f, 3*ppuY + combi4Display.get(i).counter * -0.3f);
	       					bound = fontOutline.getBounds((combi4Display.get(i).combo + 1) + "x");
	       					combi4Display.get(i).orgX = width / 2 - bound.width / 2;
	    					combi4Display.get(i).orgY = height / 4 * 3 + bound.height / 1.7f;
	       					fontOutline.draw(spriteBatch, (combi4Display.get(i).combo + 1) + "x", 
	       							combi4Display.get(i).orgX, combi4Display.get(i).orgY);
	    				}
	    			}
	    		}else{
	    			combi4Display.remove(i);
	    			i--;
	    	    }
	    	}
	    }
	}


/**
 * Draws the cards of one draw layer: a tinted face (or a back while paused), the rank letter in
 * one or two corners, and suit symbols or face art.
 */
public void paintCards(Vector<Card> cards4view, World world, int paintLevel, float delta){
	
	int rankValue = 0;	
	String rank = "";	
	int suitValue = 0;
	String suit = "";
	float alpha = 1f;
	float off = 0;
	// Vertical offset of the centre art from the card top, a bit under half a card plus one unit
	// per matrix row.
	float figuresOff = (cardHeight/2.1f)+gameSettings.matrixRows*ppuY;
	try{
		off = (boarderSpaceY);
		for(int i = 0; i < cards4view.size(); i++){
			Card card = cards4view.get(i);
			// Cards on other layers are left for the other two passes.
			if(card.drawLevel == paintLevel ){ // which level in vector comes first depends also on
				alpha = card.alpha;			   // flipping
				// Rank is stored from 0, so adding one gives 1 = ace up to 13 = king.
				rankValue = card.rank + 1;
				suitValue = card.suit;		
				
				// Card coordinates are virtual units; x also gets the matrix left border less one
				// gap, while y is the card's top edge.
				float xCard = (card.x) * ppuX + boarderSpaceX - cardBoarderX;
				float yCard = (card.y) * ppuY;
				
				if(state != GameState.Paused){
					spriteBatch.setColor(1, 1, 1, alpha);		
					
					// suits
					if(suitValue == Statics.CARD_SUIT_HEART){ // HEART	
						if(Pokr.cardSuit == Pokr.WHITE2COLOR) font.setColor(1, 0, 0, 1f);
						else if(Pokr.cardSuit == Pokr.WHITE4COLOR) font.setColor(1, 0, 0, 1f);

						else if(Pokr.cardSuit == Pokr.SHADE2COLOR){
							spriteBatch.setColor(1, 0.85f, 0.85f, alpha);
							font.setColor(1, 0, 0, 1f);	
						}else if(Pokr.cardSuit == Pokr.SHADE4COLOR){
							spriteBatch.setColor(1, 0.85f, 0.85f, alpha);
							font.setColor(1, 0, 0, 1f);	
						}
						// Assets.swap holds this card's suit image for all the symbol draws below.
						Assets.swap = Assets.heart[Pokr.cardSuitVariant];
					}else if(suitValue == Statics.CARD_SUIT_CLUB){ //CLUB
						
						if(Pokr.cardSuit == Pokr.WHITE2COLOR) font.setColor(0.2f, 0.2f, 0.2f, 1f);
						else if(Pokr.cardSuit == Pokr.WHITE4COLOR) font.setColor(0, 0.5f, 0, 1f);

						else if(Pokr.cardSuit == Pokr.SHADE2COLOR){
							spriteBatch.setColor(0.85f, 0.95f, 1f, alpha);
							font.setColor(0.2f, 0.2f, 0.2f, 1f);	
						}else if(Pokr.cardSuit == Pokr.SHADE4COLOR){
							spriteBatch.setColor(0.85f, 0.95f, 1f, alpha);
							font.setColor(0, 0.5f, 0, 1f);	
						}
						Assets.swap = Assets.club[Pokr.cardSuitVariant];
					}else if(suitValue == Statics.CARD_SUIT_SPADE){ //SPADE

						if(Pokr.cardSuit == Pokr.WHITE2COLOR) font.setColor(0.2f, 0.2f, 0.2f, 1f); 
						else if(Pokr.cardSuit == Pokr.WHITE4COLOR) font.setColor(0.2f, 0.2f, 0.2f, 1f);
						else if(Pokr.cardSuit == Pokr.SHADE2COLOR){
							spriteBatch.setColor(0.85f, 0.85f, 1f, alpha);
							font.setColor(0.2f, 0.2f, 0.2f, 1f);	
						}else if(Pokr.cardSuit == Pokr.SHADE4COLOR){
							spriteBatch.setColor(0.85f, 0.85f, 1f, alpha); 
							font.setColor(0.2f, 0.2f, 0.2f, 1f);	
						}
						Assets.swap = Assets.spade[Pokr.cardSuitVariant];
					}else if(suitValue == Statics.CARD_SUIT_DIAMOND){ //DIAMOND
						if(Pokr.cardSuit == Pokr.WHITE2COLOR) font.setColor(1, 0, 0, 1f);
						else if(Pokr.cardSuit == Pokr.WHITE4COLOR) font.setColor(0, 0, 1, 1f);

						else if(Pokr.cardSuit == Pokr.SHADE2COLOR){
							spriteBatch.setColor(1f, 0.95f, 0.98f, alpha); 
							font.setColor(1, 0, 0, 1f);	
						}else if(Pokr.cardSuit == Pokr.SHADE4COLOR){
							spriteBatch.setColor(1f, 0.95f, 0.98f, alpha); 
							font.setColor(0, 0, 1, 1f);	
						}
						Assets.swap = Assets.diamond[Pokr.cardSuitVariant];
					}
					
					// Markings override the suit tint in this order: pressed flash, combination
					// mark, no-combination mark, combination flash, and a yellow flash during the
					// first second after the card joined a combination.
					if(blinkCounter > 0.2 && (card.markState == Statics.CARD_MARKUP_STATE_ISPRESSED)) spriteBatch.setColor(0.7f, 0.7f, 1.0f, 1f); // flash prompt
					else
					if(card.markState == Statics.CARD_MARKUP_STATE_ISCOMBI) spriteBatch.setColor(0.1f, 1f, 0.1f, 1f); // combination mark
					else
					if(card.markState == Statics.CARD_MARKUP_STATE_NOCOMBI) spriteBatch.setColor(1f, 0.7f, 0.7f, 1f); // prompt mark
					else
					if(blinkCounter > 0.2 && card.state == Statics.CARD_STATE_COMBI) spriteBatch.setColor(0.1f, 1f, 0.1f, 1f); // combination flash
					else
					if(blinkCounter > 0.2 && (card.isACombiSince + 1000000000) > System.nanoTime()) spriteBatch.setColor(1f, 1f, 0.1f, 1f);
					else
					if(card.state == Statics.CARD_STATE_PICKEDUP){ // be aware markstate affects statedisplay to show prompts or not
						spriteBatch.setColor(0.7f, 0.7f, 1.0f, 1f); // combination potential prev. paint
						// A picked-up card is lifted a tenth of its height toward the screen
						// middle: up when it lies below virtual y 960, half of 1920, and down when
						// above.
						if(card.y < 960) off = (cardHeight * 0.1f);
						else off = -(cardHeight * 0.1f);
					}
								
					spriteBatch.draw(Assets.cardface, xCard, off + yCard - cardHeight, cardWidth, cardHeight);
					
				}else{ // pause screen, draw cards all same rotated
					spriteBatch.setColor(1, 1, 1, alpha);	
					spriteBatch.draw(Assets.cardface, xCard, off + yCard - cardHeight, cardWidth, cardHeight);
					if(suitValue == Statics.CARD_SUIT_HEART){
						if(Pokr.cardColor) spriteBatch.setColor(1f, 0.85f, 0.85f, alpha);
						else spriteBatch.setColor(1f, 0.7f, 0.7f, alpha);
					}else if(suitValue == Statics.CARD_SUIT_CLUB){
						if(Pokr.cardColor) spriteBatch.setColor(0.85f, 0.95f, 1f, alpha);
						else spriteBatch.setColor(0.7f, 0.7f, 1f, alpha);
					}else if(suitValue == Statics.CARD_SUIT_SPADE){
						if(Pokr.cardColor) spriteBatch.setColor(0.85f, 0.85f, 1f, alpha);
						else spriteBatch.setColor(0.7f, 0.7f, 1f, alpha);
					}else if(suitValue == Statics.CARD_SUIT_DIAMOND){
						if(Pokr.cardColor) spriteBatch.setColor(1f, 0.95f, 0.98f, alpha);
						else spriteBatch.setColor(1f, 0.7f, 0.7f, alpha);
					}
					spriteBatch.draw(Assets.cardback, xCard, off + yCard - cardHeight, cardWidth, cardHeight);
				}
				
				// Picture ranks use each language's own letters; ranks 2 to 10 are numbers.
				if(Pokr.language == Pokr.ENGLISH){
					switch(rankValue){
					case 1: rank="A";	break;
					case 11: rank="J"; break;
					case 12: rank="Q"; break;
					case 13: rank="K"; break;
					default: rank=Integer.toString(rankValue);
					}
				}else if(Pokr.language == Pokr.GERMAN){
					switch(rankValue){
					case 1: rank="A";	break;					//as
					case 11: rank="B"; break;					//bauer
					case 12: rank="D"; break;					//dame
					case 13: rank="K"; break;					//koenig
					default: rank=Integer.toString(rankValue);
					}
				}else if(Pokr.language == Pokr.FRENCH){
					switch(rankValue){
					case 1: rank="A";	break;					//as
					case 11: rank="V"; break;					//valet
					case 12: rank="D"; break;					//dame
					case 13: rank="R"; break;					//roi
					default: rank=Integer.toString(rankValue);
					}
				}else if(Pokr.language == Pokr.POLISH){
					switch(rankValue){
					case 1: rank="A";	break;					//as
					case 11: rank="W"; break;					//walet
					case 12: rank="D"; break;					//dama
					case 13: rank="K"; break;					//krol
					default: rank=Integer.toString(rankValue);
					}
				}
				
				if(state != GameState.Paused){
					// additional line of the cards for multiplayer
					if(world.isSinglePlayer()){ 
						if(Pokr.singleDouble == 0){ // card/stack digit only in one edge
							// Rank 10 has two digits, so it is drawn smaller when big suits are
							// on.
							if(rankValue == 10 && Pokr.bigSuits) font.setScale(1.7f*ppuX, 1.7f*ppuY); else
							font.setScale(2.3f*ppuX, 2.3f*ppuY);	
							font.draw(spriteBatch, rank, xCard + cardWidth / 10, off + yCard - cardHeight / 8.9f);
						}else if(Pokr.singleDouble == 1){
							if(rankValue == 10 && Pokr.bigSuits) font.setScale(1.3f*ppuX, 1.3f*ppuY); else
							font.setScale(1.7f*ppuX, 1.7f*ppuY);
							font.draw(spriteBatch, rank, xCard + cardWidth / 10, off + yCard - cardHeight / 8.9f);
							if(rankValue == 10 && Pokr.bigSuits) font.setScale(-1.3f*ppuX, -1.3f*ppuY); else
							font.setScale(-1.7f*ppuX, -1.7f*ppuY);
							// The second corner uses a negative scale, so the rank reads upright
							// from the opposite side.
							font.draw(spriteBatch, rank, xCard + cardWidth - cardWidth / 10, off + yCard - cardHeight / 1.1f);
						}
					}else if(world.isMultiPlayer()){
						if(rankValue == 10 && Pokr.bigSuits) font.setScale(1.3f*ppuX, 1.3f*ppuY); else
						font.setScale(1.7f*ppuX, 1.7f*ppuY);	
						font.draw(spriteBatch, rank, xCard + cardWidth / 10, off + yCard - cardHeight / 8.9f);
						if(rankValue == 10 && Pokr.bigSuits) font.setScale(-1.3f*ppuX, -1.3f*ppuY); else
						font.setScale(-1.7f*ppuX, -1.7f*ppuY);
						font.draw(spriteBatch, rank, xCard + cardWidth - cardWidth / 10, off + yCard - cardHeight / 1.1f);
					}
				}
				
				spriteBatch.setColor(1, 1, 1, 1f);
				
				//PAINT THE SYMBOLS
				if(state != GameState.Paused){
					// singleDouble 0 draws one corner suit and a single centre figure; 1 draws
					// mirrored corner suits and a mirrored pair of figures.
					if(world.isSinglePlayer()){
						float w = widthFiguresX / 1.7f;
						float h = heightFiguresY / 1.7f;
						float b = widthFiguresX/2;	
						if(Pokr.singleDouble == 0){ // face somewhat unbalanced
							spriteBatch.draw(Assets.swap, xCard + cardWidth / 10, off + yCard - cardHeight / 2f - 45f * ppuY,
									0, 0, 50 * ppuX, 50 * ppuY, 1, 1, 0);
							if(Pokr.figures == 1){
								if(rankValue == 11){ //jack
									spriteBatch.draw(Assets.jack[suitValue], xCard + cardWidth / 2.4f, off + yCard - cardHeight / 1.7f, w, h);
								}else if(rankValue == 12){ //queen
									spriteBatch.draw(Assets.queen[suitValue], xCard + cardWidth / 2.4f, off + yCard - cardHeight / 1.7f, w, h);
								}else if(rankValue == 13){ //king
									spriteBatch.draw(Assets.king[suitValue], xCard + cardWidth / 2.4f, off + yCard - cardHeight / 1.7f, w, h);
								}else{ //symbols
									if(Pokr.bigSuits)
										spriteBatch.draw(Assets.swap,xCard + cardWidth / 2.4f, off + yCard - cardHeight / 1.6f, b, b);
								}
							}else{ //symbols
								if(Pokr.bigSuits)
									spriteBatch.draw(Assets.swap, xCard + cardWidth / 2.4f, off + yCard - cardHeight / 1.7f, b, b);
							}	
						}else if(Pokr.singleDouble == 1){ // symbol			
							w = widthFiguresX / 2.1f;
							h = heightFiguresY / 2.1f;
							b = widthFiguresX / 2.6f;
							spriteBatch.draw(Assets.swap, xCard + cardWidth / 10, off + yCard - cardHeight / 8.9f - 90f * ppuY,
									0, 0, 40 * ppuX, 40 * ppuY, 1, 1, 0);
							spriteBatch.draw(Assets.swap, xCard + cardWidth - cardWidth / 10, off + yCard - cardHeight + 116f * ppuY,
									0, 0, 40 * ppuX, 40 * ppuY, 1, 1, 180);		
							
							if(Pokr.figures == 1){ // faces
								
								if(rankValue == 11){ // J
									spriteBatch.draw(Assets.jack[suitValue], xCard + cardWidth / 2 - w/2, 
												off + yCard - figuresOff, w, h);
									spriteBatch.draw(Assets.jack[suitValue], xCard + cardWidth-cardWidth / 3.4f, off + yCard + figuresOff - cardHeight, 
														0, 0, w, h, 1, 1, 180);
								}else if(rankValue == 12){ // Q
									spriteBatch.draw(Assets.queen[suitValue], xCard + cardWidth / 2 - w/2, 
												off + yCard - figuresOff, w, h);
									spriteBatch.draw(Assets.queen[suitValue], xCard + cardWidth-cardWidth / 3.4f, off + yCard + figuresOff - cardHeight, 
														0, 0, w, h, 1, 1, 180);
								}else if(rankValue == 13){ // K
									spriteBatch.draw(Assets.king[suitValue], xCard + cardWidth / 2 - w/2, 
												off + yCard - figuresOff, w, h);
									spriteBatch.draw(Assets.king[suitValue], xCard + cardWidth-cardWidth / 3.4f, off + yCard + figuresOff - cardHeight, 
														0, 0, w, h, 1, 1, 180);
								}else{ // symbol
									if(Pokr.bigSuits){
										spriteBatch.draw(Assets.swap, xCard + cardWidth / 2 - w/2.4f, 
												off + yCard - figuresOff, b, b);
										spriteBatch.draw(Assets.swap, xCard + cardWidth-cardWidth / 3f, off + yCard + figuresOff - cardHeight, 
												0, 0, b, b, 1, 1, 180);
									}
								}
							}else{ // symbol
								if(Pokr.bigSuits){
									spriteBatch.draw(Assets.swap, xCard + cardWidth / 2 - w/2.4f, 
											off + yCard - figuresOff, b, b);
									spriteBatch.draw(Assets.swap, xCard + cardWidth-cardWidth / 3f, off + yCard + figuresOff - cardHeight, 
											0, 0, b, b, 1, 1, 180);
								}
							}
						}
					}else if(world.isMultiPlayer()){
						// upper corner
						spriteBatch.draw(Assets.swap, xCard + cardWidth / 10, off + yCard - cardHeight / 2 - 45f * ppuY,
								0, 0, 45 * ppuX, 45 * ppuY, 1, 1, 0);
						// lower corner
						spriteBatch.draw(Assets.swap, xCard + cardWidth - cardWidth / 10, off + yCard + cardHeight/1.3f - cardHeight,
								0, 0, 45 * ppuX, 45 * ppuY, 1, 1, 180);
						
						// symbols & figures
						float w = widthFiguresX / 2.1f;
						float h = heightFiguresY / 2.1f;
						float b = widthFiguresX/2.6f;
						if(Pokr.figures == 1){
							if(rankValue == 11){
								spriteBatch.draw(Assets.jack[suitValue], xCard + cardWidth / 3.4f, 
										off + yCard - figuresOff, w, h);
								spriteBatch.draw(Assets.jack[suitValue], 
										xCard + cardWidth-cardWidth / 3.4f, off + yCard + figuresOff - cardHeight, 
										0, 0, w, h, 1, 1, 180);
							}else if(rankValue == 12){
								spriteBatch.draw(Assets.queen[suitValue], xCard + cardWidth / 3.4f , 
										off + yCard - figuresOff, w, h);
								spriteBatch.draw(Assets.queen[suitValue],
										xCard + cardWidth-cardWidth / 3.4f, off + yCard + figuresOff - cardHeight, 
										0, 0, w, h,1, 1, 180);
							}else if(rankValue == 13){
								spriteBatch.draw(Assets.king[suitValue], xCard + cardWidth / 3.4f, 
										off + yCard - figuresOff, w, h);
								spriteBatch.draw(Assets.king[suitValue], 
										xCard + cardWidth-cardWidth / 3.4f, off + yCard + figuresOff - cardHeight, 
										0, 0, w, h, 1, 1, 180);
							}else{
								if(Pokr.bigSuits){
									spriteBatch.draw(Assets.swap, xCard + cardWidth / 2 - w/2.4f, 
											off + yCard - figuresOff, b, b);
									spriteBatch.draw(Assets.swap, xCard + cardWidth-cardWidth / 3f, off + yCard + figuresOff - cardHeight, 
											0, 0, b, b, 1, 1, 180);
								}
							}
						}else{
							if(Pokr.bigSuits){
								spriteBatch.draw(Assets.swap, xCard + cardWidth / 2 - w/2.4f, 
										off + yCard - figuresOff, b, b);
								spriteBatch.draw(Assets.swap, xCard + cardWidth-cardWidth / 3f, off + yCard + figuresOff - cardHeight, 
										0, 0, b, b, 1, 1, 180);
							}
						}
					}
				}
				// Reset the lift applied to a picked-up card so the next card starts at the base
				// offset.
				off = (boarderSpaceY);
			}
		}
	
	}catch(Exception e){
		Gdx.app.log("GameScreen", e.getMessage());
	}
	
}

/**
 * Advances the blink timer by delta, wrapping to 0 past 0.6 s; it returns true in the 0.2..0.6
 * part of the cycle, two thirds of the time.
 */
public boolean blink(float delta){
   	blinkCounter += 1*delta;
   	if(blinkCounter > 0.6){
   		blinkCounter = 0;
   	}else if(blinkCounter > 0.2){
   		return true;
   	}
   	return false;
   }


	
    /**
     * Remaining auto-fire time as a percentage of the interval, since intervalPercent is one
     * hundredth of the interval: 1000 ms left of 4000 gives 1000 / 40 = 25; negatives become 0.
     */
    public float timeLineX(byte player){
    	
    	float percent = world.getAutoCardFireTimeLeft(player) / MainMenuScreen.intervalPercent;
    	if(percent < 0) percent = 0;
    	
    	return percent;
    }
	
    /**
     * Splits a card count into tens, then fives, then the remainder: 47 gives {4, 1, 2}, 33 gives
     * {3, 0, 3}, and 0 gives {0, 0, 0}.
     */
    public int[] denominateCards(int cards){
    	
    	int[] denom = new int[3];
    	int div = 10; // first stage; 5 for next stages
    	for(int i = 0; i < denom.length-1; i++){
    	    if(cards > 0){
    	    	denom[i] = cards / div;
                cards %= div;
                div = 5; // for next rows
    	    }else{
    	    	denom[i] = 0;
    	    }
    		// The last slot is written on every pass and ends up holding what is left after both
    		// divisions.
    		denom[2] = cards;
    	}
    	
    	return denom;
    }
    
    /**
     * Survival only: raises the level and shortens the auto-fire interval by a fortieth, for
     * example 4000 to 3900, for both players.
     */
    public void upLevelSurvivalTemp(){

    	if(gameSettings.stackCount == 0){ // endless quasi level
    		Pokr.levelSurvival++;
        	gameSettings.autoFireInterval[1] = gameSettings.autoFireInterval[0] -= gameSettings.autoFireInterval[0]/40;
        	
        	MainMenuScreen.interval = gameSettings.autoFireInterval;
        	// The percentage base follows the new interval; if the interval is not positive it
        	// falls back to 1, so timeLineX never divides by zero.
        	if(MainMenuScreen.interval[0] > 0){
				MainMenuScreen.intervalPercent = MainMenuScreen.interval[0] / 100f;
			}
			else{
				MainMenuScreen.intervalPercent = 1;
			}
    	}
    	
     }
    
    /**
     * Places the level's obstacles at random in a 5-column grid, stacking upward: a cell can be
     * taken only in row 0 or above a taken cell.
     */
    public void setObstacles(){
    	
    	Random rand = new Random();
    	boolean[][] obstacleMatrix;
    	// The count is capped at the number of grid cells, and the cap is written back to the
    	// shared level table.
    	if(Levels.obstaclesCount[Pokr.level] > Levels.obstaclesRows[Pokr.level]*5)
    		Levels.obstaclesCount[Pokr.level] = Levels.obstaclesRows[Pokr.level]*5;
    	int count = Levels.obstaclesCount[Pokr.level];
    	obstacleMatrix = new boolean[Levels.obstaclesRows[Pokr.level]][5];
    	for(int i = 0; i < Levels.obstaclesRows[Pokr.level]; i++){
        	for(int j = 0; j < 5; j++){
        		obstacleMatrix[i][j] = false;	
        	}
    	}
    	// Obstacles are stored from the end of the array backward as count falls.
    	obstacles = new MatrixObstacle[count];
    	// Full grid sweeps repeat until all are placed; in each sweep every free cell that can be
    	// taken is picked with odds of one in the level's obstacle count; with a count of zero the
    	// loop never runs.
    	while(count > 0){
    		for(int i = 0; i < Levels.obstaclesRows[Pokr.level]; i++){
	    		for(int j = 0; j < 5; j++){
		    		if(rand.nextInt(Levels.obstaclesCount[Pokr.level]) == 0 && 
		    			obstacleMatrix[i][j] == false && (i ==0 || obstacleMatrix[i-1][j])){
		    			
		    			if(count  < 0) count = 0;
		    			if(count == 0) break;
		    			
		    			if(gameSettings.isSinglePlayer){
    						obstacles[count-1] = new MatrixObstacle(i,j,(byte)1);
		    			}else
		    			if(count > Levels.obstaclesCount[Pokr.level]/2){
		    				obstacles[count-1] = new MatrixObstacle(i,j,(byte)1);
		    			}else{
		    				obstacles[count-1] = new MatrixObstacle(i,j,(byte)2);
		    			}

			    		obstacleMatrix[i][j] =  true;
			    		count--;
		    				
		    		}
		    		
		    	}
	    		
	    	}
    	}
    }
    
    /**
     * Stores the carried plus current score and the stats into slot gameMode * 2 + player, player
     * 2 only in two-player games, and mirrors it into highscore; the saved flag makes later calls
     * do nothing until prepare().
     */
    public void saveScore(){ // stores the score and stats once per game
    	
    	if(Pokr.gameMode == 0 && saved == false){
			Settings.addScoreAndStats(0,Pokr.score[0] + oldScore[0], stats[0], decks); 
			highscore[0] = Pokr.score[0] + oldScore[0];
			if(gameSettings.isSinglePlayer == false){
				Settings.addScoreAndStats(1,Pokr.score[1] + oldScore[1],stats[1], decks); 
				highscore[1] = Pokr.score[1] + oldScore[1];
			}
		}else if(Pokr.gameMode == 1 && saved == false){ 
			Settings.addScoreAndStats(2,Pokr.score[0] + oldScore[0],stats[0], decks);
			highscore[2] = Pokr.score[0] + oldScore[0];
			if(gameSettings.isSinglePlayer == false){
				Settings.addScoreAndStats(3,Pokr.score[1] + oldScore[1], stats[1], decks); 
				highscore[3] = Pokr.score[1] + oldScore[1];
			} 
    	}
		saved = true;
    }
    
    /**
     * A DECK level needs its decks used up, and a GOAL level needs every combi, every combo and
     * the points target at zero or below; each check passes by default for the other kind.
     */
    public boolean checkFinishLevel(int lvl){
		boolean noCombisLeft = true;
		boolean noCombosLeft = true;
		boolean finishedGoal = false;
		boolean finishedDeck = false;
		
		if(Levels.kindOfLevel[lvl] == Levels.DECK){
			if(stacks2Go[lvl] <= 0) finishedDeck = true;
		}else{
			finishedDeck = true;
		}

		if(Levels.kindOfLevel[lvl] ==  Levels.GOAL){ // == level of goals

			for(int j = 0; j < 8; j++){
				if(combis2Do[lvl][j] > 0){
					noCombisLeft = false;
					break;	
				}
			}
			for(int j = 0; j < combos2Do[lvl].length; j++){
				if(combos2Do[lvl][j] > 0){
					noCombosLeft = false;
					break;	
				}
			}
			if(noCombisLeft && 
					noCombosLeft && 
					points2Do[lvl] <= 0) finishedGoal = true;
		}else {
			finishedGoal = true; 
		}
		

		if(finishedGoal && finishedDeck){
			return true;
		}else{
			return false;
		}
    }
    
    /**
     * Copies all 200 levels' goal tables into fresh arrays so play can count them down without
     * touching Levels, then builds the points jetons and the goal chips for the current level.
     */
    public void resetLevelGoals(){
    	
		int levelCount = 200;
		points2Do = new int[levelCount];
		stacks2Go = new int[levelCount];
		combis2Do = new int[levelCount][8];
		combos2Do = new int[levelCount][10];
		chips = new ArrayList<Chip>();
		for(int i = 0; i < levelCount; i++){
			points2Do[i] = Levels.points2Do[i];
			stacks2Go[i] = Levels.stacks2Go[i];
			for(int j = 0; j < 8; j++){
				combis2Do[i][j] = Levels.combis2Do[i][j];
			}
			for(int j = 0; j < 10; j++){
				combos2Do[i][j] = Levels.combos2Do[i][j];
			}
		}			
		
		// Row 4 of the score graphics holds the denominated points target, drawn by paintJetons().
		Pokr.scoreGfx[4] = Pokr.denominateScore(points2Do[Pokr.level]);
		
		chips.clear();
		// Combi chips get kinds 0..7; combo chips get kinds 9..17 and read combo entries 1..9
		// through k - 8.
		for(int k = 0; k < 8; k++){
			if(Levels.combis2Do[Pokr.level][k] > 0){
				tempChip = new Chip(0,0,k, Levels.combis2Do[Pokr.level][k]);
				chips.add(tempChip);
			}
		}
		for(int k = 9; k < 18; k++){
			if(Levels.combos2Do[Pokr.level][k-8] > 0){
				tempChip = new Chip(0,0,k, Levels.combos2Do[Pokr.level][k-8]);
				chips.add(tempChip);
			}
		}

    }
        
    /**
     * Draws a row of chips with counts for non-zero entries only; player 0 runs from index 7 down,
     * left to right, and player 1 runs from 0 up with rotated chips and flipped text, so both read
     * the same from their own side.
     */
    public void paintCombis(float x, float y, float spacial, int[] stats, int player){ // stats length = max combis
    	if(player == 0){
			font.setScale(1*ppuX, 1*ppuY);
	    	for(int i = 7; i >= 0; i--){ // working upsidedown
	    		if(stats[i] > 0){
	    			spriteBatch.setColor(Pokr.colorChip[i]);
	    			spriteBatch.draw(Assets.chip[i], x, y, 36f * ppuX, 36f * ppuY);
	    			bound = font.getBounds(Integer.toString(stats[i]));
	    			font.draw(spriteBatch, Integer.toString(stats[i]), x + 36f * ppuX, y + 28f * ppuY);	
	    			x += spacial;
	    		}
	    	}
    	}else{
			font.setScale(-1*ppuX, -1*ppuY);
	    	for(int i =0;i < 8; i++){
	    		if(stats[i] > 0){
	    			spriteBatch.setColor(Pokr.colorChip[i]);
	    			spriteBatch.draw(Assets.chip[i], x, y, 18f * ppuX, 18f * ppuX, 
	    					36f * ppuX, 36f *ppuY, 1, 1, 180f);
	    			bound = font.getBounds(Integer.toString(stats[i]));
	    			font.draw(spriteBatch, Integer.toString(stats[i]), x, y + 8f * ppuY);	
	    			x += spacial;
	    		}
	    	}
    	}
    }
    
	/**
	 * Combo version of paintCombis(): entry i uses chip image i + 7 and colour 8 - i, again only
	 * for non-zero entries.
	 */
	public void paintCombos(float x, float y, float spacial, int[] stats, int player){ // stats length = max combos
    	if(player == 0){
			font.setScale(1*ppuX, 1*ppuY);
			
			for(int i =0;i < 10; i++){
				if(stats[i] > 0){
					spriteBatch.setColor(Pokr.colorChip[8-i]);
					spriteBatch.draw(Assets.chip[i+7], x, y, 36f * ppuX, 36f * ppuY);
				    bound = font.getBounds(Integer.toString(stats[i]));
		    		font.draw(spriteBatch, Integer.toString(stats[i]), x + 36f * ppuX, y + 28f * ppuY);	
		    		x += spacial;
				}
			}
    	}else{
			font.setScale(-1*ppuX, -1*ppuY);	
	    	for(int i = 9; i >=0 ; i--){
	    		if(stats[i] > 0){
	    			spriteBatch.setColor(Pokr.colorChip[8-i]);
	    			spriteBatch.draw(Assets.chip[i+7], x, y, 18f * ppuX, 18f * ppuX, 36f * ppuX, 36f * ppuY, 1, 1, 180f);	
	    		    bound = font.getBounds(Integer.toString(stats[i]));
			    	font.draw(spriteBatch, Integer.toString(stats[i]), x, y + 8f * ppuY);	
	    			x += spacial;
	    		}
	    	}
    	}
    }
    
	/**
	 * Draws one deck icon with its count, in the same colours as the sidebar decks; player 1's
	 * version is rotated and flipped.
	 */
	public void paintDecks(float x, float y, float spacial, int stats, int player){
    	
    	if(Levels.kindOfLevel[Pokr.level] == Levels.GOAL) spriteBatch.setColor(Color.LIGHT_GRAY); else spriteBatch.setColor(Color.RED);
    	if(player == 0){
			font.setScale(1*ppuX, 1*ppuY);
			
    		spriteBatch.draw(Assets.deck, x, y, 36f * ppuX, 36f * ppuY);
    	    bound = font.getBounds(Integer.toString(stats)); 
    	    font.draw(spriteBatch, Integer.toString(stats), x + 36f * ppuX, y + 28f * ppuY);
    	}else{
			font.setScale(-1*ppuX, -1*ppuY);
    		spriteBatch.draw(Assets.deck, x, y, 18f * ppuX, 18f * ppuX, 36f * ppuX, 36f * ppuY, 1, 1, 180f);	
    	    bound = font.getBounds(Integer.toString(stats)); 
	    	font.draw(spriteBatch, Integer.toString(stats), x, y + 8f * ppuY);	
    		x += spacial;
    	}
	}
	
	/**
	 * Draws the points-target jetons from row 4 in the same two-row layout drawWorld uses for
	 * scores; player 1's copy runs rightward and is rotated 180 degrees.
	 */
	public void paintJetons(float x, float y, int player){
    	if(player == 0){
			for(int i = 0; i < 7; i+=2){
				if(i < 6){
					if(Pokr.scoreGfx[4][i+1] > 0){ 
						spriteBatch.setColor(Pokr.color[i+1]);
						spriteBatch.draw(Assets.jeton[Pokr.scoreGfx[4][i+1]-1], x-32f*ppuX-64f*ppuX*i*0.5f, 
								y- height*0.003f, 52f * ppuX, 144f * ppuY);
					}
				}
				if(Pokr.scoreGfx[4][i] > 0){	
					spriteBatch.setColor(Pokr.color[i]);
					spriteBatch.draw(Assets.jeton[Pokr.scoreGfx[4][i]-1], x-64f*ppuX*i*0.5f, 
						y- height*0.015f, 52f * ppuX, 144f * ppuY);		
				}
			}
    	}else{
			for(int i = 0; i < 7;i+=2){
				if(i < 6){
					if(Pokr.scoreGfx[4][i+1] > 0){
						spriteBatch.setColor(Pokr.color[i+1]);
								spriteBatch.draw(Assets.jeton[Pokr.scoreGfx[4][i+1]-1], x+32f*ppuX+64f*ppuX*i*0.5f, 
								y+ height*0.003f, 26f * ppuX, 72f * ppuX, 52f * ppuX, 144f * ppuY, 1, 1, 180f);
					}
				}
		        if(Pokr.scoreGfx[4][i] > 0){
					spriteBatch.setColor(Pokr.color[i]);								
			    	spriteBatch.draw(Assets.jeton[Pokr.scoreGfx[4][i]-1], x+64f*ppuX*i*0.5f, 
			    			y+ height*0.015f,	26f * ppuX, 72f * ppuX, 52f * ppuX, 144f * ppuY, 1, 1, 180f);	
		        }
			}
    	}
	}
	
	
	public void setMainScreen(){
		game.setScreen(game.main);
	}
	
	/**
	 * Shows the score against the stored best for one player, mirrored above the centre for player
	 * 1; the slot is player + 2 * gameMode, matching saveScore().
	 */
	public void showHighscore(int player){
		int dir = 1;
		if(player == 0) dir = 1; else dir = -1;
		
		if(Pokr.gameMode == 0){
			player = player + 0;
		}else{
			player = player + 2;
		}
		
		fontOutline.setScale(1.4f*ppuX*dir, 1.4f*ppuY*dir); 
		fontOutline.setColor(Color.WHITE); 
		
		// No new record: the plain score and the gold best are shown.
		if(highscore[player] <= oldHighscore[player]){
			bound = fontOutline.getBounds("Your Score: " + highscore[player]);
			fontOutline.draw(spriteBatch, "Your Score: " + highscore[player], 
					msgX - bound.width / 2, msgY + fontOutline.getLineHeight() / 2-(height/4)*dir);
			fontOutline.setColor(Pokr.colorGold);
			bound = fontOutline.getBounds("Best Score: " + oldHighscore[player]);
			fontOutline.draw(spriteBatch, "Best Score: " + oldHighscore[player], 
					msgX - bound.width / 2, msgY + fontOutline.getLineHeight() / 2-(height/3)*dir);
		}else{
			fontOutline.setColor(Color.RED);
			// A new record blinks in red during the last third of each blink cycle, with the old
			// best below it.
			if(blinkCounter > 0.4){
				bound = fontOutline.getBounds("New Highscore: " + highscore[player]);
				fontOutline.draw(spriteBatch, "New Highscore: " + highscore[player], 
						msgX - bound.width / 2, msgY + fontOutline.getLineHeight() / 2-(height/4)*dir);
			}
			fontOutline.setColor(Pokr.colorGold);
			bound = fontOutline.getBounds("Old Score: " + oldHighscore[player]);
			fontOutline.draw(spriteBatch, "Old Score: " + oldHighscore[player], 
					msgX - bound.width / 2, msgY + fontOutline.getLineHeight() / 2-(height/3)*dir);
		}	
	}

}
