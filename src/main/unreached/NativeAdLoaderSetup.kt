/*
 * Not built: nothing reaches this. The ads SDK's native ad loader setup (AdLoader.Builder's
 * forNativeAd, withNativeAdOptions, withAdListener, build and loadAd), as R8 inlined it into
 * ActivityWidgetSetting.onCreate, kept as it stood there. ActivityWidgetSetting now makes those
 * public calls, which the stand-in in stubs/ answers.
 */
package photo.widget.widgetsmith.homescreen.widget.activities

import adclient.AdListenerBridge
import adclient.VideoSettingsParcel
import adsdk.LoadRequest
import adsdk.NativeLoader
import adsdk.VideoSettings
import android.os.RemoteException
import app.util.bridge.MultiCallbackHelper
import com.google.android.gms.internal.ads.b30
import com.google.android.gms.internal.ads.jm
import com.google.android.gms.internal.ads.ow
import app.ui.listeners.NativeAdFailedCallback
import photo.widget.widgetsmith.homescreen.widget.R

/**
 * Extension on ActivityWidgetSetting, so this and context are the activity's; the ad unit id comes
 * from the string resource native_ad_widget_setting.
 */
fun ActivityWidgetSetting.loadNativeAdAsInlined() {
    //Native Ad
    try {
        val builder: NativeLoader.Builder =
            NativeLoader.Builder(context, context.resources.getString(R.string.native_ad_widget_setting))
        // All listener and option calls go to the builder's delegate before build, so the loader
        // is built with them in place.
        val delegate = builder.delegate
        // The native-ad callback and the failure listener below are both given the activity.
        val nativeAdCallback = MultiCallbackHelper(this)
        // Each native-ad setup step catches its own RemoteException, so one failing step does
        // not stop the later ones.
        try {
            delegate.addNativeListener(ow(nativeAdCallback))
        } catch (e: RemoteException) {
            b30.h("Failed to add google native ad listener", e)
        }

        // Video settings from an empty Builder carry that builder's defaults; only the first
        // options call uses them.
        val videoSettings = VideoSettings(VideoSettings.Builder())
        try {
            delegate.applyNativeOptions(
                jm(
                    4,
                    false,
                    -1,
                    false,
                    1,
                    VideoSettingsParcel(videoSettings),
                    false,
                    0,
                    0,
                    false
                )
            )
        } catch (e: RemoteException) {
            b30.h("Failed to specify native ad options", e)
        }

        val adListener = NativeAdFailedCallback(
            this
        )
        try {
            delegate.applyAdListener(AdListenerBridge(adListener))
        } catch (e: RemoteException) {
            b30.h("Failed to set AdListener.", e)
        }

        // A second options call with no video settings. It is applied after the first, so its
        // values are the last ones set.
        try {
            // Apart from the missing video settings, this call differs from the first only in the
            // seventh argument, true instead of false.
            delegate.applyNativeOptions(
                jm(
                    4,
                    false,
                    -1,
                    false,
                    1,
                    null,
                    true,
                    0,
                    0,
                    false
                )
            )
        } catch (e: RemoteException) {
            b30.h("Failed to specify native ad options", e)
        }
        val adLoader = builder.build()
        // The request comes from a fresh LoadRequest.Builder with nothing set on it.
        adLoader.load(LoadRequest(LoadRequest.Builder()))
    } catch (e: java.lang.Exception) {
        // Any other exception, such as one thrown while building the loader or loading, is printed
        // and dropped, so none leaves this function.
        e.printStackTrace()
    }
}
