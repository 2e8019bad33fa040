package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.CookieSyncManager
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.vivo.push.listener.IPushQueryActionListener
import com.teldelio.schedule.flutter.FlutterMethodChannelModel

/**
 * Splash-ad callbacks and vivo push query results. Only dismissal and no-ad call
 * `finishSplashAd()`; the other ad callbacks just log under the "ad_splash" tag.
 */
class SplashAdController : ch, nf, y90, SplashADListener, IPushQueryActionListener {
    override fun a(container: ui0): Any {
        // The looked-up value is discarded, but the cast still throws ClassCastException here if
        // the container returns something other than `fa0`.
        container.a(fa0::class.java) as fa0
        return qa0()
    }

    /**
     * Each call pairs a class key with the shared `a` instance of another class, 141 pairs in all.
     * Keys must stay one-to-one with those instances.
     */
    override fun b(config: xn) {
        config.a(lm1::class.java, bc1.a)
        config.a(hr1::class.java, dh1.a)
        config.a(nm1::class.java, dc1.a)
        config.a(Logger2::class.java, gc1.a)
        config.a(sm1::class.java, fc1.a)
        config.a(um1::class.java, ic1.a)
        config.a(fk1::class.java, ga1.a)
        config.a(dk1::class.java, da1.a)
        config.a(ol1::class.java, nb1.a)
        config.a(uq1::class.java, lg1.a)
        config.a(ak1::class.java, aa1.a)
        config.a(yj1::class.java, y91.a)
        config.a(tn1::class.java, ed1.a)
        config.a(vs1::class.java, cb1.a)
        config.a(hl1::class.java, hb1.a)
        config.a(al1::class.java, ab1.a)
        config.a(vn1::class.java, fd1.a)
        config.a(pq1::class.java, dg1.a)
        config.a(rq1::class.java, gg1.a)
        config.a(nq1::class.java, ag1.a)
        config.a(gn1::class.java, qc1.a)
        config.a(ts1::class.java, y81.a)
        config.a(jn1::class.java, sc1.a)
        config.a(oo1::class.java, xd1.a)
        config.a(wo1::class.java, de1.a)
        config.a(to1::class.java, ae1.a)
        config.a(ro1::class.java, yd1.a)
        config.a(up1::class.java, ze1.a)
        config.a(wp1::class.java, cf1.a)
        config.a(aq1::class.java, kf1.a)
        config.a(yp1::class.java, if1.a)
        config.a(en1::class.java, pc1.a)
        config.a(cq1::class.java, mf1.a)
        config.a(eq1::class.java, of1.a)
        config.a(gq1::class.java, qf1.a)
        config.a(zk0::class.java, sf1.a)
        config.a(lq1::class.java, vf1.a)
        config.a(jq1::class.java, yf1.a)
        config.a(sp1::class.java, oe1.a)
        config.a(cm1::class.java, xb1.a)
        config.a(op1::class.java, te1.a)
        config.a(lp1::class.java, re1.a)
        config.a(qp1::class.java, we1.a)
        config.a(ol0::class.java, ig1.a)
        config.a(tr1::class.java, wh1.a)
        config.a(wi1::class.java, h91.a)
        config.a(si1::class.java, e91.a)
        config.a(pi1::class.java, d91.a)
        config.a(ui1::class.java, g91.a)
        config.a(ChannelConsumer::class.java, k91.a)
        config.a(yi1::class.java, j91.a)
        config.a(ej1::class.java, m91.a)
        config.a(hj1::class.java, n91.a)
        config.a(kj1::class.java, o91.a)
        config.a(mj1::class.java, p91.a)
        config.a(oj1::class.java, q91.a)
        config.a(WidgetRefreshState::class.java, q81.a)
        config.a(r61::class.java, v81.a)
        config.a(q61::class.java, t81.a)
        config.a(xl1::class.java, tb1.a)
        config.a(ik1::class.java, ia1.a)
        config.a(p41::class.java, u61.a)
        config.a(n41::class.java, v61.a)
        config.a(vk1::class.java, ua1.a)
        config.a(t41::class.java, w61.a)
        config.a(r41::class.java, x61.a)
        config.a(c51::class.java, l71.a)
        config.a(a51::class.java, o71.a)
        config.a(v41::class.java, y61.a)
        config.a(u41::class.java, a71.a)
        config.a(w51::class.java, v71.a)
        config.a(v51::class.java, w71.a)
        config.a(b61::class.java, c81.a)
        config.a(a61::class.java, e81.a)
        config.a(m61::class.java, n81.a)
        config.a(a21::class.java, o81.a)
        config.a(f61::class.java, f81.a)
        config.a(d61::class.java, h81.a)
        config.a(j61::class.java, i81.a)
        config.a(g61::class.java, k81.a)
        config.a(js1::class.java, sg1.a)
        config.a(vr1::class.java, ka1.a)
        config.a(AppContextHolder::class.java, nc1.a)
        config.a(bs1::class.java, lc1.a)
        config.a(xr1::class.java, eb1.a)
        config.a(hs1::class.java, qg1.a)
        config.a(fs1::class.java, ng1.a)
        config.a(ls1::class.java, vg1.a)
        config.a(zr1::class.java, pb1.a)
        config.a(rs1::class.java, bi1.a)
        config.a(ps1::class.java, ei1.a)
        config.a(ns1::class.java, zh1.a)
        config.a(wq1::class.java, xg1.a)
        config.a(vl1::class.java, rb1.a)
        config.a(em1::class.java, zb1.a)
        config.a(mi1::class.java, a91.a)
        config.a(jl1::class.java, jb1.a)
        config.a(zl1::class.java, vb1.a)
        config.a(yk1::class.java, va1.a)
        config.a(ok1::class.java, pa1.a)
        config.a(rk1::class.java, qa1.a)
        config.a(mk1::class.java, na1.a)
        config.a(tk1::class.java, ta1.a)
        config.a(bn1::class.java, kc1.a)
        config.a(zm1::class.java, jc1.a)
        config.a(l41::class.java, t61.a)
        config.a(nr1::class.java, kh1.a)
        config.a(rr1::class.java, ph1.a)
        config.a(pr1::class.java, mh1.a)
        config.a(ji1::class.java, w81.a)
        config.a(vj1::class.java, v91.a)
        config.a(tj1::class.java, t91.a)
        config.a(qj1::class.java, r91.a)
        config.a(n80::class.java, xc1.a)
        config.a(qn1::class.java, bd1.a)
        config.a(nn1::class.java, zc1.a)
        config.a(y41::class.java, i71.a)
        config.a(x41::class.java, j71.a)
        config.a(yn1::class.java, id1.a)
        config.a(fo1::class.java, pd1.a)
        config.a(ao1::class.java, ld1.a)
        config.a(do1::class.java, nd1.a)
        config.a(q51::class.java, p71.a)
        config.a(n51::class.java, q71.a)
        config.a(ar1::class.java, bh1.a)
        config.a(yq1::class.java, zg1.a)
        config.a(jr1::class.java, fh1.a)
        config.a(lr1::class.java, hh1.a)
        config.a(yo1::class.java, ge1.a)
        config.a(ip1::class.java, ne1.a)
        config.a(ap1::class.java, je1.a)
        config.a(gp1::class.java, me1.a)
        config.a(y51::class.java, z71.a)
        config.a(x51::class.java, a81.a)
        config.a(ml1::class.java, lb1.a)
        config.a(cl1::class.java, fb1.a)
        config.a(io1::class.java, sd1.a)
        config.a(mo1::class.java, vd1.a)
        config.a(ko1::class.java, ud1.a)
        config.a(u51::class.java, s71.a)
        config.a(s51::class.java, t71.a)
    }

