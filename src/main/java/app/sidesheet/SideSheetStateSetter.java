/*
 * Command that moves a SideSheetBehavior to a fixed state when applied and ignores the view passed
 * in. States 1 and 2 are refused with an IllegalArgumentException naming DRAGGING or SETTLING.
 * When a sheet view is present, the work goes to a SideSheetSettler that is either run at once or
 * posted; without one, the state is handed to the behavior's s method.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import view.ViewCompat;
import view.ViewPropertyAnimatorCompat;

import accessibility.ViewCommand;

public final class SideSheetStateSetter implements ViewCommand {
    public final SideSheetBehavior sheet;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public boolean applyState(View child) {
        final SideSheetBehavior sheet = this.sheet;
        final int state = this.state;
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(androidx.activity.e_2.d(new StringBuilder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        // Both the reference and its target are checked because either can be null.
        Reference sheetRef = sheet.o;
        if (sheetRef != null && sheetRef.get() != null) {
            View sheetView = (View) sheet.o.get();
            SideSheetSettler settler = new SideSheetSettler(sheet, state);
            ViewParent parent = sheetView.getParent();
            boolean postSettle;
            // Posting happens only when the parent has a layout request pending and the sheet view
            // has already been laid out. In every other case the settler runs synchronously.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompat.animators;
                postSettle = ViewCompat.LayoutChecks.isLaidOut(sheetView);
            } else {
                postSettle = false;
            }
            // While a layout pass is pending, settle only after it has run.
            if (postSettle) {
                sheetView.post(settler);
            } else {
                settler.run();
            }
        } else {
            sheet.s(state);
        }
        // Reached on every path that does not throw.
        return true;
    }
}
