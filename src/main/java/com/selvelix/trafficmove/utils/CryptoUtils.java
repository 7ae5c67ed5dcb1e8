/*
 * Offers two static string transforms: an MD5 digest printed as lowercase hex, and a char-by-char
 * XOR with one fixed constant.
 */
package com.selvelix.trafficmove.utils;

import java.security.MessageDigest;

public class CryptoUtils {
    public static String md5(String origin){
        MessageDigest digest;
        try {
            // If the platform has no MD5 provider, the method returns an empty string instead of
            // throwing.
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        char[] ch  = origin.toCharArray();
        byte[] byteArray = new byte[ch.length];
        for(int i =0;i<ch.length;i++)
            byteArray[i] = (byte)ch[i];
        byte[] bt = digest.digest(byteArray);
        StringBuffer buf = new StringBuffer();
        for(int i = 0; i < bt.length; i++){
            // Masking with 0xff turns the signed byte into 0..255. Values below 0x10 get a leading
            // zero, so 0x0a prints as "0a" and each result is 32 characters.
            int remainder = bt[i] & 0xff ;
            if (remainder < 0x10)
                buf.append("0");
            buf.append(Integer.toHexString(remainder));
        }
        return buf.toString();
    }

    public static String xorDecode(String encoded) {
        String decoded;
        char[] encodedCharArray = encoded.toCharArray();
        char[] decodedCharArray = new char[encodedCharArray.length];
        for (int i=0; i<encodedCharArray.length; i++) {
            char encodedChar = encodedCharArray[i];
            // XOR with the same constant is its own inverse, so passing the output through this
            // method again restores the input.
            char decodedChar = (char) (encodedChar ^ 0x6c);
            decodedCharArray[i] = decodedChar;
        }
        decoded = new String(decodedCharArray);
        return decoded;
    }
}
