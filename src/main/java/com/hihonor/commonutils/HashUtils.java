/*
 * Computes SHA-256 digests as hex strings, either plain or with a random salt appended to the
 * input. initSalt generates the salt once and stores it through PackageStateStore under
 * SALT_VALUE, and each salted call reads it back. saltedSha256 therefore returns null until
 * initSalt has stored a value. Failures surface as null results rather than exceptions.
 */
package com.hihonor.commonutils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * HashUtils, used for hash calculation.
 */
public abstract class HashUtils {

    private static final String tag = "c0";

    private static char[] hexDigits = new char[]{
        '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Renders each byte as two lowercase hex digits: masking with 0xFF makes negative bytes
     * positive, and single digits get a leading zero, so 0x0A becomes "0a" and -1 becomes "ff".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    private static String getSalt() {
        return PackageStateStore.getValue("SALT_VALUE",
            "");
    }

    public static void initSalt() {
        // An existing salt is kept, so repeated calls never replace it.
        if (!StringUtils.isEmpty(getSalt())) {
            return;
        }

        // Eight random bytes give a 16-character hex salt.
        byte bytes[] = new byte[8];
        try {
            SecureRandom.getInstance("SHA1PRNG").nextBytes(bytes);
            String randomResult = toHex(bytes);
            PackageStateStore.putValue("SALT_VALUE", randomResult);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.error(tag, "set salt value NoSuchAlgorithmException");
        }
    }

    /**
     * sha256, computes the hex SHA-256 digest of the input.
     *
     * @param str input string
     * @return sha result
     */
    public static String sha256(final String str) {
        if (str == null) {
            return null;
        }

        try {
            byte[] result = str.getBytes("UTF-8");
            MessageDigest mdTemp = MessageDigest.getInstance("SHA-256");
            mdTemp.update(result);
            // The 32-byte digest comes out as 64 hex characters.
            return toHex(mdTemp.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * saltedSha256, computes the hex SHA-256 digest of the input followed by the stored salt.
     *
     * @param str input string
     * @return sha result
     */
    public static String saltedSha256(final String str) {
        String salt = getSalt();
        if (StringUtils.isEmpty(salt)) {
            return null;
        }

        if (StringUtils.isEmpty(str)) {
            return null;
        }

        // The salt is appended after the input, so "abc" with salt S hashes "abcS".
        String salted = str + salt;

        try {
            byte[] result = salted.getBytes(StandardCharsets.UTF_8);
            MessageDigest mdTemp = MessageDigest.getInstance("SHA-256");
            mdTemp.update(result);
            return toHex(mdTemp.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
