/*
 * Rewrites Unicode Tamil text as a legacy font's character codes, one code point at a time. A
 * consonant from க to ஹ is first offered to withSign together with the character after it. When
 * they join, both characters are used up. Otherwise the character is looked up in LETTERS, and a
 * character with no entry passes through unchanged. Only the BAMINI font id converts anything.
 */
package com.BrileNor.Support;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts Unicode Tamil into the character encoding of a legacy Tamil font, so that a field drawn
 * in that font shows the text. The font draws the vowel signs ெ, ே and ை before their consonant,
 * and ொ, ோ and ௌ as two halves around it.
 */
public class TamilUtil {
	/** The Bamini font. */
	public static final int BAMINI = 0;

	/**
	 * Maps single letters and vowel signs to their font strings. withSign also uses it to find a
	 * consonant's base glyph and the glyph of a sign written before the consonant.
	 */
	private static final Map<Character, String> LETTERS = new HashMap<Character, String>();
	/** The consonant with ு, and with ூ, where the font draws them as one glyph. */
	private static final Map<Character, String> U_FORMS = new HashMap<Character, String>();
	/**
	 * Holds the few consonants whose ூ form is a single glyph of its own. withSign checks it
	 * before the ு forms.
	 */
	private static final Map<Character, String> UU_FORMS = new HashMap<Character, String>();

	static {
		put(LETTERS, "அmஆMஇ,ஈ<உcஊCஎvஏVஐIஒxஓXஃ/"
				+ "கfஙqசrஞQடlணzதjநeபgமkயaரuலyவtழoளsறwனdஜ[ஷ\"ஸ=ஹ`"
				+ "ாhிpீPெnேNைi்;");
		put(U_FORMS, "கFங(சRடLணZதJநEபGமKயAரUலYவTழOளSறWனD");
		put(UU_FORMS, "க$ட^ர&");
	}

	/**
	 * Reads the string two characters at a time, as a key and then a one-character value. A string
	 * of odd length would make substring throw during class loading.
	 */
	private static void put(Map<Character, String> map, String pairs) {
		for (int i = 0; i < pairs.length(); i += 2) {
			map.put(pairs.charAt(i), pairs.substring(i + 1, i + 2));
		}
	}

	public static String convertToTamil(int font, String text) {
		// Any font other than BAMINI returns the text unchanged.
		if (font != BAMINI) {
			return text;
		}
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// At the end of the text, next is 0. That matches no sign, so the last consonant falls
			// through to LETTERS.
			char next = i + 1 < text.length() ? text.charAt(i + 1) : 0;
			String joined = c >= 'க' && c <= 'ஹ' ? withSign(c, next) : null;
			if (joined != null) {
				out.append(joined);
				// Skips the vowel sign that withSign has already written.
				i++;
			} else if (c == 'ஔ') {
				// ஔ has no key in LETTERS, so it is written as a fixed two-character string.
				out.append("xs");
			} else {
				out.append(LETTERS.containsKey(c) ? LETTERS.get(c) : String.valueOf(c));
			}
		}
		return out.toString();
	}

	/** The consonant c joined with the vowel sign that follows it, or null where they stay apart. */
	private static String withSign(char c, char sign) {
		// A character in the consonant range without a LETTERS entry returns null and is copied as
		// it is.
		String letter = LETTERS.get(c);
		if (letter == null) {
			return null;
		}
		switch (sign) {
		case 'ு':
			return U_FORMS.containsKey(c) ? U_FORMS.get(c) : letter + "{";
		case 'ூ':
			if (UU_FORMS.containsKey(c)) {
				return UU_FORMS.get(c);
			}
			return U_FORMS.containsKey(c) ? U_FORMS.get(c) + "+" : letter + "}";
		// The font draws these three signs before the consonant, so the sign's code is placed
		// first.
		case 'ெ':
		case 'ே':
		case 'ை':
			return LETTERS.get(sign) + letter;
		case 'ொ':
			return "n" + letter + "h";
		case 'ோ':
			return "N" + letter + "h";
		case 'ௌ':
			return "n" + letter + "s";
		// Only ட joins ி or ீ into one glyph. For any other consonant this returns null, and the
		// sign is written on its own in the next pass.
		case 'ி':
			return c == 'ட' ? "b" : null;
		case 'ீ':
			return c == 'ட' ? "B" : null;
		default:
			return null;
		}
	}
}
