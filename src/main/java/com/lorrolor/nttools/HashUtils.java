/*
 * Computes MD5 digests as lowercase hex, either of a string's bytes in the platform default
 * charset or of a file's contents read in 1024-byte blocks. Both return "" for empty or null
 * input. Failures are printed rather than thrown.
 */
package com.lorrolor.nttools;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5散列工具类
 */
public class HashUtils {
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            byte[] bytes = digest.digest();
            for (int i = 0; i < bytes.length; i++) {
                // Each byte is masked to 0..255 and padded to two digits, e.g. 0x0a becomes "0a",
                // so a full digest is 32 characters.
                String s = Integer.toHexString(0xFF & bytes[i]);
                if (s.length() == 1) {
                    md5 += "0" + s;
                } else {
                    md5 += s;
                }
            }
        } catch (Exception e) {
            // An unavailable algorithm leaves md5 as "".
            e.printStackTrace();
        }
        return md5;
    }

    public static String md5OfFile(File file) {
        if (file == null) {
            return "";
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = fileInputStream.read(buffer, 0, 1024)) != -1) {
                // Only the length actually read is fed, so a short final block adds no stale bytes
                // from the buffer.
                MD5.update(buffer, 0, length);
            }
            fileInputStream.close();
            // Signum 1 reads the digest bytes as a positive number.
            BigInteger bigInt = new BigInteger(1, MD5.digest());
            // Zero-padded to 32 digits like md5(String); toString(16) alone drops leading zeros.
            return String.format("%032x", bigInt);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when opening, reading or digesting fails.
        return "";
    }
}
