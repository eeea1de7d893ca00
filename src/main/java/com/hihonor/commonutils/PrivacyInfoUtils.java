/*
 * Turns a private string into a masked SHA-256 fingerprint. getHashedPrivacy normalises the input
 * to exactly 16 characters. sha256Hex hashes its UTF-8 bytes into 64 lowercase hex characters
 * through bytesToHex, and maskHashedInfo overwrites three of them with "***". Empty input or a
 * hashing failure ends as "".
 */
package com.hihonor.commonutils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing tool for masking private information.
 */
public abstract class PrivacyInfoUtils {
    private static final String LOG_TAG = "w";

    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        int byteLen = bytes.length;
        for (int i = 0; i < byteLen; i++) {
            // Masking with 0xFF turns the signed byte into 0..255; a value under 16, such as 0x0a,
            // gives the single digit "a" and gets a leading "0", so 32 digest bytes always give 64
            // characters.
            String str = Integer.toHexString(bytes[i] & 0xFF);
            if (str.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    private static String maskHashedInfo(String privateInfo) {
        if (TextUtils.isEmpty(privateInfo)) {
            LogUtils.debug(LOG_TAG, "hidePrivacyInfo, the privateInfo is null,so return");
            return "";
        } else if (privateInfo.length() == 64) {
            StringBuilder sb = new StringBuilder(privateInfo);
            // Replaces indexes 31 to 33 in place, so the length stays 64.
            sb.replace(31, 34, "***");
            return sb.toString();
        }

        return "";
    }

    /**
     * Return "" for any exception.
     *
     * @param info to be hashed.
     * @return the hashed information.
     */
    public static String getHashedPrivacy(String info) {
        String subPrivacyInfo;
        if (TextUtils.isEmpty(info)) {
            LogUtils.error(LOG_TAG, "the privateInfo is null,so return");
            return "";
        }
        int length = info.length();
        int subLength = 16;
        // Longer input keeps its last 16 characters, and shorter input is left-padded with '0', so
        // "12345" becomes eleven zeros followed by "12345".
        if (length > subLength) {
            subPrivacyInfo = info.substring(length - subLength, length);
        } else if (length < subLength) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < subLength - length; i++) {
                stringBuilder.append("0");
            }
            stringBuilder.append(info);
            subPrivacyInfo = stringBuilder.toString();
        } else {
            subPrivacyInfo = info;
            LogUtils.debug(LOG_TAG, "the privateInfo length is sub_lenth, no need deal");
        }

        String info_sha256 = sha256Hex(subPrivacyInfo);
        if (!TextUtils.isEmpty(info_sha256)) {
            return maskHashedInfo(info_sha256);
        } else {
            return "";
        }
    }

    private static String sha256Hex(String str) {
        if (str == null) {
            return "";
        }

        byte[] buff;
        try {
            buff = str.getBytes("UTF-8");
            final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(buff);
            byte[] bytes = sha256.digest();
            return bytesToHex(bytes);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ignored) {
            return "";
        }
    }
}
