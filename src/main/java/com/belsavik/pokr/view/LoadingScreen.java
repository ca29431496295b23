/*
 * Shows a splash screen while an AssetManager loads the game's textures and sounds, then hands
 * them to the main menu. The constructor copies stored preferences into static Pokr fields and
 * queues every file; resize sets the pixel scale, the tween manager and the end callback, so it
 * must run before the first render. Each render advances loading, builds and animates three logo
 * sprites once their texture arrives, and draws a percentage. A touch after loading completes, or
 * the end of the logo fade, calls assignAssets to cut atlas regions into Assets and then StartMenu
 * to switch screens.
 */
package com.belsavik.pokr.view;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import bam.studio.pokertronic.model.WorldSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belsavik.pokr.Pokr;
import com.belsavik.pokr.Settings;

import java.util.Random;

public class LoadingScreen extends PokerScreen {

	/**
	 * Design resolution in portrait pixels; resize divides the real screen size by these to get
	 * ppuX and ppuY.
	 */
	float vwidth=1080, vheight=1920;
	public float ppuX, ppuY;
	/**
	 * Real screen size in pixels, set by resize; both are 0 until then.
	 */
	float width, height=0;
	private SpriteBatch spriteBatch;
	private Sprite pm, bam, gdx;
	TweenManager tweenManager;
	WorldSettings gameSettings;
	/**
	 * Card size in design pixels, passed to WorldSettings as ints.
	 */
	float cardHeight = 170, cardWidth = 150;
	BitmapFont font;
	BitmapFont.TextBounds bound;
	String progress;
	Preferences pokrSettings;
	Preferences highscores;
	/**
	 * Guards the one-time creation of the logo sprites and their tweens in render.
	 */
	boolean loadedLogos=false;
	Pokr game;
	
	/**
	 * Built in resize; render attaches whichever instance exists when the logos are first built.
	 */
	TweenCallback callBackEnd;

	public LoadingScreen(Pokr game, AssetManager assets) {
		super(game, assets);
		this.game = game;
		// Replaces the manager passed to super with a fresh one; all files below are queued on
		// this new manager, which StartMenu later passes to MainMenuScreen.
		this.assets = new AssetManager();
	        
		// Both preferences come from Settings statics and must be set before loadSettings, which
		// reads pokrSettings.
		pokrSettings = Settings.pokrSettings;
		highscores = Settings.pokrHighscores;
		// Must precede the WorldSettings construction, which reads Pokr.isSinglePlayer.
		loadSettings();
		// Only queues the files; the actual loading happens step by step through assets.update()
		// in render.
		loadAssetManager();

		int[] rows = {120, 120};
		// Kept until StartMenu creates the main menu screen with it.
		gameSettings = new WorldSettings(Pokr.isSinglePlayer, 0, 1080, 1920, 5, 10, 12, 0, (int)cardWidth, (int)cardHeight, 12, 12, 1, rows, 2000, 1000);
		
		spriteBatch = new SpriteBatch();
		font = new BitmapFont();
		font.setColor(Color.WHITE);
		Gdx.app.log("LoadingScreen", "Constructor: job done!");
		
	}

	public void loadGameAssets() {
		
	}
	
	/**
	 * Queues 4 textures, 13 sounds and 1 music track; render and assignAssets fetch them back by
	 * these exact paths, so any rename must be made in both places.
	 */
	private void loadAssetManager() {
		assets.load("pm-bam.png",Texture.class);
		assets.load("logo.png",Texture.class);
		assets.load("textures.png",Texture.class);
		assets.load("menu.jpg",Texture.class);		
		assets.load("sound/click.ogg",Sound.class);
		assets.load("sound/fire.ogg",Sound.class);
		assets.load("sound/applause.ogg",Sound.class);
		assets.load("sound/shuffle01.mp3",Sound.class);
		assets.load("sound/cardoff.mp3",Sound.class);
		assets.load("sound/carddock.mp3",Sound.class);
		assets.load("sound/cardfire.mp3",Sound.class);
		assets.load("sound/cardfoul.mp3",Sound.class);
		assets.load("sound/cardswap.mp3",Sound.class);
		assets.load("sound/done01.mp3",Sound.class);
		assets.load("sound/explosion.mp3",Sound.class); 
		assets.load("sound/goaldone.mp3",Sound.class); 
		assets.load("sound/bonus.mp3",Sound.class);
		assets.load("sound/song.mp3",Music.class);		
		
	}
	
