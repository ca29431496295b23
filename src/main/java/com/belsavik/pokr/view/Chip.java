/*
 * Fading chip effect: each move call advances counter by 60 per second, lowers alpha and shifts y,
 * and the method returns false once counter passes 100, about 1.7 seconds.
 */
package com.belsavik.pokr.view;

public class Chip {
	float x;
	float y;
    float orgX, orgY, counter, alpha;
    int direction;
    String score;
    int combi;
    int count;
    
    public Chip(float x, float y, int combi, int count) {
    	this.x = x;
    	this.y = y;
    	this.orgX = x;
    	this.orgY = y;
    	this.alpha = 1.0f;
    	this.combi = combi;
    	this.count = count;
    }
    
    /**
     * The constructor never sets direction, so it stays 0 and y holds still until direction is
     * assigned; at 60 fps alpha reaches zero after about 63 frames.
     */
    public boolean move(float delta) {
    	counter += 60*delta;
    	if(counter > 100) return false;
    	alpha -= counter*0.0005f;
    	if (alpha < 0) alpha = 0;
    	y += (100 - counter) * 2 * delta * direction ;
    	
    	return true;
    }
}
