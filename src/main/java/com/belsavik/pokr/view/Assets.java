/*
 * Static holder for the game's shared textures, regions, sounds and music, read directly by
 * screens such as AboutScreen. The fields have no loading logic of their own, so each must be
 * assigned before a screen first reads it.
 */
package com.belsavik.pokr.view;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    public static Texture pmbamTexture, logo, tex, menu;
    public static Sound click, fire, applause, shuffle, cardoff, carddock, cardfire, cardfoul, cardswap,
            done01, explosion, goaldone, bonus;
    public static Music song;
    public static TextureRegion regionFont, regionFontOutline, swap, club2, diamond2, club4, diamond4;
    /**
     * The per-suit and face arrays are created with four empty slots each, so code filling them
     * must stay within indices 0 to 3.
     */
    public static TextureRegion[] heart = new TextureRegion[4];
    public static TextureRegion[] club = new TextureRegion[4];
    public static TextureRegion[] spade = new TextureRegion[4];
    public static TextureRegion[] diamond = new TextureRegion[4];
    public static TextureRegion cardface, cardback, cardPicked, timeline;
    public static TextureRegion[] jack = new TextureRegion[4];
    public static TextureRegion[] queen = new TextureRegion[4];
    public static TextureRegion[] king = new TextureRegion[4];
    public static TextureRegion[] chip = new TextureRegion[18];
    public static TextureRegion[] jeton = new TextureRegion[10];
    public static TextureRegion deck, cardSymbol, colGold, colSilver, hand, tableau;
    /**
     * AboutScreen's constructor reassigns menuBkgrd to one of menus[0..3], so menus needs at least
     * four regions.
     */
    public static TextureRegion menuFrame, menuBkgrd;
    public static TextureRegion[] menus;
    public static TextureRegion helpHand, helpMatrix, helpJetons, bonusJeton, pause, info, play, sound, music, arrowDoubleLeft, arrowDoubleRight,
            arrowLeft, arrowRight;
}
