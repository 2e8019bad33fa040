/*
 * Redeclares the `MethodChannel.Result` callbacks for success, error and not-implemented replies.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public interface ResultCallback4 extends MethodChannel.Result {
    void notImplemented();

    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
