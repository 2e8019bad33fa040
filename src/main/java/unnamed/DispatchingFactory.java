/*
 * Implements many single-method callback interfaces from media and camera libraries in one class,
 * choosing each method's behaviour by the int type fixed at construction. An instance's type
 * decides which extractor array createExtractors builds, which conversion apply performs, which
 * DRM event accept fires and which constructor getConstructor returns. Several methods ignore type
 * and delegate to one fixed helper. Type values a method does not match fall to its default
 * branch, so a type chosen for one interface still gives a result from the others.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Label;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import java.lang.reflect.Constructor;
import java.util.Map;

public final class DispatchingFactory implements ExtractorsFactory, BitmapFactoryImageDecoder.BitmapDecoder, ValueFunction, CacheKeyFactory, DebugViewProvider, ListenerSet.IterationFinishedEvent, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Function, TrackSelector.InvalidationListener, DrmSessionManager.DrmSessionReference {
    /**
     * Never changes after construction, so one instance always takes the same branch in each
     * method.
     */
    public final int type;

    public DispatchingFactory(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        // Type 13 reports keys removed and 14 reports keys loaded. Every other type reports keys
        // restored.
        switch (i) {
            case 13:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                switch (i) {
                    case 14:
                        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                        return;
                    default:
                        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                        return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Types 7 and 9 serialize a Cue, and 19 and 20 turn a track group array or a selection
        // override into a Bundle. Types 8, 21 and 22 rebuild those objects from a Bundle. Types 18
        // and 25 construct a surface processor or an analytics collector from their argument. Any
        // unmatched type reads the argument as a Label Bundle, so a non-Bundle argument with such
        // a type throws ClassCastException.
        switch (this.type) {
            case 5:
                return BundledExtractorsAdapter.a((Extractor) obj);
            case 7:
                return ((Cue) obj).toSerializableBundle();
            case 8:
                return Cue.fromBundle((Bundle) obj);
            case 9:
                return ((Cue) obj).toBinderBasedBundle();
            case 10:
                return CuesWithTimingSubtitle.a((CuesWithTiming) obj);
            case 18:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            case 19:
                return ((TrackGroupArray) obj).toBundle();
            case 20:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            case 21:
                return TrackGroupArray.fromBundle((Bundle) obj);
            case 22:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
            case 25:
                return new DefaultAnalyticsCollector((Clock) obj);
            default:
                return Label.fromBundle((Bundle) obj);
        }
    }

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        // Ignores type, so every instance builds the same key for a given DataSpec.
        return CacheKeys.buildCacheKey(dataSpec);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Types 0 to 3 and 27 each take their array from a static helper on a fixed extractor
        // class, and 26 takes it from ExtractorFactories. Every other type falls back to the FLV
        // extractor class.
        switch (this.type) {
            case 0:
                return Ac3Extractor.a();
            case 1:
                return Ac4Extractor.a();
            case 2:
                return AdtsExtractor.a();
            case 3:
                return AmrExtractor.a();
            case 26:
                return ExtractorFactories.emptyExtractors();
            case 27:
                return FlacExtractor.a();
            default:
                return FlvExtractor.a();
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.type;
        // Hands this instance, the Uri and the map to ExtractorFactories; the result comes from
        // that helper, not from a branch here.
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    @Override
    public final Bitmap decode(byte[] bArr, int i) {
        // Ignores type and passes the bytes and the int straight to the decoder factory's static
        // helper.
        return BitmapFactoryImageDecoder.Factory.a(bArr, i);
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        int i = this.type;
        // Like the subtitle-parser setter below, this returns whatever ExtractorFactories builds
        // from this instance and the flag.
        return ExtractorFactories.withFlag(this, z);
    }

    @Override
    public final Constructor getConstructor() {
        // Type 16 takes one DefaultExtractorsFactory static helper and every other type takes the
        // other.
        switch (this.type) {
            case 16:
                return DefaultExtractorsFactory.a();
            default:
                return DefaultExtractorsFactory.b();
        }
    }

    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        // All four branches make the same call, so the preview surface does not depend on type.
        switch (this.type) {
            case 13:
                return PreviewSurface.create(i, i2);
            case 14:
                return PreviewSurface.create(i, i2);
            case 15:
                return PreviewSurface.create(i, i2);
            default:
                return PreviewSurface.create(i, i2);
        }
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // Both branches call the same collector helper with the listener and flags, so type has no
        // effect here.
        switch (this.type) {
            case 23:
                DefaultAnalyticsCollector.n0((AnalyticsListener) obj, flagSet);
                return;
            default:
                DefaultAnalyticsCollector.n0((AnalyticsListener) obj, flagSet);
                return;
        }
    }

    @Override
    public final void onRendererCapabilitiesChanged(Renderer renderer) {
        // Delegates to RendererListener, passing this instance along with the renderer.
        RendererListener.onRendererCapabilitiesChanged(this, renderer);
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        // Ignores type and only calls a static DownloadHelper method.
        DownloadHelper.b();
    }

    @Override
    public final void release() {
        // Release is the same for every type and goes through the shared Releaser.
        Releaser.release();
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int i = this.type;
        return ExtractorFactories.withSubtitleParser(this, factory);
    }
}
