/*
 * Stand-in for the maker's TLS socket factory library: a TLS socket factory over AegisTrustManager,
 * and the platform's strict host name verifier.
 */
package secure;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Each call builds a fresh TLS context whose only trust manager is an AegisTrustManager, with
 * default key managers and random source.
 */
public final class SslFactoryProvider {
    public static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    private SslFactoryProvider() {
    }

    public static SSLSocketFactory createSocketFactory(Context context) throws IOException, NoSuchAlgorithmException,
        CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] {new AegisTrustManager(context)}, null);
        return sslContext.getSocketFactory();
    }
}
