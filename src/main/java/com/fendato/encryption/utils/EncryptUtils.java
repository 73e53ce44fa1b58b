package com.fendato.encryption.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES with the app's fixed key; gives the cipher text shown in place of an encrypted message. */
public class EncryptUtils {
    private static final byte[] KEY = "fd3Kx8Qm2Lp7Vw4Z".getBytes(StandardCharsets.UTF_8);

    public static String AESencrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
