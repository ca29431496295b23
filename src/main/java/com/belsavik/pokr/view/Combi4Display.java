/*
 * Fading score label that drifts along direction with the same counter scheme as Chip, ending once
 * counter passes 100.
 */
package com.belsavik.pokr.view;

public class Combi4Display {
	float x;
	float y;
    float orgX, orgY, counter, alpha;
    int direction;
    String score;
    int combo;
    
    public Combi4Display(float x, float y, float alpha, int direction, String score, int combo) {
    	this.x = x;
    	this.y = y;
    	this.orgX = x;
    	this.orgY = y;
    	this.alpha = 1.0f;
    	this.direction = direction;
    	this.score = score;
    	this.combo = combo;
    	this.counter = 0;
    }
    
    /**
     * Alpha falls three times as fast as in Chip: at 60 fps it loses 0.0015, then 0.003, and so
     * on, reaching zero after about 36 frames; the y step shrinks from about 3.3 pixels per frame.
     */
    public boolean move(float delta) {
    	counter += 60*delta;
    	if(counter > 100) return false;
    	alpha -= counter*0.0015f;
    	if (alpha < 0) alpha = 0;
    	y += (100 - counter) * 2 * delta * direction ;
    	
    	return true;
    }
}
