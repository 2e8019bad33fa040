/*
 * Static helpers around a media3 ExtractorsFactory: both with methods return the delegate
 * unchanged and ignore their second argument, and createExtractors ignores the URI and response
 * headers and asks the delegate directly.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public abstract class ExtractorFactories {

    public static ExtractorsFactory withFlag(ExtractorsFactory delegate, boolean flag) {
        return delegate;
    }

    public static ExtractorsFactory withSubtitleParser(ExtractorsFactory delegate, SubtitleParser.Factory parser) {
        return delegate;
    }

    public static Extractor[] emptyExtractors() {
        // Returns a new zero-length array on each call.
        return new Extractor[0];
    }

    public static Extractor[] createExtractors(ExtractorsFactory delegate, Uri uri, Map responseHeaders) {
        return delegate.createExtractors();
    }
}
