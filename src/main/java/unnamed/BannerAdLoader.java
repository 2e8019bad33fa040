/*
 * Loads a banner ad into a caller-supplied FrameLayout, exposed as a Kotlin four-argument function
 * taking the container and three callbacks. The constructor fixes the ad type, context, slot code
 * and size in dp; invoke branches on the ad type, and only type 2 builds anything. That path maps
 * the slot code through AdSlots and needs a live Activity from ActivityHolder's Reference. It then
 * passes the new UnifiedBannerView to its callback, adds it to the container and starts loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the raw Function4, so invoke casts its Object arguments; callers must pass a
 * FrameLayout and then three Function1 instances, in that order, or a ClassCastException is
 * thrown.
 */
public final class BannerAdLoader implements Function4 {

    public final int adType;
    public final Context context;
    public final String codeId;
    /**
     * Sizes stay in dp here and are converted to pixels by DpUtil.dpToPx only when the view is
     * added to the container.
     */
    public final float widthDp;
    public final float heightDp;

    public BannerAdLoader(int adType, Context context, String codeId, float widthDp, float heightDp) {
        this.adType = adType;
        this.context = context;
        this.codeId = codeId;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        FrameLayout container = (FrameLayout) o;
        Function1 currentPangolinAdCallback = (Function1) o2;
        Function1 unifiedBannerViewCallback = (Function1) o3;
        Function1 groMoreBannerAdCallback = (Function1) o4;
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(currentPangolinAdCallback, "currentPangolinAdCallback");
        Intrinsics.checkNotNullParameter(unifiedBannerViewCallback, "unifiedBannerViewCallback");
        Intrinsics.checkNotNullParameter(groMoreBannerAdCallback, "groMoreBannerAdCallback");
        switch (adType) {
            case 2: {
                Context it = context;
                Intrinsics.checkNotNullParameter(it, "context");
                String slotId = codeId;
                // Nothing loads unless AdSlots.enabled is true.
                if (AdSlots.enabled) {
                    String aid = AdSlots.lookupAdSlot(slotId);
                    // An unknown slot code yields null, so no view is created and no callback
                    // fires.
                    if (aid == null) break;
                    Logger2.log(slotId, "加载Banner广告 codeId: " + aid + " widthDp:" + widthDp + " heightDp:" + heightDp);
                    Reference ref = ActivityHolder.activityRef;
                    Activity activity;
                    if (ref != null) {
                        activity = (Activity) ref.get();
                    } else {
                        activity = null;
                    }
                    // A cleared or never-set Activity reference ends the call quietly, still
                    // returning Unit.
                    if (activity == null) break;
                    UnifiedBannerView unifiedBannerView = new UnifiedBannerView(activity, aid, new AdListener(slotId, 3));
                    unifiedBannerViewCallback.invoke(unifiedBannerView);
                    container.addView(unifiedBannerView, new FrameLayout.LayoutParams(DpUtil.dpToPx(widthDp), DpUtil.dpToPx(heightDp)));
                    unifiedBannerView.loadAD();
                    break;
                }
                break;
            }
            case 3: {
                Context it = context;
                Intrinsics.checkNotNullParameter(it, "context");
                break;
            }
            default: {
                Context it = context;
                Intrinsics.checkNotNullParameter(it, "context");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
