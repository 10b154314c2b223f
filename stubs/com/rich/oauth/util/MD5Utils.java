// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the request signature, MD5 of the sorted "key=value&" pairs followed by "key=" and the secret.
package com.rich.oauth.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class MD5Utils {
    private MD5Utils() {
    }

    public static String getDigest(TreeMap<String, String> params, String secret, String charset) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(secret);
        return md5(text.toString().getBytes(Charset.forName(charset)));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
