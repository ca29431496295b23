/*
 * Keeps a top-five highscore list per game mode in a preference store, shifting lower entries down
 * when a new score ranks and saving after each insert.
 */
package com.belsavik.pokr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
	public static Preferences
		pokrSettings = Gdx.app.getPreferences("PokrSettings"),
		pokrHighscores = Gdx.app.getPreferences("PokrHighscores");
	
	public static void addScore(int mode, int score){
		// Keys are the mode number plus a rank from 0 to 4, so mode 2 rank 3 is "23"; an absent
		// key reads as 0.
		for (int i = 0; i<5; i++)
			if (pokrHighscores.getInteger(Integer.toString(mode) + i) < score) {
				// Copying from the bottom up drops the old fifth entry and frees slot i; a tying
				// score does not rank, since the test is strictly less-than.
				for (int j = 4; j>i; j--) {
					pokrHighscores.putInteger(Integer.toString(mode) + j, pokrHighscores.getInteger(Integer.toString(mode) + (j-1)));
				}
			pokrHighscores.putInteger(Integer.toString(mode) + i, score);
			break;
			}
		pokrHighscores.flush();
	}

	/* like addScore, also shifts and stores the deck count and stats */
	public static void addScoreAndStats(int mode, int score, int[] stats, int decks){
		for (int i = 0; i<5; i++)
			if (pokrHighscores.getInteger(Integer.toString(mode) + i) < score) {
				for (int j = 4; j>i; j--) {
					pokrHighscores.putInteger(Integer.toString(mode) + j, pokrHighscores.getInteger(Integer.toString(mode) + (j-1)));
					// Each rank's deck count sits under the suffix "d" and stat k under "s" plus
					// k, such as "13s2".
					pokrHighscores.putInteger(Integer.toString(mode) + j + "d", pokrHighscores.getInteger(Integer.toString(mode) + (j-1) +"d"));
					
					for (int k = 0; k<stats.length; k++)
					pokrHighscores.putInteger(Integer.toString(mode) + j + "s" + k, pokrHighscores.getInteger(Integer.toString(mode) + (j-1) + "s" + k));
				}
			pokrHighscores.putInteger(Integer.toString(mode) + i, score);
			pokrHighscores.putInteger(Integer.toString(mode) + i + "d", decks);
			
			for (int k = 0; k<stats.length; k++)
			pokrHighscores.putInteger(Integer.toString(mode) + i + "s" + k, stats[k]);
			break;
			}
		pokrHighscores.flush();
	}
}
