package com.android.pianotilesgame.support;

/**
 * Text shown on the screens.
 */
public class StringFormatter {
    /**
     * Capitalizes each word: "my song" gives "My Song".
     */
    public static String formatTitle(String title) {
        StringBuilder formatted = new StringBuilder();
        // Splitting on single spaces drops leading and trailing spaces but keeps inner runs: "a
        // b" gives "A  B". A null title throws.
        for (String word : title.split(" ")) {
            if (formatted.length() > 0) formatted.append(' ');
            if (!word.isEmpty()) formatted.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return formatted.toString();
    }
}
