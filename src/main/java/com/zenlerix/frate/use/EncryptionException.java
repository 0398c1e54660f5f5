/*
 * A checked exception built with the cipher that raised it, with or without a cause.
 */
package com.zenlerix.frate.use;

/** Raised by AesCipher when data can't be encrypted or decrypted. */
public final class EncryptionException extends Exception {

    public EncryptionException(AesCipher cipher) {
    }

    public EncryptionException(AesCipher cipher, Throwable cause) {
        super(cause);
    }
}
