/*
 * Checks how Settings ranks scores in the "PokrHighscores" preferences by reading the saved file
 * back. A key is the mode digit and the place digit, with "d", "s0" and "s1" added for the stats
 * stored with a score. The two tests use modes 0 and 2, so they share the folder without touching
 * each other's keys.
 */
package com.belsavik.pokr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The high score lists. Gdx.app is a test-only stand-in whose preferences are the desktop
 * backend's own, kept in a temporary folder.
 */
public class SettingsTest {
	static File dir;

	@BeforeClass
	public static void standInApplication() throws Exception {
		// One new folder per test class run, so no scores are saved at the start.
		dir = Files.createTempDirectory("pokr-prefs").toFile();
		// Only getPreferences answers, with desktop preferences in that folder; every other
		// Application call returns null.
		Gdx.app = (Application) Proxy.newProxyInstance(SettingsTest.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> method.getName().equals("getPreferences")
						? stored((String) args[0]) : null);
	}

	static Preferences stored(String name) {
		// Opens the named file anew, so the test reads what was saved rather than an object
		// Settings holds.
		return new LwjglPreferences(new LwjglFileHandle(new File(dir, name), FileType.Absolute));
	}

	@Test
	public void addScoreKeepsTheFiveBestPerModeInOrder() {
		// Of six scores in mode 0, only the five best stay, 60 down to 20 at keys "00" to "04"; 10
		// drops out and no sixth place or mode 1 key is written.
		for (int score : new int[] { 30, 10, 60, 20, 50, 40 })
			Settings.addScore(0, score);
		Preferences saved = stored("PokrHighscores");
		for (int i = 0; i < 5; i++)
			assertEquals(60 - 10 * i, saved.getInteger("0" + i));
		assertFalse(saved.contains("05"));
		assertFalse(saved.contains("10"));
	}

	@Test
	public void addScoreAndStatsShiftsDecksAndStatsAlongAndATieRanksBelow() {
		// The second 500 ranks below the first; each score's third argument goes under "d" and its
		// array under "s0" and "s1", and all move down together, leaving place 3 at 0.
		Settings.addScoreAndStats(2, 500, new int[] { 1, 2 }, 3);
		Settings.addScoreAndStats(2, 700, new int[] { 4, 5 }, 6);
		Settings.addScoreAndStats(2, 500, new int[] { 7, 8 }, 9);
		Preferences saved = stored("PokrHighscores");
		int[][] expected = { { 700, 6, 4, 5 }, { 500, 3, 1, 2 }, { 500, 9, 7, 8 }, { 0, 0, 0, 0 } };
		for (int i = 0; i < expected.length; i++) {
			String place = "2" + i;
			int[] got = { saved.getInteger(place), saved.getInteger(place + "d"), saved.getInteger(place + "s0"),
					saved.getInteger(place + "s1") };
			assertEquals(place, java.util.Arrays.toString(expected[i]), java.util.Arrays.toString(got));
		}
	}
}
