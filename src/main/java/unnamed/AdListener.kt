/*
 * A banner listener that only logs the two load outcomes with the slot tag and kind; a null error
 * logs its code and message as null.
 */
package unnamed

import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.comm.util.AdError

/** A banner's load result, logged under its slot's tag (kind 3: a GDT banner). */
class AdListener(private val tag: String, private val kind: Int) : UnifiedBannerADListener {
    override fun onADReceive() = Logger2.log(tag, "广告加载成功 kind:$kind")

    override fun onNoAD(error: AdError?) =
        Logger2.log(tag, "广告加载出错 kind:$kind errorCode:${error?.errorCode} errorMsg:${error?.errorMsg}")
}
