/*
 * Form screen for a new playlist, with a name field, a switch and a create button. onCreate binds
 * views by hand, throwing a NullPointerException for any missing id. It then sets up the toolbar
 * as a close action, passes an optional PlayableItem from the intent extras to the injected
 * presenter, and opens the keyboard on the name field. The button sends the name and switch values
 * to presenter.createPlaylist. The ContentView overrides drive a loading dialog and toasts, and
 * hideEmptyState returns RESULT_OK and closes.
 */
package com.lorvinix.lorvinix.view.activity.playlist.create

import app.ui.anim.LoadingDialogHelper
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import app.binding.CoordinatorListBinding
import app.binding.CoordinatorTabBinding
import app.binding.EditFormBinding
import app.binding.ToolbarContainerBinding
import app.content.ContentView
import app.content.HiltCreatePlaylistActivity
import app.playlist8.CreatePlaylistPresenter
import app.support.StatusBarWorkaround
import app.util.applyStatusBarPadding
import app.util.showKeyboard

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch
import com.lorvinix.lorvinix.view.widget.EditingInputText
import com.lorvinix.lorvinix.view.widget.ListTextTitle
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import me.drakeet.support.toast.ToastCompat

@AndroidEntryPoint
class CreatePlaylistActivity : HiltCreatePlaylistActivity(), ContentView {

    /**
     * Hilt injects this during super.onCreate; onDestroy detaches it.
     */
    @Inject lateinit var presenter: CreatePlaylistPresenter
    lateinit var binding: CoordinatorListBinding

    /**
     * Shows the creation-success toast but leaves the screen open; only hideEmptyState finishes
     * it.
     */
    override fun showEmptyState() {
        ToastCompat.makeText(this, resources.getString(R.string.title_create_playlist_success), Toast.LENGTH_SHORT).show()    }

    /** The loading dialog shown while the playlist is being created. */
    private val loadingDialog by lazy { LoadingDialogHelper(this) }

    /** The create request started: the loading dialog shows. */
    override fun showBlockingProgress() = loadingDialog.setLoading(true)

    /** The create request ended, either way: the loading dialog closes. */
    override fun hideBlockingProgress() = loadingDialog.setLoading(false)

    /**
     * Takes a string resource id, so callers pass an R.string value, not plain text.
     */
    override fun showMessage(messageRes: Int) {
        ToastCompat.makeText(this, getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    /**
     * The result carries RESULT_OK and no data intent.
     */
    override fun hideEmptyState() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_create_playlist, null, false)
        val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.create_playlist_content)
            ?: throw missingView(rootView, R.id.create_playlist_content)
        // The results of these lookups are not kept; they only make onCreate fail early when the
        // layout lacks the view.
        ViewBindings.findChildViewById<ScrollView>(contentView, R.id.content_scroll)
            ?: throw missingView(contentView, R.id.content_scroll)
        val switchInput = ViewBindings.findChildViewById<EditingInputSwitch>(contentView, R.id.switch_input)
            ?: throw missingView(contentView, R.id.switch_input)
        ViewBindings.findChildViewById<ListTextTitle>(contentView, R.id.switch_title)
            ?: throw missingView(contentView, R.id.switch_title)
        ViewBindings.findChildViewById<ListTextTitle>(contentView, R.id.playlist_name_title)
            ?: throw missingView(contentView, R.id.playlist_name_title)
        val button = ViewBindings.findChildViewById<PageBottomButton>(contentView, R.id.create_button)
            ?: throw missingView(contentView, R.id.create_button)
        val playlistName = ViewBindings.findChildViewById<EditingInputText>(contentView, R.id.playlist_name)
            ?: throw missingView(contentView, R.id.playlist_name)
        val toolbarView = ViewBindings.findChildViewById<View>(contentView, R.id.toolbar_container)
            ?: throw missingView(contentView, R.id.toolbar_container)
        // bottomBar holds the ToolbarContainerBinding; its toolbar gets the title and close icon
        // below.
        val bottomBar = ToolbarContainerBinding.bind(toolbarView)
        // The cast is unchecked, and the argument order must match EditFormBinding's constructor.
        val content = EditFormBinding(contentView as ConstraintLayout, switchInput, button, playlistName, bottomBar)
        val tabView = ViewBindings.findChildViewById<View>(rootView, R.id.coordinator_tab)
            ?: throw missingView(rootView, R.id.coordinator_tab)
        CoordinatorTabBinding.bind(tabView)
        val layout = rootView as CoordinatorLayout
        binding = CoordinatorListBinding(layout, content)
        setContentView(layout)

        binding.content.bottomBar.toolbar.root.run {
            title = getString(R.string.title_create_playlist)
            // Finishes without setting a result, so the caller gets the default RESULT_CANCELED.
            setNavigationOnClickListener { finish() }
            setNavigationIcon(R.drawable.pw_icon_close)
        }
        // Padding goes on the container root, not on the toolbar itself as in the email screen.
        applyStatusBarPadding(this, binding.content.bottomBar.root)

        StatusBarWorkaround.applyTo(this)

        // If there are no extras, or no item under this key, setPlayableItem is never called.
        intent.extras?.run {
            getParcelable<PlayableItem>("CREATE_SONG_ID_LIST")?.let {
                presenter.setPlayableItem(it)
            }
        }

        // Called after setContentView, once the field is part of the window.
        binding.content.playlistName.showKeyboard()

        binding.content.button.setOnClickListener {
            // Both values are read at click time, so the latest edits are sent; every press makes
            // another createPlaylist call.
            presenter.createPlaylist(binding.content.playlistName.stringValue, binding.content.switchInput.boolValue)
        }
    }

    /**
     * Returns the exception for the ?: throw lookups above, with the full resource name in its
     * message.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    /**
     * Detaches before super.onDestroy, the reverse of the email screen's order.
     */
    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun getScreenName(): String = "Create playlist"

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
