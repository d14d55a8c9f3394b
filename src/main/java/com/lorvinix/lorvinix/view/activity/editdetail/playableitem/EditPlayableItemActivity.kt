/*
 * Hosts an edit screen for a PlayableItem. onCreate inflates split_container, binds its views by
 * hand into CoordinatorBinding4 and restores playableItem from the intent extras or the saved
 * state under the key "EDIT_DETAIL". onSaveInstanceState writes the item back under the same key.
 * onBackPressed defers to the fragment in R.id.currentFragment.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.playableitem

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.binding.CoordinatorBinding4
import app.binding.CoordinatorTabBinding
import app.binding.SplitContainerBinding
import app.callback.BackNavigable
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import app.support.StatusBarWorkaround
import app.ui.BaseActivity
import app.util.hideKeyboard

abstract class EditPlayableItemActivity : BaseActivity() {

    /**
     * Assigned in onCreate; onBackPressed reads it, so reading it before onCreate has bound the
     * layout throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorBinding4
    /**
     * Null until onCreate runs, and stays null when the chosen Bundle holds no "EDIT_DETAIL"
     * entry.
     */
    var playableItem: PlayableItem? = null

    /**
     * Finishes only when the fragment in container R.id.currentFragment is BackNavigable and reports it
     * cannot go back. In every other case this method does nothing.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.currentFragment)
        if (currentFragment is BackNavigable && !currentFragment.canGoBack()) {
            hideKeyboard(binding.contentPanel.rootView)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout by hand; a missing view fails with its resource name.
        val view = layoutInflater.inflate(R.layout.split_container, null, false)
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.editPlayableItemContentView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editPlayableItemContentView))
        val rootView = ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.currentFragment)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.currentFragment))
        val contentPanel = SplitContainerBinding(contentView as LinearLayout, rootView)
        val tabView = ViewBindings.findChildViewById<View>(view, R.id.tabView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabView))
        CoordinatorTabBinding.bind(tabView)
        val root = view as CoordinatorLayout
        binding = CoordinatorBinding4(root, contentPanel)
        setContentView(root)
        StatusBarWorkaround.applyTo(this)

        // Intent extras take precedence over the saved state.
        val extras = intent.extras ?: savedInstanceState
        // If the intent carries any extras, savedInstanceState is ignored even when those extras
        // lack "EDIT_DETAIL"; for example, an intent with only some other extra yields a null
        // playableItem. With neither Bundle present the result is null as well.
        playableItem = extras?.getParcelable("EDIT_DETAIL")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads; a null item is stored as a null entry.
        outState.putParcelable("EDIT_DETAIL", playableItem)
    }
}
