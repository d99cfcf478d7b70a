package photo.widget.widgetsmith.homescreen.widget.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import model.TitleColor;
import model.WidgetConfig;

import app.launcher.WidgetDialogs;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import photo.widget.widgetsmith.homescreen.widget.service.PhotoServiceViews;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

public class MyPhotoWidget extends AppWidgetProvider {
    /**
     * FLIP is true, so updateWidget skips re-binding the adapter on arrow taps. The random data
     * URI keeps each PendingIntent distinct despite the shared request code 0.
     */
    public static PendingIntent createBroadcastIntent(Context context, String str, int i) {
        PendingIntent broadcast;
        Intent intent = new Intent(context, MyPhotoWidget.class);
        intent.setAction(str);
        intent.putExtra("FLIP", true);
        intent.putExtra("appWidgetId", i);
        intent.setData(Uri.parse(WidgetDialogs.createRandomId()));
        // On API 31 and above a PendingIntent must declare mutability, so FLAG_IMMUTABLE is added
        // to FLAG_UPDATE_CURRENT.
        int i2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        broadcast = PendingIntent.getBroadcast(context, 0, intent, i2);
        return broadcast;
    }

    /**
     * Opens the settings screen for widget i; FLAG records which click target launched it.
     */
    public static PendingIntent createSettingsIntent(Context context, int i, boolean z) {
        Intent intent = new Intent(context, ActivityWidgetSetting.class);
        intent.putExtra("WIDGET_ID", i);
        intent.putExtra("FLAG", z);
        intent.setData(Uri.parse(WidgetDialogs.createRandomId()));
        int i2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getActivity(context, 0, intent, i2);
    }

