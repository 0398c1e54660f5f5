/*
 * Callers write into byteStream; toString encodes everything written so far without clearing it,
 * so later writes extend the next result.
 */
package com.zenlerix.frate.use;

import java.io.ByteArrayOutputStream;

/** Collects hash bytes; toString gives them as Base64. */
public final class HashStreamWriter {
    public final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

    @Override
    public String toString() {
        return Base64Codec.encode(byteStream.toByteArray(), false);
    }
}
