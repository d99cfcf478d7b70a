/*
 * Lets the user edit one home-screen photo widget: readIntentExtras loads a stored WidgetConfig
 * and its photos from the database, or starts a fresh config for a new appwidget id, and
 * refreshViews copies it onto the screen. Each setting row opens a dialog or bottom sheet that
 * starts from the model's values and passes its binding and this activity to small listener
 * classes. Save checks the photo list and the custom grid, deletes the files removed while
 * editing, writes photos and widget, broadcasts SHOW_PHOTOS to MyPhotoWidget, and then shows an
 * interstitial or returns a result. onCreate must build the binding and set context before
 * readIntentExtras, and must call readIntentExtras before refreshViews. The companion helpers
 * decode a picked image downsampled and turned upright from its EXIF orientation, and store
 * bitmaps as JPEG files in the app's private files directory.
 */
package photo.widget.widgetsmith.homescreen.widget.activities

import adapters.ColorAdapter
import adapters.PhotoAdapter
import adapters.RotationAdapter
import android.Manifest
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.ResultLauncherHolder
import app.launcher.WidgetDialogs
import app.util.bridge.MultiCallbackHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import binding.RowBinding
import databinding.ActivityWidgetSettingBinding
import databinding.DialogAlertBinding
import databinding.ViewLookup
import databinding.DialogPhotoBorderBinding
import databinding.DialogPhotoColumnBinding
import databinding.DialogPhotoCropBinding
import databinding.DialogPhotoIntervalBinding
import databinding.DialogPhotoOpacityBinding
import databinding.DialogWidgetTitleBinding
import app.ui.listeners.NativeAdFailedCallback
import app.ui.listeners.BannerAdLayoutListener
import app.ui.listeners.BottomSheetCancelListener
import app.ui.listeners.BottomSheetSaveListener
import app.ui.listeners.ColumnSizeConfirmListener
import app.ui.listeners.DialogCancelClickListener
import app.ui.listeners.DialogCancelListener
import app.ui.listeners.SheetCancelListener
import app.ui.listeners.DialogDismissListener
import app.ui.listeners.SpaceRadiusSeekBarListener
import app.ui.listeners.IntervalOption1ClickListener
import app.ui.listeners.IntervalOption2ClickListener
import app.ui.listeners.IntervalOption3ClickListener
import app.ui.listeners.IntervalOption5ClickListener
import app.ui.listeners.IntervalOption6ClickListener
import app.ui.listeners.InterstitialLoadCallback
import app.ui.listeners.CornerRadiusSeekBarListener
import app.ui.listeners.PhotoOpacitySeekBarListener
import app.ui.listeners.PermissionResultCallback
import app.ui.listeners.PhotoCropOption1Listener
import app.ui.listeners.PhotoCropOption2Listener
import app.ui.listeners.PhotoDeleteHandler
import app.ui.listeners.PhotoPickerResultHandler
import app.ui.listeners.RotationSelectionListener
import app.ui.listeners.RowSizeConfirmClickListener
import app.ui.listeners.SettingFullScreenCallback
import app.ui.listeners.SettingsClickListener
import app.ui.listeners.ShapeResultHandler
import app.ui.listeners.StyleBarResetTask
import app.ui.listeners.SheetApplyListener
import app.ui.listeners.SheetOptionListener
import app.ui.listeners.TextSizeSeekBarListener
import app.ui.listeners.TitleColorSelectionListener
import app.ui.listeners.WidgetTitleSaveListener
import photo.widget.widgetsmith.homescreen.widget.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import model.ModelPhotos
import model.PhotoShape
import model.WidgetConfig
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication
import photo.widget.widgetsmith.homescreen.widget.widget.MyPhotoWidget
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Settings screen for one photo widget. It edits a WidgetConfig and its photo list in memory
 * and writes them to the database only when Save passes validation. It is reached either with a
 * "WIDGET_ID" extra or with the standard EXTRA_APPWIDGET_ID.
 */
