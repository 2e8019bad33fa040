package com.teldelio.schedule.flutter.platformviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import unnamed.FlutterPlatformView;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Flutter platform view that hosts one GroMore splash ad in a FrameLayout and keeps the ad so it
 * can be destroyed.
 */
public final class AdSplashPlatformView implements FlutterPlatformView {

    private final FrameLayout container;

    private final String tag;

    public AdSplashPlatformView(Context context, String tag, Function2<ViewGroup, Function1<? super GMSplashAd, Unit>, Unit> loadAd) {
        Intrinsics.f(context, "context");
        Intrinsics.f(tag, "tag");
        Intrinsics.f(loadAd, "loadAd");
        this.tag = tag;
        container = new FrameLayout(context);
        // The container is created before loading starts, so the loader can add the ad to it. The
        // callback only records the ad for dispose().
        loadAd.invoke(container, this::storeGroMoreSplashAd);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {
        // The ad stays null until the callback runs. Disposing earlier only empties the container.
        if (groMoreSplashAd != null) groMoreSplashAd.destroy();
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

    private GMSplashAd groMoreSplashAd; // only used for GroMore

    private Unit storeGroMoreSplashAd(GMSplashAd ad) {
        Intrinsics.f(ad, "it");
        groMoreSplashAd = ad;
        return Unit.a;
    }

}
