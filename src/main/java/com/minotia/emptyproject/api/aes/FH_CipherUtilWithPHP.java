/*
 * Encrypts and decrypts payloads with AES in CBC mode under one shared key, wrapping each
 * ciphertext in a JSON envelope of iv, value and mac. encrypt draws a fresh 16-byte IV and
 * encrypts. Message then computes an HMAC-SHA256 over the Base64 IV plus the Base64 ciphertext and
 * Base64-encodes the envelope in the URL-safe alphabet. decrypt reverses these steps and decrypts
 * only after the received mac matches a recomputed one. The same mKey serves as both the AES key
 * and the HMAC key, and the crypto and JSON errors caught here come back as null.
 */
package com.minotia.emptyproject.api.aes;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class FH_CipherUtilWithPHP {
    /**
     * CBC with PKCS5 padding needs a 16-byte IV per message, which getRandomIV supplies.
     */
    private static final String AES_MODE = "AES/CBC/PKCS5PADDING";

    /**
     * The constant TAG.
     */
    private static final String TAG = "FH_CipherUtilWithPHP";
    /**
     * The Mkey.
     */
    private byte[] mKey;

    /**
     * The type Message.
     */
    public class Message {

        /**
         * The Iv.
         */
        String iv;
        /**
         * The Value.
         */
        String value;
        /**
         * The Mac.
         */
        String mac;

        /**
         * Builds an outgoing envelope: both arrays are Base64-encoded first, and the mac is the
         * lowercase hex of an HMAC over the two encoded strings joined, keyed with mKey.
         */
        public Message(byte[] iv, byte[] cipherTxt){
            this.iv = encode(iv);
            this.value = encode(cipherTxt);
            this.mac = toLowerCaseHexString(getMAC((this.iv + this.value).getBytes(), mKey));
        }

        /**
         * Instantiates a new Message.
         *
         * @param iv the iv
         * @param value the value
         * @param mac the mac
         */
        public Message(String iv,String value,String mac){
            this.iv = iv;
            this.value = value;
            this.mac=mac;
        }

        /**
         * Gets request data.
         *
         * @return the request data
         */
        public String getRequestData(){
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("iv", iv);
                jsonObject.put("value",value);
                jsonObject.put("mac", mac);

                // URL_SAFE with NO_WRAP yields one line that uses - and _ in place of + and /.
                byte[] data = jsonObject.toString().getBytes();
                return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Valid mac boolean.
         *
         * @return the boolean
         */
        public boolean validMac(){
            // Instead of comparing the mac strings directly, both the recomputed and the received
            // mac go through an HMAC under a fresh random key, and the digests are compared with
            // MessageDigest.isEqual; equal macs still give equal digests.
            byte[] random = getRandomIV();
            // Must repeat the byte-array constructor's steps exactly (HMAC over iv plus value,
            // then lowercase hex, then its bytes), or no envelope would ever validate.
            byte[] macNew = getMAC(toLowerCaseHexString(
                    getMAC((iv + value).getBytes(), mKey)).getBytes(), random);
            byte[] macOld = getMAC(mac.getBytes(), random);
            return MessageDigest.isEqual(macNew, macOld);
        }
    }
    /**
     * Uses the plain alphabet, matching encode; it reads the key and the inner iv and value, not
     * the URL-safe outer envelope.
     */
    private byte[] decode(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    /**
     * Instantiates a new Fh cipher util with php.
     *
     * @param base64Key the base 64 key
     */
    public FH_CipherUtilWithPHP(String base64Key) {
        // AES accepts only 16, 24 or 32 key bytes, and a key of any other length makes the cipher
        // init in aesCipher fail.
        this.mKey = decode(base64Key);
    }

    /**
     * Instantiates a new Fh cipher util with php.
     *
     * @param key the key
     */
    public FH_CipherUtilWithPHP(byte[] key) {
        this.mKey = key;
    }

    /**
     * Encrypt string.
     *
     * @param plainData the plain data
     * @return the string
     */
    public String encrypt(byte[] plainData){
        // A new random IV on each call means that encrypting the same data twice gives different
        // envelopes.
        byte[] ivBytes = getRandomIV();
        byte[] value = aesCipher(Cipher.ENCRYPT_MODE, plainData, mKey, ivBytes);
        Message message = new Message(ivBytes, value);
        return message.getRequestData();
    }

    /**
     * Decrypt byte [ ].
     *
     * @param json the json
     * @return the byte [ ]
     */
    public byte[] decrypt(String json){
        try {
            // Expects the URL-safe outer encoding made by getRequestData; if iv, value or mac is
            // missing, getString throws JSONException and the method returns null.
            JSONObject object = new JSONObject(new String(Base64.decode(json, Base64.URL_SAFE)));
            String iv = object.getString("iv");
            String value = object.getString("value");
            String mac = object.getString("mac");
            Message message = new Message(iv, value, mac);
            if (message.validMac()){
                // The iv and value fields are still plain Base64 and are decoded here before the
                // AES call.
                return aesCipher(Cipher.DECRYPT_MODE, decode(message.value), mKey, decode(message.iv));
            }else{
                Log.d(TAG, "decrypt: validMac false");}
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on any of the caught exceptions, for example a bad key length or a padding
     * failure when decrypting with the wrong key.
     */
    private byte[] aesCipher(int opmode, byte[] data, byte[] key, byte[] iv){

        Cipher cipher;
        try {
            cipher = Cipher.getInstance(AES_MODE);
            SecretKeySpec keySpec = new SecretKeySpec(key, cipher.getAlgorithm());
            IvParameterSpec ivCipher = new IvParameterSpec(iv);
            cipher.init(opmode,keySpec,ivCipher);
            return cipher.doFinal(data);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] getRandomIV(){
        byte[] ivBytes = new byte[16];
        // Fills one AES block, 16 bytes, from a new SecureRandom on each call.
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(ivBytes);
        return ivBytes;
    }

    /**
     * Returns the 32-byte HMAC-SHA256 of data under key, or null if the algorithm or the key is
     * rejected.
     */
    private byte[] getMAC(byte[] data, byte[] key){
        Mac sha256;
        try {
            sha256 = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key, sha256.getAlgorithm());
            sha256.init(secretKey);
            return sha256.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Writes two lowercase hex digits per byte; a null array yields an empty string.
     */
    private String toLowerCaseHexString(byte[] data){
        if(data == null) return "";

        StringBuilder strBuf = new StringBuilder(data.length * 2);

        for(byte b : data){
            // Masking maps the signed byte into 0 to 255, so -1 becomes 255 and prints as ff;
            // values below 16, such as 10, get a leading zero and print as 0a.
            int uB = b & 0xFF;
            if(uB < 0x10) {
                strBuf.append('0');
            }
            strBuf.append(Integer.toHexString(uB));
        }
        return strBuf.toString();
    }
}
