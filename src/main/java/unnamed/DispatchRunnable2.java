package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.teldelio.schedule.MainActivity;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;
import dev.steenbakker.mobile_scanner.MobileScanner;

import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;
import io.github.ponnamkarthik.toast.fluttertoast.MethodCallHandlerImpl;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Runs one fixed action on target, chosen by kind. target must have the type that case casts to,
 * or the run throws ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
   public final int kind;
   public final Object target;

   public DispatchRunnable2(Object target, int ordinal) {
      this.kind = ordinal;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      switch(this.kind) {
      case 0:
         ActivityCompat.a((Activity)target);
         break;
      case 1:
         AndroidWebkitLibraryPigeonInstanceManager.a((AndroidWebkitLibraryPigeonInstanceManager)target);
         break;
      case 2:
         ((CameraStateRegistry.OnOpenAvailableListener)target).onOpenAvailable();
         break;
      case 3:
         ((CameraStateRegistry.OnConfigureAvailableListener)target).onConfigureAvailable();
         break;
      case 4:
         Carousel.a((Carousel)target);
         break;
      case 5:
         ((ComponentActivity)target).invalidateMenu();
         break;
      case 6:
         ComponentDialog.a((ComponentDialog)target);
         break;
      case 7:
         CompositingVideoSinkProvider.a((CompositingVideoSinkProvider)target);
         break;
      case 8:
         ConnectivityBroadcastReceiver.a((ConnectivityBroadcastReceiver)target);
         break;
      case 9:
         // Keeps the main looper alive, swallowing known harmless crashes
         while(true) {
            // The outer loop never ends normally, so case 9 needs no break and never falls into
            // case 10.
            try {
               while(true) {
                  // If Looper.loop returns, it is simply started again on the same thread.
                  Looper.loop();
               }
            } catch (Throwable throwable) {
               // The stack trace is turned into text so the filters below can match on substrings.
               StringWriter writer = new StringWriter();
               throwable.printStackTrace(new PrintWriter(writer));
               String trace = writer.toString();
               Intrinsics.checkNotNullExpressionValue(trace, "toString(...)");
               Logger2.log("AndroidCrashHandlerModel", trace);
               // Only two crashes are ignored, and both strings in a pair must appear. One is a
               // NullPointerException from a null OnGlobalLayoutListener. The other is an
               // ArrayIndexOutOfBoundsException whose trace holds the package prefix checked.
               // After either, the loop resumes.
               if (StringSearch.contains(trace, "java.lang.NullPointerException") && StringSearch.contains(trace, "Attempt to invoke interface method 'void android.view.ViewTreeObserver$OnGlobalLayoutListener.onGlobalLayout()' on a null object reference")
                     || StringSearch.contains(trace, "java.lang.ArrayIndexOutOfBoundsException") && StringSearch.contains(trace, "cn.jiguang.")) {
                  continue;
               }

               // Any other throwable goes to target, which must be an UncaughtExceptionHandler. If
               // that handler returns, the outer loop starts the looper again.
               Thread thread = Thread.currentThread();
               ((Thread.UncaughtExceptionHandler)target).uncaughtException(thread, throwable);
            }
         }
      case 10:
         DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector)target);
         break;
      case 11:
         DefaultAudioSink.c((DefaultAudioSink)target);
         break;
      case 12:
         DefaultSurfaceProcessor.e((CallbackToFutureAdapter.Completer)target);
         break;
      case 13:
         ((SurfaceOutput)target).close();
         break;
      case 14:
         DefaultSurfaceProcessor.h((DefaultSurfaceProcessor)target);
         break;
      case 15:
         DeferrableSurfaces.d((CancellableFuture)target);
         break;
      case 16:
         DownloadHelper.g((DownloadHelper)target);
         break;
      case 17:
         ExtensionWindowBackendApi0.a((Consumer)target);
         break;
      case 18:
         ((FlutterInitTask)target).loader.e.prefetchDefaultFontManager();
         break;
      case 19:
         ((NoOpTarget)target).getClass();
         break;
      case 20:
         Fragment.a((Fragment)target);
         break;
      case 21:
         FullyDrawnReporter.a((FullyDrawnReporter)target);
         break;
      case 22:
         ((HlsSampleStreamWrapper.Callback)target).onPrepared();
         break;
      case 23:
         MainActivityCompanion companion = MainActivity.Companion;
         View view = (View)target;
         view.getWidth();
         view.getHeight();
         break;
      case 24:
         MethodCallHandlerImpl.a((MethodCallHandlerImpl)target);
         break;
      case 25:
         MobileScanner.n((MobileScanner)target);
         break;
      case 26:
         ((io.flutter.plugin.platform.c)target).g(false);
         break;
      case 27:
         ((Preview)target).notifyReset();
         break;
      case 28:
         ProcessCameraProvider.d((ProcessCameraProvider)target);
         break;
      // Every kind outside 0 to 28 lands here and treats target as a ProcessLifecycleOwner.
      default:
         ProcessLifecycleOwner.a((ProcessLifecycleOwner)target);
      }

   }
}
