/*
 * One class serves several callback interfaces, and the final kind field chosen at construction
 * decides which branch each method takes. Each method reads kind on its own, so a given value only
 * matters to the method being called. Kind 0 splits the Bundle conversion, 9 picks TS over WAV
 * extractors, 2 to 7 pick easing curves, and the push listener ignores kind.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Tracks;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.teldelio.schedule.app.App;

import java.util.Map;

public final class MediaExtractorsFactory implements ValueFunction, Interpolator, ExtractorsFactory, Converter, IPushActionListener {
    /**
     * Read by apply, createExtractors and getInterpolation; no method changes it after
     * construction.
     */
    public final int kind;

    public MediaExtractorsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isFocusedView(View view) {
        return view.hasFocus();
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((Tracks.Group) value).toBundle();
            default:
                return Tracks.Group.fromBundle((Bundle) value);
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (kind) {
            case 9:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorFactories.withFlag(this, enabled);
    }

    @Override
    public float getInterpolation(float f) {
        switch (kind) {
            case (2):
                return Transition.a(f);
            case (3):
                return Transition.h(f);
            case (4):
                return Transition.f(f);
            case (5):
                return Transition.e(f);
            case (6):
                return Transition.c(f);
            case (7):
                return Transition.g(f);
            default:
                return Transition.b(f);
        }
    }

    @Override
    public void onStateChanged(int i) {
        // Only state 0 triggers the registration-id request; other states are ignored.
        if (i == 0) {
            App app = AppHolder.app;
            // A null app raises the uninitialized-property exception for "app" instead of reaching
            // PushClient.
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            PushClient pushClient = PushClient.getInstance(app);
            SplashAdController splashAdController = new SplashAdController();
            pushClient.getRegId(splashAdController);
        }
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactories.withSubtitleParser(this, factory);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactories.createExtractors(this, uri, map);
    }
}
