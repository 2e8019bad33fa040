/*
 * Packs a deferred call into one Runnable. It stores a target, two arguments and a kind number;
 * run casts them to the types that kind expects and passes them to one static helper on a camera,
 * media playback, push-message or web-view class. Because one class serves many call sites, kind
 * alone decides which helper runs and how target, arg1 and arg2 are read.
 */
package unnamed;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Map;
import java.util.concurrent.Executor;

public final class RunnableDispatcher implements Runnable {
   /**
    * Receiver of the call, cast according to kind; for kinds 12 and 13 it is a Container or
    * FutureSource rather than a listener or component.
    */
   public final Object target;
   public final Object arg1;
   public final Object arg2;
   public final int kind; // 区分哪一类分发

   /**
    * The arguments must have the types the chosen kind casts to; otherwise run throws
    * ClassCastException.
    */
   public RunnableDispatcher(Object o, Object a1, Object a2, int k) {
      this.target = o;
      this.arg1 = a1;
      this.arg2 = a2;
      this.kind = k;
   }

   @Override
   public final void run() {
      // Kinds 0 to 17 each pick their own helper; every other value, including negatives, falls to
      // default and is read as a web-view client-certificate request.
      switch (this.kind) {
         case 0:
            AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.target,
                  (Format) this.arg1, (DecoderReuseEvaluation) this.arg2);
            break;
         case 1:
            Camera2CameraControlImpl.i(
                  (Camera2CameraControlImpl) this.target,
                  (Executor) this.arg1, (CameraCaptureCallback) this.arg2);
            break;
         case 2:
            DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) this.target, (Runnable) this.arg1,
                  (Runnable) this.arg2);
            break;
         case 3:
            DrmSessionEventListener.EventDispatcher.e(
                  (DrmSessionEventListener.EventDispatcher) this.target,
                  (DrmSessionEventListener) this.arg1, (Exception) this.arg2);
            break;
         case 4:
            ImageCapture.c((ImageCapture) this.target, (Executor) this.arg1,
                  (ImageCapture.OnImageCapturedCallback) this.arg2);
            break;
         case 5:
            InternalImageProcessor
                  .b((InternalImageProcessor) this.target, (ImageProcessor.Request) this.arg1,
                        (CallbackToFutureAdapter.Completer) this.arg2);
            break;

         case 6: {
            KeyEventListener listener = (KeyEventListener) this.target;
            // Calling getClass on a null listener throws NullPointerException here, before the
            // directory or key event is read.
            listener.getClass();

            CentralDirectory directory = (CentralDirectory) this.arg1;
            // The CentralDirectory's second field is passed before its first, and the key event
            // contributes only its event time; the leading false is fixed for this kind.
            listener.handleKey(false, directory.second, directory.first,
                  ((android.view.KeyEvent) this.arg2).getEventTime());
            break;
         }

         case 7:
            MediaSourceEventListener.EventDispatcher.e(
                  (MediaSourceEventListener.EventDispatcher) this.target,
                  (MediaSourceEventListener) this.arg1, (MediaLoadData) this.arg2);
            break;

         case 8:
            MzPushMessageReceiver
                  .a((MzPushMessageReceiver) this.target, (android.content.Context) this.arg1,
                        (android.content.Intent) this.arg2);
            break;

         case 9:
            Preview.c((Preview) this.target, (SurfaceEdge) this.arg1, (CameraInternal) this.arg2);
            break;

         case 10:
            ServerSideAdInsertionMediaSource.a(
                  (ServerSideAdInsertionMediaSource) this.target, (AdStates) this.arg1,
                  (Timeline) this.arg2);
            break;

         case 11:
            // Only arg2 is cast, to a raw Map.Entry; its key and value types are not checked here.
            Map.Entry entry = (Map.Entry) this.arg2;
            SurfaceProcessorNode.a((SurfaceProcessorNode) this.target, (SurfaceEdge) this.arg1, entry);
            break;
         case 12:
            // arg2 is passed uncast, so any object is accepted for this kind.
            Util.a((Container) this.target, (Runnable) this.arg1, this.arg2);
            break;
         case 13: {
            Container first = (Container) this.arg1;
            FutureTransform type2 = (FutureTransform) this.arg2;
            // Here target is passed first and arg1 second, unlike kind 12 where the Container is
            // the target itself.
            Util.c((FutureSource) this.target, first, type2);
            break;
         }
         case 14:
            VideoRendererEventListener.EventDispatcher.h(
                  (VideoRendererEventListener.EventDispatcher) this.target,
                  (Format) this.arg1,
                  (DecoderReuseEvaluation) this.arg2);
            break;

         case 15:
            WebViewClientProxyApi.WebViewClientCompatImpl.y(
                  (WebViewClientProxyApi.WebViewClientCompatImpl) this.target,
                  (android.webkit.WebView) this.arg1, (ClientCertRequest) this.arg2);
            break;

         case 16:
            WebViewClientProxyApi.WebViewClientCompatImpl.s(
                  (WebViewClientProxyApi.WebViewClientCompatImpl) this.target,
                  (android.webkit.WebView) this.arg1, (WebResourceRequest) this.arg2);
            break;

         case 17:
            WebViewClientProxyApi.WebViewClientImpl.x(
                  (WebViewClientProxyApi.WebViewClientImpl) this.target,
                  (android.webkit.WebView) this.arg1, (WebResourceRequest) this.arg2);
            break;

         default:
            WebViewClientProxyApi.WebViewClientImpl.p(
                  (WebViewClientProxyApi.WebViewClientImpl) this.target,
                  (android.webkit.WebView) this.arg1, (ClientCertRequest) this.arg2);
            break;
         }
   }
}
