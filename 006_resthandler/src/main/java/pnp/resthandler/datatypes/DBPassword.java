/*
 * Encrypts and decrypts database passwords with AES and holds the key string used for that. A
 * caller gets the shared object through getInstance, reads the key with getDBSecretKey and passes
 * it as secretKey to encryptPassword or decryptPassword. Both methods run the key through
 * generateMySQLAESKey, so the same key string must be used in each direction. Ciphertext travels
 * as a hex string, and each caught failure is logged and turned into a null return.
 */
package pnp.resthandler.datatypes;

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

public class DBPassword {
    //Singleton functionality
    private static DBPassword _instance;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DBPassword getInstance(){
        if(null == _instance){
            _instance = new DBPassword();
        }
        return _instance;
    }
    /**
     * The constructor is private, so getInstance is the only way to get an object.
     */
    private DBPassword(){
        
    }
    
    //Application secret used as the database password key
    private String DBSecretKey = "<DB_SECRET_KEY>";

    /**
     * Returns the raw key string. It is not folded here; generateMySQLAESKey does that inside
     * encrypt and decrypt.
     */
    public String getDBSecretKey(){
        return DBSecretKey;
    }
    
    public String encryptPassword(String password, String secretKey){
        try{
            // Asking only for "AES" takes the provider's default mode and padding. decryptPassword
            // asks for the same name, so the two stay compatible.
            Cipher encryptCipher = Cipher.getInstance("AES");
            encryptCipher.init(Cipher.ENCRYPT_MODE, generateMySQLAESKey(secretKey, "UTF-8"));
            
            // The password is encoded as UTF-8 here and decryptPassword decodes with UTF-8, so
            // non-ASCII characters survive the round trip. A null password throws
            // NullPointerException, and no catch clause handles it.
            byte[] encoded = encryptCipher.doFinal(password.getBytes("UTF-8"));
            // Hex.encodeHex gives two lowercase hex characters per byte, so a 16-byte block
            // becomes 32 characters.
            char[] hex = Hex.encodeHex(encoded);
            
            return new String(hex);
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
        // This line is reached only after a logged failure, so callers must check the result for
        // null.
        return null;
    }
    
    public String decryptPassword(String password, String secretKey){
        try{
            Cipher decryptCipher = Cipher.getInstance("AES");
            decryptCipher.init(Cipher.DECRYPT_MODE, generateMySQLAESKey(secretKey, "UTF-8"));
            
            // The input must be hex text as produced by encryptPassword. An odd-length or non-hex
            // string raises DecoderException, and the method returns null. A different key mostly
            // fails the padding check and returns null, but it can also yield unreadable text.
            byte[] decrypted = decryptCipher.doFinal(Hex.decodeHex(password.toCharArray()));
                        
            return new String(decrypted, StandardCharsets.UTF_8);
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
        return null;
    }
    
    // Folds the key bytes into 16 bytes by XOR, as MySQL's AES_ENCRYPT does
    public static SecretKeySpec generateMySQLAESKey(String key, String encoding){
        try {
            // Each key byte is XORed into a zero-filled 16-byte array at position i%16, which
            // gives a 128-bit AES key for any key length. For an 18-byte key, bytes 0 to 15 fill
            // positions 0 to 15, and bytes 16 and 17 are XORed into positions 0 and 1.
            final byte[] finalKey = new byte[16];
            int i = 0;
            for(byte b : key.getBytes(encoding))
                finalKey[i++%16] ^= b;
            return new SecretKeySpec(finalKey, "AES");
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding name is rethrown unchecked. encryptPassword and decryptPassword
            // do not catch it, so it reaches their callers.
            throw new RuntimeException(e);
        }
    }
}