	/**
	 * Copies stored preferences into static Pokr fields, using the default when a key is absent,
	 * e.g. difficulty 5 and level 1 on first launch. Several keys differ from the field names:
	 * soundOn, rows, symbols and bigsuits.
	 */
	public void loadSettings() {
		Gdx.app.log("LoadingScreen", "loadSettings()");
		Pokr.isSinglePlayer = pokrSettings.getBoolean("isSinglePlayer", true);
		Pokr.gameMode = pokrSettings.getInteger("gameMode",0);
		Pokr.difficulty = pokrSettings.getInteger("difficulty",5);
		Pokr.level = pokrSettings.getInteger("level",1);
		Pokr.sound = pokrSettings.getBoolean("soundOn",true);
		Pokr.music = pokrSettings.getBoolean("music",true);
		Pokr.singleSurvivalRows = pokrSettings.getInteger("rows",5);
		Pokr.cardSuit = pokrSettings.getInteger("cardSuit", 0);
		Pokr.cardSuitVariant = pokrSettings.getInteger("cardSuitVariant", 0);
		Pokr.singleDouble = pokrSettings.getInteger("singleDouble",1);
		Pokr.figures = pokrSettings.getInteger("symbols",1);
		Pokr.bigSuits = pokrSettings.getBoolean("bigsuits",true);
		Pokr.language = pokrSettings.getInteger("language",0);
		Pokr.bonus = pokrSettings.getInteger("bonus",1);
		// Nothing is changed above, so flushing writes the stored values back as they were read.
		pokrSettings.flush();
	}
	
