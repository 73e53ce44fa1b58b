/** Stand-in for the com.jaydenxiao.common base library (not served): a file to Base64 text and back. */
package com.jaydenxiao.common.commonutils;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class Base64Utils {
    public static String encodeBase64File(String path, String unused) throws IOException {
        return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
    }

    public static void decoderBase64Filedata(String base64, String dir, String name) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(Base64.decode(base64, Base64.NO_WRAP));
        }
    }
}
