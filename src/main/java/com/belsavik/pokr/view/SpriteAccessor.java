package com.belsavik.pokr.view;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween type 0 is the sprite's x, type 2 its alpha; one value each.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case 0:
			returnValues[0] = target.getX();
			return 1;
		case 2:
			returnValues[0] = target.getColor().a;
			return 1;
		default:
			return 0;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 0:
			target.setX(newValues[0]);
			break;
		case 2:
			// The colour's other channels are kept.
			Color c = target.getColor();
			target.setColor(c.r, c.g, c.b, newValues[0]);
			break;
		}
	}
}