	public void loadHighscores() {
		Gdx.app.log("LoadingScreen", "loadHighscores()");
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// tweenManager is created in resize, so render relies on resize having run first.
		tweenManager.update(delta);
		
		spriteBatch.begin();
		
		// The logos appear as soon as their own texture is ready, while the other files are still
		// loading.
		if(assets.isLoaded("pm-bam.png")) {
			if(loadedLogos==false) {
				Random rand = new Random();
				Assets.pmbamTexture = assets.get("pm-bam.png");
				Assets.pmbamTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				// Slices pm-bam.png vertically: a 512x256 block at the top, then two 512x128
				// strips at y 256 and 384.
				TextureRegion pmTN = new TextureRegion(Assets.pmbamTexture,0,0,512,256);
				TextureRegion bamTN = new TextureRegion(Assets.pmbamTexture,0,256,512,128);
				TextureRegion gdxTN = new TextureRegion(Assets.pmbamTexture,0,384,512,128);
				pm = new Sprite(pmTN);
				bam = new Sprite(bamTN);
				gdx = new Sprite(gdxTN);
				// Alpha 0 keeps the sprites invisible until the fade tweens raise it.
				pm.setColor(1,1,1,0);
				bam.setColor(1,1,1,0);
				gdx.setColor(1,1,1,0);

                // tween type 2 fades the alpha, type 0 moves along x
                Tween.set(pm, 2).target(0).start(tweenManager);
                // The alpha tweens of one sprite all start together, so each delay counts from
                // now: pm fades in over 0 to 1 s and out over 2 to 6 s.
                Tween.to(pm, 2, 1f).target(1).start(tweenManager);
                Tween.to(pm, 2, 4f).target(0).delay(2f).start(tweenManager);
                
                Tween.set(gdx, 2).target(0).start(tweenManager);
                Tween.to(gdx, 2, 1f).target(1).start(tweenManager);
                Tween.to(gdx, 2, 3f).target(0).delay(0.7f).start(tweenManager);
                
                Tween.set(bam, 2).target(0).start(tweenManager);
                Tween.to(bam, 2, 1f).target(1).start(tweenManager);
                // bam's fade-out also ends at 2 + 4 = 6 s, so its completion callback opens the
                // menu once the animation is over.
                Tween.to(bam, 2, 4f).target(0).delay(2f).start(tweenManager).setCallback(callBackEnd);
                
				// Each sprite is drawn at twice its region size scaled to the screen, e.g. pm
				// becomes 1024x512 design pixels, about 683x341 on a 720x1280 screen.
				pm.setSize(1024*ppuX, 512*ppuY);
				bam.setSize(1024*ppuX, 256*ppuY);
				gdx.setSize(1024*ppuX, 256*ppuY);
				// Centres gdx: half the screen width minus half its 1024-unit width; on a
				// 1080-wide screen x = 540 - 512 = 28.
				gdx.setX(width/2-512*ppuX);
				gdx.setY(height/10);
				int speed1 = 1, speed2 = 2;

				// The outer coin flip picks which logo sits on top, the inner one the side each
				// enters from; in every branch pm and bam come from opposite edges.
				if(rand.nextInt(10)<5) {
					// pm's bottom edge sits at mid-height with bam's 256-unit strip directly below
					// it.
					pm.setY(height/2);
					bam.setY(height/2-256*ppuY);
					if(rand.nextInt(10)<5) {
						// Each x gets two concurrent from-tweens: a plain 1 s one from the centred
						// x and a 2 s Bounce.OUT one from beyond a screen edge.
						Tween.from(pm, 0, speed1).target(width/2-(1024*ppuX)/2).start(tweenManager);
						Tween.from(pm, 0, speed2).target(-pm.getWidth()*2).ease(Bounce.OUT).start(tweenManager);
						Tween.from(bam, 0, speed1).target(width/2-(1024*ppuX)/2).start(tweenManager);
						Tween.from(bam, 0, speed2).target(width+1024*ppuX).ease(Bounce.OUT).start(tweenManager);
					} else {
						Tween.from(pm, 0, speed1).target(width/2-(1024*ppuX)/2).start(tweenManager);
						Tween.from(pm, 0, speed2).target(width+1024*ppuX).ease(Bounce.OUT).start(tweenManager);
						Tween.from(bam, 0, speed1).target(width/2-(1024*ppuX)/2).start(tweenManager);
						Tween.from(bam, 0, speed2).target(-(1024*ppuX)*2).ease(Bounce.OUT).start(tweenManager);				
					}
				} else {
					// Swapped layout: pm's 512-unit block ends at height/2 + 128 ppuY, exactly
					// where bam's strip begins, so the two still touch.
					bam.setY(height/2+128*ppuY);
					pm.setY(height/2-384*ppuY);
					if(rand.nextInt(10)<5) {
						Tween.from(pm, 0, speed1).target(width/2-(1024*ppuX)/2).start(tweenManager);
						Tween.from(pm, 0, speed2).target(-(1024*ppuX)*2).ease(Bounce.OUT).start(tweenManager);
						Tween.from(bam, 0, speed1).target(width/2-(1024*ppuX)/2).start(tweenManager);
						Tween.from(bam, 0, speed2).target(width+1024*ppuX).ease(Bounce.OUT).start(tweenManager);
					} else {
						Tween.from(pm, 0, speed1).target(width/2-(1024*ppuX)/2).start(tweenManager);
						Tween.from(pm, 0, speed2).target(width+1024*ppuX).ease(Bounce.OUT).start(tweenManager);
						Tween.from(bam, 0, speed1).target(width/2-(1024*ppuX)/2).start(tweenManager);
						Tween.from(bam, 0, speed2).target(-(1024*ppuX)*2).ease(Bounce.OUT).start(tweenManager);
					}
				}
				loadedLogos = true;
			}
			// Drawn every frame once the texture is loaded; alpha and x come from the tweens
			// updated above.
			pm.draw(spriteBatch);
			bam.draw(spriteBatch);
			gdx.draw(spriteBatch);
		}
				
		// Truncates rather than rounds: progress 0.456 shows "loading .. 45%"; once complete only
		// "100%" is shown.
		if(assets.getProgress()<1.0f)
			progress = "loading .. " + Integer.toString((int)(assets.getProgress()*100)) + "%";
		else
			progress = Integer.toString((int)(assets.getProgress()*100))+ "%";
		
		// Centres the text horizontally by its measured width, one twentieth of the height above
		// the bottom.
		bound = font.getBounds(progress);
		font.draw(spriteBatch, progress, width/2-bound.width/2, height/20);
		// transition to main menu at user request, should also start assignment
		// of assets..
		if(assets.update() && Gdx.input.isTouched()) {
			assignAssets();
			StartMenu();
		}
	
		spriteBatch.end();
	}	

