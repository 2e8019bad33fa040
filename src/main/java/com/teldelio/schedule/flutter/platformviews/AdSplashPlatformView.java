/*
 * Flutter platform view that hosts a splash ad in a FrameLayout. The constructor passes the
 * container and one store callback to the caller-supplied loadAd function. If a GMSplashAd loads,
 * it is recorded through that callback. dispose destroys the recorded ad, if any, and clears the
 * container.
 */
package com.teldelio.schedule.flutter.platformviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import io.flutter.plugin.platform.PlatformView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AdSplashPlatformView implements PlatformView {

    private final FrameLayout container;

    private final String tag;

    public AdSplashPlatformView(Context context, String tag, Function2<ViewGroup, Function1<? super GMSplashAd, Unit>, Unit> loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.tag = tag;
        container = new FrameLayout(context);
        // The callback may run during construction or later. Until it runs, groMoreSplashAd stays
        // null.
        loadAd.invoke(container, this::storeGroMoreSplashAd);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {
        // The null check covers a dispose that arrives before any ad was delivered.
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

    /**
     * Returns Unit.INSTANCE to match the Function1 returning Unit. A second call overwrites the
     * stored ad.
     */
    private Unit storeGroMoreSplashAd(GMSplashAd ad) {
        Intrinsics.checkNotNullParameter(ad, "it");
        groMoreSplashAd = ad;
        return Unit.INSTANCE;
    }

}
