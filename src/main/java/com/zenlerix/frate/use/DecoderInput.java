/*
 * Carries one decoded video frame as planes with size, row strides and frame index; release calls
 * the listener's onReady with this buffer rather than the parent class's release.
 */
package com.zenlerix.frate.use;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.OutputBuffer;

import java.nio.ByteBuffer;

public class DecoderInput extends OutputBuffer {

    public DecodeListener listener;
    @Nullable
    public ByteBuffer[] planes;

    public int width;
    public int height;
    @Nullable
    public int[] rowStrides;
    public int frameIndex;

    @Override
    public void release() {
        listener.onReady(this);
    }

    public interface DecodeListener {
        void onReady(DecoderInput input);
    }
}