	/**
	 * Computes the pixel scale as width / 1080 and height / 1920, e.g. about 0.667 for both on a
	 * 720x1280 screen, and publishes it to Pokr for other screens. Logos already built keep the
	 * size and position they got from the earlier scale.
	 */
	@Override
	public void resize(int width, int height) {
        Gdx.app.log("LoadingScreen","resize()ing");
        this.width = width; this.height = height;
        ppuX = width/vwidth;
        ppuY = height/vheight;
        
        Pokr.ppuX = ppuX;
        Pokr.ppuY = ppuY;
        
        Gdx.app.log("Loading Screen","resize().ppuX: " +ppuX);
        Gdx.app.log("Loading Screen","resize().ppuY: " +ppuY);
        
        // Projects in real pixels, so coordinates in render are screen pixels derived from ppuX
        // and ppuY, not design units.
        spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
        // Font scale follows the screen: 2.4 at design size, 1.6 at 720 wide.
        font.setScale(2.4f*ppuX,2.4f*ppuY);
        
        // fired when the logo animation ends: finish loading and open the main menu
        callBackEnd = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
            	// Blocks until every queued file is loaded so that assignAssets can fetch all of
            	// them.
            	assets.finishLoading();
            	assignAssets();
    			StartMenu();
            }
        };
        
        // A later resize keeps the running tweens and their end callback.
        if (tweenManager == null) tweenManager = new TweenManager();
        // SpriteAccessor interprets the tween types used in render and must be registered before
        // render builds any Sprite tween.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
        Gdx.app.log("LoadingScreen","hide()ing");
		
	}

	@Override
	public void pause() {
        Gdx.app.log("LoadingScreen","pause()ing");
		
	}

	@Override
	public void resume() {
        Gdx.app.log("LoadingScreen","resume()ing");
	}


	@Override
	public void dispose() {
        Gdx.app.log("LoadingScreen","dispose()ing");
		// This manager was also given to MainMenuScreen, which goes on using its textures and
		// sounds, so it stays.
        spriteBatch.dispose();
        font.dispose();
	}

	@Override
	public void drawText(String line, int x, int y) {
	}

	public void StartMenu(){
		// Creates the main menu once and reuses it on later calls, handing it this screen's
		// AssetManager and gameSettings.
		if(game.main == null)
			game.main = new MainMenuScreen(game, assets, gameSettings);
			
	    game.setScreen(game.main);
	}

	/**
	 * Needs every queued file loaded, since AssetManager.get throws for a file still loading; both
	 * callers ensure that first. Region coordinates are pixels from the top-left corner of each
	 * texture.
	 */
	public void assignAssets() {
			Assets.tex = new Texture(Gdx.files.internal("textures.png"));
			Assets.tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Assets.logo = assets.get("logo.png",Texture.class);
			Assets.logo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Assets.menu = assets.get("menu.jpg",Texture.class);
			Assets.menu.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Assets.click = assets.get("sound/click.ogg",Sound.class);
			Assets.fire = assets.get("sound/fire.ogg",Sound.class);
			Assets.applause = assets.get("sound/applause.ogg",Sound.class);
			Assets.shuffle = assets.get("sound/shuffle01.mp3",Sound.class);
			Assets.cardoff  = assets.get("sound/cardoff.mp3",Sound.class);
			Assets.carddock  = assets.get("sound/carddock.mp3",Sound.class);
			Assets.cardfire  = assets.get("sound/cardfire.mp3",Sound.class);
			Assets.cardfoul  = assets.get("sound/cardfoul.mp3",Sound.class);
			Assets.cardswap  = assets.get("sound/cardswap.mp3",Sound.class);
			Assets.done01  = assets.get("sound/done01.mp3",Sound.class);
	        Assets.explosion  = assets.get("sound/explosion.mp3",Sound.class); 
	        Assets.goaldone = assets.get("sound/goaldone.mp3",Sound.class); 
	        Assets.bonus = assets.get("sound/bonus.mp3",Sound.class);

	        Assets.song = assets.get("sound/song.mp3",Music.class);
	        Assets.song.setLooping(true);
	        
	        int ox=1024, oy=1536;
	        
	        // Two 512x512 font sheets side by side at x 1024 and 1536, y 1536.
	        Assets.regionFont = new TextureRegion(Assets.tex, ox+0, oy+0, 512,512);
	        Assets.regionFontOutline = new TextureRegion(Assets.tex, ox+512, oy+0, 512,512);
	        
	        
	        ox=1024;oy=0;
	        
	        // Index 0 of each suit is a 128x128 icon from the block at x 1664, y 768; indices 1 to
	        // 3 are rows of 36x36 icons at y 768, 804 and 840, starting at x 1024.
	        Assets.heart[0] = new TextureRegion(Assets.tex,ox+640, oy+768,128,128);
	        Assets.club[0] = new TextureRegion(Assets.tex,ox+256+640, oy+768,128,128);
	        Assets.spade[0] = new TextureRegion(Assets.tex,ox+640, oy+128+768,128,128);
	        Assets.diamond[0] = new TextureRegion(Assets.tex,ox+128+640, oy+768,128,128);
	        
	        Assets.heart[1] = new TextureRegion(Assets.tex,ox, oy+768,36,36);
	        Assets.club[1] = new TextureRegion(Assets.tex,ox+36, oy+768,36,36);
	        Assets.spade[1] = new TextureRegion(Assets.tex,ox+72, oy+768,36,36);
	        Assets.diamond[1] = new TextureRegion(Assets.tex,ox+108, oy+768,36,36);

	        Assets.heart[2] = new TextureRegion(Assets.tex,ox, oy+768+36,36,36);
	        Assets.club[2] = new TextureRegion(Assets.tex,ox+36, oy+768+36,36,36);
	        Assets.spade[2] = new TextureRegion(Assets.tex,ox+72, oy+768+36,36,36);
	        Assets.diamond[2] = new TextureRegion(Assets.tex,ox+108, oy+768+36,36,36);
	        
	        Assets.heart[3] = new TextureRegion(Assets.tex,ox, oy+768+72,36,36);
	        Assets.club[3] = new TextureRegion(Assets.tex,ox+36, oy+768+72,36,36);
	        Assets.spade[3] = new TextureRegion(Assets.tex,ox+72, oy+768+72,36,36);
	        Assets.diamond[3] = new TextureRegion(Assets.tex,ox+108, oy+768+72,36,36);
	        
	        // club2 and diamond2 use the same rectangles as club[0] and diamond[0]; club4 and
	        // diamond4 come from the row below at y 896.
	        Assets.club2 = new TextureRegion(Assets.tex,ox+256+640, oy+768,128,128);
	        Assets.diamond2 = new TextureRegion(Assets.tex,ox+128+640,oy+768,128,128);
	        Assets.club4 = new TextureRegion(Assets.tex,ox+256+640, oy+128+768,128,128);
	        Assets.diamond4 = new TextureRegion(Assets.tex,ox+128+640, oy+128+768,128,128);

	        // Card images are 256x384; cardface starts one pixel in, at x 1025.
	        Assets.cardface = new TextureRegion(Assets.tex,ox+1,oy,256,384);
	        Assets.cardback = new TextureRegion(Assets.tex,ox+256,oy,256,384);
	        Assets.cardPicked = new TextureRegion(Assets.tex,ox,oy+512,256,384);
	        Assets.timeline = new TextureRegion(Assets.tex,ox,oy+444,511,68);
	        
	        // Face cards form a grid of 128x192 cells in columns at x 1536, 1664 and 1792; the
	        // array index picks the row at y 0, 192, 384 or 576.
	        Assets.jack[0] = new TextureRegion(Assets.tex, ox+512, oy+0, 128, 192);
	        Assets.queen[0] = new TextureRegion(Assets.tex, ox+640, oy+0, 128, 192);
	        Assets.king[0] = new TextureRegion(Assets.tex, ox+768, oy+0, 128, 192);
	        
	        Assets.jack[1] = new TextureRegion(Assets.tex, ox+512, oy+192, 128, 192);
	        Assets.queen[1] = new TextureRegion(Assets.tex, ox+640, oy+192, 128, 192);
	        Assets.king[1] = new TextureRegion(Assets.tex, ox+768, oy+192, 128, 192);

	        Assets.jack[2] = new TextureRegion(Assets.tex, ox+512, oy+384, 128, 192);
	        Assets.queen[2] = new TextureRegion(Assets.tex, ox+640, oy+384, 128, 192);
	        Assets.king[2] = new TextureRegion(Assets.tex, ox+768, oy+384, 128, 192);

	        Assets.jack[3] = new TextureRegion(Assets.tex, ox+512, oy+576, 128, 192);
	        Assets.queen[3] = new TextureRegion(Assets.tex, ox+640, oy+576, 128, 192);
	        Assets.king[3] = new TextureRegion(Assets.tex, ox+768, oy+576, 128, 192);
	        
	        ox = 1024; oy = 1024;
	        
	        // Chips 0 to 3 fill the row at y 1024 and chips 4 to 7 the row at y 1096, 72 px apart
	        // from x 1024.
	        for(int i=0; i<4; i++) {
	        	Assets.chip[i] = new TextureRegion(Assets.tex,ox+i*72,oy+0,72,72);	// 1st row of chips
	        	Assets.chip[i+4] = new TextureRegion(Assets.tex,ox+i*72,oy+72,72,72);	// 2nd row of chips
	        	}
	        
	        oy = 1168;
	        
	        for(int i=8; i<11; i++) {	// Chips-Symbols: (3rd) 72x72 points start at X:1024,Y:1168
	        	// The column is i - 8, so chips 8 to 10, 11 to 13 and 14 to 16 fill three rows at
	        	// y 1168, 1240 and 1312.
	        	Assets.chip[i] = new TextureRegion(Assets.tex,ox+(i-8)*72,oy+0,72,72);
	        	Assets.chip[i+3] = new TextureRegion(Assets.tex,ox+(i-8)*72,oy+72,72,72);
	        	Assets.chip[i+6] = new TextureRegion(Assets.tex,ox+(i-8)*72,oy+144,72,72);
	        } 
	        
	        // Takes the fourth column of the last row, x 1240, y 1312, completing 18 chips.
	        Assets.chip[17] = new TextureRegion(Assets.tex,ox+216,oy+144,72,72);
	        
	        ox = 1312; oy = 1024;
	        
	        for(int i=0; i<10; i++) {
	        	// Ten 64x144 jetons side by side, the last one ending at x 1312 + 640 = 1952.
	        	Assets.jeton[i] = new TextureRegion(Assets.tex,ox+i*64,oy,64,144);
	        }
	        
	        // Deck card-hull
	        
	        ox = 1240; oy = 1168;
	        
	        // Sits at x 1240, y 1168, just right of the third chip column; cardSymbol is the
	        // 46-wide cell below it.
	        Assets.deck = new TextureRegion(Assets.tex,ox,oy,72,72);
	        Assets.cardSymbol = new TextureRegion(Assets.tex,ox,oy+72,46,72);
	        
	        // Side-Colums in game
	        
	        Assets.colGold = new TextureRegion(Assets.tex,0,0,128,512);
	        Assets.colSilver = new TextureRegion(Assets.tex,128,0,128,512);
	        
	        // GAME-hand
	        
	        Assets.hand = new TextureRegion(Assets.tex,0,512,768,256);
	        
	        // GAME-tableau
	        
	        Assets.tableau = new TextureRegion(Assets.tex,768,0,256,1024);
	        
	        // MENU ASSETS
	        
	        Assets.menuFrame = new TextureRegion(Assets.tex,512,0,256,512);
	        // Menu art is cut from menu.jpg, not from textures.png.
	        Assets.menuBkgrd = new TextureRegion(Assets.menu,0,0,256,384);
	        Assets.menus = new TextureRegion[4];
	        	// The loop's update step assigns and then increments, giving four 256x384 panels
	        	// at x 0, 256, 512 and 768; menus[0] covers the same area as menuBkgrd.
	        	for(int i=0; i<Assets.menus.length; Assets.menus[i] = new TextureRegion(Assets.menu, 0+(256*i),0,256,384),i++);
	        
	        // HELP ASSETS: help-big-info-graphics
	        
	        Assets.helpHand = new TextureRegion(Assets.menu,0,384,512,256);
	        Assets.helpMatrix = new TextureRegion(Assets.menu,512,384,512,640);
	        Assets.helpJetons = new TextureRegion(Assets.menu,0,640,256,384);
	        // bonusJeton is read from textures.png, unlike the help art around it.
	        Assets.bonusJeton = new TextureRegion(Assets.tex,1240,512,296,156);
	        
	        // TOUCH BUTTONS
	        
	        ox = 1024; oy = 512;
	        
	        // pause and info are 108x128 side by side at y 512.
	        Assets.pause = new TextureRegion(Assets.tex,ox,oy,108,128);
	        Assets.info = new TextureRegion(Assets.tex,ox+108,oy,108,128);
	        
	        ox = 1024; oy = 1024;
	        
	        // The seven icon buttons share one row at y 952, 72 px apart from x 1024 to x 1456.
	        Assets.sound = new TextureRegion(Assets.tex,ox,oy-72,72,72);
	        Assets.music = new TextureRegion(Assets.tex,ox+72,oy-72,72,72);
	        Assets.play = new TextureRegion(Assets.tex,ox+144,oy-72,72,72);
	        Assets.arrowDoubleLeft = new TextureRegion(Assets.tex,ox+216,oy-72,72,72);
	        Assets.arrowDoubleRight = new TextureRegion(Assets.tex,ox+288,oy-72,72,72);
	        Assets.arrowLeft = new TextureRegion(Assets.tex,ox+360,oy-72,72,72);
	        Assets.arrowRight = new TextureRegion(Assets.tex,ox+432,oy-72,72,72);
	        
	}
	
}
