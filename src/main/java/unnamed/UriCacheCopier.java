/*
 * Turns a Uri into a local File. File URIs map to their path, and content URIs are copied into the
 * activity's cache directory. A null Uri, any other scheme, or an error before the copy finishes
 * yields null.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.teldelio.schedule.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class UriCacheCopier {

  public static File copyToCache(Uri uri, MainActivity activity){
    if (uri == null){
      return null;
    }
    File tmpFile = null;
    try {
      // A null scheme throws NullPointerException here, and the outer catch turns that into a null
      // result.
      if (uri.getScheme().equals("file")) {
        return new File(uri.getPath());
      } else if (uri.getScheme().equals("content")) {
        ContentResolver resolver = activity.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        // The millis and the rounded random value from 1000 to 2000 add as numbers before the dot.
        // Millis 5000 with random 0.25 gives "6250.png". An unknown type concatenates as "null".
        String fileName = System.currentTimeMillis() + Math.round(1000 * (Math.random() + 1)) + "." + extension;
        InputStream inputStream = resolver.openInputStream(uri);
        File cacheFile = new File(activity.getCacheDir().getAbsolutePath(), fileName);
        FileOutputStream outputStream = new FileOutputStream(cacheFile);
        try {
          byte[] buf = new byte[1024];
          int len;
          while ((len = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, len);
          }
        } catch (IOException e) {
          // A read or write error deletes the partial cache file, closes both streams and returns
          // null.
          e.printStackTrace();
          cacheFile.delete();
          outputStream.close();
          inputStream.close();
          return null;
        }
        // A failure while closing still hands back the copied file
        tmpFile = cacheFile;
        outputStream.close();
        inputStream.close();
        return tmpFile;
      }
    } catch (Throwable e){
      e.printStackTrace();
    }
    return tmpFile;
  }

}
