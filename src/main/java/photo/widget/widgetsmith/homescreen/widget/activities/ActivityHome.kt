/*
 * Entry screen. onCreate inflates activity_home, wraps its root and ad frame in
 * ActivityHomeBinding, sets the content, wires two buttons, then adds a new AdView to the frame.
 * Loading the banner is left to HomeAdLayoutListener, which receives this activity and is
 * registered on the frame's layout pass. adLoaded and adView are public, so that listener can
 * reach them.
 */
package photo.widget.widgetsmith.homescreen.widget.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.launcher.WidgetDialogs
import app.ui.listeners.HomeAdLayoutListener
import com.google.android.gms.ads.AdView
import databinding.ActivityHomeBinding
import photo.widget.widgetsmith.homescreen.widget.R

/**
 * Home screen: opens My widgets, explains how to add a widget, and shows a banner once its
 * container has been laid out.
 */
class ActivityHome : AppCompatActivity() {
    @JvmField
    var adLoaded: Boolean = false
    /**
     * Assigned in onCreate before the layout listener is added, so the listener never sees it
     * unset. Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var adView: AdView
    lateinit var activityHomeBinding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so the root's own layout_ attributes from the XML are not
        // applied when it is set as content.
        val rootView = layoutInflater.inflate(R.layout.activity_home, null, false) as ConstraintLayout
        // The binding must be built before the last lines of onCreate, which read adContainer from
        // it.
        activityHomeBinding = ActivityHomeBinding(rootView, rootView.findViewById<FrameLayout>(R.id.adContainer))
        setContentView(rootView)

        rootView.findViewById<View>(R.id.btnMyWidgets).setOnClickListener {
            startActivity(Intent(this, ActivityMyWidgets::class.java))
        }
        rootView.findViewById<View>(R.id.btnAddWidgetHelp).setOnClickListener {
            WidgetDialogs.showAddWidgetDialog(this)
        }

        // The AdView is added before the listener is registered, so it is already in the frame
        // when the first layout pass runs.
        adView = AdView(this)
        activityHomeBinding.adContainer.addView(adView)
        activityHomeBinding.adContainer.viewTreeObserver.addOnGlobalLayoutListener(HomeAdLayoutListener(this))
    }
}
