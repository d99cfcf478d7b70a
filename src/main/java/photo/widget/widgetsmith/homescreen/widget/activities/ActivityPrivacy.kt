/*
 * Shows the privacy screen; its accept button records the acceptance and moves on to ActivityHome.
 */
package photo.widget.widgetsmith.homescreen.widget.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import photo.widget.widgetsmith.homescreen.widget.R

/**
 * Shown at start until the user accepts; accepting is stored as PHOTO_PREFS/IS_PRIVACY_ACCEPTED,
 * which ActivitySplash reads, and opens the home screen.
 */
class ActivityPrivacy : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        findViewById<View>(R.id.btnPrivacyAccept).setOnClickListener {
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a read right after this sees true.
            applicationContext.getSharedPreferences("PHOTO_PREFS", MODE_PRIVATE).edit()
                .putBoolean("IS_PRIVACY_ACCEPTED", true).apply()
            startActivity(Intent(this, ActivityHome::class.java))
            // finish removes this screen, so Back from the home screen does not return to it.
            finish()
        }
    }
}
