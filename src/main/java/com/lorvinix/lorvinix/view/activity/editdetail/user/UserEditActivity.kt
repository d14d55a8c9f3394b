package com.lorvinix.lorvinix.view.activity.editdetail.user

import android.os.Bundle
import app.callback.BackNavigable
import app.callbacks.UserEditFragment
import app.hilt.user.HiltComponentActivity
import app.support.StatusBarWorkaround
import app.util.replaceFragment
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the profile editor ([UserEditFragment]) of the signed-in user. The editor sets the
 * result (RESULT_OK once the profile is saved) for the profile screen that opened it, and it
 * decides what a back press does: it may ask to discard unsaved changes first.
 */
@AndroidEntryPoint
class UserEditActivity : HiltComponentActivity() {

    override fun getScreenName(): String = "Edit user profile"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit)
        StatusBarWorkaround.applyTo(this)

        // A recreated activity gets its editor back from the fragment manager.
        if (savedInstanceState == null) {
            replaceFragment(R.id.rootView, UserEditFragment())
        }
    }

    override fun onBackPressed() {
        // The default back handling runs only when the page on top lets the press through: the
        // editor's pages (pictures, location visibility) open over it in a layer of their own.
        val currentFragment = supportFragmentManager.fragments.lastOrNull { it.isVisible }
        if (currentFragment is BackNavigable && !currentFragment.canGoBack()) {
            super.onBackPressed()
        }
    }
}
