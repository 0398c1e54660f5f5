/*
 * Builds and parses cache span records for files in a cache directory. fromFile maps a file name
 * to a key through ContentIndex ids. Names in an older scheme are first renamed by upgradeFile,
 * then position, length and timestamp are read. newCacheFile writes names as id, position and
 * timestamp, which are the parts fromFile reads back as groups 1 to 3.
 */
package com.zenlerix.frate.use;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CacheSpan extends com.google.android.exoplayer2.upstream.cache.CacheSpan {
    public static final Pattern SPAN_NAME_PATTERN;
    public static final Pattern FILE_NAME_PATTERN;
    public static final Pattern SPAN_FILE_PATTERN;

    @Nullable
    public static CacheSpan fromFile(File file, long length, long lastTouchTimestamp, ContentIndex index) {
        File spanFile;
        String name = file.getName();
        // Names that fail this suffix check are treated as older-scheme files and renamed first; a
        // failed upgrade drops the file with null.
        if (!name.endsWith("")) {
            spanFile = upgradeFile(file, index);
            if (spanFile == null) return null;
            name = spanFile.getName();
        } else {
            spanFile = file;
        }
        Matcher matcher = SPAN_FILE_PATTERN.matcher(name);
        if (!matcher.matches()) return null;
        // Group 1 is the numeric content id; an id the index does not know yields no span.
        String key = index.getKeyForId(Integer.parseInt(matcher.group(1)));
        if (key == null) return null;
        // LENGTH_UNSET means the caller has no length, so it is read from disk; an empty file
        // gives null rather than a zero-length span.
        if (length == C.LENGTH_UNSET) length = spanFile.length();
        if (length == 0) return null;
        long position = Long.parseLong(matcher.group(2));
        // A timestamp from the caller wins; only TIME_UNSET falls back to the one encoded in the
        // name.
        if (lastTouchTimestamp == C.TIME_UNSET) {
            lastTouchTimestamp = Long.parseLong(matcher.group(3));
        }
        return new CacheSpan(key, position, length, lastTouchTimestamp, spanFile);
    }

    @Nullable
    public static CacheSpan fromFileWithoutLength(File file, long length, ContentIndex index) {
        return fromFile(file, length, C.TIME_UNSET, index);
    }

    /**
     * With no file the span reports isCached as false, so commitFile rejects it.
     */
    public static CacheSpan createHole(String key, long position, long length) {
        return new CacheSpan(key, position, length, C.TIME_UNSET, null);
    }

    public static CacheSpan createLookup(String key, long position) {
        return new CacheSpan(key, position, C.LENGTH_UNSET, C.TIME_UNSET, null);
    }

    public static CacheSpan createLookupAtPosition(String key, long position) {
        return new CacheSpan(key, position, C.LENGTH_UNSET, C.TIME_UNSET, null);
    }

    /**
     * Example: id 3, position 4096 and timestamp 1700 give "3.4096.1700" followed by the suffix
     * literal.
     */
    public static File newCacheFile(File directory, int id, long position, long lastTouchTimestamp) {
        return new File(directory, id + "." + position + "." + lastTouchTimestamp + "");
    }

    public CacheSpan(String key, long position, long length, long lastTouchTimestamp, @Nullable File file) {
        super(key, position, length, lastTouchTimestamp, file);
    }

    // Renames a file in an older naming scheme to the current one.
    @Nullable
    public static File upgradeFile(File file, ContentIndex index) {
        String key;
        String name = file.getName();
        Matcher matcher = FILE_NAME_PATTERN.matcher(name);
        // FILE_NAME_PATTERN names carry an escaped key that must unescape, and other names must
        // match SPAN_NAME_PATTERN and carry the key as is. In both cases groups 2 and 3 hold
        // position and timestamp.
        if (matcher.matches()) {
            key = Util.unescapeFileName(matcher.group(1));
            if (key == null) return null;
        } else {
            matcher = SPAN_NAME_PATTERN.matcher(name);
            if (!matcher.matches()) return null;
            key = matcher.group(1);
        }
        File parentFile = file.getParentFile();
        Assertions.checkNotNull(parentFile);
        // The id from assignIdForKey goes into the new name, and fromFile later maps it back
        // through getKeyForId.
        File newCacheFile = newCacheFile(parentFile, index.assignIdForKey(key), Long.parseLong(matcher.group(2)), Long.parseLong(matcher.group(3)));
        if (!file.renameTo(newCacheFile)) return null;
        return newCacheFile;
    }

    /**
     * Only a span that has a file may be committed; checkState throws IllegalStateException
     * otherwise. Key, position and length carry over to the new file and timestamp.
     */
    public CacheSpan commitFile(File file, long lastTouchTimestamp) {
        Assertions.checkState(isCached);
        return new CacheSpan(key, position, length, lastTouchTimestamp, file);
    }

    static {
        SPAN_NAME_PATTERN = Pattern.compile("", Pattern.DOTALL);
        FILE_NAME_PATTERN = Pattern.compile("", Pattern.DOTALL);
        SPAN_FILE_PATTERN = Pattern.compile("", Pattern.DOTALL);
    }
}
