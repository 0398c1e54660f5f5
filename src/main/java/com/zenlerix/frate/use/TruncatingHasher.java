/*
 * Gives StringHasher callers a hash of a chosen bit width. It folds every UTF-8 byte into one
 * 64-bit value, then copies out its lowest bytes and masks the unused top bits.
 */
package com.zenlerix.frate.use;

import java.nio.charset.StandardCharsets;

/** A 64-bit FNV-1a hash of the UTF-8 bytes, cut to its low hashBits bits, big-endian in (hashBits + 7) / 8 bytes. */
public final class TruncatingHasher implements StringHasher {
    public final int hashBits;

    public TruncatingHasher(int hashBits) {
        this.hashBits = hashBits;
    }

    @Override
    public byte[] hash(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // The & 0xff turns the signed Java byte into 0 to 255 before it is mixed in.
            hash = (hash ^ (b & 0xff)) * 0x100000001b3L;
        }
        byte[] out = new byte[(hashBits + 7) / 8];
        for (int i = 0; i < out.length; i++) {
            out[out.length - 1 - i] = (byte) (hash >>> (8 * i));
        }
        if (hashBits % 8 != 0) {
            // Example: hashBits 12 gives 2 bytes, and 12 % 8 is 4, so out[0] is masked with 0x0F.
            out[0] &= (1 << (hashBits % 8)) - 1;
        }
        return out;
    }
}
