/*
 * Stores one token string as UTF-8 bytes in the app-private file named token, and reads the whole
 * file back. save and load share nothing but that file name.
 */
package com.lansario.wz.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 把token保存在应用私有文件中
 */
public class FileSaveUtils {

    private static final String FILE_NAME = "token";

    public static void save(Context context, String token) {
        // Opening with MODE_PRIVATE truncates the file, so each save replaces the previous token
        // instead of appending to it.
        try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(token.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 保存的token，没有时返回""
     */
    public static String load(Context context) {
        // Before any save the file does not exist. FileNotFoundException is an IOException, so
        // load then returns the empty string.
        try (FileInputStream in = context.openFileInput(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1. A 2500-byte file takes reads of
            // 1024, 1024 and 452 bytes.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
