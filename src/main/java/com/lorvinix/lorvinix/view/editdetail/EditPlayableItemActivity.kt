/*
 * Base class for the edit screens. It inflates a layout with a rootView container and loads the
 * item under "EDIT_DETAIL" from the intent extras or from saved state. Subclasses call
 * super.onCreate, then put an editing fragment into rootView. That fragment receives forwarded
 * results for request code 203 and decides whether back navigation may leave the screen.
 */
package com.lorvinix.lorvinix.view.editdetail

import android.content.Intent
import android.os.Bundle

import app.ui.BaseActivity
import app.main.core.ui.common.BackPressInterceptor
import app.main.core.util.KeyboardHelper
import app.main.core.util.view.hide

import com.lorvinix.lorvinix.cn.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import android.widget.FrameLayout


abstract class EditPlayableItemActivity : BaseActivity() {
    private val rootView: FrameLayout get() = findViewById(R.id.rootView)


    /**
     * Set in onCreate and saved in onSaveInstanceState; subclasses read it only after
     * super.onCreate returns.
     */
    var playableItem: PlayableItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout comes from the com.lorvinix.lorvinix R class, while the rootView id
        // comes from the imported cn R.
        setContentView(com.lorvinix.lorvinix.R.layout.activity_edit_playableitem)

        KeyboardHelper(this)

        (intent.extras ?: savedInstanceState)?.run {
            playableItem = getParcelable("EDIT_DETAIL")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Hand this request's result on to the hosted fragment.
        if (requestCode == 203) {
            supportFragmentManager.findFragmentById(R.id.rootView)?.run {
                onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState?.putParcelable("EDIT_DETAIL", playableItem)
    }

    override fun onBackPressed() {
        // Back only leaves the screen when the fragment in rootView is a BackPressInterceptor with
        // no unsaved changes. With no fragment, a fragment of another type, or unsaved changes,
        // the press does nothing.
        supportFragmentManager.findFragmentById(R.id.rootView)?.let {
            if (it is BackPressInterceptor && !it.hasUnsavedChanges()) {
                rootView.hide()
                super.onBackPressed()
            }
        }
    }
}
