/*
 * Counts an integer down as frame time passes, reporting false once it reaches exactly zero.
 */
package com.belsavik.pokr.view;

public class CountDown {

	int time;

	float counter;
	

	public CountDown(int time) {
		this.time = time;
		counter = 0;
	}

	public boolean timing(float delta) {
		counter+=60*delta;
		if(counter>1f)
			this.time--;

		// Only exact zero stops it.
		if (time == 0)
			return false;
		return true;
	}


}
