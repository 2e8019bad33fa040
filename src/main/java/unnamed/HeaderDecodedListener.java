/*
 * Bridges ImageDecoder header callbacks to FlutterJNI: each onHeaderDecoded call passes the
 * decoder, image info and source to FlutterJNI.a along with the pointer fixed at construction.
 */
package unnamed;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
  public final long nativeCallbackPointer;

  public HeaderDecodedListener(long nativeCallbackPointer) {
    this.nativeCallbackPointer = nativeCallbackPointer;
  }

  @Override
  public void onHeaderDecoded(
      ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    FlutterJNI.a(nativeCallbackPointer, decoder, info, source);
  }
}
