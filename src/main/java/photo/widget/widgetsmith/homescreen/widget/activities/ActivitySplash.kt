/*
 * Shows the system splash and arms a timeout task that moves on; navigateToNextScreen sends the
 * user to the privacy screen until it is accepted, then to home. With a usable network it also
 * starts loading an interstitial ad and allows 3 seconds, otherwise 1 second.
 */
package photo.widget.widgetsmith.homescreen.widget.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import animation.SplashExitAnimation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ui.listeners.SplashAdLoadCallback
import app.ui.listeners.SplashFullScreenCallback
import app.ui.listeners.SplashTimeoutTask
import photo.widget.widgetsmith.homescreen.widget.R
import java.util.Timer

class ActivitySplash : AppCompatActivity() {
    @JvmField
    var isSplashActive = true
    val timerHolder: Lazy<Timer> = lazy { Timer() }
    lateinit var admobRequest: AdRequest
    lateinit var context: ActivitySplash
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash-screen library requires, so the splash theme
        // is applied in time.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)
        context = this

        val mng = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network gives null capabilities and counts as offline; only cellular, Wi-Fi or
        // VPN transports count as online, so, for example, an Ethernet-only connection takes the
        // 1-second path.
        val isOnline = mng.getNetworkCapabilities(mng.activeNetwork)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } ?: false

        if (isOnline) {
            timerHolder.value.schedule(
                SplashTimeoutTask(
                    this
                ), 3000L)
            // admobRequest and both ad callbacks are assigned only here, so reading them after an
            // offline start throws UninitializedPropertyAccessException.
            admobRequest = AdRequest.Builder().build()
            adEventListener = SplashFullScreenCallback(this)
            interstitialAdLoadCallback = SplashAdLoadCallback(this)
            InterstitialAd.load(
                context,
                resources.getString(R.string.interstitial_ad_splash),
                admobRequest,
                interstitialAdLoadCallback
            )
        } else {
            timerHolder.value.schedule(
                SplashTimeoutTask(
                    this
                ), 1000L)
        }

        splashScreen.setOnExitAnimationListener(
            SplashExitAnimation(
                this
            )
        )
    }

    public override fun onDestroy() {
        super.onDestroy()
        // A splash the user has left stops its timer thread, so nothing moves on after it. On a
        // configuration change Android hands the new splash no splash screen to exit, so the old
        // one's timer still moves the app on.
        if (!isChangingConfigurations) timerHolder.value.cancel()
    }

    lateinit var interstitialAdLoadCallback: SplashAdLoadCallback
    lateinit var interstitialAd: InterstitialAd
    lateinit var adEventListener: SplashFullScreenCallback

    fun navigateToNextScreen() {
        val nextScreen: Intent
        // The flag defaults to false when never stored, so a first launch goes to the privacy
        // screen; finish() then drops the splash from the back stack.
        val isPrivacyAccepted =
            context.applicationContext.getSharedPreferences("PHOTO_PREFS", MODE_PRIVATE)
                .getBoolean("IS_PRIVACY_ACCEPTED", false)
        if (!isPrivacyAccepted) {
            nextScreen = Intent(context, ActivityPrivacy::class.java)
        } else {
            nextScreen = Intent(context, ActivityHome::class.java)
        }
        startActivity(nextScreen)
        finish()
    }

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }
}