class ActivityWidgetSetting : AppCompatActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Built by hand in onCreate from views found with requireChild. readIntentExtras and
     * refreshViews both write into it, so both may only run after onCreate has assigned it.
     */
    lateinit var widgetSettingBinding: ActivityWidgetSettingBinding
    @JvmField
    var bannerView: AdView? = null
    @JvmField
    var isInitialLayoutDone: Boolean = false

    @JvmField
    var taskGroup: CompositeDisposable? = null

    /**
     * Set to this in onCreate before readIntentExtras runs, because that method's toast and every
     * dialog here use it. Reading it earlier throws, since it is lateinit.
     */
    lateinit var context: ActivityWidgetSetting
    /**
     * True only when the FLAG extra is set and a stored WidgetConfig exists for WIDGET_ID. On Save
     * it decides whether the widget's stored photos are deleted before the list is inserted, and
     * whether the widget row is updated or inserted.
     */
    @JvmField
    var isExistingWidget: Boolean = false
    /**
     * When the crop sheet opens, 1 highlights the crop button and 2 highlights the fit button. Any
     * other value leaves both buttons in their layout styles.
     */
    @JvmField
    var selectedCropType: Int = 0
    /**
     * When the interval sheet opens, values 1 through 6 highlight, in order, the off, 3, 5, 10, 15
     * and 30 second buttons.
     */
    @JvmField
    var selectedInterval: Int = 0
    /**
     * Taken from the WIDGET_ID extra, or from EXTRA_APPWIDGET_ID when WIDGET_ID is absent and
     * reads as -1. Save broadcasts this id to MyPhotoWidget, and returnResult sends it back for a
     * widget that was not just added.
     */
    @JvmField
    var widgetId: Int = 0

    /**
     * Reset from widgetCornerBorder each time the border sheet opens, and shown with a percent
     * sign.
     */
    @JvmField
    var selectedCornerRadius: Int = 0
    /**
     * Reset from widgetBorderSpace each time the border sheet opens, and shown in pt.
     */
    @JvmField
    var selectedSpaceRadius: Int = 0
    /**
     * Reset from widgetSize each time the title sheet opens. The size seek bar's progress runs 15
     * below this value.
     */
    @JvmField
    var selectedTitleSize: Int = 0
    /**
     * Reset from widgetOpacity each time the opacity sheet opens. The value is on a 0 to 255
     * scale, which the sheet shows as a percentage.
     */
    @JvmField
    var selectedOpacity: Int = 0

    /**
     * Holds a reference to modelPhotosList. onNewIntent sets its photos again because
     * readIntentExtras may replace the list object.
     */
    lateinit var adapterWidgetPhotos: PhotoAdapter
    /**
     * Each entry is used as a file path and deleted from disk only when Save passes validation.
     * onNewIntent clears it.
     */
    lateinit var deletedPhotosUriList: ArrayList<String>
    /**
     * Created empty in onCreate. readIntentExtras replaces it with a new list from the database
     * when a saved widget is found. Save rejects an empty list before any other check.
     */
    lateinit var modelPhotosList: ArrayList<ModelPhotos>
    /**
     * Null until readIntentExtras runs. Every path that does not finish the activity assigns it,
     * and most code after that dereferences it with !!.
     */
    @JvmField
    var modelPhotoWidgets: WidgetConfig? = null
    /**
     * Set to true just before Save shows the interstitial.
     */
    @JvmField
    var isInterstitialShowing: Boolean = false
    /**
     * Built once in onCreate and reused by every loadInterstitialAd call.
     */
    lateinit var admobRequest: AdRequest
    /**
     * Save shows this ad when it is non-null. When it is null, Save calls returnResult directly.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Must be created before loadInterstitialAd runs, because that call hands it to
     * InterstitialAd.load.
     */
    lateinit var interstitialAdLoadCallback: InterstitialLoadCallback
    lateinit var fullScreenContentCallback: SettingFullScreenCallback
    /**
     * Read from the IS_ADDED_NOW extra. When true, Save skips every database write and the
     * broadcast, and returnResult returns the photo list and widget object instead of the
     * appwidget id.
     */
    @JvmField
    var isAddedNow: Boolean = false

    /**
     * One launcher serves both the photo picker and the shape screen. callback must be assigned
     * just before each launch, because the result goes to whichever callback was set last.
     */
    val activityResultHelper: ResultLauncherHolder<Intent, ActivityResult> =
        ResultLauncherHolder(this, ActivityResultContracts.StartActivityForResult())
    /**
     * Makes scheduleInitialLayout post its task at most once for each activity instance.
     */
    @JvmField
    var isFirstScroll: Boolean = true

    /**
     * Registered in a field initializer because an Activity Result launcher has to be registered
     * before the activity is STARTED. The grant or denial goes to PermissionResultCallback, which
     * receives this activity.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    // Looks up a child view of an inflated layout and fails when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChild(root: View, id: Int): T {
        val child: View? = ViewLookup.findChildViewById(root, id)
        // The cast to T is not checked at this point. Declaring T? lets the elvis operator turn a
        // failed lookup into the exception, and the message carries the resource name of the id
        // that is missing.
        return child as T? ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
    }

    //region Intent Extras Function
    fun readIntentExtras(intent: Intent) {
        // There are two entry routes. With WIDGET_ID, the widget is looked up in the database;
        // without it, the appwidget id from the extras starts a new WidgetConfig. The
        // stored-widget branch writes shape views and the no-extras branch shows a toast, so the
        // binding and context must already exist.
        val extras: Bundle? = intent.extras
        isAddedNow = intent.getBooleanExtra("IS_ADDED_NOW", false)
        // -1 marks this extra as absent and sends control to the EXTRA_APPWIDGET_ID branch below.
        widgetId = intent.getIntExtra("WIDGET_ID", -1)
        // FLAG alone does not make the widget existing. The database lookup below resets this to
        // false when no row is found.
        isExistingWidget = intent.getBooleanExtra("FLAG", false)
        if (widgetId != -1) {
            // Synchronous DAO read. A null result means the id has no saved widget yet.
            val savedWidget: WidgetConfig? = PhotoApplication.DatabaseAccessor.getDatabase().widgetDao().getWidgetById(widgetId)
            this.modelPhotoWidgets = savedWidget
            if (savedWidget != null) {
                val photosDao = PhotoApplication.DatabaseAccessor.getDatabase().photoDao()
                // Replaces the list created in onCreate with a new object. This is why onNewIntent
                // gives the adapter the list again after calling this method.
                this.modelPhotosList = photosDao.getPhotos(savedWidget.widgetId!!) as ArrayList<ModelPhotos>
                // widgetShape is used as an index into both the shape details list and the shape
                // icons list, so it must be a valid position in each of them.
                val photoShape: String = (WidgetDialogs.getShapeDetails()[savedWidget.widgetShape] as PhotoShape).name
                widgetSettingBinding.tvWSShapeSel.text = photoShape
                val photoShapeType: Int = WidgetDialogs.getShapeIcons()[savedWidget.widgetShape]
                widgetSettingBinding.imgWSPhotosShape.setImageResource(photoShapeType)
                // Only shape values 3 and 4 show the arrangement switch and the column and row
                // rows; every other shape hides them. refreshViews, which runs next, then sets the
                // column and row rows again from the custom-arrangement flag.
                if (savedWidget.widgetShape != 3 && savedWidget.widgetShape != 4) {
                    widgetSettingBinding.clWSPhotoArrangement.visibility = View.GONE
                    widgetSettingBinding.clCustomArrangement.visibility = View.GONE
                } else {
                    widgetSettingBinding.clWSPhotoArrangement.visibility = View.VISIBLE
                    widgetSettingBinding.clCustomArrangement.visibility = View.VISIBLE
                }
            } else {
                // A WIDGET_ID that has no stored row is edited as a new widget, so Save inserts
                // the widget instead of updating it and deletes no earlier photos.
                isExistingWidget = false
                val newWidget = WidgetConfig()
                modelPhotoWidgets = newWidget
                newWidget.widgetId = widgetId
            }
        } else {
            // Reached when WIDGET_ID is absent, for example when configuration starts with the
            // standard appwidget extra. getInt returns 0 when the key is missing from the bundle.
            val intExtra: Int? = extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)

            if (extras != null) {
                widgetId = intExtra ?: 0

                modelPhotoWidgets = WidgetConfig()
                modelPhotoWidgets!!.widgetId = widgetId
            } else {
                // With no extras there is nothing to edit, so the screen closes. onCreate checks
                // isFinishing right after this call and stops.
                Toast.makeText(context, getString(R.string.invalid_widget), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
    //endregion

    //region Selected Photos Action
    fun pickPhotos() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE, an image MIME type and EXTRA_ALLOW_MULTIPLE
        // asks the system for one or more images that can be opened as streams. The result goes to
        // PhotoPickerResultHandler through the shared launcher.
        val intent: Intent = Intent()
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        val callback = PhotoPickerResultHandler(this)
        activityResultHelper.callback = callback
        activityResultHelper.launcher.launch(intent)
    }
    //endregion

    //region UI Update Functions
    fun applyCropButtonStyles(
        binding: DialogPhotoCropBinding,
        selectedBg: Int,
        selectedText: Int,
        unselectedBg: Int,
        unselectedText: Int
    ) {
        // The first pair styles the crop button and the second pair the fit button. Callers pass
        // the gradient background with white text for the chosen option, and the light background
        // with body text for the other.
        binding.tvPhotoCrop.background = ContextCompat.getDrawable(context, selectedBg)
        binding.tvPhotoCrop.setTextColor(ContextCompat.getColor(context, selectedText))
        binding.tvPhotoFit.background = ContextCompat.getDrawable(context, unselectedBg)
        binding.tvPhotoFit.setTextColor(ContextCompat.getColor(context, unselectedText))
    }

    fun applyIntervalButtonStyles(
        binding: DialogPhotoIntervalBinding,
        off: Int,
        offText: Int,
        sec3: Int,
        sec3Text: Int,
        sec5: Int,
        sec5Text: Int,
        sec10: Int,
        sec10Text: Int,
        sec15: Int,
        sec15Text: Int,
        sec30: Int,
        sec30Text: Int
    ) {
        // Takes one background and one text colour for each button, in the fixed order off, 3, 5,
        // 10, 15, 30 seconds. The onClick branch for each stored interval puts the gradient pair
        // in the slot of the chosen button.
        binding.tvIntervalOff.background = ContextCompat.getDrawable(context, off)
        binding.tvIntervalOff.setTextColor(ContextCompat.getColor(context, offText))
        binding.tvIntervalThreeSec.background = ContextCompat.getDrawable(context, sec3)
        binding.tvIntervalThreeSec.setTextColor(ContextCompat.getColor(context, sec3Text))
        binding.tvIntervalFiveSec.background = ContextCompat.getDrawable(context, sec5)
        binding.tvIntervalFiveSec.setTextColor(ContextCompat.getColor(context, sec5Text))
        binding.tvIntervalTenSec.background = ContextCompat.getDrawable(context, sec10)
        binding.tvIntervalTenSec.setTextColor(ContextCompat.getColor(context, sec10Text))
        binding.tvIntervalFifteenSec.background = ContextCompat.getDrawable(context, sec15)
        binding.tvIntervalFifteenSec.setTextColor(ContextCompat.getColor(context, sec15Text))
        binding.tvIntervalThirtySec.background = ContextCompat.getDrawable(context, sec30)
        binding.tvIntervalThirtySec.setTextColor(ContextCompat.getColor(context, sec30Text))
    }

    /**
     * Copies the model onto the main screen. The !! calls require modelPhotoWidgets to be set and
     * its three flags to be non-null.
     */
    fun refreshViews() {
        widgetSettingBinding.tvWSCount.text = modelPhotosList.size.toString()
        widgetSettingBinding.switchWSFlip.isChecked = modelPhotoWidgets?.widgetFlipControl!!
        widgetSettingBinding.switchWSLoading.isChecked = modelPhotoWidgets?.widgetLoadingIndicator!!
        widgetSettingBinding.switchWSPhotoArrangement.isChecked = modelPhotoWidgets?.widgetCustomArrangement!!
        widgetSettingBinding.tvWSLoadingDes.text =
            getString(if (modelPhotoWidgets?.widgetLoadingIndicator!!) R.string.photo_loading_on else R.string.photo_loading_off)
        // A column or row of 0 means no custom value is set. Turning the arrangement switch off
        // writes 0 to both.
        widgetSettingBinding.tvColumn.text = modelPhotoWidgets?.widgetColumn.toString()
        widgetSettingBinding.tvRow.text = modelPhotoWidgets?.widgetRow.toString()
        // The column and row rows follow the custom-arrangement flag. This overrides the
        // shape-based visibility that readIntentExtras set just before.
        widgetSettingBinding.clCustomArrangement.visibility =
            if (modelPhotoWidgets?.widgetCustomArrangement!!) View.VISIBLE else View.GONE
    }

    /**
     * Each switch writes straight into the in-memory model; nothing reaches the database until
     * Save.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {

        when (compoundButton.id) {
            R.id.switchWSFlip -> {
                modelPhotoWidgets?.widgetFlipControl = isChecked
            }
            R.id.switchWSLoading -> {
                if (isChecked) {
                    modelPhotoWidgets?.widgetLoadingIndicator = true
                    widgetSettingBinding.tvWSLoadingDes.text = getString(R.string.photo_loading_on)
                } else {
                    modelPhotoWidgets?.widgetLoadingIndicator = false
                    widgetSettingBinding.tvWSLoadingDes.text = getString(R.string.photo_loading_off)
                }
            }
            R.id.switchWSPhotoArrangement -> {
                if (isChecked) {
                    modelPhotoWidgets?.widgetCustomArrangement = true
                    widgetSettingBinding.clCustomArrangement.visibility = View.VISIBLE
                } else {
                    modelPhotoWidgets?.widgetCustomArrangement = false
                    // Turning the arrangement off resets column and row to 0. Save rejects zero
                    // values only while the arrangement is on, so these zeros pass validation.
                    modelPhotoWidgets?.widgetColumn = 0
                    modelPhotoWidgets?.widgetRow = 0
                    widgetSettingBinding.clCustomArrangement.visibility = View.GONE
                }
            }
        }
    }
    //endregion

    //region UI Click Listener
    override fun onClick(view: View) {
        // One handler serves every clickable setting row. Each branch either acts directly, or
        // builds a dialog from its layout, fills it from the model, and attaches listener classes
        // that receive this activity and the dialog's binding.
        when (view.id) {
            R.id.clCustomColumns -> {

                // The column dialog's binding is put together by hand from the looked-up views.
                // tvRowsSize is only checked for presence and is not passed into the binding.
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_photo_column, null, false)
                val columnValueET = requireChild<AppCompatEditText>(dialogView, R.id.et_photo_column)
                val cancelBtn = requireChild<MaterialButton>(dialogView, R.id.tvColumnCancel)
                val confirmBtn = requireChild<MaterialButton>(dialogView, R.id.tv_photo_column_ok)
                requireChild<TextView>(dialogView, R.id.tvRowsSize)
                val columnBinding =
                    DialogPhotoColumnBinding(dialogView as ConstraintLayout, columnValueET, cancelBtn, confirmBtn)

                val customColumnDialog: Dialog = Dialog(context)
                customColumnDialog.setContentView(dialogView)
                WidgetDialogs.configureDialog(customColumnDialog)
                customColumnDialog.show()
                // Prefills the current column count and places the cursor after it, so typing
                // extends or replaces the value from the end.
                columnValueET.setText(modelPhotoWidgets?.widgetColumn.toString())
                columnValueET.setSelection(columnValueET.text!!.length)

                confirmBtn.setOnClickListener(ColumnSizeConfirmListener(columnBinding, this, customColumnDialog))
                cancelBtn.setOnClickListener(DialogCancelClickListener(customColumnDialog))
            }
            R.id.clCustomRows -> {
                // Follows the same pattern as the column dialog, except that RowBinding also
                // carries the tvRowsSize view.
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_photo_row, null, false)
                val rowValueET = requireChild<AppCompatEditText>(dialogView, R.id.et_photo_row)
                val confirmBtn = requireChild<MaterialButton>(dialogView, R.id.tv_photo_row_ok)
                val cancelBtn = requireChild<MaterialButton>(dialogView, R.id.tvRowCancel)
                val rowsSize = requireChild<TextView>(dialogView, R.id.tvRowsSize)
                val rowBinding = RowBinding(dialogView as ConstraintLayout, rowValueET, confirmBtn, cancelBtn, rowsSize)

                val customRowDialog: Dialog = Dialog(context)
                customRowDialog.setContentView(dialogView)
                WidgetDialogs.configureDialog(customRowDialog)
                customRowDialog.show()
                rowValueET.setText(modelPhotoWidgets?.widgetRow.toString())
                rowValueET.setSelection(rowValueET.text!!.length)

                confirmBtn.setOnClickListener(RowSizeConfirmClickListener(rowBinding, this, customRowDialog))
                cancelBtn.setOnClickListener(DialogCancelClickListener(customRowDialog))
            }
            R.id.clWSPhotos -> {
                // The storage permission is checked only below Android Q. From Q on, the picker
                // opens without asking.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        // This click ends after the permission request and pickPhotos is not
                        // called here. The grant or denial goes to PermissionResultCallback.
                        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        return
                    }
                }
                pickPhotos()
            }
            R.id.clWSPhotosShape -> {
                // The shape screen receives the current shape under SHAPE. Its result reaches
                // ShapeResultHandler through the shared launcher.
                val intent: Intent = Intent(context, ActivityPhotoShapes::class.java)
                intent.putExtra("SHAPE", modelPhotoWidgets?.widgetShape!!)
                // The custom-arrangement flag is cleared before the shape screen opens, whatever
                // shape is chosen afterwards.
                modelPhotoWidgets?.widgetCustomArrangement = false
                val callback = ShapeResultHandler(this)
                activityResultHelper.callback = callback
                activityResultHelper.launcher.launch(intent)
            }
            // Leaves without saving. Edits exist only in memory, so they are dropped.
            R.id.imgWSBack -> finish()
            R.id.tvPhotoBorderBar -> {
                // Border sheet: both seek bars start from the model, and each seek bar listener
                // receives the sheet's binding and this activity.
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_border, null, false)
                requireChild<ConstraintLayout>(dialogView, R.id.clBorderTop)
                requireChild<AppCompatImageView>(dialogView, R.id.imgBorderCorner)
                requireChild<AppCompatImageView>(dialogView, R.id.imgBorderSpace)
                val closeBtn = requireChild<AppCompatImageView>(dialogView, R.id.imgClose)
                val doneBtn = requireChild<AppCompatImageView>(dialogView, R.id.imgDone)
                val cornerSeekBar = requireChild<SeekBar>(dialogView, R.id.sbCornerRadius)
                val spaceSeekBar = requireChild<SeekBar>(dialogView, R.id.sbSpaceRadius)
                val cornerRadiusText = requireChild<TextView>(dialogView, R.id.tvCornerRadius)
                val spaceRadiusText = requireChild<TextView>(dialogView, R.id.tvSpaceRadius)
                val borderBinding = DialogPhotoBorderBinding(
                    dialogView as ConstraintLayout, closeBtn, doneBtn, cornerSeekBar, spaceSeekBar,
                    cornerRadiusText, spaceRadiusText
                )
                val photoBorderDialog = BottomSheetDialog(context)
                photoBorderDialog.setContentView(dialogView)
                // With touch-outside and back cancel turned off, the sheet closes only through its
                // own close or done button. Every bottom sheet below uses the same two settings.
                photoBorderDialog.setCanceledOnTouchOutside(false)
                photoBorderDialog.setCancelable(false)
                photoBorderDialog.show()

                // The scratch values are reset from the model every time the sheet opens, so
                // values left by an earlier closed sheet do not carry over.
                selectedCornerRadius = modelPhotoWidgets?.widgetCornerBorder!!
                selectedSpaceRadius = modelPhotoWidgets?.widgetBorderSpace!!

                //region Corner Radius Function
                cornerSeekBar
                    .setProgress(modelPhotoWidgets?.widgetCornerBorder!!)
                // Corner radius is labelled as a percentage and spacing in points, so a stored 12
                // shows as 12% and 12pt.
                cornerRadiusText.text =
                    "$selectedCornerRadius%"
                //endregion

                //region Space Radius Function
                spaceSeekBar
                    .setProgress(modelPhotoWidgets?.widgetBorderSpace!!)
                spaceRadiusText.text =
                    "${selectedSpaceRadius}pt"
                //endregion

                //region Cancel Button
                closeBtn
                    .setOnClickListener(DialogDismissListener(photoBorderDialog))
                //endregion

                //region Tick Button
                doneBtn
                    .setOnClickListener(
                        SettingsClickListener(
                            photoBorderDialog,
                            this
                        )
                    )
                //endregion

                //region Corner Radius Seek Bar
                cornerSeekBar
                    .setOnSeekBarChangeListener(CornerRadiusSeekBarListener(borderBinding, this))
                //endregion

                //region Space Radius Seek Bar
                spaceSeekBar
                    .setOnSeekBarChangeListener(SpaceRadiusSeekBarListener(borderBinding, this))
                //endregion
            }
            // Crop sheet: the stored crop type decides which of the two buttons starts
            // highlighted. PhotoCropOption1Listener and PhotoCropOption2Listener handle taps on
            // the crop and fit buttons.
            R.id.tvPhotoCropBar -> {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_crop, null, false)
                requireChild<ConstraintLayout>(dialogView, R.id.clCropTop)
                val closeBtn = requireChild<AppCompatImageView>(dialogView, R.id.imgClose)
                val doneBtn = requireChild<AppCompatImageView>(dialogView, R.id.imgDone)
                val cropBtn = requireChild<MaterialButton>(dialogView, R.id.tvPhotoCrop)
                val fitBtn = requireChild<MaterialButton>(dialogView, R.id.tvPhotoFit)
                val cropBinding = DialogPhotoCropBinding(dialogView as ConstraintLayout, closeBtn, doneBtn, cropBtn, fitBtn)
                val photoCropDialog = BottomSheetDialog(context)
                photoCropDialog.setContentView(dialogView)
                photoCropDialog.setCanceledOnTouchOutside(false)
                photoCropDialog.setCancelable(false)
                photoCropDialog.show()

                // For example, a stored 2 puts the gradient style on the fit button and the light
                // style on the crop button.
                selectedCropType = modelPhotoWidgets?.widgetCropType!!
                if (selectedCropType == 1) {
                    applyCropButtonStyles(
                        cropBinding,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody
                    )
                } else if (selectedCropType == 2) {
                    applyCropButtonStyles(
                        cropBinding,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite
                    )
                }

                //region Cancel Button
                closeBtn.setOnClickListener(BottomSheetCancelListener(photoCropDialog))
                //endregion

                //region Tick Button
                doneBtn.setOnClickListener(
                    BottomSheetSaveListener(
                        photoCropDialog,
                        this
                    )
                )
                //endregion

                cropBtn.setOnClickListener(PhotoCropOption1Listener(this, cropBinding))

                fitBtn.setOnClickListener(PhotoCropOption2Listener(this, cropBinding))
            }
            // Interval sheet: six option buttons, each with its own listener. The stored interval
            // only chooses which button starts highlighted.
            R.id.tvPhotoIntervalBar -> {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_photo_interval, null, false)
                requireChild<ConstraintLayout>(dialogView, R.id.clIntervalTop)
                val closeBtn = requireChild<AppCompatImageView>(dialogView, R.id.imgClose)
                val doneBtn = requireChild<ImageView>(dialogView, R.id.imgDone)
                val fifteenSecBtn = requireChild<MaterialButton>(dialogView, R.id.tvIntervalFifteenSec)
                val fiveSecBtn = requireChild<MaterialButton>(dialogView, R.id.tvIntervalFiveSec)
                val offBtn = requireChild<MaterialButton>(dialogView, R.id.tvIntervalOff)
                val tenSecBtn = requireChild<MaterialButton>(dialogView, R.id.tvIntervalTenSec)
                val thirtySecBtn = requireChild<MaterialButton>(dialogView, R.id.tvIntervalThirtySec)
                val threeSecBtn = requireChild<MaterialButton>(dialogView, R.id.tvIntervalThreeSec)
                val intervalBinding = DialogPhotoIntervalBinding(
                    dialogView as ConstraintLayout, closeBtn, doneBtn, fifteenSecBtn, fiveSecBtn,
                    offBtn, tenSecBtn, thirtySecBtn, threeSecBtn
                )
                val photoIntervalDialog = BottomSheetDialog(context)
                photoIntervalDialog.setContentView(dialogView)
                photoIntervalDialog.setCanceledOnTouchOutside(false)
                photoIntervalDialog.setCancelable(false)
                photoIntervalDialog.show()

                // For example, a stored 4 puts the gradient pair in the fourth slot, which
                // highlights the 10 second button. A value outside 1 to 6 highlights no button.
                selectedInterval = modelPhotoWidgets?.widgetInterval!!
                if (selectedInterval == 1) {
                    applyIntervalButtonStyles(
                        intervalBinding,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody
                    )
                } else if (selectedInterval == 2) {
                    applyIntervalButtonStyles(
                        intervalBinding,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody
                    )
                } else if (selectedInterval == 3) {
                    applyIntervalButtonStyles(
                        intervalBinding,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody
                    )
                } else if (selectedInterval == 4) {
                    applyIntervalButtonStyles(
                        intervalBinding,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody
                    )
                } else if (selectedInterval == 5) {
                    applyIntervalButtonStyles(
                        intervalBinding,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody
                    )
                } else if (selectedInterval == 6) {
                    applyIntervalButtonStyles(
                        intervalBinding,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite
                    )
                }

                //region Cancel Button
                closeBtn.setOnClickListener(DialogCancelListener(photoIntervalDialog))
                //endregion

                //region Tick Button
                doneBtn.setOnClickListener(
                    SheetOptionListener(
                        photoIntervalDialog,
                        this
                    )
                )
                //endregion

                //region Interval Button Functions Attach Here
                offBtn.setOnClickListener(
                    IntervalOption1ClickListener(
                        this,
                        intervalBinding
                    )
                )
                threeSecBtn.setOnClickListener(
                    IntervalOption2ClickListener(
                        this,
                        intervalBinding
                    )
                )
                fiveSecBtn.setOnClickListener(
                    IntervalOption3ClickListener(
                        this,
                        intervalBinding
                    )
                )
                // The 10-second option uses SettingsClickListener with (this, binding). The border
                // sheet's Done uses SettingsClickListener with (dialog, this).
                tenSecBtn.setOnClickListener(
                    SettingsClickListener(
                        this,
                        intervalBinding
                    )
                )
                fifteenSecBtn.setOnClickListener(
                    IntervalOption5ClickListener(
                        this,
                        intervalBinding
                    )
                )
                thirtySecBtn.setOnClickListener(
                    IntervalOption6ClickListener(
                        this,
                        intervalBinding
                    )
                )
                //endregion
            }
            // Opacity sheet: the seek bar starts at the stored value, and
            // PhotoOpacitySeekBarListener receives the binding so it can work with the value
            // label.
            R.id.tvPhotoOpacityBar -> {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_opacity, null, false)
                requireChild<ConstraintLayout>(dialogView, R.id.clOpacityTop)
                val closeBtn = requireChild<AppCompatImageView>(dialogView, R.id.imgClose)
                val doneBtn = requireChild<ImageView>(dialogView, R.id.imgDone)
                val opacitySeekBar = requireChild<SeekBar>(dialogView, R.id.sb_photo_opacity)
                requireChild<TextView>(dialogView, R.id.tvOpacityTitle)
                val opacityValueText = requireChild<TextView>(dialogView, R.id.tvOpacityValue)
                val opacityBinding = DialogPhotoOpacityBinding(
                    dialogView as ConstraintLayout, closeBtn, doneBtn, opacitySeekBar, opacityValueText
                )
                val photoOpacityDialog = BottomSheetDialog(context)
                photoOpacityDialog.setContentView(dialogView)
                photoOpacityDialog.setCanceledOnTouchOutside(false)
                photoOpacityDialog.setCancelable(false)
                photoOpacityDialog.show()

                //region Get Opacity Value
                selectedOpacity = modelPhotoWidgets?.widgetOpacity!!
                //endregion

                //region Opacity Seek Bar Pre Selection
                opacitySeekBar
                    .setProgress(modelPhotoWidgets?.widgetOpacity!!)
                // The label turns 0 to 255 into a percentage with integer division. For example,
                // 128 gives 12800 / 255 = 50%, 255 gives 100%, and 0 gives 0%.
                opacityValueText.text =
                    "${modelPhotoWidgets?.widgetOpacity?.times(100)?.div(255)}%"
                //endregion

                //region Cancel Button
                closeBtn
                    .setOnClickListener(SheetCancelListener(photoOpacityDialog, 1))
                //endregion

                //region Tick Button
                doneBtn
                    .setOnClickListener(SheetApplyListener(photoOpacityDialog, this))
                //endregion

                //region Opacity Seek Bar Listener
                opacitySeekBar
                    .setOnSeekBarChangeListener(PhotoOpacitySeekBarListener(opacityBinding, this))
                //endregion
            }
            // Rotation sheet: a horizontal RotationAdapter list preselects the current rotation,
            // and RotationSelectionListener receives this activity. The done button gets
            // SheetCancelListener with 1, the same listener and argument as the opacity sheet's
            // close button.
            R.id.tvPhotoRotateBar -> {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_photo_rotation, null, false)
                // The rotation layout's top container shares the id clCropTop with the crop
                // layout, and here it is only checked for presence.
                requireChild<ConstraintLayout>(dialogView, R.id.clCropTop)
                val closeBtn: View = requireChild<AppCompatImageView>(dialogView, R.id.imgClose)
                val doneBtn: View = requireChild<ImageView>(dialogView, R.id.imgDone)
                val rotationList = requireChild<RecyclerView>(dialogView, R.id.rv_photo_rotation)
                val photoRotationDialog = BottomSheetDialog(context)
                photoRotationDialog.setContentView(dialogView as ConstraintLayout)
                photoRotationDialog.setCanceledOnTouchOutside(false)
                photoRotationDialog.setCancelable(false)
                photoRotationDialog.show()

                //region Photo Rotate Value Set
                val photoRotation: Int? = modelPhotoWidgets?.widgetRotationType
                //endregion

                //region Photo Rotate RecyclerView Adapter
                rotationList
                    .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The !! requires the model to carry a rotation value. A null value throws here.
                // The rotation is stored in degrees; the adapter's rows are its quarter turns.
                rotationList
                    .adapter = RotationAdapter(
                    context,
                    photoRotation!! / 90,
                    RotationSelectionListener(this)
                )
                //endregion

                //region Dialog Cancel Button
                closeBtn.setOnClickListener(BottomSheetCancelListener(photoRotationDialog))
                //endregion

                //region Dialog Tick Button
                doneBtn
                    .setOnClickListener(
                        SheetCancelListener(
                            photoRotationDialog,
                            1
                        )
                    )
                //endregion
            }
            // Save validates first. It then deletes removed files, writes the database unless the
            // widget was just added, notifies the widget, and finishes through the interstitial or
            // returnResult. A failed check falls through to the alert dialog at the end.
            R.id.tvWSSave -> {
                // Assigned only on failing paths. The success path returns before this value is
                // read.
                val message: String
                if (modelPhotosList.isNotEmpty()) {
                    /**
                     * Validation for Column and Rows
                     * */
                    if (modelPhotoWidgets?.widgetCustomArrangement!! && modelPhotoWidgets?.widgetRow == 0) {
                        // Rows are checked before columns, so when both are 0 only the rows
                        // message appears.
                        message = "Custom rows can't be zero."
                    } else if (modelPhotoWidgets?.widgetCustomArrangement!! && modelPhotoWidgets?.widgetColumn == 0) {
                        message = "Custom columns can't be zero."
                    } else {
                        // Files removed in the editor are deleted only now, after validation has
                        // passed, so leaving without saving keeps them on disk. File.delete
                        // signals failure by returning false, which is ignored here, so a missing
                        // file does not stop the save.
                        if (deletedPhotosUriList.isNotEmpty()) {
                            for (index in deletedPhotosUriList.indices) {
                                val file = File((deletedPhotosUriList[index]))
                                try {
                                    file.delete()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // When the widget was just added, nothing is written and no broadcast is
                        // sent here. The list and the model leave this screen only through
                        // returnResult.
                        if (!isAddedNow) {
                            if (isExistingWidget) {
                                // An existing widget replaces its whole photo set: every stored
                                // photo for the id is deleted, then the current list is inserted.
                                // Removed or reordered photos therefore leave no old rows behind.
                                PhotoApplication.DatabaseAccessor.getDatabase().photoDao().deletePhotos(modelPhotoWidgets?.widgetId!!)
                            }
                            PhotoApplication.DatabaseAccessor.getDatabase().photoDao().insertPhotos(modelPhotosList)
                            if (isExistingWidget) {
                                // isExistingWidget chooses an update for a stored row and an
                                // insert for a new one.
                                PhotoApplication.DatabaseAccessor.getDatabase().widgetDao().updateWidget(modelPhotoWidgets)
                            } else {
                                PhotoApplication.DatabaseAccessor.getDatabase().widgetDao().insertWidget(modelPhotoWidgets)
                            }

                            /**
                             * Tell the widget with the current widget id to show its saved photos
                             * */
                            val intent = Intent(this, MyPhotoWidget::class.java)
                            // MyPhotoWidget gets the SHOW_PHOTOS action with the edited id only
                            // after the writes above, so anything it loads for that id is already
                            // stored.
                            intent.action = "SHOW_PHOTOS"
                            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                            sendBroadcast(intent)
                        }
                        // When an interstitial is loaded, it is shown and returnResult is not
                        // called on this path. Otherwise returnResult sets the result and finishes
                        // at once.
                        if (interstitialAd != null) {
                            isInterstitialShowing = true
                            interstitialAd?.show(this)
                        } else returnResult()
                        // Returning here skips the alert dialog that reports validation errors.
                        return
                    }
                } else {
                    // An empty photo list is rejected before the arrangement checks run.
                    message = "Please select at least one of your photo"
                }
                // Unlike the other dialogs here, the alert uses the generated DialogAlertBinding,
                // and its OK button only dismisses it.
                val dialogView = DialogAlertBinding.inflate(LayoutInflater.from(context))
                val alertDialog = Dialog(context)
                alertDialog.setContentView(dialogView.root)
                WidgetDialogs.configureDialog(alertDialog)
                dialogView.tvAlertMessage.text = message
                dialogView.tvAlertOk.setOnClickListener(DialogDismissListener(alertDialog))
                alertDialog.show()
            }
            // Title sheet: text, size and colour start from the model, and the size seek bar,
            // colour list and done button listeners each receive the sheet's binding.
            R.id.tvWidgetTitleBar -> {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_widget_title, null, false)
                requireChild<ConstraintLayout>(dialogView, R.id.clTitleTop)
                requireChild<ConstraintLayout>(dialogView, R.id.clWidgetTitle)
                val titleET = requireChild<AppCompatEditText>(dialogView, R.id.etWidgetTitle)
                val closeBtn = requireChild<AppCompatImageView>(dialogView, R.id.imgClose)
                val doneBtn = requireChild<AppCompatImageView>(dialogView, R.id.imgDone)
                val titleColorList = requireChild<RecyclerView>(dialogView, R.id.rvWidgetTitleColor)
                val titleSizeSeekBar = requireChild<SeekBar>(dialogView, R.id.sbWidgetTitleSize)
                val titleSizeText = requireChild<TextView>(dialogView, R.id.tvWidgetNameSize)
                requireChild<TextView>(dialogView, R.id.tvWidgetSizeTitle)
                requireChild<TextView>(dialogView, R.id.tvWidgetTitle)
                val dialogBinding = DialogWidgetTitleBinding(
                    dialogView as ConstraintLayout, titleET, closeBtn, doneBtn, titleColorList,
                    titleSizeSeekBar, titleSizeText
                )
                val widgetTitleDialog = BottomSheetDialog(context)
                widgetTitleDialog.setContentView(dialogView)
                widgetTitleDialog.setCanceledOnTouchOutside(false)
                widgetTitleDialog.setCancelable(false)
                widgetTitleDialog.show()

                //region Get Title Attributes Values
                selectedTitleSize = modelPhotoWidgets?.widgetSize!!
                val titleColor: Int? = modelPhotoWidgets?.widgetColorCode
                //endregion

                //region Title Attributes Preselect Values
                titleET
                    .setText(modelPhotoWidgets?.widgetTitle)
                titleET
                    .setSelection(titleET.text!!.length)
                // The edit text previews the stored size. setTextSize with a float uses sp units.
                titleET
                    .textSize = modelPhotoWidgets?.widgetSize!!.toFloat()
                // The seek bar counts from 15. A size of 20 sets progress 5, and progress 0
                // corresponds to size 15.
                titleSizeSeekBar.progress =
                    modelPhotoWidgets?.widgetSize!! - 15
                titleSizeText.text =
                    "${modelPhotoWidgets?.widgetSize}pt"
                //endregion

                //region Title Color Selection List
                titleColorList
                    .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                titleColorList
                    .adapter = ColorAdapter(
                    context,
                    titleColor!!,
                    TitleColorSelectionListener(dialogBinding, this)
                )
                // widgetColorCode is an index into WidgetDialogs.getTitleColors(). An index outside that
                // list throws.
                titleET
                    .setTextColor(
                        Color.parseColor(
                            WidgetDialogs.getTitleColors()[modelPhotoWidgets?.widgetColorCode!!].colorCode
                        )
                    )
                //endregion

                //region Cancel Dialog Button Click
                closeBtn
                    .setOnClickListener(SheetCancelListener(widgetTitleDialog, 0))
                //endregion

                //region SeekBar Title Size
                titleSizeSeekBar
                    .setOnSeekBarChangeListener(TextSizeSeekBarListener(dialogBinding, this))
                //endregion

                //region Tick Button
                doneBtn
                    .setOnClickListener(WidgetTitleSaveListener(this, dialogBinding, widgetTitleDialog))
                //endregion
            }
        }
    }
    //endregion

    //region Activity LifeCycle & Ad Implementation
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order of steps matters. The binding is built and set, then context and the lists are
        // created, then readIntentExtras fills the model and refreshViews shows it. Only after
        // that are the listeners attached and the ads requested.
        super.onCreate(savedInstanceState)
        // Inflated with a null parent. Every view the binding needs is fetched with requireChild,
        // so a missing id throws here, before setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_widget_setting, null, false)
        // Views fetched without keeping the result are only checked for presence in the layout.
        requireChild<Barrier>(rootView, R.id.barrierAd)
        val clCustomArrangement = requireChild<ConstraintLayout>(rootView, R.id.clCustomArrangement)
        val clCustomColumns = requireChild<ConstraintLayout>(rootView, R.id.clCustomColumns)
        val clCustomRows = requireChild<ConstraintLayout>(rootView, R.id.clCustomRows)
        requireChild<ConstraintLayout>(rootView, R.id.clWSFlip)
        requireChild<ConstraintLayout>(rootView, R.id.clWSLoading)
        val clWSPhotoArrangement = requireChild<ConstraintLayout>(rootView, R.id.clWSPhotoArrangement)
        val clWSPhotos = requireChild<ConstraintLayout>(rootView, R.id.clWSPhotos)
        val clWSPhotosShape = requireChild<ConstraintLayout>(rootView, R.id.clWSPhotosShape)
        requireChild<ConstraintLayout>(rootView, R.id.clWSToolbar)
        requireChild<LinearLayoutCompat>(rootView, R.id.containerPhotos)
        val containerPhotosChild = requireChild<ConstraintLayout>(rootView, R.id.containerPhotosChild)
        val flBanner = requireChild<FrameLayout>(rootView, R.id.flBanner)
        val flNative = requireChild<FrameLayout>(rootView, R.id.flNative)
        val hsWidgetSetting = requireChild<HorizontalScrollView>(rootView, R.id.hsWidgetSetting)
        requireChild<AppCompatImageView>(rootView, R.id.imgWSAdd)
        val imgWSBack = requireChild<AppCompatImageView>(rootView, R.id.imgWSBack)
        requireChild<AppCompatImageView>(rootView, R.id.imgWSPhotoArrangement)
        requireChild<AppCompatImageView>(rootView, R.id.imgWSPhotosNext)
        val imgWSPhotosShape = requireChild<AppCompatImageView>(rootView, R.id.imgWSPhotosShape)
        requireChild<AppCompatImageView>(rootView, R.id.imgWSShapeNext)
        val progressBar = requireChild<ProgressBar>(rootView, R.id.progressBar)
        val rvWSPhotos = requireChild<RecyclerView>(rootView, R.id.rvWSPhotos)
        val switchWSFlip = requireChild<SwitchCompat>(rootView, R.id.switchWSFlip)
        val switchWSLoading = requireChild<SwitchCompat>(rootView, R.id.switchWSLoading)
        val switchWSPhotoArrangement = requireChild<SwitchCompat>(rootView, R.id.switchWSPhotoArrangement)
        val tvAdPlace = requireChild<AppCompatTextView>(rootView, R.id.tvAdPlace)
        val tvColumn = requireChild<TextView>(rootView, R.id.tvColumn)
        requireChild<TextView>(rootView, R.id.tvColumnTitle)
        val tvPhotoBorderBar = requireChild<TextView>(rootView, R.id.tvPhotoBorderBar)
        val tvPhotoCropBar = requireChild<TextView>(rootView, R.id.tvPhotoCropBar)
        val tvPhotoIntervalBar = requireChild<TextView>(rootView, R.id.tvPhotoIntervalBar)
        val tvPhotoOpacityBar = requireChild<TextView>(rootView, R.id.tvPhotoOpacityBar)
        val tvPhotoRotateBar = requireChild<TextView>(rootView, R.id.tvPhotoRotateBar)
        val tvRow = requireChild<TextView>(rootView, R.id.tvRow)
        requireChild<TextView>(rootView, R.id.tvRowTitle)
        requireChild<TextView>(rootView, R.id.tvWSControl)
        val tvWSCount = requireChild<TextView>(rootView, R.id.tvWSCount)
        requireChild<TextView>(rootView, R.id.tvWSFlip)
        requireChild<TextView>(rootView, R.id.tvWSFlipDes)
        requireChild<TextView>(rootView, R.id.tvWSLoading)
        val tvWSLoadingDes = requireChild<TextView>(rootView, R.id.tvWSLoadingDes)
        requireChild<TextView>(rootView, R.id.tvWSPhoto)
        requireChild<TextView>(rootView, R.id.tvWSPhotoArrangement)
        requireChild<TextView>(rootView, R.id.tvWSPhotoArrangementDes)
        requireChild<TextView>(rootView, R.id.tvWSPhotos)
        requireChild<TextView>(rootView, R.id.tvWSPhotosShape)
        val tvWSSave = requireChild<MaterialButton>(rootView, R.id.tvWSSave)
        val tvWSShapeSel = requireChild<TextView>(rootView, R.id.tvWSShapeSel)
        requireChild<TextView>(rootView, R.id.tvWSToolbar)
        val tvWidgetTitleBar = requireChild<TextView>(rootView, R.id.tvWidgetTitleBar)
        // Arguments are positional and must follow the order of the binding's constructor.
        // Swapping two views of the same type would compile, but it would wire the wrong view.
        widgetSettingBinding = ActivityWidgetSettingBinding(
            rootView as ConstraintLayout, clCustomArrangement, clCustomColumns,
            clCustomRows, clWSPhotoArrangement, clWSPhotos, clWSPhotosShape,
            containerPhotosChild, flBanner, flNative, hsWidgetSetting, imgWSBack,
            imgWSPhotosShape, progressBar, rvWSPhotos, switchWSFlip, switchWSLoading,
            switchWSPhotoArrangement, tvAdPlace, tvColumn, tvPhotoBorderBar, tvPhotoCropBar,
            tvPhotoIntervalBar, tvPhotoOpacityBar, tvPhotoRotateBar, tvRow, tvWSCount,
            tvWSLoadingDes, tvWSSave, tvWSShapeSel, tvWidgetTitleBar
        )
        setContentView(rootView)

        context = this
        modelPhotosList = ArrayList()
        deletedPhotosUriList = ArrayList()
        taskGroup = CompositeDisposable()
        // The device counts as online only when the active network reports cellular, Wi-Fi or VPN
        // transport. With no active network the capabilities are null, which counts as offline.
        val connMgr: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connMgr.activeNetwork
        val capabilities = connMgr.getNetworkCapabilities(network)
        val isInternetConnected = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))

        // When offline, only the ad placeholder text and the native ad frame are hidden. The ad
        // loads further down still run.
        if (!isInternetConnected) {
            widgetSettingBinding.tvAdPlace.visibility = View.GONE
            widgetSettingBinding.flNative.visibility = View.GONE
        }
        readIntentExtras(intent)
        // Without a widget to edit, readIntentExtras has already closed the screen.
        if (isFinishing) return
        // Runs before the switch listeners are attached further down, so filling the switches here
        // does not write back through onCheckedChanged.
        refreshViews()
        widgetSettingBinding.rvWSPhotos.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // PhotoDeleteHandler receives this activity and handles removals made through the
        // adapter's rows.
        adapterWidgetPhotos = PhotoAdapter(modelPhotosList, context, PhotoDeleteHandler(this))
        // For a widget with no photos the photo area stays hidden. With stored photos, it is shown
        // and the style bar task is posted once.
        if (modelPhotosList.size > 0) {
            widgetSettingBinding.containerPhotosChild.visibility = View.VISIBLE
            scheduleInitialLayout()
        }
        widgetSettingBinding.rvWSPhotos.adapter = adapterWidgetPhotos

        widgetSettingBinding.clWSPhotos.setOnClickListener(this)
        widgetSettingBinding.tvWSSave.setOnClickListener(this)
        widgetSettingBinding.imgWSBack.setOnClickListener(this)
        widgetSettingBinding.tvWidgetTitleBar.setOnClickListener(this)
        widgetSettingBinding.tvPhotoCropBar.setOnClickListener(this)
        widgetSettingBinding.tvPhotoIntervalBar.setOnClickListener(this)
        widgetSettingBinding.tvPhotoOpacityBar.setOnClickListener(this)
        widgetSettingBinding.tvPhotoBorderBar.setOnClickListener(this)
        widgetSettingBinding.tvPhotoRotateBar.setOnClickListener(this)
        widgetSettingBinding.clWSPhotosShape.setOnClickListener(this)
        widgetSettingBinding.clCustomRows.setOnClickListener(this)
        widgetSettingBinding.clCustomColumns.setOnClickListener(this)
        widgetSettingBinding.switchWSFlip.setOnCheckedChangeListener(this)
        widgetSettingBinding.switchWSLoading.setOnCheckedChangeListener(this)
        widgetSettingBinding.switchWSPhotoArrangement.setOnCheckedChangeListener(this)
        // The request and both ad callbacks must exist before loadInterstitialAd is called,
        // because it passes them to the ads library.
        admobRequest = AdRequest.Builder().build()
        fullScreenContentCallback = SettingFullScreenCallback(this)
        interstitialAdLoadCallback = InterstitialLoadCallback(this)

        //FullScreen Ad
        loadInterstitialAd()

        //Banner Ad
        val adView = AdView(this)
        // The banner AdView is added to its frame empty. BannerAdLayoutListener, registered on the
        // frame's layout pass, receives this activity, which holds the view in bannerView.
        bannerView = adView
        widgetSettingBinding.flBanner.addView(adView)
        widgetSettingBinding.flBanner.viewTreeObserver
            .addOnGlobalLayoutListener(BannerAdLayoutListener(this))

        //Native Ad
        try {
            // Native ad loading sits inside a try block, so an exception while building or
            // starting the loader is only printed and the screen carries on without it.
            val builder: AdLoader.Builder =
                AdLoader.Builder(context, context.resources.getString(R.string.native_ad_widget_setting))
            // MultiCallbackHelper receives a loaded native ad, and NativeAdFailedCallback is the
            // listener for load events such as failures.
            val nativeAdCallback = MultiCallbackHelper(this)
            builder.forNativeAd(nativeAdCallback)
            builder.withNativeAdOptions(NativeAdOptions.Builder().build())
            val adListener = NativeAdFailedCallback(
                this
            )
            builder.withAdListener(adListener)
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reuses this instance for a different widget: the lists are reset and the model is read again
     * from the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Clearing both lists first means a new intent for a widget with no stored photos starts
        // with an empty list and no pending deletions.
        modelPhotosList.clear()
        deletedPhotosUriList.clear()
        readIntentExtras(intent!!)
        refreshViews()
        // readIntentExtras may have swapped in a new list object, so the adapter gets the current
        // reference before the full refresh.
        adapterWidgetPhotos.photos = modelPhotosList
        adapterWidgetPhotos.notifyDataSetChanged()
    }

    /**
     * Returns RESULT_OK. A newly added widget returns the photo list and widget object. Otherwise
     * the appwidget id is returned, which is what the home-screen configure flow expects.
     */
    fun returnResult() {
        val intent = Intent()
        // Save already skipped its database writes for a just-added widget, so this intent carries
        // the data itself. putParcelableArrayListExtra compiles only because ModelPhotos is
        // Parcelable.
        if (isAddedNow) {
            intent.putParcelableArrayListExtra("PHOTOS_LIST", modelPhotosList)
            intent.putExtra("WIDGET_OBJECT", modelPhotoWidgets)
        } else {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Posting to the scroll view runs StyleBarResetTask after the pending layout pass, once the
     * bar has been measured. The flag stops a second post.
     */
    fun scheduleInitialLayout() {
        if (isFirstScroll) {
            isFirstScroll = false
            widgetSettingBinding.hsWidgetSetting.post(StyleBarResetTask(this))
        }
    }

    /**
     * Loading is asynchronous and the outcome goes to interstitialAdLoadCallback. admobRequest and
     * that callback must already be set before this is called.
     */
    fun loadInterstitialAd() {
        val adUnitId = resources.getString(R.string.interstitial_ad_widget)
        InterstitialAd.load(context, adUnitId, admobRequest, interstitialAdLoadCallback)
    }
    //endregion

    //region Companion Object
    companion object {
        const val DEFAULT_ZERO = 0

        /**
         * Decodes an image, downsampled by a power of two when a side exceeds 1024 pixels, and
         * turns it by its EXIF rotation. The URI is opened three times, for the bounds pass, for
         * EXIF and for the real decode, because a consumed stream cannot be rewound. Returns null
         * when the bounds pass cannot read a size.
         */
        @JvmStatic
        fun loadScaledRotatedBitmap(
            mContext: ActivityWidgetSetting,
            uri: Uri
        ): Bitmap? {
            var pickedPhoto = uri
            // A string containing this app's package name is taken as a path in the app's own
            // storage, like those saveBitmapToUri returns. It is turned into a FileProvider
            // content URI with the authority package name plus .fileprovider, so the content
            // resolver can open it.
            if (uri.toString().contains(mContext.applicationContext.packageName)) {
                pickedPhoto = FileProvider.getUriForFile(
                    mContext.applicationContext,
                    mContext.applicationContext.packageName + ".fileprovider",
                    File(uri.toString())
                )
            }
            // This first stream is opened here but read only later, in the bounds pass.
            val stream = mContext.contentResolver.openInputStream(
                pickedPhoto
            )
            var rotationValue = 0
            try {
                var streamInput: InputStream? = null
                try {
                    streamInput = mContext.contentResolver.openInputStream(pickedPhoto)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // ExifInterface reads the header from the stream. If the stream is null, the !!
                // throws, and the catch below falls back to 0 degrees, as it does for any other
                // EXIF error.
                val exifInterface = ExifInterface(streamInput!!)
                streamInput.close()
                val orientation =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // These three EXIF orientations are the pure rotations. Mirrored or unknown values
                // are treated as 0 degrees.
                rotationValue = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                rotationValue = 0
            }
            // postRotate on a new identity matrix rotates about the origin. Bitmap.createBitmap
            // computes new bounds from the matrix, so for 90 and 270 degrees the result has its
            // width and height swapped.
            val matrix = Matrix()
            matrix.postRotate(rotationValue.toFloat())
            val options = BitmapFactory.Options()
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. Both are
            // -1 when the stream cannot be decoded, which leads to the null return below.
            options.inJustDecodeBounds = true
            options.inDither = true
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeStream(stream, null, options)
            stream!!.close()
            val (height, width) = Pair(options.outHeight, options.outWidth)
            return if (width != -1 && height != -1) {
                val originalSize: Double
                // Example: 4000 by 3000 gives 4000 / 1024 = 3 with integer division, which becomes
                // sample size 2, so the decode is about 2000 by 1500. 1500 by 800 gives 1, so it
                // decodes at full size. Sides of 1024 or less also give 1.
                val sampleFactor = if (height > 1024 || width > 1024) {
                    originalSize = if (height > width) (height / 1024).toDouble() else (width / 1024).toDouble()
                    Math.floor(originalSize)
                } else {
                    originalSize = 1.0
                    originalSize
                }
                val opts = BitmapFactory.Options()
                // highestOneBit rounds the factor down to a power of two for inSampleSize. For
                // example, 7 becomes 4 and 3 becomes 2.
                opts.inSampleSize = Integer.highestOneBit(
                    Math.floor(
                        sampleFactor
                    ).toInt()
                )
                // highestOneBit(0) returns 0, so this check keeps the sample size at no less than
                // 1.
                if (opts.inSampleSize == 0) {
                    opts.inSampleSize = 1
                }
                opts.inDither = true
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888
                val inputStream = mContext.contentResolver.openInputStream(pickedPhoto)
                val sampledBitmap =
                    BitmapFactory.decodeStream(inputStream, null, opts)
                inputStream!!.close()
                // filter set to true smooths the turned pixels. With a rotation of 0 the matrix is
                // the identity and only the pixels are copied.
                Bitmap.createBitmap(
                    sampledBitmap!!,
                    0,
                    0,
                    sampledBitmap.width,
                    sampledBitmap.height,
                    matrix,
                    true
                )
            } else null
        }

        /**
         * Writes the bitmap as a quality-100 JPEG named by the current time in milliseconds,
         * inside the app's private files directory. The Uri is parsed from the plain path, without
         * a scheme, and loadScaledRotatedBitmap recognises such strings by the package name. Write
         * errors are printed, and the Uri is returned either way.
         */
        @JvmStatic
        fun saveBitmapToUri(mContext: ActivityWidgetSetting, bitmap: Bitmap): Uri {
            val dir: File = mContext.filesDir
            val file = File(dir, System.currentTimeMillis().toString() + ".jpg")
            try {
                val fOut = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return Uri.parse(file.toString())
        }

    }
    //endregion
}
