/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding into a Base64 string holding the IV
 * followed by the ciphertext, and reverses that. One Cipher object is created lazily and shared by
 * every instance. getCipher guards its creation, and encrypt and decrypt both hold cipherLock
 * across init, doFinal and the IV read, so two callers of these methods cannot interleave on it.
 * Checked cryptographic failures are rethrown as EncryptionException; during decrypt a wrong key
 * usually shows up as a padding failure.
 */
package com.zenlerix.frate.use;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    /**
     * Created on the first getCipher call and kept for the life of the process.
     */
    public static Cipher cipher = null;

    /**
     * Held around each init-and-use sequence on the shared cipher.
     */
    public static final Object cipherLock = new Object();

    /**
     * Guards only the lazy creation in getCipher, so the cipher is not created twice.
     */
    public static final Object cipherInstanceLock = new Object();

    public final String encrypt(byte[] key, byte[] data) throws EncryptionException {
        // fails early on a null key
        int keyLength = key.length;
        try {
            Key secretKeySpec = new SecretKeySpec(key, "AES");
            byte[] doFinal;
            byte[] iv;
            synchronized (cipherLock) {
                // Without IV parameters, CBC picks a fresh IV, which is read back below. The key
                // must be 16, 24 or 32 bytes, or InvalidKeyException is raised.
                getCipher().init(Cipher.ENCRYPT_MODE, secretKeySpec, (SecureRandom) null);
                doFinal = getCipher().doFinal(data);
                iv = getCipher().getIV();
            }
            // Layout is IV then ciphertext. A 5-byte input pads to one 16-byte block, so with the
            // 16-byte IV the buffer holds 32 bytes.
            ByteBuffer buffer = ByteBuffer.allocate((iv.length + doFinal.length));
            buffer.put(iv).put(doFinal);
            buffer.flip();
            byte[] combined = new byte[(iv.length + doFinal.length)];
            buffer.get(combined);
            return Base64Codec.encode(combined, false);
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException(this, e);
        } catch (InvalidKeyException e) {
            throw new EncryptionException(this, e);
        } catch (IllegalBlockSizeException e) {
            throw new EncryptionException(this, e);
        } catch (NoSuchPaddingException e) {
            throw new EncryptionException(this, e);
        } catch (BadPaddingException e) {
            throw new EncryptionException(this, e);
        }
    }

    public final byte[] decrypt(byte[] key, String encoded) throws EncryptionException {
        // fails early on a null key
        int keyLength = key.length;
        try {
            byte[] decoded = Base64Codec.decode(encoded, false);
            int length = decoded.length;
            // Anything of 16 bytes or less cannot hold both the IV and at least one ciphertext
            // block, so it is rejected before the cipher is touched.
            if (length <= 16) {
                throw new EncryptionException(this);
            }
            ByteBuffer allocate = ByteBuffer.allocate(length);
            allocate.put(decoded);
            allocate.flip();
            // The first 16 bytes are the IV written by encrypt; the rest is the ciphertext.
            byte[] iv = new byte[16];
            byte[] ciphertext = new byte[(length - 16)];
            allocate.get(iv);
            allocate.get(ciphertext);
            Key secretKeySpec = new SecretKeySpec(key, "AES");
            synchronized (cipherLock) {
                // Decrypts with the IV taken from the input.
                getCipher().init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
                // The caller's key array is not changed; only the local variable is rebound to the
                // decrypted bytes.
                key = getCipher().doFinal(ciphertext);
            }
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException(this, e);
        } catch (InvalidKeyException e) {
            throw new EncryptionException(this, e);
        } catch (IllegalBlockSizeException e) {
            throw new EncryptionException(this, e);
        } catch (NoSuchPaddingException e) {
            throw new EncryptionException(this, e);
        } catch (BadPaddingException e) {
            throw new EncryptionException(this, e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new EncryptionException(this, e);
        } catch (IllegalArgumentException e) {
            throw new EncryptionException(this, e);
        }
    }

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        synchronized (cipherInstanceLock) {
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            return cipher;
        }
    }


    public AesCipher(SecureRandom secureRandom) {
    }
}
