/*
 * Splits every opened range into a part below pos served by source and a part from pos on served
 * by eof, and opens, reads and closes both. readPosition tracks the absolute position so read
 * knows which side the next bytes come from.
 */
package com.zenlerix.frate.use;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads from {@code source} below position {@code pos} and from {@code eof} from that position on.
 */
public final class RangeDataSource implements DataSource {

    public final DataSource source;
    public final DataSource eof;
    public final long pos;

    /**
     * Absolute position in the stream; set by open and advanced by read.
     */
    public long readPosition;
    public Uri uri;

    @Override
    public final void addTransferListener(TransferListener observer) {
    }

    /**
     * One call can span the boundary. With pos 100, readPosition 95 and length 10, source is asked
     * for 5 bytes and eof for the remaining 5.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = 0;
        if (this.readPosition < this.pos) {
            int firstRead = this.source.read(buffer, offset, (int) Math.min(length, this.pos - this.readPosition));
            this.readPosition += firstRead;
            bytesRead = firstRead;
        }
        // This is checked again after the first read. A short read from source leaves readPosition
        // below pos, so eof is not touched in that call.
        if (this.readPosition >= this.pos) {
            int secondRead = this.eof.read(buffer, offset + bytesRead, length - bytesRead);
            bytesRead += secondRead;
            this.readPosition += secondRead;
        }
        return bytesRead;
    }

    @Override
    public final long open(DataSpec spec) throws IOException {
        this.uri = spec.uri;
        DataSpec firstSpec;
        long start = spec.position;
        DataSpec secondSpec = null;
        // A range starting at or past pos needs nothing from source.
        if (start >= this.pos) {
            firstSpec = null;
        } else {
            long firstLength = spec.length;
            if (firstLength != C.LENGTH_UNSET) {
                // Example with pos 100: position 90 and length 20 give a first part from 90 of
                // length 10; an unset length still stops it at pos.
                firstLength = Math.min(firstLength, this.pos - start);
            } else {
                firstLength = this.pos - start;
            }
            firstSpec = new DataSpec(spec.uri, null, start, start, firstLength, null, 0);
        }
        long length = spec.length;
        // eof is opened when the range reaches past pos or has no set length.
        if (length == C.LENGTH_UNSET || (spec.position + length > this.pos)) {
            long secondStart = Math.max(this.pos, spec.position);
            long secondLength;
            if (spec.length != C.LENGTH_UNSET) {
                // With pos 100, position 90 and length 20 give min(20, 10) = 10 from 100; position
                // 150 and length 20 give min(20, 70) = 20 from 150.
                secondLength = Math.min(spec.length, spec.position + spec.length - this.pos);
            } else {
                secondLength = C.LENGTH_UNSET;
            }
            secondSpec = new DataSpec(spec.uri, null, secondStart, secondStart, secondLength, null, 0);
        }
        long secondOpened = 0;
        long firstOpened = firstSpec != null ? this.source.open(firstSpec) : 0;
        if (secondSpec != null) {
            secondOpened = this.eof.open(secondSpec);
        }
        this.readPosition = spec.position;
        // If either side's length is unknown the total is unknown; otherwise it is the sum, such
        // as 10 + 10 = 20 above.
        if (firstOpened == C.LENGTH_UNSET || secondOpened == C.LENGTH_UNSET) {
            return C.LENGTH_UNSET;
        }
        return firstOpened + secondOpened;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        // No headers are passed through from either source.
        return HeaderMaps.empty();
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
        this.eof.close();
    }

    /**
     * pos is given as an int and widened to long.
     */
    public RangeDataSource(DataSource source, int pos, DataSource eof) {
        this.source = source;
        this.pos = pos;
        this.eof = eof;
    }

}
