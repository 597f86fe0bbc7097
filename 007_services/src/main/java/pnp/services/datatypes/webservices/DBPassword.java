/*
 * Encrypts and decrypts password strings with AES and turns the ciphertext into hex text and back.
 * Both directions derive the key from a caller-supplied string through generateMySQLAESKey, which
 * folds its bytes into 16 bytes, so decrypting with the same key string used to encrypt gives back
 * the original text. Exceptions from the caught cipher and hex-decoding failures are logged at
 * SEVERE and reported to the caller as a null return. A single instance, created on the first
 * getInstance call, also carries a stored key string.
 */
package pnp.services.datatypes.webservices;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * This is a singleton class that controls the encryption and decryption of database passwords
 */
public class DBPassword {

    private static DBPassword _instance;

    /**
     * Held on the single instance and exposed only through getDBSecretKey; the cipher methods take
     * their key as a parameter and do not read this field.
     */
    private String DBSecretKey;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static DBPassword getInstance() {
        if (null == _instance)
            _instance = new DBPassword();
        return _instance;
    }

    private DBPassword() {
        DBSecretKey = "DB_SECRET_KEY_PLACEHOLDER";
    }

    public String getDBSecretKey() {
        return DBSecretKey;
    }

    /**
     * The password is encoded as UTF-8 before encryption, and the ciphertext is returned as hex
     * text with two characters per byte; the encryption argument is the key string.
     */
    public String encryptPassword(String password, String encryption) {
        String cipherText = null;

        try {
            Cipher encryptCipher = Cipher.getInstance("AES");

            encryptCipher.init(Cipher.ENCRYPT_MODE, generateMySQLAESKey(encryption, "UTF-8"));

            cipherText = new String(Hex.encodeHex(encryptCipher.doFinal(password.getBytes(("UTF-8")))));
        } catch (IllegalBlockSizeException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (BadPaddingException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvalidKeyException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchPaddingException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Null when any of the caught exceptions occurred; a null password is not caught and
        // throws a NullPointerException instead.
        return cipherText;
    }

    /**
     * Reverses encryptPassword: the hex text is turned back into bytes, decrypted with a key
     * derived the same way, and read as a UTF-8 string.
     */
    public String decryptPassword(String encodedPassword, String decryption) {
        String plainText = null;

        try {
            Cipher decryptCipher = Cipher.getInstance("AES");

            decryptCipher.init(Cipher.DECRYPT_MODE, generateMySQLAESKey(decryption, "UTF-8"));

            // Hex text of odd length or with non-hex characters raises DecoderException, which is
            // logged and leaves plainText null.
            plainText = new String(decryptCipher.doFinal(Hex.decodeHex(encodedPassword.toCharArray())), StandardCharsets.UTF_8);
        } catch (IllegalBlockSizeException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (BadPaddingException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DecoderException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvalidKeyException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchPaddingException ex) {
            Logger.getLogger(DBPassword.class.getName()).log(Level.SEVERE, null, ex);
        }

        return plainText;
    }

    // Method to generate the AES key in the same manner as the MySQL aes_encrypt function
    public static SecretKeySpec generateMySQLAESKey(final String key, final String encoding) {
        try {
            // Each byte of the key, in the given encoding, is XORed into position i mod 16 of a
            // zeroed 16-byte array, so bytes past the sixteenth wrap around; for a 20-byte key,
            // bytes 16 to 19 are XORed into positions 0 to 3 on top of bytes 0 to 3. A key shorter
            // than 16 bytes leaves the later positions at zero, and the result is always 16 bytes.
            final byte[] finalKey = new byte[16];
            int i = 0;
            for (final byte b : key.getBytes(encoding)) {
                finalKey[i++ % 16] ^= b;
            }
            return new SecretKeySpec(finalKey, "AES");
        } catch (final UnsupportedEncodingException e) {
            // An unknown encoding name is rethrown unchecked, so callers need no catch; both
            // callers here pass UTF-8.
            throw new RuntimeException(e);
        }
    }
}
