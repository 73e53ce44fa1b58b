/*
 * Sorts a path into image, video or audio by looking up its lower-cased extension, taken from
 * FileUtil.getFileType, in one fixed set per kind. Case is ignored, and the file's contents are
 * never read.
 */
package com.fendato.encryption.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Tells pictures, video and audio apart by the file's extension. */
public class MediaFileUtil {
    /**
     * A path with no extension gives "", which no set holds, so it matches no kind.
     */
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "webm", "m4v"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList("mp3", "wav", "aac", "amr", "m4a", "ogg", "flac", "wma", "mid"));

    public static boolean isImageFileType(String path) {
        return IMAGE.contains(FileUtil.getFileType(path));
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(FileUtil.getFileType(path));
    }

    public static boolean isAudioFileType(String path) {
        return AUDIO.contains(FileUtil.getFileType(path));
    }
}
