/*
 * Shows the playlist edit screen. After super.onCreate, a Playlist held in playableItem is passed
 * as the "EDIT_DETAIL" argument to a new EditPlaylistFragment placed in R.id.currentFragment.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.playlist

import android.os.Bundle
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Playlist
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.injection.HiltEditPlayableItemActivity
import app.ui.EditPlaylistFragment
import app.util.replaceFragment

@AndroidEntryPoint
class EditPlaylistActivity : HiltEditPlayableItemActivity() {
    override fun getScreenName(): String =
        "Edit playlist"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (playableItem as? Playlist)?.let {
            // A null or non-Playlist item skips this block, leaving the fragment container empty.
            val arguments = Bundle()
            arguments.putParcelable("EDIT_DETAIL", it)
            val fragment = EditPlaylistFragment()
            fragment.arguments = arguments
            replaceFragment(this, R.id.currentFragment, fragment)
        }
    }
}
