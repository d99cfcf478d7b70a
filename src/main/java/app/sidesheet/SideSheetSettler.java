/*
 * Runnable that holds a SideSheetBehavior and a target state. When run, it reads the view from the
 * behavior's o reference and, only if that view is still non-null, calls t with the state, the
 * view and false.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettler implements Runnable {
    public final SideSheetBehavior sheet;
    public final int state;

    public SideSheetSettler(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public void run() {
        View sheetView = (View) sheet.o.get();
        if (sheetView != null) {
            sheet.t(state, sheetView, false);
        }
    }


}
