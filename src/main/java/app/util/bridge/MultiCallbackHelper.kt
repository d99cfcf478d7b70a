/*
 * Serves two unrelated callbacks from one object and casts `target` inside each, so a helper built
 * for one role throws ClassCastException if invoked in the other. A loaded native ad is inflated
 * into an ad layout, filled, and swapped into the settings activity's ad container. Rich content
 * committed by an input method becomes a ContentInfoCompat delivered to the target view's
 * receive-content pipeline.
 */
package app.util.bridge

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import photo.widget.widgetsmith.homescreen.widget.R
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting

// One holder for several callbacks; what `target` holds depends on the callback in use
// (the settings activity, or the view receiving content).
class MultiCallbackHelper(
    val target: Any,
) : NativeAd.OnNativeAdLoadedListener, InputConnectionCompat.OnCommitContentListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val activity = target as ActivityWidgetSetting
        // Inflated without a parent; it is attached to flNative only after every asset is filled.
        val adView = activity.layoutInflater.inflate(R.layout.layout_native_ad_google, null) as NativeAdView
        adView.setMediaView(adView.findViewById<MediaView?>(R.id.adMedia))
        adView.setHeadlineView(adView.findViewById<View?>(R.id.adHeadline))
        adView.setBodyView(adView.findViewById<View?>(R.id.adBody))
        adView.setCallToActionView(adView.findViewById<View?>(R.id.adCallToAction))
        adView.setIconView(adView.findViewById<View?>(R.id.adAppIcon))

        // Each asset is written only when its view exists in the layout and, for optional assets,
        // when the ad supplies a value; otherwise the layout's default content stays.
        if (ad.mediaContent != null && adView.getMediaView() != null) {
            val mediaView = adView.getMediaView()
            mediaView?.setMediaContent(ad.mediaContent)
        }

        if (adView.getHeadlineView() != null) {
            val s = ad.headline
            val headlineTextView = adView.getHeadlineView() as TextView
            headlineTextView.setText(s)
        }

        if (ad.body != null && adView.getBodyView() != null) {
            val s = ad.body
            val bodyTextView = adView.getBodyView() as TextView
            bodyTextView.setText(s)
        }

        if (ad.callToAction != null && adView.getCallToActionView() != null) {
            val s = ad.callToAction
            val ctaButton = adView.getCallToActionView() as Button
            ctaButton.setText(s)
        }

        if (adView.getIconView() != null) {
            val logo = ad.icon
            if (logo != null) {
                val iconImageView = adView.getIconView() as ImageView
                iconImageView.setImageDrawable(logo.drawable)
            }
        }

        adView.setNativeAd(ad)

        // Clearing first makes a repeated load replace the previous ad instead of stacking views;
        // the placeholder text is hidden once a real ad shows.
        activity.widgetSettingBinding.flNative.removeAllViews()
        activity.widgetSettingBinding.flNative.addView(adView)

        activity.widgetSettingBinding.flNative.setVisibility(View.VISIBLE)
        activity.widgetSettingBinding.tvAdPlace.setVisibility(View.GONE)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        var opts: Bundle? = opts
        val editText: View = target as View
        // Handling URI permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            // Permission is requested only from API 25 and only when the IME set the read-grant
            // flag; if the request throws, the commit is refused with false and nothing is
            // delivered.
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }

            // Handle compat scenario where extras contain content info.
            val info = inputContentInfo.unwrap() as InputContentInfo?
            if (opts == null) {
                opts = Bundle()
            } else {
                // The incoming bundle is copied so adding the content-info extra leaves the IME's
                // own Bundle unchanged.
                opts = Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }

        // Construct a ClipData with both URI and description for listeners that process the ClipData.
        val clip: ClipData = ClipData(
            inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri)
        )

        val builder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(opts)

        // performReceiveContent returns whatever part no receiver consumed, so null means fully
        // handled and yields true; if the view accepts nothing, the payload comes back and this
        // returns false.
        return ViewCompat.performReceiveContent(editText, builder.build()) == null
    }
}
