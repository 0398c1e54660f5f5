/*
 * Declares the callbacks a video renderer reports through, plus EventDispatcher, which lets
 * renderer code raise them from its own thread while the listener runs on a chosen Handler's
 * thread. Each dispatch method captures its arguments in a lambda and posts it; the matching
 * private deliver method then calls the listener on the handler thread. With no listener the
 * handler is stored as null, so every dispatch posts nothing.
 */
package com.zenlerix.frate.use;

import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Receives events from a video renderer.
 */
public interface VideoEventListener {

    /**
     * Posts events to a {@link VideoEventListener} on a handler.
     */
    final class EventDispatcher {

        /**
         * Null whenever listener is null; the constructor enforces this pairing.
         */
        @Nullable
        public final Handler handler;
        @Nullable
        public final VideoEventListener listener;

        /**
         * A non-null listener demands a non-null handler, and checkNotNull throws otherwise; a
         * handler passed alongside a null listener is discarded.
         */
        public EventDispatcher(@Nullable Handler handler, @Nullable VideoEventListener listener) {
            if (listener != null) {
                Assertions.checkNotNull(handler);
                this.handler = handler;
            } else {
                this.handler = null;
            }
            this.listener = listener;
        }

        public void dispatchEnabled(final DecoderCounters decoderCounters) {
            // The null-handler check doubles as the no-listener check, because the constructor
            // only keeps a handler when a listener exists.
            if (handler != null) {
                // Posting returns at once; the listener sees the event later, in queue order with
                // the other dispatched events on the same handler.
                handler.post(() -> deliverEnabled(decoderCounters));
            }
        }

        public void dispatchDecoderInitialized(
                final String decoderName,
                final long initializedTimestampMs,
                final long initializationDurationMs) {
            if (handler != null) {
                handler.post(() -> deliverDecoderInitialized(
                        decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }

        public void dispatchInputFormat(final Format format) {
            if (handler != null) {
                handler.post(() -> deliverInputFormat(format));
            }
        }

        public void dispatchDroppedFrames(final int droppedFrames, final long elapsedMs) {
            if (handler != null) {
                handler.post(() -> deliverDroppedFrames(droppedFrames, elapsedMs));
            }
        }

        public void dispatchVideoSizeChanged(
                final int width,
                final int height,
                final int unappliedRotationDegrees,
                final float pixelWidthHeightRatio) {
            if (handler != null) {
                handler.post(() -> deliverVideoSizeChanged(
                        width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
            }
        }

        /**
         * surface may be null and is forwarded unchanged to onRenderedFirstFrame.
         */
        public void dispatchFirstFrame(@Nullable final Surface surface) {
            if (handler != null) {
                handler.post(() -> deliverFirstFrame(surface));
            }
        }

        public void dispatchDisabled(final DecoderCounters decoderCounters) {
            // ensureUpdated() runs here on the caller's thread, and again on the handler thread in
            // deliverDisabled before the listener is called.
            decoderCounters.ensureUpdated();
            // Unlike the other dispatch methods, this one does work on the caller's thread even
            // when there is no handler.
            if (handler != null) {
                handler.post(() -> deliverDisabled(decoderCounters));
            }
        }

        /**
         * Runs on the handler thread. Each deliver method passes listener to Util.castNonNull before calling
         * it.
         */
        private void deliverEnabled(DecoderCounters decoderCounters) {
            Util.castNonNull(listener);
            listener.onVideoEnabled(decoderCounters);
        }

        private void deliverDecoderInitialized(
                String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            Util.castNonNull(listener);
            listener.onVideoDecoderInitialized(
                    decoderName, initializedTimestampMs, initializationDurationMs);
        }

        private void deliverInputFormat(Format format) {
            Util.castNonNull(listener);
            listener.onVideoInputFormatChanged(format);
        }

        private void deliverDroppedFrames(int droppedFrameCount, long elapsedMs) {
            Util.castNonNull(listener);
            listener.onDroppedFrames(droppedFrameCount, elapsedMs);
        }

        private void deliverVideoSizeChanged(
                int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            Util.castNonNull(listener);
            listener.onVideoSizeChanged(
                    width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        private void deliverFirstFrame(Surface surface) {
            Util.castNonNull(listener);
            listener.onRenderedFirstFrame(surface);
        }

        private void deliverDisabled(DecoderCounters decoderCounters) {
            decoderCounters.ensureUpdated();
            Util.castNonNull(listener);
            listener.onVideoDisabled(decoderCounters);
        }

    }

    /**
     * Each callback below is invoked by exactly one deliver method of EventDispatcher, on the
     * handler thread.
     */
    void onVideoEnabled(DecoderCounters counters);

    void onVideoDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoInputFormatChanged(Format format);

    /**
     * count is the number of frames dropped over elapsedMs milliseconds, as passed to
     * dispatchDroppedFrames.
     */
    void onDroppedFrames(int count, long elapsedMs);

    /**
     * Rotation and pixel ratio arrive exactly as given to dispatchVideoSizeChanged; nothing is
     * applied to them on the way.
     */
    void onVideoSizeChanged(
            int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame(@Nullable Surface surface);

    void onVideoDisabled(DecoderCounters counters);

}
