package androidx.activity;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * One of the app's Runnables, which R8 grouped under this name and picks by kind. Kind 4 is the
 * settings screen's first-layout task: once the photo strip has appeared, it brings the style bar
 * back to its start.
 */
public final class h implements Runnable {
    public final int kind;
    public final Object target;

    public h(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ActivityWidgetSetting setting = (ActivityWidgetSetting) target;
            setting.widgetSettingBinding.hsWidgetSetting.smoothScrollTo(0, 0);
        }
    }
}
