package com.lorvinix.lorvinix.view.activity

import android.os.Bundle
import app.hilt.activity.SettingActivityBase
import app.callback.BackNavigable
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.listeners.SettingFragment
import app.support.StatusBarWorkaround
import app.util.replaceFragment

@AndroidEntryPoint
class SettingActivity : SettingActivityBase() {

    override fun getScreenName(): String = "Setting"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        StatusBarWorkaround.applyTo(this)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard its state.
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, SettingFragment())
        }
    }

    override fun onBackPressed() {
        // The press reaches the default back handling only when the fragment is BackNavigable and
        // its canGoBack returns false.
        // The screen on top: the settings' pages open over the settings in containers of their own.
        val currentFragment = supportFragmentManager.fragments.lastOrNull { it.isVisible }
        // The default back handling only runs when the fragment did not consume the press itself
        if (currentFragment is BackNavigable && !currentFragment.canGoBack()) {
            super.onBackPressed()
        }
    }
}
