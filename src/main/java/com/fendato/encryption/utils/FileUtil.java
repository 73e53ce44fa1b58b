/*
 * Collects the files under a folder. It walks the folder recursively and keeps each regular file
 * whose kind, found from its extension through MediaFileUtil, matches the one asked for. It also
 * copies one file into a folder. The copy uses a shared stream loop that FileProviderUtils uses as
 * well.
 */
package com.fendato.encryption.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/** Lists the kept files by kind and copies files into a folder. */
public class FileUtil {
    /**
     * ALL skips the kind check. DOC is what kindOf returns for any file that matches none of the
     * three media sets.
     */
    private static final int ALL = 0, PIC = 1, VIDEO = 2, AUDIO = 3, DOC = 4;

    public static List<File> getAllFiles(String dir, List<File> list) {
        return walk(new File(dir), list, ALL);
    }

    public static List<File> getPicFiles(String dir, List<File> list) {
        return walk(new File(dir), list, PIC);
    }

    public static List<File> getVideoFiles(String dir, List<File> list) {
        return walk(new File(dir), list, VIDEO);
    }

    public static List<File> getAudioFiles(String dir, List<File> list) {
        return walk(new File(dir), list, AUDIO);
    }

    /** Documents: files that are neither pictures, video nor audio. */
    public static List<File> getDocFiles(String dir, List<File> list) {
        return walk(new File(dir), list, DOC);
    }

    /**
     * Appends to the caller's list and returns that same list, so the results add to whatever the
     * list already held. An unreadable or non-directory path makes listFiles return null and
     * leaves the list unchanged.
     */
    private static List<File> walk(File dir, List<File> list, int kind) {
        File[] files = dir.listFiles();
        if (files == null) {
            return list;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                walk(f, list, kind);
            } else if (kind == ALL || kind == kindOf(f.getPath())) {
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Images are checked first, then video, then audio. The three extension sets share no entry,
     * so each file gets exactly one kind.
     */
    private static int kindOf(String path) {
        if (MediaFileUtil.isImageFileType(path)) return PIC;
        if (MediaFileUtil.isVideoFileType(path)) return VIDEO;
        if (MediaFileUtil.isAudioFileType(path)) return AUDIO;
        return DOC;
    }

    /** The extension without the dot, in lower case; "" when there is none. */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // For example, "/a/Photo.JPG" gives "jpg", ".bashrc" gives "bashrc" and "a/readme" gives
        // "".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Copies file into dir under its own name, making dir when needed. */
    public static void copyFile(File file, String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        File target = new File(folder, file.getName());
        try {
            // FileOutputStream truncates its target before anything is read, so copying a file
            // onto itself would empty it. When both canonical paths are equal, the method returns
            // early instead.
            if (target.getCanonicalPath().equals(file.getCanonicalPath())) {
                return;
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
        } catch (IOException e) {
            // A failure is only logged, and the caller gets no signal.
            Log.e("FileUtil", "copy failed: " + file, e);
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // Loops until read returns -1 at the end of the stream. Neither stream is closed here; the
        // callers close them.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
