/*
 * Shows the song edit screen. After super.onCreate, a Song held in playableItem is passed as the
 * "EDIT_DETAIL" argument to a new EditSongFragment placed in R.id.currentFragment.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.song

import android.os.Bundle
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import dagger.hilt.android.AndroidEntryPoint
import app.detail.EditSongBaseActivity
import app.ui.EditSongFragment
import app.util.replaceFragment

@AndroidEntryPoint
class EditSongActivity : EditSongBaseActivity() {

    override fun getScreenName(): String =
        "Edit song"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (playableItem as? Song)?.let {
            // A null or non-Song item skips this block, so no fragment is attached.
            val arguments = Bundle()
            arguments.putParcelable("EDIT_DETAIL", it)
            val fragment = EditSongFragment()
            fragment.arguments = arguments
            replaceFragment(this, R.id.currentFragment, fragment)
        }
    }
}
