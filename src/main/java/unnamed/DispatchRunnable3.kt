/*
 * Runs one deferred call chosen by an integer kind, casting two stored payloads to the types that
 * branch expects. Most kinds hand both payloads to a static helper on another class, sometimes in
 * swapped order. Kind 7 compresses image bytes from a method call and replies with the result or
 * null. Kind 22 sends an attach callback over a channel. The kind and payloads are fixed when the
 * object is built, so a creator that pairs a kind with payloads of the wrong types only fails when
 * run() casts them.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.util.Log

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import dev.steenbakker.mobile_scanner.BarcodeHandler
import dev.steenbakker.mobile_scanner.MobileScannerHandler
import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters

import io.flutter.plugins.webviewflutter.JavaScriptChannel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The kind value selects the branch in run(); first and second are untyped, and their required
 * types differ per kind.
 */
class DispatchRunnable3(
	val kind: Int,
	val first: Any?,
	val second: Any?,
) : Runnable {

	/**
	 * Builds kind 20 with the violation stored as first and the message as second, which case 20
	 * reads back crossed.
	 */
	constructor(message: String, violation: Violation) : this(20, violation, message)

	override fun run() {
		when (this.kind) {
			0 -> AudioRendererEventListener.EventDispatcher.l(
				this.first as AudioRendererEventListener.EventDispatcher,
				this.second as String
			)

			1 -> BarcodeHandler.a(this.first as BarcodeHandler, this.second as MutableMap<String?, Any?>)
			2 -> BasePreloadManager.a(
				this.first as BasePreloadManager<Any?, Int?>,
				this.second as MediaSource
			)

			3 -> Camera2CameraControlImpl.c(
				this.first as Camera2CameraControlImpl,
				this.second as CallbackToFutureAdapter.Completer<Void?>
			)

			4 -> Camera2CameraControlImpl.f(
				this.first as Camera2CameraControlImpl,
				this.second as CameraCaptureCallback
			)

			5 -> CameraRepository.a(this.first as CameraRepository, this.second as CameraInternal)
			6 -> CameraX.a(this.first as CameraX, this.second as CallbackToFutureAdapter.Completer<Void?>)
			// Kind 7 expects first to be a MethodCallRequest whose arguments list holds at least
			// nine entries in the order read below, and second to be the Context handed to the
			// encoder; each path after the argument reads sends exactly one reply.
			7 -> {
				val context = this.second as Context
				val request = this.first as MethodCallRequest
				val args = request.call.arguments as List<Any?>
				val bytes = args[0] as ByteArray
				val minWidth = args[1] as Int
				val minHeight = args[2] as Int
				val quality = args[3] as Int
				val rotateValue = args[4] as Int
				val autoCorrectionAngle = args[5] as Boolean
				val format = args[6] as Int
				val keepExif = args[7] as Boolean
				val inSampleSize = args[8] as Int
				var exifRotation = 0
				// The EXIF rotation is read only when auto-correction is requested; a header that
				// cannot be parsed leaves it at 0, so no extra rotation is added.
				if (autoCorrectionAngle) {
					try {
						exifRotation = ExifInterface(ByteArrayInputStream(bytes))
							.rotationDegrees
					} catch (e: Exception) { // fall through
					}
				}
				// A 90/270 degree rotation swaps the target width and height
				val rotated = exifRotation == 90 || exifRotation == 270
				// With EXIF rotation 90, minWidth 1920 and minHeight 1080, targetWidth becomes
				// 1080 and targetHeight 1920.
				val targetWidth = if (rotated) minHeight else minWidth
				val targetHeight = if (rotated) minWidth else minHeight
				// The format integer is a key into the encoder registry; a format with no
				// registered encoder gets a null reply and no encoding is attempted.
				val encoder = ImageEncoderRegistry.encoders.get(format) as ImageEncoder?
				if (encoder == null) {
					Logger3.log("No support format.")
					request.reply(null)
				} else {
					// The caller's rotation and the EXIF rotation are summed without wrapping: 180
					// + 90 gives 270, and 270 + 270 reaches the encoder as 540.
					val rotate = rotateValue + exifRotation
					val stream = ByteArrayOutputStream()
					try {
						encoder.encode(context, bytes, stream, targetWidth, targetHeight, quality, rotate, keepExif, inSampleSize)
						val result = stream.toByteArray()
						request.reply(result)
					} catch (e: Exception) {
						// The stack trace is printed only when debug logging is on, and the caller
						// gets null rather than a partial byte array.
						if (DebugFlags.showLog) {
							e.printStackTrace()
						}
						request.reply(null)
					} finally {
						stream.close()
					}
				}
			}

			8 -> ConnectivityBroadcastReceiver.b(
				this.first as ConnectivityBroadcastReceiver,
				this.second as MutableList<String?>
			)

			9 -> ConstantObservable.a(
				this.first as ConstantObservable<Any?>,
				this.second as Observable.Observer<in Any?>
			)

			10 -> DefaultAudioSink.b(
				this.first as AudioSink.Listener,
				this.second as AudioSink.AudioTrackConfig
			)

			11 -> DefaultSpecialEffectsController.c(
				this.first as DefaultSpecialEffectsController,
				this.second as SpecialEffectsController.Operation
			)

			12 -> DefaultSurfaceProcessor.k(
				this.first as DefaultSurfaceProcessor,
				this.second as SurfaceOutput
			)

			13 -> DefaultSurfaceProcessor.d(
				this.first as DefaultSurfaceProcessor,
				this.second as SurfaceRequest
			)

			14 -> {
				val surface = this.first as DeferrableSurface
				// The payloads go out in reverse order, with the string from second first and the
				// surface from first second.
				DeferrableSurface.c(this.second as String, surface)
			}

			15 -> DispatchQueue.a(this.first as DispatchQueue, this.second as Runnable)
			16 -> DownloadHelper.c(this.first as DownloadHelper, this.second as IOException)
			17 -> DownloadHelper.e(this.first as DownloadHelper, this.second as DownloadHelper.Callback)
			18 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
				this.first as ExtensionEmbeddingBackend.SplitListenerWrapper,
				this.second as ArrayList<SplitInfo>
			)

			19 -> FragmentStrictMode.b(
				this.first as FragmentStrictMode.Policy,
				this.second as Violation
			)

			// The message goes first and the violation second, undoing the order the secondary
			// constructor stored them in.
			20 -> FragmentStrictMode.a(this.second as String, this.first as Violation)
			21 -> ImageAnalysis.a(
				this.first as SafeCloseImageReaderProxy,
				this.second as SafeCloseImageReaderProxy
			)

			22 -> {
				val messenger = this.first as ChannelMessenger
				val bindingId = this.second as String
				try {
					// The call carries the binding id and has no result handler; an exception from
					// the send is logged under the plugin tag and does not escape run().
					messenger.invokeMethod(
						"onPluginAttached",
						bindingId,
						null
					)
					Log.d(
						"| JPUSH | Flutter | Android | ",
						"JPushPlugin sent onPluginAttached callback with bindingId: $bindingId"
					)
				} catch (e: Exception) {
					LogHelper.logError(
						e,
						StringBuilder("JPushPlugin failed to send onPluginAttached callback: "),
						"| JPUSH | Flutter | Android | "
					)
				}
			}

			23 -> JavaScriptChannel.a(this.first as JavaScriptChannel, this.second as String)
			24 -> LiveDataObservable.c(
				this.first as LiveDataObservable<Any?>,
				this.second as CallbackToFutureAdapter.Completer<Any?>
			)

			25 -> {
				// The location is cast as nullable, so a null location is forwarded as null
				// instead of failing the cast.
				val location = this.second as Location?
				LocationManagerCompat.a(this.first as Consumer<Location?>, location)
			}

			26 -> MetadataImageReader.a(
				this.first as MetadataImageReader,
				this.second as ImageReaderProxy.OnImageAvailableListener
			)

			27 -> MobileScannerHandler.f(
				this.first as MobileScannerHandler,
				this.second as MutableList<Map<String?, Any?>?>
			)

			28 -> {
				val parameters = this.second as MobileScannerStartParameters
				// For kind 28 the callback sits in first and the parameters in second, while the
				// fallback branch keeps its callback in second.
				MobileScannerHandler.d(this.first as ResultCallback4, parameters)
			}

			else -> {
				// Any kind not matched above, such as 29 or a negative value, lands here, with
				// first cast to Exception and second to ResultCallback4.
				val error = this.first as Exception
				MobileScannerHandler.b(this.second as ResultCallback4, error)
			}
		}
	}
}
