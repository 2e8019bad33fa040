// Stand-in for GroMore's GMBannerAd (ad service, not rebuilt; nothing here creates one): a banner
// the banner view destroys when it goes.
package com.bytedance.msdk.api.v2.ad.banner;

public interface GMBannerAd {
    void destroy();
}
