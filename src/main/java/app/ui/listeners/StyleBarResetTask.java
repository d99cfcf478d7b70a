/*
 * Runnable that animates the settings screen's horizontal bar back to x 0, y 0. It reads the
 * binding only when it runs, so the binding may be set after the task is built.
 */
package app.ui.listeners;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * The settings screen's first-layout task: once the photo strip has appeared, it brings the style
 * bar back to its start.
 */
public final class StyleBarResetTask implements Runnable {
    public final ActivityWidgetSetting setting;

    public StyleBarResetTask(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        setting.widgetSettingBinding.hsWidgetSetting.smoothScrollTo(0, 0);
    }
}
