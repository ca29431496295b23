/*
 * Turns game-world callbacks into changes on the GameScreen and the static Pokr fields: player and
 * game states, sounds, score display, the bonus counter and challenge goals. thisCombiWasDone is
 * the main path. It queues display and fold animations, computes a level-scaled score, updates
 * scores, stats and challenge counters, then calls finishLevel once the goals are met.
 * autofireWasDone also ends a level when the hands are empty. lastCardPlayedFromStack and
 * changeAutoFire shorten the auto-fire interval as play goes on.
 */
package com.belsavik.pokr.view;

import bam.studio.pokertronic.interfaces.World2GUI;
import bam.studio.pokertronic.model.Card;
import bam.studio.pokertronic.model.Combi4Remove;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.belsavik.pokr.Levels;
import com.belsavik.pokr.Pokr;
import com.belsavik.pokr.Settings;

import java.util.Vector;

public class ImplWorld2GUI implements World2GUI {

	GameScreen screen;

	public ImplWorld2GUI(GameScreen screen) {
		this.screen = screen;
	}

	// WORLD 2 GUI
	@Override
	public void gameOverP1(int points) {
		// Only marks player one as out; the points argument is ignored and the game goes on until
		// gameOver is called.
		screen.play1 = GameScreen.PlayerState.GameOver1;
	}

	@Override
	public void gameOverP2(int points) {
		screen.play2 = GameScreen.PlayerState.GameOver2;
	}

	@Override
	// Display Game OVER on GUI
	public void gameOver(int points1, int points2) {
		screen.state = GameScreen.GameState.GameOver;
		screen.play1 = GameScreen.PlayerState.Run;
		screen.play2 = GameScreen.PlayerState.Run;
		screen.count = screen.countWait;
		screen.label.setText("GAME OVER!");
		screen.table.add(screen.label);
		// The score is saved before the world is stopped, while both players are already reset to
		// Run.
		screen.saveScore();

		screen.world.stop();
	}

	@Override
	// GUI will play this sound.
	public void playSoundCardSwap() {
	}

	@Override
	public void playSoundCardFire() {
	}

	@Override
	// When an impossible move is done this sound will be played
	public void playSoundFoul() {
		if (Pokr.sound) Assets.cardfoul.play(1.0f);
	}

	@Override
	public void playSoundCardClick() {
		// Does nothing
	}

	@Override
	public void playSoundKaChing() {
		// Does Nothing
	}

	@Override
	public void playSoundCombo(int combosdone) {
	}

	@Override
	// A card reached its end position
	public void cardReachedEndPos(Card card) {
		if (Pokr.sound) Assets.carddock.play(0.5f);

	}

	@Override
	public void cardDestroyed(Card card) {
		// Nothing to do
	}

	@Override
	public void playSoundStraightFlush() {
		if (Pokr.sound) Assets.done01.play(1f);
	}

	@Override
	public void playSoundStraight() {
		if (Pokr.sound) Assets.done01.play(1f);
	}

	@Override
	public void playSoundFlush() {
		if (Pokr.sound) Assets.done01.play(.3f);
	}

	@Override
	public void playSoundFullHouse() {
		if (Pokr.sound) Assets.done01.play(1f);
	}

	@Override
	public void playSoundPocker() {
		if (Pokr.sound) Assets.done01.play(1f);
	}

	@Override
	public void playSound2Pair() {
		if (Pokr.sound) Assets.done01.play(1f);
	}

	@Override
	public void playSoundDrilling() {
		if (Pokr.sound) Assets.done01.play(1f);
	}

	@Override
	public void playSoundPair() {
		if (Pokr.sound) Assets.done01.play(1f);
	}

	@Override
	// Last card from Player hand playerID: 1 = player one, otherwise player two
	public void lastCardPlayedFromHand(byte playerID) {
		// Only the value 1 means player one; any other byte is treated as player two.
		if (playerID == 1) screen.play1 = GameScreen.PlayerState.handIsZero;
		else screen.play2 = GameScreen.PlayerState.handIsZero;
	}

