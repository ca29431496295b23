/*
 * Turns touch drags into menu slide directions. touchDown arms a flag for each pointer and records
 * the start point in Pokr, touchDragged reports one direction once a drag passes 200 scaled units,
 * and touchUp sets Pokr.slideReset. No event is marked as consumed.
 */
package com.belsavik.pokr.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.belsavik.pokr.Pokr;

public class InputMenu implements InputProcessor {

	/**
	 * One flag for each pointer index from 0 to 9.
	 */
	boolean[] slide = new boolean[10];
	float slideDistanceX = 200 * Pokr.ppuX;
	float slideDistanceY = 200 * Pokr.ppuY;

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		slide[pointer] = true;
		Pokr.slideX[pointer] = x;
		Pokr.slideY[pointer] = y;
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		Pokr.slideReset = true;
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (slide[pointer]) {
			// Direction codes are 3 right, 1 left, 0 down and 2 up, and horizontal moves are
			// checked first. Clearing the flag limits each touch to one reported slide.
			if ((x) > (Pokr.slideX[pointer] + slideDistanceX)) {
				slide[pointer] = false;
				Pokr.slideX[pointer] = x;

				Pokr.menuSlideDir = 3;
				Gdx.app.log("InputMenu", "Slide right");
			} else if (slide[pointer]
					&& (x) < (Pokr.slideX[pointer] - slideDistanceX)) {
				slide[pointer] = false;
				Pokr.slideX[pointer] = x;
				Pokr.menuSlideDir = 1;
				Gdx.app.log("InputMenu", "Slide left");
			} else if (slide[pointer]
					&& (y) > (Pokr.slideY[pointer] + slideDistanceY)) {
				slide[pointer] = false;

				Pokr.menuSlideDir = 0;
				Pokr.slideY[pointer] = y;
				Gdx.app.log("InputMenu", "Slide down");
			}

			else if (slide[pointer]
					&& (y) < (Pokr.slideY[pointer] - slideDistanceY)) {
				slide[pointer] = false;
				Pokr.menuSlideDir = 2;
				Pokr.slideY[pointer] = y;
				Gdx.app.log("InputMenu", "Slide up");
			}
		}
		// Three copies of start minus x, times 0.1, give 0.3 of the offset: a drag 100 px left
		// gives 30. This runs even when no slide is armed.
		Pokr.slideDifferenceX = ((Pokr.slideX[pointer] - x
				+ (Pokr.slideX[pointer] - x) + (Pokr.slideX[pointer] - x)) * 0.1f);
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
