/*
 * Computes MD5 digests of a string's UTF-8 bytes or of a file's content and renders them as
 * uppercase hex. Both paths end in bytesToHex, which joins the two characters byteToHex gives for
 * each digest byte, 32 characters in all. Text errors throw, while file and digest errors yield
 * "".
 */
package com.sylavel.baselibrary.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static String byteToHex(byte b) {
        char[] digit= {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        // The mask after the unsigned shift drops the sign bits from the int promotion: byte -1
        // gives 0xF and 0xF, so "FF", and 0x3A gives "3A".
        char[] array= { digit[(b >>>4)&0X0F], digit[b&0X0F] };
        return new String(array);
    }

    public static String md5File(File file){
        FileInputStream in = null;
        String md5 = "";
        try {
            in = new FileInputStream(file);
            // The whole file is mapped read-only as one region of file.length() bytes. Any open or
            // map failure leaves md5 as "".
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            md5 = md5Buffer(byteBuffer);
        } catch (FileNotFoundException e) {
            // 读取失败时返回空字符串
        } catch (IOException e) {
            // 读取失败时返回空字符串
        }finally {
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return md5;
    }

    public static String md5(String text) throws RuntimeException {
        byte[] buffer = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashing uses the UTF-8 bytes, so the result matches other tools only when they also
            // hash UTF-8.
            buffer = digest.digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        return bytesToHex(buffer);
    }

    private static String md5Buffer(ByteBuffer buffer) {
        MessageDigest md5 = null;
        String result = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(buffer);
            result = bytesToHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder();
        for (byte b : bytes) {
            buffer.append(byteToHex(b));
        }
        return buffer.toString();
    }

}
