/*
 * Encrypts strings with AES in CBC mode using the fixed key and IV held in class constants, and
 * returns lowercase hex; decrypt reverses this through hexStr2Bytes. Both return null on any
 * exception. A separate path builds uppercase hex MD5 digests, which are then lowercased, and can
 * repeat the hash a given number of times.
 */
package com.lansario.wz.bases;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.Security;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesTool {

    /**
     * The IV is the UTF-8 bytes of these 16 ASCII characters, which gives the 16-byte block that
     * AES-CBC requires.
     */
    private static final String iv = "7D75C92F75FAE56F";
    private static final String key = "YOUR_AES_KEY_HEX";


    public static String encrypt(String clearText) {
        try {
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec newKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            // Registers BouncyCastle so the "PKCS7PADDING" transformation can be resolved;
            // addProvider does nothing if a provider with the same name is already installed.
            Security.addProvider(new BouncyCastleProvider());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");

            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivspec);
            // For example, a short plaintext pads to one 16-byte block, which byte2HexStr turns
            // into 32 hex characters.
            byte data[] = cipher.doFinal(clearText.getBytes());
            return byte2HexStr(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure gives null, including a null clearText, so callers must check the
            // result.
            return null;
        }
    }

    public static String decrypt(String hexStr) {

        try {
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec newKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivspec);
            // Hex that is not valid makes Integer.decode throw, which leads to null, as does a
            // wrong padding.
            byte[] encryptedData = hexStr2Bytes(hexStr);
            byte[] recoveredPlaintextBytes = cipher.doFinal(encryptedData);
            return new String(recoveredPlaintextBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Spaces are removed and the text is uppercased, then each pair of characters becomes one
     * byte; with an odd length the last character is dropped, for example "ABC" gives the single
     * byte 0xAB.
     */
    public static byte[] hexStr2Bytes(String src) {
        /*对输入值进行规范化整理*/
        src = src.trim().replace(" ", "").toUpperCase(Locale.US);
        //处理值初始化
        int m = 0, n = 0;
        int l = src.length() / 2; //计算长度
        byte[] ret = new byte[l]; //分配存储空间

        for (int i = 0; i < l; i++) {
            m = i * 2 + 1;
            n = m + 1;
            //两个十六进制字符转为一个字节
            ret[i] = (byte) (Integer.decode("0x" + src.substring(i * 2, m) + src.substring(m, n)) & 0xFF);
        }
        return ret;
    }

    /**
     * Builds the hex by string concatenation, with each byte giving exactly two lowercase
     * characters: 0x0A gives "a", which is padded to "0a", and -1 masks to 255, giving "ff".
     */
    public static String byte2HexStr(byte[] b) {
        String stmp = "";
        String result = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (Integer.toHexString(b[n] & 0xFF));
            if (stmp.length() == 1)
                result = result + "0" + stmp;
            else
                result = result + stmp;
        }
        return result;
    }

    private static final String strDigits[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "A", "B", "C", "D", "E", "F"};

    private static String byteToArrayString(byte bByte) {
        int iRet = bByte;
        // Maps a negative byte to 128..255, so -1 becomes 255 and gives digits 15 and 15, which is
        // "FF".
        if (iRet < 0) {
            iRet += 256;
        }
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return strDigits[iD1] + strDigits[iD2];
    }

    private static String byteToString(byte[] bByte) {
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bByte.length; i++) {
            sBuffer.append(byteToArrayString(bByte[i]));
        }
        return sBuffer.toString();
    }

    /**
     * 用MD5进行加密
     *
     * @param strObj 待加密的内容
     */
    public static String encryptBasedMd5(String strObj) {
        // A null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(strObj)) {
            return "";
        }
        String resultString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // md.digest() 该函数返回值为存放哈希值结果的byte数组
            resultString = byteToString(md.digest(strObj.getBytes("UTF-8"))).toLowerCase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Stays null only if hashing throws.
        return resultString;
    }

    /**
     * Each round hashes the previous round's hex string; a times value of 0 or less returns strObj
     * unchanged.
     */
    public static String encryptBasedMd5More(String strObj, int times) {
        int i = 0;
        while (i < times) {
            strObj = encryptBasedMd5(strObj);
            i++;
        }
        return strObj;
    }


    public static void main(String[] argv) {
        String encrypted = AesTool.encrypt("5370");
        System.out.println(encrypted);
        System.out.println(AesTool.encrypt("2"));
        String decrypted = AesTool.decrypt(encrypted);
        System.out.println(decrypted);
        System.out.println(encryptBasedMd5("185"));
    }
}
