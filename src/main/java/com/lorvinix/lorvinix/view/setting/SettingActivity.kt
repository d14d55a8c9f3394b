/*
 * Hosts the settings fragment and serves as the Dagger injector for fragments created inside it.
 * On first creation it adds a SettingFragment; after recreation the fragment manager restores the
 * existing one instead. Activity results and back presses are routed to whatever fragment sits in
 * rootView.
 */
package com.lorvinix.lorvinix.view.setting

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.ActivityHelper
import com.lorvinix.lorvinix.utils.extension.ActivityUtils
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.common.BackPressHandler
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class SettingActivity : BaseActivity(), HasAndroidInjector{

    /**
     * Returned by androidInjector so fragments hosted here can request their own injection.
     */
    @Inject
    internal lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentDispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setting)
        ActivityHelper(this)
        // Adding again on recreation would place a second fragment over the one the system
        // restores.
        if (savedInstanceState == null) {
            val fragment: SettingFragment = SettingFragment()
            ActivityUtils.addFragment(this, fragment, SettingFragment::class.java.simpleName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only this request code is forwarded; the fragment is found by its container id, and
            // nothing happens if none is present.
            203 -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.rootView) ?: return
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.rootView)
        // Only a back-press-aware fragment may let the activity go back
        if (fragment is BackPressHandler && !fragment.onBackPressed()) {
            // Reached only when the fragment's handler returns false, meaning it did not consume
            // the press.
            super.onBackPressed()
        }
    }
}
