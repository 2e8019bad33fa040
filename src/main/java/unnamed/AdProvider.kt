package unnamed

import io.flutter.plugin.common.StandardMessageCodec

/** The codec of the ad views' creation arguments (Dart's standard values). */
object AdProvider : StandardMessageCodec()
