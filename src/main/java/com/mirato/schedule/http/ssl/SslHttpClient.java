/*
 * Builds a TLS socket factory that accepts only server certificates chaining to those in a BKS
 * keystore stream, which is unlocked with the given password. The keystore loads first and feeds a
 * TrustManagerFactory of the platform's default algorithm. Its trust managers then initialize the
 * context with no client keys and the default random source. Any GeneralSecurityException along
 * the way is rethrown wrapped in an IOException.
 */
package com.mirato.schedule.http.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTTPS that trusts the certificates of a BKS keystore (the app's own server certificate).
 */
public class SslHttpClient {
    private final SSLSocketFactory socketFactory;

    public SslHttpClient(InputStream keyStore, String password) throws IOException {
        try {
            KeyStore trusted = KeyStore.getInstance("BKS");
            trusted.load(keyStore, password.toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            socketFactory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
