/*
 * Not built: nothing reaches this. The ads SDK's MobileAds.initialize, as R8 inlined it into
 * PhotoApplication.onCreate, kept as it stood there. PhotoApplication now makes the one public call
 * it stands for, MobileAds.initialize(this, initializer), which the stand-in in stubs/ answers.
 */
package photo.widget.widgetsmith.homescreen.widget.utillities;

import android.app.Application;
import android.os.RemoteException;

import c9.Intrinsics;

import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.zj;

import d4.q2_2;
import d4.r2_2;
import d4.r_2;
import d4.s2_2;
import d4.t2_2;


import app.launcher.DatabaseInitializer;

/**
 * Every call below receives this, an Application, as its Context.
 */
final class MobileAdsInitialize extends Application {
    void initialize(DatabaseInitializer initializer) {
        t2_2 settingManager = t2_2.c();
        Object lockObj;
        lockObj = settingManager.a;
        // Registers the listener; only the first caller goes on to initialize
        synchronized (lockObj) {
            // Inside lock a, a true c adds the listener to b and returns. Otherwise a true d calls
            // b() and returns without adding the listener. Otherwise c is set and the listener is
            // added, all before the lock is released.
            if (settingManager.c) {
                settingManager.b.add(initializer);
                return;
            }
            if (settingManager.d) {
                settingManager.b();
                return;
            }
            settingManager.c = true;
            settingManager.b.add(initializer);
        }
        // This runs only for the first caller; later callers returned earlier inside the lock
        // above.
        synchronized (settingManager.e) {
            // A RemoteException from a(this), r2 or E2 skips the steps after it in this try, but
            // zj.a and the choice of thread below still run.
            try {
                settingManager.a(this);
                settingManager.f.r2(new s2_2(settingManager));
                settingManager.f.E2(new qt());
            } catch (RemoteException e) {
                b30.h("MobileAdsSettingManager initialization failed", e);
            }
            zj.a(this);
            // Both of the first two tests also need J8; when J8 is false, neither executor is used
            // and e(this) runs on the calling thread.
            if (((Boolean) hl.a.d()).booleanValue() && ((Boolean) r_2.d.c.a(zj.J8)).booleanValue()) {
                b30.b("Initializing on bg thread");
                u20.a.execute(new q2_2(settingManager, this));
            } else if (((Boolean) hl.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(zj.J8)).booleanValue()) {
                u20.b.execute(new r2_2(settingManager, this));
            } else {
                b30.b("Initializing on calling thread");
                settingManager.e(this);
            }
        }
    }
}
