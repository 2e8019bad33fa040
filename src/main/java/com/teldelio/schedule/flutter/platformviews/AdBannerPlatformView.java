/*
 * Flutter platform view that hosts a banner ad in a FrameLayout. The constructor hands the
 * container, plus three store callbacks, to the caller-supplied loadAd function. Whichever ad type
 * ends up loading reports its ad object through the matching callback. dispose later destroys
 * every ad that was stored and empties the container, so the Flutter side owns the lifetime of
 * both the view and the ad.
 */
package com.teldelio.schedule.flutter.platformviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import io.flutter.plugin.platform.PlatformView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class AdBannerPlatformView implements PlatformView {

    private final FrameLayout container;

    private final String tag;

    public AdBannerPlatformView(Context context, String tag, Function4<ViewGroup, Function1<? super TTNativeExpressAd, Unit>, Function1<? super UnifiedBannerView, Unit>, Function1<? super GMBannerAd, Unit>, Unit> loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.tag = tag;
        container = new FrameLayout(context);
        // loadAd runs during construction, so the store callbacks may fire before the constructor
        // returns, or later, asynchronously.
        loadAd.invoke(container, this::storeCurrentPangolinAd, this::storeUnifiedBannerView, this::storeGroMoreBannerAd);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {
        // Only callbacks that actually fired left a non-null reference. Each one is destroyed
        // independently.
        if (currentPangolinAd != null) currentPangolinAd.destroy();
        if (unifiedBannerView != null) unifiedBannerView.destroy();
        if (groMoreBannerAd != null) groMoreBannerAd.destroy();
        // Child views are removed after the ads are destroyed, which leaves the container empty
        // for the Flutter side.
        container.removeAllViews();
    }

    @Override
    @SuppressLint("NewApi")
    public void onFlutterViewAttached(@NonNull View view) { }

    @Override
    @SuppressLint("NewApi")
    public void onFlutterViewDetached() { }

    @Override
    @SuppressLint("NewApi")
    public void onInputConnectionLocked() { }

    @Override
    @SuppressLint("NewApi")
    public void onInputConnectionUnlocked() { }

    private TTNativeExpressAd currentPangolinAd; // only used for Pangolin

    /**
     * Returns Unit.INSTANCE to satisfy the Function1 returning Unit. A later call replaces the
     * reference held here.
     */
    private Unit storeCurrentPangolinAd(TTNativeExpressAd ad) {
        Intrinsics.checkNotNullParameter(ad, "it");
        currentPangolinAd = ad;
        return Unit.INSTANCE;
    }

    private UnifiedBannerView unifiedBannerView; // only used for Unified

    /**
     * Follows the same contract as storeCurrentPangolinAd, for the UnifiedBannerView type.
     */
    private Unit storeUnifiedBannerView(UnifiedBannerView banner) {
        Intrinsics.checkNotNullParameter(banner, "it");
        unifiedBannerView = banner;
        return Unit.INSTANCE;
    }

    private GMBannerAd groMoreBannerAd; // only used for GroMore

    /**
     * Follows the same contract, for GMBannerAd.
     */
    private Unit storeGroMoreBannerAd(GMBannerAd ad) {
        Intrinsics.checkNotNullParameter(ad, "it");
        groMoreBannerAd = ad;
        return Unit.INSTANCE;
    }

}
