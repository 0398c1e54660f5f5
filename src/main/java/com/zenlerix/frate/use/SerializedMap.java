/*
 * Round-trips a subclass's map through Java serialisation and Base64Codec, so parse(x.toString())
 * yields a map equal to x.toMap() when its keys and values are Serializable.
 */
package com.zenlerix.frate.use;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/** Settings kept as one string: toString writes toMap() serialised in Base64, parse reads it back. */
public abstract class SerializedMap<K, V> {

    public abstract HashMap<K, V> toMap();

    /** The map that toString wrote, or null for input that holds none. */
    @Nullable
    public static HashMap parse(@Nullable String data) {
        // Null and empty input both mean nothing was stored.
        if (data == null || data.isEmpty()) {
            return null;
        }
        // Unreadable data, unknown classes and objects that are not a HashMap all give null
        // instead of an exception.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64Codec.decode(data, false)))) {
            return (HashMap) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(toMap());
        } catch (IOException e) {
            // A key or value that is not Serializable makes writeObject throw, and that surfaces
            // here as IllegalStateException.
            throw new IllegalStateException(e);
        }
        return Base64Codec.encode(bytes.toByteArray(), false);
    }
}
