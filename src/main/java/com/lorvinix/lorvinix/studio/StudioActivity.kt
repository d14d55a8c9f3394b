/*
 * Hosts the studio screen. It needs a logged-in user, opens StudioHomeFragment in
 * content_container, and asks before leaving when a back press lands on that home page.
 * NavigationLauncher is the entry point from another BaseActivity. It passes a NavigationEvent's
 * ordinal as an int extra, and onCreate hands that value to the fragment as its "navigation_event"
 * argument. When there is no such extra, the home fragment replaces the container contents and
 * gets no arguments.
 */
package com.lorvinix.lorvinix.studio

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.hilt.activity4.HiltBaseActivity
import app.hilt.activity4.StudioDialogClickListener
import com.lorvinix.lorvinix.R
import app.core.CurrentUserManager
import dagger.hilt.android.AndroidEntryPoint
import app.studio.StudioHomeFragment
import javax.inject.Inject
import app.ui.BaseActivity
import app.ui.DialogClickListener
import app.util.addFragment
import app.util.replaceFragment

@AndroidEntryPoint
class StudioActivity : HiltBaseActivity() {

    override fun getScreenName(): String {
        return "Studio"
    }

    @Inject
    lateinit var currentUserManager: CurrentUserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_studio)
        if (!currentUserManager.isLoggedIn()) {
            finish()
        }

        // -1 means no hint. Ordinals start at 0, so no NavigationEvent can clash with it. For
        // example, the first event arrives as 0 and takes the addFragment branch.
        val navigationHint = intent.getIntExtra(
            "key_navigation_hint",
            -1
        )

        if (navigationHint == -1) {
            replaceFragment(R.id.content_container, StudioHomeFragment())
        } else {
            val fragment = StudioHomeFragment().apply {
                arguments = Bundle().apply { putInt("navigation_event", navigationHint) }
            }
            addFragment(R.id.content_container, fragment)
        }
    }

    override fun onBackPressed() {
        // The screen on top: the studio's pages open over the home in containers of their own.
        val currentFragment = supportFragmentManager.fragments.lastOrNull { it.isVisible }
        // Any other visible page gets the normal back handling; only the home page shows the leave
        // dialog.
        if (currentFragment !is StudioHomeFragment) {
            super.onBackPressed()
        } else {
            AlertDialog.Builder(this)
                .setPositiveButton(
                    getString(R.string.yes),
                    DialogClickListener(this, 3)
                )
                .setNegativeButton(
                    R.string.close_dialog,
                    StudioDialogClickListener()
                )
                .setTitle(getString(R.string.leave_studio))
                .create()
                .show()
        }
    }

    object NavigationLauncher {
        fun launch(
            packContext: BaseActivity,
            navigationHint: StudioHomeFragment.Companion.NavigationEvent
        ) {
            val intent = Intent(packContext, StudioActivity::class.java)
            // The ordinal ties this extra to the enum's declaration order, so reordering
            // NavigationEvent changes which event a given int stands for.
            intent.putExtra("key_navigation_hint", navigationHint.ordinal)
            packContext.startActivity(intent)
        }
    }
}
