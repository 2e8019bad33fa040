/*
 * Copies an existing image file into the MediaStore images collection under DCIM/Camera and
 * returns whether the copy worked. A row is inserted first with the name, type, location and
 * timestamps. The file bytes are then streamed into the new entry through file descriptors opened
 * on both URIs. On API 29 and later the entry is flagged pending during the copy and unflagged
 * afterwards.
 */
package unnamed;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageGalleryUtils {
    public static boolean addImageToGallery(Application application, String filePath) {
        boolean saved = true;
        File file = new File(filePath);
        // A missing file returns false before anything is inserted.
        if (!file.exists()) {
            return false;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", file.getName());
        contentValues.put("mime_type", "image/*");
        // From API 29 the location is a path relative to the collection root; older versions get
        // an absolute file path in the _data column.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + "Camera");
        } else {
            contentValues.put("_data", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + file.getName());
        }
        // The pending column exists from API 29 on; earlier MediaStores reject it.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("is_pending", (int) 1);
        }
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("date_modified", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
        // A null URI means the insert failed; false is returned and no copy is tried.
        Uri insert = application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (insert == null) {
            return false;
        }
        Uri fromFile = Uri.fromFile(file);
        ParcelFileDescriptor outputDescriptor = null;
        ParcelFileDescriptor inputDescriptor = null;
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            // A null descriptor is turned into an exception by checkNotNull, which the catch below
            // turns into a false result.
            outputDescriptor = application.getContentResolver().openFileDescriptor(insert, "");
            Intrinsics.checkNotNull(outputDescriptor);
            fileOutputStream = new FileOutputStream(outputDescriptor.getFileDescriptor());
            inputDescriptor = application.getContentResolver().openFileDescriptor(fromFile, "");
            Intrinsics.checkNotNull(inputDescriptor);
            fileInputStream = new FileInputStream(inputDescriptor.getFileDescriptor());
            // Copies in 8192-byte chunks. The loop stops when read returns -1 at end of stream,
            // and also on a read of 0.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            // Any failure is printed and makes the result false, but the row inserted above is
            // kept.
            th.printStackTrace();
            saved = false;
        }
        // Each close is wrapped on its own, so one failing close does not skip the ones after it.
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (Throwable ignored) {
            }
        }
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (Throwable ignored) {
            }
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (Throwable ignored) {
            }
        }
        if (outputDescriptor != null) {
            try {
                outputDescriptor.close();
            } catch (Throwable ignored) {
            }
        }
        if (inputDescriptor != null) {
            try {
                inputDescriptor.close();
            } catch (Throwable ignored) {
            }
        }
        // contentValues is cleared first so the update sends only is_pending = 0. This runs
        // whether or not the copy succeeded.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.clear();
            contentValues.put("is_pending", (int) 0);
            application.getContentResolver().update(insert, contentValues, null, null);
        }
        return saved;
    }
}
