/*
 * Desktop launcher: opens a 400 by 680 window titled Pokr with GL20 enabled and runs the Pokr game
 * through the LWJGL backend.
 */
package com.belsavik.pokr;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class Main {
  public static void main (String[] args) {
	LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
	cfg.title = "Pokr";
	cfg.useGL20 = true;
	cfg.width = 400;
	cfg.height = 680;
	new LwjglApplication(new Pokr(), cfg);
  }
}
