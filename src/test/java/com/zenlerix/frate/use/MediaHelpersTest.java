/*
 * Unit checks for media helpers: a data source that splits reads at a boundary, cache span files,
 * nested message recycling, decoder input release and the video event dispatcher. Positions is a
 * fake DataSource whose bytes equal their stream position, so any read shows which inner source
 * served which offset. Work posted to the main looper waits until shadowOf(mainLooper).idle runs
 * it, which lets tests tell what ran at once from what was deferred.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {
    /**
     * The dispatchers post to this main-looper Handler, so nothing reaches a listener until the
     * looper idles.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Gives byte i at position i; open answers the length asked for. */
    static final class Positions implements DataSource {
        DataSpec spec;
        /**
         * The next position to emit. The byte cast wraps above 127, a value these tests stay
         * below.
         */
        long at;
        boolean closed;

        @Override public void addTransferListener(TransferListener listener) { }
        /**
         * Echoes the requested length, including -1 for an unbounded request.
         */
        @Override public long open(DataSpec spec) { this.spec = spec; at = spec.position; return spec.length; }
        @Override public int read(byte[] buffer, int offset, int length) {
            for (int i = 0; i < length; i++) buffer[offset + i] = (byte) at++;
            return length;
        }
        @Override public Uri getUri() { return null; }
        @Override public void close() { closed = true; }
    }

    @Test
    public void rangeSourceSplitsAtBoundaryAndReadsAcrossIt() throws Exception {
        Positions below = new Positions(), above = new Positions();
        // Example with boundary 100: opening at 95 for 10 bytes gives below the range 95 to 99
        // (length 5) and above 100 to 104. One read of 10 then returns bytes 95 through 104 in
        // order.
        RangeDataSource source = new RangeDataSource(below, 100, above);
        assertEquals(10, source.open(new DataSpec(Uri.EMPTY, null, 95, 95, 10, null, 0)));
        byte[] buffer = new byte[10];
        assertEquals(10, source.read(buffer, 0, 10));
        assertArrayEquals(new byte[] {95, 96, 97, 98, 99, 100, 101, 102, 103, 104}, buffer);
        assertEquals(5, below.spec.length);
        source.close();
        // Closing the range source closes both inner sources.
        assertTrue(below.closed && above.closed);

        // An unset length of -1 from position 90 gives below the bounded range 90 to 99 (length
        // 10), while above opens at 100 still unbounded, so the total is -1.
        assertEquals(-1, source.open(new DataSpec(Uri.EMPTY, null, 90, 90, -1, null, 0)));
        assertEquals(10, below.spec.length);
        assertEquals(100, above.spec.position);
        assertEquals(-1, above.spec.length);
    }

    @Test
    public void cacheSpansNameFilesAndCommitOnlyCachedSpans() {
        // The first key a fresh ContentIndex assigns gets id 0, so the file name starts with 0, 10
        // and 20 joined by dots.
        File file = CacheSpan.newCacheFile(new File("cache"), new ContentIndex().assignIdForKey("k"), 10, 20);
        assertTrue(file.getName().startsWith("0.10.20"));
        // A hole has no file, so committing it throws IllegalStateException. A cached span commits
        // and takes 30 as its last touch timestamp.
        CacheSpan hole = CacheSpan.createHole("k", 10, 5);
        assertThrows(IllegalStateException.class, () -> hole.commitFile(file, 30));
        CacheSpan committed = new CacheSpan("k", 10, 5, 20, file).commitFile(file, 30);
        assertEquals(30, committed.lastTouchTimestamp);
        assertTrue(committed.isCached);
    }

    @Test
    public void recycleInsideRecycleIsPostedAndDecoderInputGoesBackOnRelease() {
        MessageRecycler recycler = new MessageRecycler();
        List<Object> done = new ArrayList<>();
        // The inner recycle is called while the outer one is running, so it is posted instead of
        // run at once. Only outer is in the list until the looper idles.
        recycler.recycle(() -> { recycler.recycle(() -> done.add("inner")); done.add("outer"); });
        assertEquals(Arrays.asList("outer"), done);
        shadowOf(Looper.getMainLooper()).idle();
        DecoderInput input = new DecoderInput();
        // release hands the input back to its listener, which here appends the input object
        // itself.
        input.listener = done::add;
        input.release();
        assertEquals(Arrays.asList("outer", "inner", input), done);
    }

    @Test
    public void dispatcherPostsEveryEventToListener() {
        List<String> calls = new ArrayList<>();
        VideoEventListener listener = (VideoEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {VideoEventListener.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        VideoEventListener.EventDispatcher dispatcher = new VideoEventListener.EventDispatcher(main, listener);
        DecoderCounters counters = new DecoderCounters();
        dispatcher.dispatchEnabled(counters);
        dispatcher.dispatchDecoderInitialized("d", 1, 2);
        dispatcher.dispatchInputFormat(new Format.Builder().build());
        dispatcher.dispatchDroppedFrames(3, 4);
        dispatcher.dispatchVideoSizeChanged(5, 6, 0, 1f);
        dispatcher.dispatchFirstFrame(null);
        dispatcher.dispatchDisabled(counters);
        // Every dispatch is posted, so none has arrived yet; after idle they arrive in call order.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onVideoEnabled, onVideoDecoderInitialized, onVideoInputFormatChanged, onDroppedFrames, "
                + "onVideoSizeChanged, onRenderedFirstFrame, onVideoDisabled]", calls.toString());
    }

    @Test
    public void dispatcherWithoutListenerDoesNothing() {
        // With a null listener nothing is posted, so the main looper stays idle.
        VideoEventListener.EventDispatcher dispatcher = new VideoEventListener.EventDispatcher(main, null);
        dispatcher.dispatchDisabled(new DecoderCounters());
        dispatcher.dispatchFirstFrame(null);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
