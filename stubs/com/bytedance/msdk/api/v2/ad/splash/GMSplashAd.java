// Stand-in for GroMore's GMSplashAd (ad service, not rebuilt; nothing here creates one): a splash
// ad the splash view destroys when it goes.
package com.bytedance.msdk.api.v2.ad.splash;

public interface GMSplashAd {
    void destroy();
}
