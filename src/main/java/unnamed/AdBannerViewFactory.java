/*
 * Builds the Flutter platform view for a banner ad from the creation arguments sent by Dart. The
 * factory keeps one ad unit id and passes it to both the view and a BannerAdLoader. The loader's
 * SDK type and size come from the argument map; a null map or missing keys fall back to SDK type 2
 * and a 0 by 0 size.
 */
package unnamed;

import android.content.Context;

import com.teldelio.schedule.flutter.platformviews.AdBannerPlatformView;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public final class AdBannerViewFactory extends PlatformViewFactory {
    public final String adUnitId;

    public AdBannerViewFactory(String adUnitId, MessageCodec<Object> codec) {
        super(codec);
        this.adUnitId = adUnitId;
    }

    @Override // io.flutter.plugin.platform.PlatformViewFactory
    public PlatformView create(Context context, int viewId, Object args) {
        float widthDp;
        float heightDp;
        Map map = (Map) args;
        Object heightValue = null;
        Integer sdkType = (Integer) (map != null ? map.get("ad_sdk_type") : null);
        int sdkTypeValue = sdkType != null ? sdkType.intValue() : 2;
        // Dimensions must arrive as Double; a value of another boxed type throws
        // ClassCastException here. For example, 320.0 becomes 320.0f.
        Double width = (Double) (map != null ? map.get("width_dp") : null);
        if (width != null) {
            widthDp = (float) width.doubleValue();
        } else {
            widthDp = 0.0f;
        }
        if (map != null) {
            heightValue = map.get("height_dp");
        }
        Double height = (Double) heightValue;
        if (height != null) {
            heightDp = (float) height.doubleValue();
        } else {
            heightDp = 0.0f;
        }
        return new AdBannerPlatformView(context, this.adUnitId, new BannerAdLoader(sdkTypeValue, context, this.adUnitId, widthDp, heightDp));
    }
}
