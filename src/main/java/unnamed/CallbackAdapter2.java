/*
 * Packs several single-method callbacks into one class: each interface method casts the shared
 * target field to the type it needs and forwards to it, so an instance works only through the
 * interface whose cast matches what was stored in target. The kind field is read only by accept,
 * where 0 routes subtitle cues to a SubtitleExtractor static helper and any other value hands them
 * to a CueHandler.
 */
package unnamed;

import android.util.LongSparseArray;
import android.view.View;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory;

import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class CallbackAdapter2 implements Consumer, SurfaceRequest.TransformationInfoListener, Interpolator, EventListener.Factory, PlatformVideoViewFactory.VideoPlayerProvider, ViewMatcher, CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object target;

    public CallbackAdapter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean matchesAny(View view) {
        int i = 0;
        while (true) {
            // The cast happens on every pass, so target must be a Class array, and an empty array
            // returns false without testing the view.
            Class[] target = (Class[]) this.target;
            if (i >= target.length) {
                return false;
            }
            // isInstance also matches subclasses and returns false for a null view, so a null view
            // never matches.
            if (target[i].isInstance(view)) {
                return true;
            }
            i++;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                SubtitleExtractor.a((SubtitleExtractor) target, (CuesWithTiming) obj);
                return;
            // Every kind other than 0, negatives included, takes this branch.
            default:
                ((CueHandler) target).handle((CuesWithTiming) obj);
                return;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return WaitForRepeatingRequestStart.b((WaitForRepeatingRequestStart) target, completer);
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        return Util.a((EventListener) target, call);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.d((String) target, f);
    }

    @Override // io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory.VideoPlayerProvider
    public VideoPlayer getVideoPlayer(Long l) {
        // Unboxing throws NullPointerException for a null id, and an id with no entry yields null.
        return (VideoPlayer) ((LongSparseArray) target).get(l.longValue());
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        SurfaceProcessorNode.b((Map) target, info);
    }
}