    /**
     * Rebuilds the whole RemoteViews for widget i. An id of 0, the default when the extra is
     * absent, does nothing.
     */
    public static void updateWidget(int i, Context context, Intent intent) {
        PendingIntent createBroadcastIntent;
        int widetId;
        if (i != 0) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.add_photo_widget_on_screen);
            WidgetConfig widgetConfig2 = PhotoApplication.database.widgetDao().getWidgetById(i);
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            String action = intent.getAction();
            // Paging and configure targets are set up only when the widget has at least one photo.
            boolean z = PhotoApplication.database.photoDao().getPhotoCount(i) > 0;
            if (z) {
                // LEFT and RIGHT only step the currently shown flipper; any other action rebuilds
                // the click targets.
                if ("LEFT".equals(action) || "RIGHT".equals(action)) {
                    if ("LEFT".equals(action)) {
                        widetId = widgetConfig2.widgetInterval;
                        if (widetId == 1) {
                            remoteViews.showPrevious(R.id.awpFlip1);
                        } else if (widetId == 2) {
                            remoteViews.showPrevious(R.id.awpFlip2);
                        } else if (widetId == 3) {
                            remoteViews.showPrevious(R.id.awpFlip3);
                        } else if (widetId == 4) {
                            remoteViews.showPrevious(R.id.awpFlip4);
                        } else if (widetId == 5) {
                            remoteViews.showPrevious(R.id.awpFlip5);
                        } else if (widetId == 6) {
                            remoteViews.showPrevious(R.id.awpFlip6);
                        }
                    } else {
                        widetId = widgetConfig2.widgetInterval;
                        if (widetId == 1) {
                            remoteViews.showNext(R.id.awpFlip1);
                        } else if (widetId == 2) {
                            remoteViews.showNext(R.id.awpFlip2);
                        } else if (widetId == 3) {
                            remoteViews.showNext(R.id.awpFlip3);
                        } else if (widetId == 4) {
                            remoteViews.showNext(R.id.awpFlip4);
                        } else if (widetId == 5) {
                            remoteViews.showNext(R.id.awpFlip5);
                        } else if (widetId == 6) {
                            remoteViews.showNext(R.id.awpFlip6);
                        }
                    }
                } else {
                    remoteViews.setViewVisibility(R.id.llContainer, View.GONE);
                    remoteViews.setViewVisibility(R.id.flContainer, View.GONE);
                    remoteViews.setViewVisibility(R.id.rlContainer, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.flConfigure, View.VISIBLE);
                    // Without paging, the whole container opens settings. With paging, settings,
                    // previous and next each get their own target.
                    if (widgetConfig2 == null || !widgetConfig2.widgetFlipControl) {
                        remoteViews.setViewVisibility(R.id.llFlipperPaging, View.GONE);
                        createBroadcastIntent = createSettingsIntent(context, i, true);
                        widetId = R.id.rlContainer;
                    } else {
                        remoteViews.setViewVisibility(R.id.llFlipperPaging, View.VISIBLE);
                        remoteViews.setOnClickPendingIntent(R.id.flSettingsView, createSettingsIntent(context, i, true));
                        remoteViews.setOnClickPendingIntent(R.id.flPreview, createBroadcastIntent(context, "LEFT", i));
                        createBroadcastIntent = createBroadcastIntent(context, "RIGHT", i);
                        widetId = R.id.flNextView;
                    }
                    remoteViews.setOnClickPendingIntent(widetId, createBroadcastIntent);
                    if (widgetConfig2 != null && (widgetConfig2.widgetShape == 5 || widgetConfig2.widgetShape == 6)) {
                        // Stack layouts (5 and 6) need a template, so a tap on any item opens
                        // settings.
                        remoteViews.setPendingIntentTemplate(R.id.swNewWidget, createSettingsIntent(context, i, true));
                    }
                }
            }
            // Set even when there are no photos, so the empty widget still opens settings, with
            // FLAG false.
            remoteViews.setOnClickPendingIntent(R.id.llContainer, createSettingsIntent(context, i, false));
            boolean booleanExtra = intent.getBooleanExtra("FLIP", false);
            if (widgetConfig2 != null) {
                Intent intent2 = new Intent(context, PhotoServiceViews.class);
                intent2.putExtra("WIDGET_ID", i);
                // A unique data URI makes this intent compare unequal to earlier ones. The system
                // then does not reuse a cached factory for an older binding.
                intent2.setData(Uri.parse(WidgetDialogs.createRandomId()));
                if (widgetConfig2.widgetTitle.trim().isEmpty()) {
                    remoteViews.setViewVisibility(R.id.tvWidgetTitlee, View.GONE);
                } else {
                    remoteViews.setViewVisibility(R.id.tvWidgetTitlee, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.tvWidgetTitlee, widgetConfig2.widgetTitle);
                    // widgetColorCode must be a valid index into the title color list. colorCode
                    // must be a format Color.parseColor accepts, or it throws.
                    remoteViews.setTextColor(R.id.tvWidgetTitlee, Color.parseColor(((TitleColor) WidgetDialogs.getTitleColors().get(widgetConfig2.widgetColorCode)).colorCode));
                    // Title size is applied in dp.
                    remoteViews.setTextViewTextSize(R.id.tvWidgetTitlee, TypedValue.COMPLEX_UNIT_DIP, widgetConfig2.widgetSize);
                }
                // Layout types 0-4 use one of the flippers, 5 and 6 the stack view
                widetId = widgetConfig2.widgetShape;
                if (widetId == 0 || widetId == 1 || widetId == 2 || widetId == 3 || widetId == 4) {
                    remoteViews.setViewVisibility(R.id.flFlipperMainView, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.swNewWidget, View.GONE);
                    // Exactly one flipper is visible; a widgetInterval outside 1-6 hides them all.
                    remoteViews.setViewVisibility(R.id.awpFlip1, widgetConfig2.widgetInterval == 1 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip2, widgetConfig2.widgetInterval == 2 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip3, widgetConfig2.widgetInterval == 3 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip4, widgetConfig2.widgetInterval == 4 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip5, widgetConfig2.widgetInterval == 5 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip6, widgetConfig2.widgetInterval == 6 ? View.VISIBLE : View.GONE);
                    // On a flip the adapter is left as it is, so the tap only moves the flipper.
                    if (!booleanExtra) {
                        int i3 = widgetConfig2.widgetInterval;
                        if (i3 == 1) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip1, intent2);
                        } else if (i3 == 2) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip2, intent2);
                        } else if (i3 == 3) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip3, intent2);
                        } else if (widgetConfig2.widgetInterval == 4) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip4, intent2);
                        } else if (widgetConfig2.widgetInterval == 5) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip5, intent2);
                        } else if (widgetConfig2.widgetInterval == 6) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip6, intent2);
                        }
                    }
                } else if (widetId == 5 || widetId == 6) {
                    remoteViews.setViewVisibility(R.id.flFlipperMainView, View.GONE);
                    remoteViews.setViewVisibility(R.id.swNewWidget, View.VISIBLE);
                    remoteViews.setRemoteAdapter(R.id.swNewWidget, intent2);
                }
            }
            // The views are pushed before the data change is signalled, so the refresh targets the
            // views just set.
            // An arrow tap only steps the flipper, so it is merged into the stored views, which
            // keep their adapter and click targets.
            if ("LEFT".equals(action) || "RIGHT".equals(action)) {
                instance.partiallyUpdateAppWidget(i, remoteViews);
            } else {
                instance.updateAppWidget(i, remoteViews);
            }
            // Data is reloaded only for options changes and SHOW_PHOTOS; arrow taps do not refetch
            // photos.
            if (widgetConfig2 != null && ("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS".equals(intent.getAction()) || "SHOW_PHOTOS".equals(intent.getAction()))) {
                if (widgetConfig2.widgetShape == 5 || widgetConfig2.widgetShape == 6) {
                    instance.notifyAppWidgetViewDataChanged(i, R.id.swNewWidget);
                    return;
                }
                int i4 = widgetConfig2.widgetInterval;
                int i5 = R.id.awpFlip1;
                if (i4 != 1) {
                    if (i4 == 2) {
                        i5 = R.id.awpFlip2;
                    } else if (i4 == 3) {
                        i5 = R.id.awpFlip3;
                    } else if (i4 == 4) {
                        i5 = R.id.awpFlip4;
                    } else if (i4 == 5) {
                        i5 = R.id.awpFlip5;
                    } else if (i4 != 6) {
                        return;
                    } else {
                        i5 = R.id.awpFlip6;
                    }
                }
                instance.notifyAppWidgetViewDataChanged(i, i5);
            }
        }
    }

    public static Intent createShowPhotosIntent(Context context, int i) {
        Intent intent = new Intent(context, MyPhotoWidget.class);
        intent.setAction("SHOW_PHOTOS");
        intent.setData(Uri.parse(WidgetDialogs.createRandomId()));
        intent.putExtra("appWidgetId", i);
        return intent;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
    }

    @Override
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        for (int i : iArr) {
            // Files are removed first, while their paths can still be read from the database.
            Iterator<String> it = ((ArrayList<String>) PhotoApplication.database.photoDao().getPhotoPaths(i)).iterator();
            while (it.hasNext()) {
                File file = new File(it.next());
                try {
                    // File.delete reports failure by returning false, which is ignored; the rows
                    // below are removed regardless.
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PhotoApplication.database.photoDao().deletePhotos(i);
            PhotoApplication.database.widgetDao().deleteWidget(i);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Every broadcast, including system ones, is routed here. Ones without an appWidgetId give
        // 0 and are ignored.
        updateWidget(intent.getIntExtra("appWidgetId", 0), context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        super.onUpdate(context, appWidgetManager, iArr);
        if (iArr != null && iArr.length > 0) {
            for (int i : iArr) {
                // SHOW_PHOTOS makes updateWidget also signal a data reload, not only a view
                // rebuild.
                updateWidget(i, context, createShowPhotosIntent(context, i));
            }
        }
    }
}
