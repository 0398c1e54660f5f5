/*
 * Splits text with a regular expression and drops the empty pieces that split gives when the text
 * starts with a separator.
 */
package com.zenlerix.frate.use;

import java.util.ArrayList;

/** Splits a line into words. */
public final class WordTokenizer {

    /** Words split at white space; with splitPunctuation also at every character but letters, digits and apostrophes. */
    public static String[] tokenize(String text, boolean splitPunctuation) {
        ArrayList<String> words = new ArrayList<>();
        // Example: "it's a test!" with splitPunctuation gives it's, a, test; " a b" without it
        // gives a and b once the leading empty piece is dropped.
        for (String word : text.split(splitPunctuation ? "[^\\p{L}\\p{N}']+" : "\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words.toArray(new String[0]);
    }
}
