/*
 * A platform WebView subclass that stands in for a wrapped SDK WebView. It hands view callbacks to
 * the platform code and keeps exceptions from several of them from escaping. Its constructor sets
 * up cookie syncing while holding the SplashAdController class lock. There it creates a
 * CookieSyncManager and, when no controller exists or adLoaded is false, a new controller, also
 * creating the SDK core's cookie manager through the proxy when TbsManager is ready. Sync is then
 * started through that proxy, or on the platform manager otherwise, and last it tries by
 * reflection to replace uncaught-exception handlers on internal platform threads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.locks.ReentrantLock;

public final class CompatWebView extends WebView {
    public final com.tencent.smtt.sdk.WebView wrappedView;

    public CompatWebView(com.tencent.smtt.sdk.WebView webView, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.wrappedView = webView;
        ReentrantLock reentrantLock = com.tencent.smtt.sdk.WebView.g;
        boolean flag = Flags.enabled;
        Context context2 = webView.d;
        SplashAdController splashAdController;
        synchronized (SplashAdController.class) {
            // Runs on every construction and replaces the shared manager that the non-proxy branch
            // below starts.
            SplashAdController.cookieSyncManager = CookieSyncManager.createInstance(context2);
            // A new controller is built on each construction until the proxy call has run once;
            // once adLoaded is set, later views reuse the existing instance.
            if (SplashAdController.instance == null || !SplashAdController.adLoaded) {
                Context applicationContext = context2.getApplicationContext();
                SplashAdController splashAdController2 = new SplashAdController();
                TbsManager tbsManager = TbsManager.getInstance();
                if (tbsManager != null && tbsManager.isReady()) {
                    ((WebviewProxy) tbsManager.getCore().proxy)
                            .invokeMethod("com.tencent.tbs.tbsshell.WebCoreProxy", "cookieSyncManager_createInstance",
                            new Class[]{Context.class}, applicationContext);
                    SplashAdController.adLoaded = true;
                }
                SplashAdController.instance = splashAdController2;
            }
            splashAdController = SplashAdController.instance;
        }
        splashAdController.getClass();
        TbsManager tbsManager2 = TbsManager.getInstance();
        if (tbsManager2 != null && tbsManager2.isReady()) {
            ((WebviewProxy) tbsManager2.getCore().proxy).invokeMethod("com.tencent.tbs.tbsshell.WebCoreProxy", "cookieSyncManager_startSync", new Class[0]);
        } else {
            SplashAdController.cookieSyncManager.startSync();
            // Reflection on hidden platform classes fails where they are absent; any exception is
            // swallowed so construction still completes.
            try {
                Field f = Class.forName("android.webkit.WebSyncManager").getDeclaredField("mSyncThread");
                f.setAccessible(true);
                ((Thread) f.get(SplashAdController.cookieSyncManager)).setUncaughtExceptionHandler(new IgnoreSqliteExceptionHandler());
            } catch (Exception e) {
            }
        }
        // A second, separate attempt for another internal thread; a failure here does not undo the
        // handler installed above.
        try {
            Method m = Class.forName("android.webkit.WebViewWorker").getDeclaredMethod("getHandler");
            m.setAccessible(true);
            Handler h = (Handler) m.invoke(null);
            h.getLooper().getThread().setUncaughtExceptionHandler(new IgnoreSqliteExceptionHandler());
        } catch (Exception e2) {
        }
    }

    @Override // android.webkit.WebView, android.view.View
    public final void computeScroll() {
        this.wrappedView.getClass();
        super.computeScroll();
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void dispatchDraw(Canvas canvas) {
        Paint paint;
        boolean z;
        try {
            super.dispatchDraw(canvas);
            z = com.tencent.smtt.sdk.WebView.m;
            // After normal drawing, if m is false and l is non-null, the whole canvas is painted
            // with l; save and restore leave the canvas state as it was for later drawing.
            if (z || (paint = com.tencent.smtt.sdk.WebView.l) == null) {
                return;
            }
            canvas.save();
            canvas.drawPaint(paint);
            canvas.restore();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View
    public final boolean dispatchTouchEvent(MotionEvent event) {
        this.wrappedView.getClass();
        return super.dispatchTouchEvent(event);
    }

    @Override // android.webkit.WebView
    public final WebSettings getSettings() {
        WebSettings webSettings;
        try {
            return super.getSettings();
        } catch (Exception e) {
            e.printStackTrace();
            webSettings = null;
            return webSettings;
        }
    }

    @Override // android.view.View
    public final void invalidate() {
        super.invalidate();
        this.wrappedView.getClass();
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        this.wrappedView.getClass();
        return super.onInterceptTouchEvent(event);
    }

    @Override // android.webkit.WebView, android.view.View
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        this.wrappedView.getClass();
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override // android.webkit.WebView, android.view.View
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        com.tencent.smtt.sdk.WebView webView = this.wrappedView;
        webView.getClass();
        super.onScrollChanged(l, t, oldl, oldt);
        // After the platform handles the scroll, the wrapped view and the new and previous offsets
        // are passed to its static a.
        com.tencent.smtt.sdk.WebView.a(webView, l, t, oldl, oldt);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        // Takes focus on the first touch when the view lacks it, before the event is handled.
        if (!hasFocus()) {
            requestFocus();
        }
        this.wrappedView.getClass();
        try {
            return super.onTouchEvent(event);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override // android.view.View
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        this.wrappedView.getClass();
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override // android.view.View
    public final void setOverScrollMode(int mode) {
        // Exceptions from the platform call are discarded, so the caller never sees them.
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
        }
    }
}
