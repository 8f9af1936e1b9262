/*
 * Reads, writes and deletes named files in the application context's files folder as UTF-8 text;
 * all three build the path through file().
 */
package com.by.yuquan.app.mobile;

import com.by.yuquan.app.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small text files in the app's files folder.
 */
public class SaveData {

    private static File file(String name) {
        return new File(AppApplication.getMyAppContext().getFilesDir(), name);
    }

    /**
     * The file's text, or null when there is none.
     */
    public static String getFile(String name) {
        try (FileInputStream in = new FileInputStream(file(name))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies up to 1 KB per read; read returns -1 at the end of the file, which ends the
            // loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // This also catches FileNotFoundException, so a file that was never written reads as
            // null.
            return null;
        }
    }

    public static void saveFile(String content, String name) {
        // FileOutputStream replaces any earlier content of the file.
        try (FileOutputStream out = new FileOutputStream(file(name))) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deletefile(String name) {
        file(name).delete();
    }
}
