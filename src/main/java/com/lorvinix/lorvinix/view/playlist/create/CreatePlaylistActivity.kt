/*
 * Collects a playlist name and a privacy choice and passes them to an injected presenter, which
 * reports success back through finishWithSuccess. onCreate sets up the toolbar, attaches the
 * presenter, shows the keyboard on the name field and wires the two click handlers. onDestroy
 * detaches the presenter before the base teardown. The privacy choice is kept only in the switch
 * view's activated state and is read when Done is tapped.
 */
package com.lorvinix.lorvinix.view.playlist.create

import android.app.Activity
import android.os.Bundle
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.playlist.create.CreatePlaylistInteractor
import com.lorvinix.lorvinix.presenter.playlist.create.CreatePlaylistPresenter
import com.lorvinix.lorvinix.utils.ActivityHelper
import com.lorvinix.lorvinix.utils.ToastUtils
import com.lorvinix.lorvinix.utils.extension.ViewUtils
import com.lorvinix.lorvinix.utils.extension.ActivityUtils
import app.ui.BaseActivity
import javax.inject.Inject
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

class CreatePlaylistActivity : BaseActivity(), CreatePlaylistView {
    /**
     * Views are looked up on every access rather than cached, so they are usable only after
     * setContentView in onCreate.
     */
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val playlistName: EditText get() = findViewById(R.id.playlistName)
    private val playlistPrivacySwitch: View get() = findViewById(R.id.playlistPrivacySwitch)
    private val playlistDone: View get() = findViewById(R.id.playlistDone)

    companion object

    /**
     * Must be injected before onCreate runs, because onCreate calls onAttach on it.
     */
    @Inject
    internal lateinit var presenter: CreatePlaylistPresenter<CreatePlaylistView, CreatePlaylistInteractor>

    override fun finishWithSuccess() {
        // RESULT_OK lets the caller tell a created playlist apart from the user backing out.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_playlist)
        ActivityUtils.setupActivity(this)
        toolbar.title = getString(R.string.create_new_playlist)
        setSupportActionBar(toolbar)
        ActivityUtils.setupToolbar(this, toolbarLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ActivityHelper(this)

        // Attached before the click listeners are set, so createPlaylist cannot run on an
        // unattached presenter.
        presenter.onAttach(this)

        ViewUtils.showKeyboard(playlistName)

        // Each tap flips the activated flag, and that flag is the privacy value later passed to
        // createPlaylist.
        playlistPrivacySwitch.setOnClickListener { ViewUtils.setActivated(playlistPrivacySwitch, !playlistPrivacySwitch.isActivated) }

        playlistDone.setOnClickListener {
            // Only an empty string is rejected; a name made only of spaces still reaches the
            // presenter.
            if (playlistName.text.toString().isEmpty()) {
                ToastUtils.showToast(this, getString(R.string.playlist_name_empty), false)
            } else {
                presenter.createPlaylist(
                    playlistName.text.toString(),
                    playlistPrivacySwitch.isActivated
                )

            }
        }
    }
}
