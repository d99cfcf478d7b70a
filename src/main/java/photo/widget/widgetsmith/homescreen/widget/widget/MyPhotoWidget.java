/*
 * Keeps photo home-screen widgets in sync with the stored widget settings and photos. Every
 * broadcast reaching onReceive, and every id passed to onUpdate, ends in updateWidget, which reads
 * the widget row and photo count through PhotoApplication.database, fills a RemoteViews and pushes
 * it to AppWidgetManager. Taps come back in two ways: arrow taps arrive as LEFT or RIGHT
 * broadcasts to this provider carrying FLIP, and only step the visible flipper; other taps launch
 * the settings screen. The database must already be set by the application's onCreate before any
 * of these run. Deleting a widget removes its photo files and then its rows.
 */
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
import java.util.Iterator;

import model.WidgetConfig;

import app.launcher.WidgetDialogs;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import photo.widget.widgetsmith.homescreen.widget.service.PhotoServiceViews;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

public class MyPhotoWidget extends AppWidgetProvider {
    /**
     * Builds the broadcast behind an arrow tap. The FLIP extra tells updateWidget not to reattach
     * the adapter, and appWidgetId is the extra that onReceive reads back.
     */
    public static PendingIntent createBroadcastIntent(Context context, String action, int widgetId) {
        PendingIntent broadcast;
        Intent intent = new Intent(context, MyPhotoWidget.class);
        intent.setAction(action);
        intent.putExtra("FLIP", true);
        intent.putExtra("appWidgetId", widgetId);
        // All these PendingIntents share request code 0, and Intent.filterEquals compares data. A
        // fresh random Uri therefore keeps each one distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of another widget's intent.
        intent.setData(Uri.parse(WidgetDialogs.createRandomId()));
        // On API 31 and above a PendingIntent must declare mutability, so FLAG_IMMUTABLE is added
        // to FLAG_UPDATE_CURRENT.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        broadcast = PendingIntent.getBroadcast(context, 0, intent, flags);
        return broadcast;
    }

