// Stand-in for GDT's UnifiedBannerView (ad service, not rebuilt): an empty view; loading answers
// that there is no ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onNoAD(new AdError(-1, "no ad for " + posId));
    }

    public void destroy() {
        removeAllViews();
    }
}
