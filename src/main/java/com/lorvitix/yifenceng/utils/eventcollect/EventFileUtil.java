/*
 * Keeps collected event text in one file in the app's private files directory. saveEventStr
 * appends to it, readInfoFromFile returns the whole content, and clearInfoForFile deletes it. All
 * three are synchronized on the class, so an append never interleaves with a read or a delete. IO
 * errors are logged through LogUtils and never thrown, and a failed read returns an empty string.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 埋点文件: the collected events wait in one file in the app's files directory until they are
 * uploaded.
 */
public class EventFileUtil {

    private static final String FILE_NAME = "event_collect.txt";

    private static File getFile() {
        return new File(YiMathApplication.getContext().getFilesDir(), FILE_NAME);
    }

    /**
     * Appends the events to the file.
     */
    public static synchronized void saveEventStr(String events) {
        FileOutputStream out = null;
        try {
            // Append mode creates the file if it is missing and adds each string after the
            // existing content. No separator is inserted, so callers must include their own
            // delimiters.
            out = new FileOutputStream(getFile(), true);
            out.write(events.getBytes("utf-8"));
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * @return everything saved so far, or "" when nothing is
     */
    public static synchronized String readInfoFromFile() {
        File file = getFile();
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Collects 4096-byte chunks in memory and decodes once as UTF-8 at the end, so a
            // multi-byte character split across two chunks still decodes correctly.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                bytes.write(buf, 0, len);
            }
            return bytes.toString("utf-8");
        } catch (Exception e) {
            LogUtils.e(e);
            return "";
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    public static synchronized void clearInfoForFile() {
        getFile().delete();
    }
}
