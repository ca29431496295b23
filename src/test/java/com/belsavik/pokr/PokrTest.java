/*
 * Checks two static helpers of Pokr: splitting a score into digits and making libGDX Colors from
 * ARGB numbers and hex strings.
 */
package com.belsavik.pokr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.badlogic.gdx.graphics.Color;

import org.junit.Test;

public class PokrTest {

	@Test
	public void denominateScoreGivesOneDigitAnEntryLeastSignificantFirst() {
		// 1203400 gives seven entries, units first; a negative score gives seven zeros.
		assertArrayEquals(new int[] { 0, 0, 4, 3, 0, 2, 1 }, Pokr.denominateScore(1203400));
		assertArrayEquals(new int[7], Pokr.denominateScore(-5));
	}

	@Test
	public void colorsComeFromARGBNumbersAndStrings() {
		// ARGB order: ff is alpha, c6 red 198, 98 green 152, 4a blue 74.
		assertEquals(new Color(198 / 255f, 152 / 255f, 74 / 255f, 1), Pokr.colorFromHex(0xffc6984a));
		assertEquals(new Color(0, 1, 0, 128 / 255f), Pokr.colorFromHexString("0x8000FF00"));
		assertEquals(new Color(0, 0, 1, 1), Pokr.colorFromHexString("FF0000FF"));
		// Six digits, an uppercase 0X prefix and a non-hex digit are each refused with
		// IllegalArgumentException.
		for (String bad : new String[] { "FF00FF", "0XFF00FF00", "GG00FF00" }) {
			try {
				Pokr.colorFromHexString(bad);
				fail(bad);
			} catch (IllegalArgumentException expected) {
				// NumberFormatException, for a non-hex digit, is one too
			}
		}
	}
}
