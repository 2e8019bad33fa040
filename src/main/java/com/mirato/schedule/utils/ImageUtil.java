/*
 * Opens the asset and decodes it with BitmapFactory; try-with-resources closes the stream either
 * way. A missing asset raises IOException, which gives null, and undecodable data gives null from
 * decodeStream.
 */
package com.mirato.schedule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * Decodes an image from the app's assets; null when it is missing or not an image.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream input = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
    }
}
