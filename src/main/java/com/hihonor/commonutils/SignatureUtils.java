/*
 * Reports the SHA256 digest of an installed package's first signature as colon-separated
 * upper-case hex. getSignatures fetches the package's signatures from PackageManager, and
 * getSignatureDigests digests each one through digestSignature. getSignatureSha256 returns the
 * first result, or an empty string when there is none.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

public abstract class SignatureUtils {
    private static final String logTag = "e0";

    public static String getSignatureSha256(Context context, String str) {
        ArrayList signatureDigests = getSignatureDigests(context, str, "SHA256");
        // An unknown package yields an empty signature array and therefore "".
        return (signatureDigests == null || signatureDigests.size() == 0) ? "" : (String) signatureDigests.get(0);
    }

    private static ArrayList getSignatureDigests(Context context, String str, String str2) {
        ArrayList arrayList = new ArrayList();
        // A null context, package name or algorithm name yields an empty list.
        if (!(context == null || str2 == null || str == null)) {
            for (Signature signature : getSignatures(context, str)) {
                arrayList.add(digestSignature(signature, "SHA256"));
            }
        }
        return arrayList;
    }

    // Colon separated upper case hex digest of the signature.
    private static String digestSignature(Signature signature, String str) {
        String str2;
        byte[] byteArray = signature.toByteArray();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(str);
        } catch (NoSuchAlgorithmException unused) {
            LogUtils.info(logTag, "getSignatureByteString NoSuchAlgorithmException");
        }
        if (messageDigest != null) {
            StringBuilder sb = new StringBuilder();
            for (byte b : messageDigest.digest(byteArray)) {
                // OR-ing with 256 forces three hex digits, so the substring keeps a zero-padded
                // pair: byte 0x0A gives 266, then "10a", then "0A".
                sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3).toUpperCase(Locale.ROOT));
                sb.append(":");
            }
            // Drops the trailing colon, so a 32-byte digest yields 95 characters.
            str2 = sb.substring(0, sb.length() - 1);
        } else {
            // Returned in place of a digest when the algorithm is unavailable.
            str2 = "error!";
        }
        return str2;
    }

    private static Signature[] getSignatures(Context context, String str) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which makes the signatures field get
            // filled.
            return context.getPackageManager().getPackageInfo(str, 64).signatures;
        } catch (PackageManager.NameNotFoundException unused) {
            LogUtils.info(logTag, "getSignatures NameNotFoundException");
            return new Signature[0];
        }
    }
}
