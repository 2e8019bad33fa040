// Stand-in for iFlytek MSC (speech recognition SDK, not served by any registry): the engine's
// start-up callback; code 0 means ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
