/*
 * Robolectric tests for utility classes. They cover an AES cipher whose output is Base64 text, a
 * text shingler that hashes normalised text, and a pool of pending tasks. They also cover a
 * running-maximum tracker, a settings object for two longs that reads back its own string, and the
 * equality of video size task marks.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityJobsTest {
    private final byte[] key = new byte[16];
    private final AesCipher aes = new AesCipher(null);

    @Test
    public void decryptGivesBackWhatEncryptGaveAndRejectsWrongKeyShortOrBrokenInput() throws Exception {
        // For five bytes of plain text, the sealed text decodes to 32 bytes. After that, a 15-byte
        // key, 16 bytes of data and text that is not Base64 must each throw EncryptionException.
        String sealed = aes.encrypt(key, "hello".getBytes());
        assertEquals(32, Base64Codec.decode(sealed, false).length);
        assertArrayEquals("hello".getBytes(), aes.decrypt(key, sealed));
        assertThrows(EncryptionException.class, () -> aes.decrypt(new byte[15], sealed));
        assertThrows(EncryptionException.class, () -> aes.decrypt(key, Base64Codec.encode(new byte[16], false)));
        assertThrows(EncryptionException.class, () -> aes.decrypt(key, "%%%%"));
    }

    /**
     * Gives text i a TextHit with both values set to i, so later texts carry larger values. The
     * result is the Base64 string returned by computeShingleHashes.
     */
    private static String shingle(TextShingler shingler, String... texts) {
        ArrayList<TextHit> hits = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            hits.add(new TextHit(i, i));
        }
        return shingler.computeShingleHashes(new ArrayList<>(Arrays.asList(texts)), hits);
    }

    @Test
    public void shinglesNormalisedTextAndSplitsApostrophes() {
        TextShingler shingler = new TextShingler(10, 64, 2);
        // Full-width and upper-case letters are folded, so ＪOHN's hashes the same as john 's, with
        // the apostrophe split off as its own token.
        assertArrayEquals(shingler.hasher.hash("john 's"), Base64Codec.decode(shingle(shingler, "ＪOHN's"), false));
        assertEquals(16, Base64Codec.decode(shingle(shingler, "rock'n roll"), false).length);
    }

    @Test
    public void capsHashesTakingHeaviestHitFirst() {
        TextShingler shingler = new TextShingler(1, 16, 1);
        // The second text carries the larger hit values. Its result equals the hash of high alone,
        // and nothing from low appears.
        assertArrayEquals(shingler.hasher.hash("high"), Base64Codec.decode(shingle(shingler, "low", "high words"), false));
    }

    @Test
    public void poolHandsReleasedTaskOutFirstAndMakesMoreWhenEmpty() throws Exception {
        int[] made = {0};
        // The factory counts what it has made, and the submitter runs work inline. Each task's
        // value is therefore the order in which it was created.
        ObjectPool<Integer> pool = new ObjectPool<>(() -> ++made[0], new TaskSubmitter(Runnable::run));
        // Two tasks are made up front, holding 1 and 2. The released first task comes back first,
        // the other stored one gives 2, and the then-empty pool makes a third that gives 3.
        pool.ensureSize(2);
        PendingTask<Integer> first = pool.acquire();
        pool.release(first);
        assertSame(first, pool.acquire());
        assertEquals(2, (int) pool.acquire().get());
        assertEquals(3, (int) pool.acquire().get());
    }

    @Test
    public void maxTrackerKeepsMaxOverAddAndRemove() {
        MaxTracker tracker = new MaxTracker();
        // After adding 3, 7 and 5 and removing 7, the max falls back to 5, so removing the max
        // must recompute it from the values left. With no values left, max is Integer.MIN_VALUE.
        for (int value : new int[] {3, 7, 5}) tracker.add(value);
        tracker.remove(7);
        assertEquals(5, tracker.max);
        tracker.remove(3);
        tracker.remove(5);
        assertEquals(Integer.MIN_VALUE, tracker.max);
    }

    @Test
    public void longPairSettingsReadBackTheirStringAndIgnoreBadInput() {
        LongPairSettings settings = new LongPairSettings(null);
        settings.first = 5;
        settings.second = 7;
        // The two longs written out by toString are read back into the same fields.
        LongPairSettings back = new LongPairSettings(settings.toString());
        assertEquals(5, back.first);
        assertEquals(7, back.second);
        // Input that cannot be parsed leaves second at -1 instead of throwing.
        assertEquals(-1, new LongPairSettings("bm90IGEgbWFw").second);
    }

    @Test
    public void videoSizeMarksAreOneKeyByUrlButNeverEqualASubclass() {
        // Marks with the same url count as one key in a HashSet, and null urls are equal too. An
        // anonymous subclass with the same url is not equal, so equality also compares the exact
        // class.
        java.util.Set<TaskMark> marks = new java.util.HashSet<>();
        marks.add(new VideoSizeTaskMark("u"));
        assertTrue(marks.contains(new VideoSizeTaskMark("u")));
        assertEquals(new VideoSizeTaskMark(null), new VideoSizeTaskMark(null));
        assertNotEquals(new VideoSizeTaskMark("u"), new VideoSizeTaskMark("u") { });
    }
}
