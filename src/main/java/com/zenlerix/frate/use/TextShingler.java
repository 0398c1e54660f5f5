package com.zenlerix.frate.use;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

/**
 * Builds word shingles from the texts named by each hit and returns the hashes of the distinct
 * shingles, at most maxHashes of them, written into one string.
 */
public final class TextShingler {

  public final StringHasher hasher;
  public final int maxHashes;
  public final int shingleSize;

  /**
   * Constructs a text shingler.
   *
   * @param maxHashes max amount of hashes generated
   * @param hashBits number of bits per hash; values outside 0..64 become 64
   * @param shingleSize how many words to be used as part of each shingle
   */
  public TextShingler(int maxHashes, int hashBits, int shingleSize) {
    this.maxHashes = maxHashes;

    // An out-of-range bit count falls back to 64 rather than failing.
    if (hashBits > 64 || hashBits < 0) {
      hashBits = 64;
    }

    // A size of zero or less is clamped to 1, so each word becomes its own shingle.
    if (shingleSize <= 0) {
      this.shingleSize = 1;
    } else {
      this.shingleSize = shingleSize;
    }

    this.hasher = new TruncatingHasher(hashBits);
  }

  public final String computeShingleHashes(ArrayList<String> textsList, ArrayList<TextHit> hitData) {
    // Sorts the caller's hitData in place. Hits are read in this order, which decides which
    // shingles get in before the maxHashes cap.
    Collections.sort(hitData, new TextHitComparator(this));
    HashSet<String> shingleSet = new HashSet<>();
    loop: for (int i = 0; i < hitData.size(); i++) {
      String hitText = textsList.get(hitData.get(i).getTextIndex());
      hitText = Normalizer.normalize(hitText, Normalizer.Form.NFKC);
      String[] texts = hitText.toLowerCase(Locale.US).split("\n");
      if (texts.length == 0) {
        continue;
      }
      for (int t = 0; t < texts.length; t++) {
        String text = texts[t];
        if (text.indexOf("'") != -1) {
          // replace apostrophes with spaces, splitting a possessive 's off its word
          boolean foundQuote = false;
          StringBuilder sb = new StringBuilder(text);
          // Only apostrophes with at least one character on each side are looked at. One at the
          // start or end of the line is left in place.
          for (int bi = 1; bi + 2 <= sb.length(); bi++) {
            if (sb.charAt(bi) == '\'') {
              if (sb.charAt(bi - 1) != ' ') {
                if ((sb.charAt(bi + 1) == 's' || sb.charAt(bi + 1) == 'S')
                    && (bi + 2 == sb.length() || sb.charAt(bi + 2) == ' ')) {
                  // for english, insert a space before the lone s to separate from the
                  // word
                  sb.insert(bi, ' ');
                  // The apostrophe stays after the inserted space, so "john's" becomes "john 's".
                  // This jump plus the loop step moves past the s.
                  bi = bi + 2;
                } else {
                  sb.setCharAt(bi, ' ');
                }
              } else {
                sb.setCharAt(bi, ' ');
              }
              foundQuote = true;
            }
          }
          if (foundQuote) {
            text = sb.toString();
          }
        }
        String[] words = WordTokenizer.tokenize(text, true);
        // Lines with fewer words than shingleSize add nothing.
        if (words.length < shingleSize) {
          continue;
        }
        for (int w = 0; w < words.length; w++) {
          String shingle = "";
          int s;
          for (s = 0; s < shingleSize; s++) {
            if (w + s >= words.length) {
              break;
            }
            if (s > 0) {
              shingle += " ";
            }
            shingle += words[w + s];
          }
          if (s < shingleSize) {
            // not enough words left for a full shingle
            break;
          }
          shingleSet.add(shingle);
          // Checked after every insert, so the set never passes maxHashes. With maxHashes of zero
          // or less, one shingle is still added before stopping.
          if (shingleSet.size() >= maxHashes) {
            break loop;
          }
        }
        if (shingleSet.size() >= maxHashes) {
          break loop;
        }
      }
    }
    HashStreamWriter writer = new HashStreamWriter();
    // HashSet order is unspecified, so the hashes are not written in the order the shingles were
    // found.
    for (String shingle : shingleSet) {
      try {
        writer.byteStream.write(hasher.hash(shingle));
      } catch (IOException e) {
        // On a write failure, the hashes already written are still returned.
        AdsLog.error("Error while writing hash to byteStream", e);
        break;
      }
    }
    return writer.toString();
  }
}
