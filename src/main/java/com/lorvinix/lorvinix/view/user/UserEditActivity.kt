/*
 * Hosts the user profile editing screen: onCreate sets the layout and places a UserEditFragment in
 * rootView, and that fragment then receives the forwarded activity results and back presses.
 * Fragments in this activity are injected from the dispatching injector it returns from
 * androidInjector.
 */
package com.lorvinix.lorvinix.view.user

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.core.main.view.user.edit.UserEditFragment
import app.ui.BaseActivity
import app.core.main.view.base.BackHandledFragment
import app.core.main.util.KeyboardHelper
import app.support.ui.extensions.activity.WindowInsetsHelper

import com.lorvinix.lorvinix.cn.R

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class UserEditActivity : BaseActivity(), HasAndroidInjector {

    override fun getScreenName(): String =
        "Edit user profile"

    @Inject
    internal lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentDispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lorvinix.lorvinix.R.layout.activity_user_edit)

        KeyboardHelper(this)

        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, so adding it again would put a second copy in rootView.
        if (savedInstanceState == null) {
            WindowInsetsHelper.addFragment(
                this, R.id.rootView, UserEditFragment()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code gets only the default handling from super.
        when (requestCode) {
            // Results of this request are handled by the hosted fragment
            203 -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.rootView)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.rootView)
        // super.onBackPressed runs only when the fragment in rootView is a BackHandledFragment and
        // its onBackPressed returns false. A true return means the fragment consumed the press.
        if (fragment is BackHandledFragment) {
            if (!fragment.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }
}