	@Override
	// A combination was performed
	public void thisCombiWasDone(byte player, byte combiCode, Combi4Remove combi, int combos) {
		int direction;
		float x, y;
		// Player two's popup starts one card height below the first card and moves in direction
		// -1, the opposite of player one.
		if (player == 1) {
			direction = 1;

			x = combi.getCard(0).getX() + screen.gameSettings.cardWidth / 2;
			y = combi.getCard(0).getY();
		} else {
			direction = -1;
			x = combi.getCard(0).getX() + screen.gameSettings.cardWidth / 2;
			y = combi.getCard(0).getY() - screen.gameSettings.cardHeight;
		}

		Combi4Display comboDisplay = new Combi4Display(x, y, 1f, direction, Integer.toString(combi.getScore()), combos);
		screen.combi4Display.add(comboDisplay);

		Combi4Fold comboFolds = new Combi4Fold(player, combi, screen.cardWidth, screen.matrixRightBorder / screen.ppuX);
		screen.combi4Fold.add(comboFolds);

		if (Pokr.sound) Assets.cardoff.play();

		float rowModificator = 0;
		int level;
		int whichScore = 0;
		// CHALLENGE MODE?
		if (screen.gameSettings.stackCount != 0) {
			level = Pokr.level;
			whichScore++;
		}
		// SURVIVAL
		else {
			level = Pokr.levelSurvival;
			// In single-player survival, each matrix row beyond six costs 10% of the combi score.
			// For example, score 100 with 8 rows gives 100*2*0.1 = 20. With fewer than six rows
			// the modifier is negative and adds points.
			if (screen.gameSettings.isSinglePlayer)
			 rowModificator = (combi.getScore()
			 * (screen.gameSettings.matrixRows - 6) * 0.1f );
		}
		// Integer arithmetic: score 100 at level 5 gives 100 + 500/10 = 150, and minus the
		// modifier of 20 that makes 130.
		int tempScore = combi.getScore() + (combi.getScore() * level / 10)
				- (int) rowModificator;

		Pokr.score[player - 1] += tempScore;

		screen.bonusPoints += tempScore;
		// The threshold grows with the level, e.g. level 5 needs more than 1500. bonusPoints
		// resets even when the bonus is already capped at 3; only the increment is persisted.
		if (screen.bonusPoints > (1000 + (1000 * level / 10))) {
			screen.bonusPoints = 0;
			if (Pokr.bonus < 3) {
				Pokr.bonus++;
				if (Pokr.sound) Assets.bonus.play();
				Settings.pokrSettings.putInteger("bonus", Pokr.bonus);
				Settings.pokrSettings.flush();
			}
		}

		// The scoreGfx slots are 0 survival P1, 1 challenge P1, 2 survival P2 and 3 challenge P2;
		// slot 4 shows the points still to do.
		if (player == 2) {
			whichScore += 2;
		}

		// oldScore is added because finishLevel moves each level's score there and zeroes
		// Pokr.score.
		Pokr.scoreGfx[whichScore] = Pokr
				.denominateScore(Pokr.score[player - 1]
						+ screen.oldScore[player - 1]);
		screen.stats[player - 1][combiCode]++;

		// Column 8 of stats counts combis that came with at least one combo.
		if (combos > 0) screen.stats[player - 1][8]++;

		// UPDATE CHALLENGE CHIPS
		if (screen.gameSettings.stackCount != 0) {
			// Reduce points to do in the current Level
			if (Levels.points2Do[Pokr.level] > 0) {
				screen.points2Do[Pokr.level] = screen.points2Do[Pokr.level]
						- tempScore;
				if (screen.points2Do[Pokr.level] < 0)
					screen.points2Do[Pokr.level] = 0;
			}
			Pokr.scoreGfx[4] = Pokr
					.denominateScore(screen.points2Do[Pokr.level]);

			// Reduce remaining combis in the current Level
			if (screen.gameSettings.stackCount != 0) {
				// combos is used directly as an index, so it must fit the combos2Do row; both
				// counters are clamped at zero.
				screen.combis2Do[Pokr.level][combiCode]--;
				if (screen.combis2Do[Pokr.level][combiCode] < 0)
					screen.combis2Do[Pokr.level][combiCode] = 0;
				// And Combos
				screen.combos2Do[Pokr.level][combos]--;
				if (screen.combos2Do[Pokr.level][combos] < 0)
					screen.combos2Do[Pokr.level][combos] = 0;
			}

			// Reduce CombiChips Counters, when already zero. Remove.
			for (int i = 0; i < screen.chips.size(); i++) {
				if (screen.chips.get(i).combi == combiCode) {
					if (Pokr.sound) Assets.goaldone.play(0.8f);
					if (screen.chips.get(i).count > 0)
						screen.chips.get(i).count--;
					else
						screen.chips.remove(i);
					break;
				}
			}
			// Reduce ComboChips Counters
			for (int i = 0; i < screen.chips.size(); i++) {
				// Combo chips store the combo count plus 8, so combi 10 matches combos == 2.
				if (screen.chips.get(i).combi > 7) {
				 if ((screen.chips.get(i).combi - 8) == combos) {
					if (screen.chips.get(i).count > 0)
						screen.chips.get(i).count--;
					else
						screen.chips.remove(i);
					break;
				 }
				}
			}

			// Finish the level once its goals are met
			if (screen.checkFinishLevel(Pokr.level)) {
				finishLevel();
			}
		}
	} // end thisCombiWasDone

