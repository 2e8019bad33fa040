/*
 * Static helpers that each return one of their arguments unchanged: withFormat returns fallback
 * and ignores the factory, while withSubtitleParser and withFlag return the factory and ignore
 * their second argument.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.extractor.text.SubtitleParser;

public abstract class HlsExtractorFactories {
    public static Format withFormat(HlsExtractorFactory factory, Format fallback) {
        return fallback;
    }

    public static HlsExtractorFactory withSubtitleParser(HlsExtractorFactory factory, SubtitleParser.Factory parserFactory) {
        return factory;
    }

    public static HlsExtractorFactory withFlag(HlsExtractorFactory factory, boolean flag) {
        return factory;
    }
}
