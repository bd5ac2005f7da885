/*
 * Builds an SSL socket factory whose only trust anchor is one CA certificate given as PEM text,
 * for the MQTT connection to the broker.
 */
package cn.lorrolor.network.connect.mqtt;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Makes the socket factory for an MQTT broker whose certificate is signed by the given CA (PEM).
 */
class CAManager {

    static SSLSocketFactory checkCA(String ca) throws Exception {
        // A text that is not one valid X.509 certificate makes this throw, and the exception goes
        // to the caller.
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(ca.getBytes(Charset.forName("UTF-8"))));
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) creates an empty in-memory key store so the CA can be its single entry.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are given, so the client presents no certificate of its own.
        context.init(null, tmf.getTrustManagers(), null);
        return context.getSocketFactory();
    }
}