	@Override
	public void autofireWasDone(byte player, int col, Card card) {
		// Single player ends the level when player one's hand is empty; multiplayer needs both
		// hands empty, and the goals may still be unmet.
		if (screen.world.isSinglePlayer() && screen.play1 == GameScreen.PlayerState.handIsZero) {
			finishLevel();
		} else if (screen.world.isMultiPlayer() && screen.play1 == GameScreen.PlayerState.handIsZero
				&& screen.play2 == GameScreen.PlayerState.handIsZero) {
			finishLevel();
		}
	}

	@Override
	public void aCombiApeared(Vector<Card> whichCards) {
		// Nothing to do
	}

	@Override
	public void lastCardPlayedFromStack() {
		// Survival: each emptied stack raises the survival level and speeds auto-fire. Challenge:
		// the stacks still to go drop without going below zero and are mirrored into
		// decksChallenge.
		if (screen.gameSettings.stackCount == 0) {
			Pokr.levelSurvival++;
			changeAutoFire();
			screen.decks++;

		} else {
			if (screen.stacks2Go[Pokr.level] > 0) {
				screen.stacks2Go[Pokr.level]--;
				screen.decksChallenge = screen.stacks2Go[Pokr.level];
			}
			screen.decks++;
		}

	}

	public void changeAutoFire() {
		int fireInterval[] = screen.gameSettings.autoFireInterval;
		// Both entries become interval[0] minus interval[0]/fireRatio in integer division, e.g.
		// 1000 with ratio 10 gives 900. The array is changed in place and shared with
		// MainMenuScreen.interval.
		fireInterval[0] = fireInterval[1] = (fireInterval[0] - (fireInterval[0] / screen.fireRatio));
		screen.gameSettings.autoFireInterval = fireInterval;
		MainMenuScreen.interval = screen.gameSettings.autoFireInterval;
		// intervalPercent is the interval divided by 100, e.g. 900 gives 9.0, and falls back to 1
		// when the interval is not positive.
		if (MainMenuScreen.interval[0] > 0)
			MainMenuScreen.intervalPercent = MainMenuScreen.interval[0] / 100f;
		else
			MainMenuScreen.intervalPercent = 1;
	}

	public void finishLevel() {
		screen.world.pause();
		// The level's scores are banked into oldScore, player two's only in multiplayer, and then
		// zeroed together with bonusPoints.
		screen.oldScore[0] += Pokr.score[0];
		if (screen.world.isMultiPlayer()) screen.oldScore[1] += Pokr.score[1];
		Pokr.score[0] = 0;
		Pokr.score[1] = 0;
		screen.bonusPoints = 0;
		changeAutoFire();

		screen.label.setAlignment(Align.center);
		// An autofire finish can arrive with the goals unmet, and in that case the level ends as
		// game over.
		if (!screen.checkFinishLevel(Pokr.level)) {
			screen.state = GameScreen.GameState.GameOver;
			screen.label.setText("Level incomplete!\n \nYou have no\nmore cards left.");
			screen.table.add(screen.label);
		} else {
			// End of the game: level 10 in the LITE version, level 100 otherwise
			if ((Pokr.lite && Pokr.level == 10) || (Pokr.level == 100)) {
				screen.state=GameScreen.GameState.End;
				if (Pokr.lite) {
					Pokr.level = 1;
					screen.label.setText(screen.endLite);
					screen.table.add(screen.label);
					screen.table.row().fill();
					screen.table.add(screen.buttonLink);
					screen.table.row().fill();
					screen.table.add(screen.buttonEnd);
					if (Pokr.sound) Assets.applause.play(1f);
				} else {
					Pokr.level++;
					screen.label.setText(screen.end);
					screen.table.add(screen.label);
					screen.table.row().fill();
					screen.table.add(screen.buttonContinue);
					if (Pokr.sound) Assets.applause.play(1f);
				}
			} else {

				screen.state = GameScreen.GameState.LevelDone;
				screen.world.stop();
				screen.label.setText("Level " + Pokr.level + " Finished!");
				screen.table.add(screen.label);
				screen.table.row().fill();
				screen.table.add(screen.buttonContinue);
				// explLevel keeps the finished level number before it is incremented.
				screen.explLevel = Pokr.level;
				Pokr.level++;
				if (Pokr.sound) Assets.applause.play(1f);
			}
			// The level is persisted only when the goals were met, not in the incomplete branch.
			Settings.pokrSettings.putInteger("level", Pokr.level);
			Settings.pokrSettings.flush();
			// The wait here is ten times the one gameOver sets.
			screen.count = screen.countWait * 10;
		}
	}
}