    override fun onADClicked(): Unit = Logger2.log("ad_splash", "广告被点击")
    override fun onADDismissed() {
        Logger2.log("ad_splash", "广告关闭")
        // Dismissal ends the splash screen on the Flutter side.
        FlutterMethodChannelModel.finishSplashAd()
    }

    override fun onADExposure(): Unit = Logger2.log("ad_splash", "广告被曝光")
    override fun onADLoaded(time: Long): Unit = Logger2.log("ad_splash", "广告加载成功")
    override fun onADPresent(): Unit = Logger2.log("ad_splash", "广告展示成功")
    /**
     * `time` is logged as received; nothing here depends on its unit.
     */
    override fun onADTick(time: Long): Unit = Logger2.log("ad_splash", "广告倒计时 $time")

    override fun onFail(code: Int?) {
    }

    /**
     * Every method call is answered with success(null), whatever the method. A result that is not
     * `x90` fails the cast.
     */
    override fun onMethodCall(call: w90, result: z90) {
        (result as x90).success(null)
    }

    override fun onNoAD(error: AdError?) {
        Logger2.log(
            "ad_splash",
            "广告加载出错 errorCode:${error?.errorCode} errorMsg:${error?.errorMsg}"
        )
        // A failed load ends the splash as well, so a missing ad never leaves the splash screen
        // waiting. A null error logs "null" for both fields.
        FlutterMethodChannelModel.finishSplashAd()
    }

    override fun onSuccess(result: String?) {
        // A null result is dropped; only non-null results are posted.
        if (result != null) {
            // Posting to the main looper runs the task on the UI thread, not on the thread that
            // delivered the callback.
            Handler(Looper.getMainLooper()).post(StringTask(result, 4))
        }
    }

    constructor() : super()
    /**
     * The three instances are built eagerly when the class loads. `instance` and
     * `cookieSyncManager` start null, and `initialized` starts false.
     */
    companion object {
        @JvmField
        val defaultInstance: SplashAdController = SplashAdController()

        @JvmField
        val secondaryInstance: SplashAdController = SplashAdController()

        @JvmField
        val tertiaryInstance: SplashAdController = SplashAdController()

        @JvmField
        var cookieSyncManager: CookieSyncManager? = null

        @JvmField
        var instance: SplashAdController? = null

        @JvmField
        var initialized: Boolean = false
    }
}
