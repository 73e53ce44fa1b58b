/*
 * Turns a Uri into a file path in three steps. A non-content scheme gives its own path. A content
 * Uri whose provider exposes a _data column gives that column's path. Any other content Uri is
 * copied into the cache directory under its display name. The result is null for a null Uri or a
 * failed copy.
 */
package com.fendato.encryption.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Turns a picked file's Uri into a path on the device. */
public class FileProviderUtils {

    /** file:// gives its path; content:// gives the _data column, or else a copy in the cache dir. */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Every scheme other than content, including file and a null scheme, falls through to
        // getPath.
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int data = cursor.getColumnIndex("_data");
                    if (data >= 0 && !cursor.isNull(data)) {
                        return cursor.getString(data);
                    }
                    int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (display >= 0) {
                        name = cursor.getString(display);
                    }
                }
            } finally {
                // The cursor is closed in finally, so the early return of the _data path still
                // releases it.
                cursor.close();
            }
        }
        if (name == null) {
            // getName keeps only the last name part, so a segment of a/b.txt gives b.txt. When
            // there is no segment at all, the name is "file".
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
        }
        // A cache file with the same name is overwritten by the copy.
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            FileUtil.copy(in, out);
        } catch (Exception e) {
            Log.e("FileProviderUtils", "copy failed: " + uri, e);
            return null;
        }
        return target.getAbsolutePath();
    }
}
