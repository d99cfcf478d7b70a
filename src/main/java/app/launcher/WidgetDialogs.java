/*
 * Static helpers for the widget screens. One inflates, checks and shows a fixed add-widget dialog
 * that only its OK button closes. Others lazily build and cache lists of shape entries, shape icon
 * resources and title colors, and one makes random ids. Each get method fills its static field on
 * the first call and then returns that same mutable list, so changes made by one caller are seen
 * by all. The require methods read those fields and throw Kotlin's
 * UninitializedPropertyAccessException while a field is still null.
 */
package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.ui.listeners.DialogDismissListener;
import databinding.ViewLookup;
import model.PhotoShape;
import model.TitleColor;
import photo.widget.widgetsmith.homescreen.widget.R;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetDialogs {

    /**
     * Caches shared by all callers; shapeDetailsList, shapesList and titleColorsList each stay
     * null until their get method runs.
     */
    public static List<PhotoShape> shapeDetailsList;
    public static ArrayList<String> shapeTitlesList;
    public static ArrayList<Integer> shapesList;
    public static List<TitleColor> titleColorsList;

    /**
     * The layout is inflated without a parent. Its ids are checked in a fixed order, and the first
     * one not found aborts with a NullPointerException that names it.
     */
    public static void showAddWidgetDialog(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_widget_add, null, false);

        // Every required child must be present; otherwise the missing id is reported.
        int missingId = R.id.tvWidgetAdd1;
        if (ViewLookup.findChildViewById(view, R.id.tvWidgetAdd1) != null) {
            missingId = R.id.tvWidgetAdd2;
            if (ViewLookup.findChildViewById(view, R.id.tvWidgetAdd2) != null) {
                missingId = R.id.tvWidgetAdd3;
                if (ViewLookup.findChildViewById(view, R.id.tvWidgetAdd3) != null) {
                    missingId = R.id.tvWidgetAdd4;
                    if (ViewLookup.findChildViewById(view, R.id.tvWidgetAdd4) != null) {
                        missingId = R.id.tvWidgetAdd5;
                        if (ViewLookup.findChildViewById(view, R.id.tvWidgetAdd5) != null) {
                            missingId = R.id.tvWidgetAddOk;
                            final View okButton = ViewLookup.findChildViewById(view, R.id.tvWidgetAddOk);
                            if (okButton != null) {
                                missingId = R.id.tvWidgetAddTitle;
                                if (ViewLookup.findChildViewById(view, R.id.tvWidgetAddTitle) != null) {
                                    // The cast requires the layout's root view to be a
                                    // ConstraintLayout.
                                    final ConstraintLayout root = (ConstraintLayout) view;
                                    final Dialog dialog = new Dialog(context);
                                    dialog.setContentView(root);

                                    // Size, gravity, animation and background are set before show.
                                    // The dialog ignores back presses and outside touches, so the
                                    // OK listener attached below is what closes it.
                                    configureDialog(dialog);

                                    dialog.show();

                                    okButton.setOnClickListener(new DialogDismissListener(dialog));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the check that failed, so if tvWidgetAdd3 is absent the
        // message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Seven entries whose ids 0 to 6 equal their list positions; getShapeIcons also builds seven
     * entries, so one index can be used on both lists.
     */
    public static List getShapeDetails() {
        if (shapeDetailsList == null) {
            shapeDetailsList = new ArrayList<>();
            requireShapeDetails().add(new PhotoShape(0, "Rectangle"));
            requireShapeDetails().add(new PhotoShape(1, "Circle"));
            requireShapeDetails().add(new PhotoShape(2, "Hexagon"));
            requireShapeDetails().add(new PhotoShape(3, "Grid (Rectangle)"));
            requireShapeDetails().add(new PhotoShape(4, "Grid (Circle)"));
            requireShapeDetails().add(new PhotoShape(5, "Stack (Rectangle)"));
            requireShapeDetails().add(new PhotoShape(6, "Stack (Circle)"));
        }
        return requireShapeDetails();
    }

    public static final ArrayList<Integer> getShapeIcons() {
        if (shapesList == null) {
            final ArrayList<Integer> shapeIcons = new ArrayList<>();
            // The field is assigned before filling so that the require accessor used for the later
            // adds finds it.
            shapesList = shapeIcons;
            shapeIcons.add(R.drawable.ic_rectangle);
            requireShapeIcons().add(R.drawable.ic_circle);
            requireShapeIcons().add(R.drawable.ic_hexagon);
            requireShapeIcons().add(R.drawable.ic_grid);
            requireShapeIcons().add(R.drawable.ic_circle1);
            requireShapeIcons().add(R.drawable.ic_layers2);
            requireShapeIcons().add(R.drawable.ic_layers);

            return requireShapeIcons();
        }
        return requireShapeIcons();
    }

    /**
     * Fifteen colors given as hex strings, built on the first call and then reused.
     */
    public static final List<TitleColor> getTitleColors() {

        if (titleColorsList == null) {
            titleColorsList = new ArrayList<>();
            requireTitleColors().add(new TitleColor("#ffffff"));
            requireTitleColors().add(new TitleColor("#252949"));
            requireTitleColors().add(new TitleColor("#0183ff"));
            requireTitleColors().add(new TitleColor("#00d2ff"));
            requireTitleColors().add(new TitleColor("#6376ff"));
            requireTitleColors().add(new TitleColor("#9c71ff"));
            requireTitleColors().add(new TitleColor("#af30ff"));
            requireTitleColors().add(new TitleColor("#ee34ff"));
            requireTitleColors().add(new TitleColor("#ff71b7"));
            requireTitleColors().add(new TitleColor("#08d3be"));
            requireTitleColors().add(new TitleColor("#50946b"));
            requireTitleColors().add(new TitleColor("#b5b713"));
            requireTitleColors().add(new TitleColor("#ef9f24"));
            requireTitleColors().add(new TitleColor("#ff7418"));
            requireTitleColors().add(new TitleColor("#ff4b4b"));

            return requireTitleColors();
        } else {
            return requireTitleColors();
        }
    }

    /**
     * UUID.randomUUID gives a random version-4 UUID, rendered as 36 characters with hyphens, so
     * ids from repeated calls practically never collide.
     */
    public static final String createRandomId() {
        String randomId = UUID.randomUUID().toString();
        return randomId;
    }


    /**
     * Pattern shared by the four require methods: return the field, or throw through Intrinsics,
     * which never returns. The throw null only gives the compiler a branch that ends.
     */
    public static List requireShapeDetails() {
        List<PhotoShape> value = shapeDetailsList;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shapeDetailsList");
            throw null;
        }
    }


    public static ArrayList requireShapeTitles() {
        ArrayList<String> value = shapeTitlesList;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shapeTitlesList");
            throw null;
        }
    }


    public static ArrayList requireShapeIcons() {
        ArrayList<Integer> value = shapesList;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shapesList");
            throw null;
        }
    }


    public static List requireTitleColors() {
        List<TitleColor> value = titleColorsList;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleColorsList");
            throw null;
        }
    }

    /**
     * Makes the dialog ignore back presses and outside touches, then sizes its window. When
     * getWindow returns null, only the two cancel flags are changed.
     */
    public static void configureDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            Rect displayRectangle = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            // The params are edited in place and take effect only through setAttributes at the
            // end. Example: a visible frame 1080 pixels wide gives a width of (int) (1080 * 0.85f)
            // = 918.
            final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

            // set the width of the dialog to 85% of the visible display width
            layoutParams.width = (int) (displayRectangle.width() * 0.85f);

            // set the height of the dialog to wrap content
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // The style supplies the enter and exit animations for this window.
            layoutParams.windowAnimations = R.style.ThemeBottomToDownTop;

            dialogWindow.setGravity(Gravity.CENTER);
            // A transparent window background lets the layout's own background show instead of the
            // default window frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(layoutParams);
        }
    }

}
