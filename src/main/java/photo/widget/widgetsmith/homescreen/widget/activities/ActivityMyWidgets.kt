/*
 * Builds the screen by hand: the layout is inflated, its ad container and list are wrapped in a
 * WidgetBinding, and the root is set as the content view. The widget rows are read once from the
 * database in onCreate and handed to WidgetAdapter, whose taps go to a WidgetItemClickListener
 * that holds this activity. An AdView is then added to the ad container, and a layout listener,
 * also given the activity, is hooked to that container's layout passes.
 */
package photo.widget.widgetsmith.homescreen.widget.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.WidgetAdapter
import app.launcher.ResultLauncherHolder
import app.ui.listeners.MyWidgetsAdLayoutListener
import app.ui.listeners.WidgetItemClickListener
import bindings.WidgetBinding
import com.google.android.gms.ads.AdView
import model.WidgetConfig
import photo.widget.widgetsmith.homescreen.widget.R
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication

/**
 * Lists the saved widgets. A tap opens the widget's settings; when they return RESULT_OK the list
 * is read again from the database.
 */
class ActivityMyWidgets : AppCompatActivity() {
    @JvmField
    var adLoaded: Boolean = false
    lateinit var adView: AdView
    lateinit var widgetBinding: WidgetBinding
    lateinit var mContext: Context
    lateinit var photoWidgetsList: List<WidgetConfig>
    lateinit var adapterWidget: WidgetAdapter

    @JvmField
    val resultLauncher: ResultLauncherHolder<Intent, ActivityResult> =
        ResultLauncherHolder(this, ActivityResultContracts.StartActivityForResult())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        val rootView = layoutInflater.inflate(R.layout.activity_my_widgets, null, false) as ConstraintLayout
        widgetBinding = WidgetBinding(rootView, rootView.findViewById(R.id.adContainer), rootView.findViewById(R.id.rvMyWidgets))
        setContentView(rootView)

        // The read runs on the main thread during onCreate, and the list is a plain List that
        // nothing watches, so later database changes do not reach it on their own.
        photoWidgetsList = PhotoApplication.DatabaseAccessor.getDatabase().widgetDao().allWidgets
        adapterWidget = WidgetAdapter(photoWidgetsList, mContext, WidgetItemClickListener(this))
        widgetBinding.rvMyWidgets.layoutManager = LinearLayoutManager(mContext)
        widgetBinding.rvMyWidgets.adapter = adapterWidget

        adView = AdView(this)
        widgetBinding.adContainer.addView(adView)
        widgetBinding.adContainer.viewTreeObserver.addOnGlobalLayoutListener(MyWidgetsAdLayoutListener(this))
    }
}
