package com.bravotro.eden;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Two MD5 helpers that both return 32 lowercase hex characters: md5Hex hashes the UTF-8 bytes and
 * returns null on failure, and md5 hashes the platform-default bytes and returns the input on
 * failure.
 */
class Md5Util {

    static String md5Hex(String string) {
        String checkCode = null;
        MessageDigest md;
        ByteArrayInputStream inputStream = null;
        try {
            md = MessageDigest.getInstance("MD5");
            inputStream = new ByteArrayInputStream(string.getBytes("utf-8"));
            byte[] buffer = new byte[1024];
            int len;
            // Reading from a byte array stream cannot block; the loop ends when read returns -1 at
            // the end.
            while ((len = inputStream.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }
            byte[] b = md.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading one; for
                // example byte 0x0a gives 0x10a, then "10a", then "0a".
                builder.append(Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1));
            }
            checkCode = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return checkCode;
    }

    public static String md5(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes());
            // The signum of 1 makes the digest a positive number, so no minus sign appears in the
            // hex.
            result = new BigInteger(1, md.digest()).toString(16);
            //BigInteger会把0省略掉，需补全至32位
            int fillZeroNum = 32 - result.length();
            if (fillZeroNum > 0) {
                StringBuilder sb = new StringBuilder(result);
                for (int i = 0; i < fillZeroNum; i++) {
                    // insert(0, 0) adds the character "0"; for example a digest starting 0x00 0x1a
                    // gives 30 digits, so two zeros are prepended.
                    sb.insert(0, 0);
                }
                result = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = sourceStr;
        }
        return result;
    }
}
