/*
 * Implements many single-method callback interfaces from camera, media, fragment and Flutter
 * plugin libraries in one class holding a target object and an integer tag. Each callback casts
 * target to the type it needs and forwards it, with the callback's arguments, to a helper on that
 * type. Methods that serve several cases switch on tag and send any unlisted tag to their default
 * branch. Callers must match target's type to the tag and to the interface used, or the callback
 * fails with a ClassCastException when it fires.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import dev.steenbakker.mobile_scanner.MobileScanner;

import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage;
import io.flutter.plugins.webviewflutter.PigeonApiCertificate;
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback;
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener;
import io.flutter.plugins.webviewflutter.PigeonApiGeolocationPermissionsCallback;
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// The tag selects which wrapped call this adapter forwards to.
public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, CameraCharacteristicsProvider,
        DefaultTrackSelector.TrackInfo.Factory, RequirementsWatcher.Listener, BinarySearchSeeker.SeekTimestampConverter,
        FragmentResultListener, ResultCallback, ImageAnalysis.Analyzer, MessageReply, CompletionListener,
        SuccessListener, IncomingMessageHandler, Function, CacheWriter.ProgressListener,
        ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ListenerSet.Event,
        ListenerSet.IterationFinishedEvent {


    /**
     * Read only by the switching methods; the others ignore it, so any tag works for them.
     */
    public final int tag;
    /**
     * Receiver or argument for the forwarded call; its required runtime type depends on the method
     * invoked and, in switching methods, on tag.
     */
    public final Object target;

    /**
     * Takes the target before the tag; both fields are final, so an instance keeps one target and
     * one dispatch choice for life.
     */
    public CallbackAdapter(Object obj, int tag) {
        this.tag = tag;
        this.target = obj;
    }

    @Override
    public void reply(Object o) {
        // Starts false so a null reply, or JSON whose handled key is absent or not a boolean,
        // still reports false; getBoolean's JSONException is logged, not rethrown, while a reply
        // that is not a JSONObject fails the cast uncaught.
        boolean handled = false;
        if (o != null) {
            try {
                handled = ((JSONObject) o).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventResponseHandler) ((CallbackAdapter) this.target).target)
                .onHandled(handled);
    }

    @Override
    public void analyze(ImageProxy proxy) {
        // No tag switch: the stored analyzer and each frame go straight to the helper.
        ImageAnalysis.b((ImageAnalysis.Analyzer) this.target, proxy);
    }

    @Override
    public Object apply(Object o) {
        // Tag 8 treats target as a FragmentedMp4Extractor and the argument as a Track, returning
        // modifyTrack's result; every other tag treats target as a Context and the argument as a
        // CameraX.
        switch (this.tag) {
            case 8:
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) o);
            default:
                return ProcessCameraProvider.e((Context) this.target, (CameraX) o);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Tags 0, 2 and 3 use the camera control, camera repository and CameraX helpers; any other
        // tag, 1 included, uses the LiveDataObservable helper, and the helper's result is returned
        // unchanged.
        switch (this.tag) {
            case 0:
                return Camera2CameraControlImpl.h((Camera2CameraControlImpl) this.target, completer);
            case 2:
                return CameraRepository.b((CameraRepository) this.target, completer);
            case 3:
                return CameraX.d((CameraX) this.target, completer);
            default:
                return LiveDataObservable.a((LiveDataObservable) this.target, completer);
        }
    }

    @Override
    public void onComplete(TaskResult taskResult) {
        // Target must be an ImageProxy, passed to the scanner helper together with the task
        // result.
        MobileScanner.a((ImageProxy) this.target, taskResult);
    }

    @Override
    public List create(int i, TrackGroup group, int[] is) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.target, i, group, is);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId id) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, id);
    }

    @Override
    public void onMessage(Object o, ReplySink replySink) {
        // Tags 16 to 20 select the message, certificate, custom view callback, download listener
        // and geolocation permissions APIs; any other tag is handled as the JavaScript channel
        // API, and each branch forwards the message and reply sink unchanged.
        switch (this.tag) {
            case 16:
                ((PigeonApiAndroidMessage.Companion) null).a((PigeonApiAndroidMessage) this.target, o, replySink);
                return;
            case 17:
                ((PigeonApiCertificate.Companion) null).a((PigeonApiCertificate) this.target, o, replySink);
                return;
            case 18:
                ((PigeonApiCustomViewCallback.Companion) null).a((PigeonApiCustomViewCallback) this.target, o, replySink);
                return;
            case 19:
                ((PigeonApiDownloadListener.Companion) null).a((PigeonApiDownloadListener) this.target, o, replySink);
                return;
            case 20:
                ((PigeonApiGeolocationPermissionsCallback.Companion) null)
                        .a((PigeonApiGeolocationPermissionsCallback) this.target, o, replySink);
                return;
            default:
                ((PigeonApiJavaScriptChannel.Companion) null).a((PigeonApiJavaScriptChannel) this.target, o, replySink);
                return;
        }
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        return ((CameraCharacteristicsCompat) this.target).get(key);
    }

    @Override
    public Size getDefaultTargetResolution() {
        // This method, getTargetCoordinateSystem and updateTransform all delegate to
        // AnalyzerDefaults with this adapter, not target, as the argument.
        return AnalyzerDefaults.getDefaultTargetResolution(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return AnalyzerDefaults.getTargetCoordinateSystem(this);
    }

    @Override
    public void invoke(Object o) {
        // Tag 27 treats target as Tracks, any other tag as MediaMetadata; in both cases the
        // argument must be a Player.Listener.
        switch (this.tag) {
            case 27:
                SimpleBasePlayer.d((Tracks) this.target, (Player.Listener) o);
                return;
            default:
                SimpleBasePlayer.F((MediaMetadata) this.target, (Player.Listener) o);
                return;
        }
    }

    @Override
    public void onFragmentResult(String s, Bundle bundle) {
        // Target must be a Function2; the key and bundle pass through unchanged.
        FragmentKt.a((Function2) this.target, s, bundle);
    }

    @Override
    public void onProgress(long l, long l1, long l2) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, l, l1, l2);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher watcher, int i) {
        DownloadManager.a((DownloadManager) this.target, watcher, i);
    }

    @Override
    public void onSuccess(Object o) {
        // Tag 14 expects a ScannerCallback target; all other tags expect a ScannerResultCallback.
        switch (this.tag) {
            case 14:
                MobileScanner.c((ScannerCallback) this.target, o);
                return;
            default:
                MobileScanner.i((ScannerResultCallback) this.target, o);
                return;
        }
    }

    @Override
    public long timeUsToTargetTime(long l) {
        // Converts the time argument into a sample number using the FLAC stream metadata in
        // target, so the seek target is expressed in samples.
        return ((FlacStreamMetadata) this.target).getSampleNumber(l);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        AnalyzerDefaults.updateTransform(this, matrix);
    }

    @Override
    public void invoke(Object o, FlagSet set) {
        // Iteration-finished form of invoke with no tag switch, so target must be the
        // SimpleBasePlayer whenever this overload is used.
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) o, set);
    }
}
