/*
 * Lets the tween engine animate an Actor's y position: getValues fills one float and returns 1 for
 * type 0, setValues writes it back, and other types do nothing.
 */
package com.belsavik.pokr.view;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tween type 0 is the actor's y; one value.
 */
public class ActorAccessor implements TweenAccessor<Actor> {

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		if (tweenType != 0)
			return 0;
		returnValues[0] = target.getY();
		return 1;
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		if (tweenType == 0)
			target.setY(newValues[0]);
	}
}
