package com.belsavik.pokr.view;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.belsavik.pokr.Pokr;

/**
 * Base of every screen: keeps the AssetManager the screens load from and hand on.
 */
public abstract class PokerScreen implements Screen {

	protected AssetManager assets;

	public PokerScreen(Pokr game, AssetManager assets) {
		this.assets = assets;
	}

	public abstract void drawText(String line, int x, int y);
}
