package com.lorvinix.lorvinix.view.activity.editdetail.user

import app.callback.BackNavigable
import app.callbacks.UserEditFragment
import app.hilt.user.HiltComponentActivity
import app.support.StatusBarWorkaround
import app.util.replaceFragment
import android.os.Bundle
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserEditActivity : HiltComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        StatusBarWorkaround.applyTo(this)
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragment_container, UserEditFragment())
        }
    }

    /**
     * Back reaches the activity only when the container fragment is BackNavigable and canGoBack()
     * returns false.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is BackNavigable) {
            val back = fragment.canGoBack()
            if (!back) {
                super.onBackPressed()
            }
        }
    }

    override fun getScreenName(): String =
        "Edit user profile"
}