    /**
     * Opens the settings screen for the given widget; FLAG records which click target launched it.
     */
    public static PendingIntent createSettingsIntent(Context context, int widgetId, boolean flag) {
        Intent intent = new Intent(context, ActivityWidgetSetting.class);
        intent.putExtra("WIDGET_ID", widgetId);
        intent.putExtra("FLAG", flag);
        // The random Uri keeps settings intents for different widgets, or with different FLAG
        // values, from collapsing into one PendingIntent.
        intent.setData(Uri.parse(WidgetDialogs.createRandomId()));
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    /**
     * Rebuilds the whole RemoteViews for the given widget. An id of 0, the default when the extra is
     * absent, does nothing.
     */
    public static void updateWidget(int widgetId, Context context, Intent intent) {
        PendingIntent clickIntent;
        int clickViewId;
        if (widgetId != 0) {
            // A new RemoteViews from the layout is filled on every call, so for a full update any
            // view not set below falls back to its layout default.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.add_photo_widget_on_screen);
            WidgetConfig widgetConfig = PhotoApplication.database.widgetDao().getWidgetById(widgetId);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            String action = intent.getAction();
            // Click targets on the photo containers are wired only when the widget has at least
            // one photo. With none, only the llContainer tap set at the end is attached.
            boolean hasPhotos = PhotoApplication.database.photoDao().getPhotoCount(widgetId) > 0;
            if (hasPhotos) {
                if ("LEFT".equals(action) || "RIGHT".equals(action)) {
                    if ("LEFT".equals(action)) {
                        // widgetInterval selects which of the six flippers is on screen, so it
                        // also selects which one is stepped. For example, 3 steps awpFlip3 back by
                        // one, and a value outside 1-6 steps nothing.
                        int interval = widgetConfig.widgetInterval;
                        if (interval == 1) {
                            remoteViews.showPrevious(R.id.awpFlip1);
                        } else if (interval == 2) {
                            remoteViews.showPrevious(R.id.awpFlip2);
                        } else if (interval == 3) {
                            remoteViews.showPrevious(R.id.awpFlip3);
                        } else if (interval == 4) {
                            remoteViews.showPrevious(R.id.awpFlip4);
                        } else if (interval == 5) {
                            remoteViews.showPrevious(R.id.awpFlip5);
                        } else if (interval == 6) {
                            remoteViews.showPrevious(R.id.awpFlip6);
                        }
                    } else {
                        int interval = widgetConfig.widgetInterval;
                        if (interval == 1) {
                            remoteViews.showNext(R.id.awpFlip1);
                        } else if (interval == 2) {
                            remoteViews.showNext(R.id.awpFlip2);
                        } else if (interval == 3) {
                            remoteViews.showNext(R.id.awpFlip3);
                        } else if (interval == 4) {
                            remoteViews.showNext(R.id.awpFlip4);
                        } else if (interval == 5) {
                            remoteViews.showNext(R.id.awpFlip5);
                        } else if (interval == 6) {
                            remoteViews.showNext(R.id.awpFlip6);
                        }
                    }
                } else {
                    // Switches from the llContainer/flContainer pair to the photo container and
                    // configure overlay.
                    remoteViews.setViewVisibility(R.id.llContainer, View.GONE);
                    remoteViews.setViewVisibility(R.id.flContainer, View.GONE);
                    remoteViews.setViewVisibility(R.id.rlContainer, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.flConfigure, View.VISIBLE);
                    // Without flip control, the whole rlContainer opens settings. With it, three
                    // targets are wired: flSettingsView opens settings, flPreview sends LEFT and
                    // flNextView sends RIGHT, and the last pair is attached on the shared line
                    // below.
                    if (widgetConfig == null || !widgetConfig.widgetFlipControl) {
                        remoteViews.setViewVisibility(R.id.llFlipperPaging, View.GONE);
                        clickIntent = createSettingsIntent(context, widgetId, true);
                        clickViewId = R.id.rlContainer;
                    } else {
                        remoteViews.setViewVisibility(R.id.llFlipperPaging, View.VISIBLE);
                        remoteViews.setOnClickPendingIntent(R.id.flSettingsView, createSettingsIntent(context, widgetId, true));
                        remoteViews.setOnClickPendingIntent(R.id.flPreview, createBroadcastIntent(context, "LEFT", widgetId));
                        clickIntent = createBroadcastIntent(context, "RIGHT", widgetId);
                        clickViewId = R.id.flNextView;
                    }
                    remoteViews.setOnClickPendingIntent(clickViewId, clickIntent);
                    // The stack layouts 5 and 6 are collection views, so item taps need a
                    // PendingIntent template rather than per-view click intents.
                    if (widgetConfig != null && (widgetConfig.widgetShape == 5 || widgetConfig.widgetShape == 6)) {
                        remoteViews.setPendingIntentTemplate(R.id.swNewWidget, createSettingsIntent(context, widgetId, true));
                    }
                }
            }
            // llContainer always opens settings, with FLAG false, which separates it from the
            // rlContainer and flSettingsView launches that pass true.
            remoteViews.setOnClickPendingIntent(R.id.llContainer, createSettingsIntent(context, widgetId, false));
            // True only for broadcasts built by createBroadcastIntent; SHOW_PHOTOS and system
            // intents default to false.
            boolean isFlip = intent.getBooleanExtra("FLIP", false);
            if (widgetConfig != null) {
                // Intent for the collection adapter service. WIDGET_ID tells it which widget's
                // photos to load, and the random data makes each intent differ from earlier ones.
                Intent serviceIntent = new Intent(context, PhotoServiceViews.class);
                serviceIntent.putExtra("WIDGET_ID", widgetId);
                serviceIntent.setData(Uri.parse(WidgetDialogs.createRandomId()));
                // A title made only of whitespace counts as empty and hides the title view.
                if (widgetConfig.widgetTitle.trim().isEmpty()) {
                    remoteViews.setViewVisibility(R.id.tvWidgetTitlee, View.GONE);
                } else {
                    remoteViews.setViewVisibility(R.id.tvWidgetTitlee, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.tvWidgetTitlee, widgetConfig.widgetTitle);
                    // widgetColorCode must be a valid index into the title color list. colorCode
                    // must be a format Color.parseColor accepts, or it throws.
                    remoteViews.setTextColor(R.id.tvWidgetTitlee, Color.parseColor(WidgetDialogs.getTitleColors().get(widgetConfig.widgetColorCode).colorCode));
                    // The stored size is applied in density-independent pixels.
                    remoteViews.setTextViewTextSize(R.id.tvWidgetTitlee, TypedValue.COMPLEX_UNIT_DIP, widgetConfig.widgetSize);
                }
                // Layout types 0-4 use one of the flippers, 5 and 6 the stack view
                int shape = widgetConfig.widgetShape;
                if (shape == 0 || shape == 1 || shape == 2 || shape == 3 || shape == 4) {
                    remoteViews.setViewVisibility(R.id.flFlipperMainView, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.swNewWidget, View.GONE);
                    // Exactly one flipper is visible; a widgetInterval outside 1-6 hides them all.
                    remoteViews.setViewVisibility(R.id.awpFlip1, widgetConfig.widgetInterval == 1 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip2, widgetConfig.widgetInterval == 2 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip3, widgetConfig.widgetInterval == 3 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip4, widgetConfig.widgetInterval == 4 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip5, widgetConfig.widgetInterval == 5 ? View.VISIBLE : View.GONE);
                    remoteViews.setViewVisibility(R.id.awpFlip6, widgetConfig.widgetInterval == 6 ? View.VISIBLE : View.GONE);
                    // On an arrow tap the adapter is not reattached. The partial update below
                    // keeps the one already stored with the widget.
                    if (!isFlip) {
                        int interval = widgetConfig.widgetInterval;
                        if (interval == 1) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip1, serviceIntent);
                        } else if (interval == 2) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip2, serviceIntent);
                        } else if (interval == 3) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip3, serviceIntent);
                        } else if (widgetConfig.widgetInterval == 4) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip4, serviceIntent);
                        } else if (widgetConfig.widgetInterval == 5) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip5, serviceIntent);
                        } else if (widgetConfig.widgetInterval == 6) {
                            remoteViews.setRemoteAdapter(R.id.awpFlip6, serviceIntent);
                        }
                    }
                } else if (shape == 5 || shape == 6) {
                    // Layouts 5 and 6 always reattach the adapter, even on FLIP broadcasts. Any
                    // shape outside 0-6 leaves both containers at their layout defaults.
                    remoteViews.setViewVisibility(R.id.flFlipperMainView, View.GONE);
                    remoteViews.setViewVisibility(R.id.swNewWidget, View.VISIBLE);
                    remoteViews.setRemoteAdapter(R.id.swNewWidget, serviceIntent);
                }
            }
            // The views are pushed before the data change is signalled, so the refresh targets the
            // views just set.
            // An arrow tap only steps the flipper, so it is merged into the stored views, which
            // keep their adapter and click targets.
            if ("LEFT".equals(action) || "RIGHT".equals(action)) {
                appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
            } else {
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
            // The adapter is told to reload only on an options change or SHOW_PHOTOS, which
            // onUpdate passes for every widget. Arrow taps skip this, so the flipper keeps its
            // loaded items.
            if (widgetConfig != null && ("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS".equals(intent.getAction()) || "SHOW_PHOTOS".equals(intent.getAction()))) {
                if (widgetConfig.widgetShape == 5 || widgetConfig.widgetShape == 6) {
                    appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.swNewWidget);
                    return;
                }
                // Maps widgetInterval to the visible flipper. For example, 4 gives awpFlip4; 0 or
                // 7 returns without notifying, matching the case where no flipper was made
                // visible.
                int interval = widgetConfig.widgetInterval;
                int flipperId = R.id.awpFlip1;
                if (interval != 1) {
                    if (interval == 2) {
                        flipperId = R.id.awpFlip2;
                    } else if (interval == 3) {
                        flipperId = R.id.awpFlip3;
                    } else if (interval == 4) {
                        flipperId = R.id.awpFlip4;
                    } else if (interval == 5) {
                        flipperId = R.id.awpFlip5;
                    } else if (interval != 6) {
                        return;
                    } else {
                        flipperId = R.id.awpFlip6;
                    }
                }
                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, flipperId);
            }
        }
    }

    public static Intent createShowPhotosIntent(Context context, int widgetId) {
        // onUpdate passes this intent straight to updateWidget rather than broadcasting it. Its
        // SHOW_PHOTOS action triggers the data refresh, and with FLIP absent the adapter is
        // attached.
        Intent intent = new Intent(context, MyPhotoWidget.class);
        intent.setAction("SHOW_PHOTOS");
        intent.setData(Uri.parse(WidgetDialogs.createRandomId()));
        intent.putExtra("appWidgetId", widgetId);
        return intent;
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Photo files are deleted before the photo rows because their paths come from those rows.
        // A failed delete does not stop the row removal below.
        for (int widgetId : appWidgetIds) {
            Iterator<String> it = PhotoApplication.database.photoDao().getPhotoPaths(widgetId).iterator();
            while (it.hasNext()) {
                File file = new File(it.next());
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Photo rows go first, then the widget row, for each removed id.
            PhotoApplication.database.photoDao().deletePhotos(widgetId);
            PhotoApplication.database.widgetDao().deleteWidget(widgetId);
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
        // super dispatches the standard widget actions to onUpdate and onDeleted. Every broadcast
        // then also reaches updateWidget through its appWidgetId extra. For example,
        // APPWIDGET_UPDATE carries the appWidgetIds array, so the id reads 0 and nothing happens;
        // an options change carries appWidgetId, which gives a full rebuild plus a data refresh.
        super.onReceive(context, intent);
        updateWidget(intent.getIntExtra("appWidgetId", 0), context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each id gets a full update driven by a SHOW_PHOTOS intent, so its adapter is attached
        // and its data reloaded.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            for (int widgetId : appWidgetIds) {
                updateWidget(widgetId, context, createShowPhotosIntent(context, widgetId));
            }
        }
    }
}
