// Stand-in for Pangle's TTNativeExpressAd (ad service, not rebuilt; nothing here creates one):
// an ad the banner view destroys when it goes.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
