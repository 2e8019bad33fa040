/*
 * Builds an SslHttpClient from a keystore file read out of the application's assets, using the
 * fixed keystore name and password constants.
 */
package com.mirato.schedule.http.ssl;

import com.mirato.schedule.common.model.AppModel;

import java.io.IOException;
import java.io.InputStream;

public class ScheduleSslHelper {

    private static final String KEYSTORE_ASSERTS_NAME = "schedule.bks";

    private static final String KEYSTORE_PWD = "<keystore-password>";

    public static SslHttpClient genSslHttpClient() {
        // Stays null if opening the asset fails, so callers receive null instead of an exception
        // and must check for it.
        SslHttpClient httpClient = null;
        try {
            InputStream keyStoreStream = AppModel.application.getAssets().open(KEYSTORE_ASSERTS_NAME);
            httpClient = new SslHttpClient(keyStoreStream, KEYSTORE_PWD);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return httpClient;
    }
}
