/*
 * Shows a developer-mode switch and a version line. The switch starts from
 * appSettings.developerModeEnabled. Each click flips its activated state, saves the new value to
 * shared preferences under DEVELOPER_MODE_KEY and passes it to apiManager, so the stored flag and
 * the API client change together.
 */
package com.lorvinix.lorvinix.view

import app.ui.BaseActivity
import android.os.Bundle
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.ApiManager
import com.lorvinix.lorvinix.utils.FragmentUtils.ViewUtils
import com.lorvinix.lorvinix.view.widget.SettingItemSwitchView
import com.lorvinix.lorvinix.view.widget.SettingItemView
import javax.inject.Inject

/**
 * Debug mode
 */
class DeveloperActivity : BaseActivity() {

    @Inject
    lateinit var apiManager: ApiManager

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer)

        // Development toggle setting initialization
        val developerModeSwitchItem = findViewById<SettingItemSwitchView>(R.id.developerModeItem)
        ViewUtils.setActivated(developerModeSwitchItem, appSettings.developerModeEnabled)
        findViewById<SettingItemSwitchView>(R.id.developerModeItem).setOnClickListener {
            // The flip comes first, so the save and the apiManager call both read the new state: a
            // switch that was off ends up on, and the reverse.
            ViewUtils.setActivated(findViewById<SettingItemSwitchView>(R.id.developerModeItem), !findViewById<SettingItemSwitchView>(R.id.developerModeItem).isActivated)
            // Save the switch's setting
            appSettings.sharedPreferences.edit().putBoolean("DEVELOPER_MODE_KEY", findViewById<SettingItemSwitchView>(R.id.developerModeItem).isActivated).apply()
            apiManager.setDeveloperMode(findViewById<SettingItemSwitchView>(R.id.developerModeItem).isActivated)
        }

        // The fixed code string fills the format placeholder of the develop_version_code string
        // resource.
        val developVersion = getString(R.string.develop_version_code, "1907250639")
        findViewById<SettingItemView>(R.id.versionCodeItem).setText(developVersion)
    }
}
