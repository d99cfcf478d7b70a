/*
 * Lets the user pick a shape from a list and returns it to the caller. selectedShape starts from
 * the caller's extra, and it is the only state the Done button reads. The adapter gets the same
 * start value and a ShapeSelectListener that holds this activity. The shape titles come from a
 * static list in WidgetDialogs, filled from getShapeDetails on the first visit and reused after
 * that. A banner AdView is added to flShapesBanner, with ShapesAdLayoutListener hooked to that
 * container's layout.
 */
package photo.widget.widgetsmith.homescreen.widget.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ShapeAdapter
import app.launcher.WidgetDialogs
import app.ui.listeners.ShapeSelectListener
import app.ui.listeners.ShapesAdLayoutListener
import com.google.android.gms.ads.AdView
import databinding.ActivityPhotoShapesBinding
import model.PhotoShape
import photo.widget.widgetsmith.homescreen.widget.R

/**
 * Shape picker. It starts on the shape passed as extra SHAPE; Done returns RESULT_OK with the
 * chosen PhotoShape as SHAPE and its position as POSITION.
 */
class ActivityPhotoShapes : AppCompatActivity() {
    @JvmField
    var selectedShape: Int = 0
    @JvmField
    var adLoaded: Boolean = false
    lateinit var adView: AdView
    lateinit var photoShapesBinding: ActivityPhotoShapesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no SHAPE extra the screen starts on position 0.
        selectedShape = intent.getIntExtra("SHAPE", 0)
        val rootView = layoutInflater.inflate(R.layout.activity_photo_shapes, null, false) as ConstraintLayout
        photoShapesBinding = ActivityPhotoShapesBinding(
            rootView, rootView.findViewById(R.id.btnShapeDone),
            rootView.findViewById(R.id.flShapesBanner), rootView.findViewById(R.id.rvPhotoShapes)
        )
        setContentView(rootView)

        // The titles follow the shape list, so each row's title matches its icon.
        if (WidgetDialogs.shapeTitlesList == null) {
            // The list is static, so it is built once per process, and later visits reuse it
            // without mapping again.
            WidgetDialogs.shapeTitlesList = ArrayList(WidgetDialogs.getShapeDetails().map { (it as PhotoShape).name })
        }
        photoShapesBinding.rvPhotoShapes.layoutManager = LinearLayoutManager(this)
        photoShapesBinding.rvPhotoShapes.adapter =
            ShapeAdapter(this, selectedShape, WidgetDialogs.requireShapeTitles(), ShapeSelectListener(this))

        photoShapesBinding.btnShapeDone.setOnClickListener {
            val result = Intent()
            // selectedShape is read when Done is tapped, not when the screen opened: if it is 3
            // then, the result holds the fourth entry of getShapeDetails and POSITION 3.
            result.putExtra("SHAPE", WidgetDialogs.getShapeDetails()[selectedShape] as PhotoShape)
            result.putExtra("POSITION", selectedShape)
            setResult(RESULT_OK, result)
            finish()
        }

        adView = AdView(this)
        photoShapesBinding.flShapesBanner.addView(adView)
        photoShapesBinding.flShapesBanner.viewTreeObserver.addOnGlobalLayoutListener(ShapesAdLayoutListener(this))
    }
}
