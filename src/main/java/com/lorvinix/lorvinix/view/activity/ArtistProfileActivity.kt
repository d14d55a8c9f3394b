/*
 * Shows EditArtistProfileFragment in the shared container layout and reports the screen name
 * "Artist profile".
 */
package com.lorvinix.lorvinix.view.activity

import app.account.ui.EditArtistProfileFragment
import android.os.Bundle
import app.hilt.activity.ArtistActivityBase
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.replaceFragment

@AndroidEntryPoint
class ArtistProfileActivity : ArtistActivityBase() {

    override fun getScreenName() = "Artist profile"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment it already holds, so adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, EditArtistProfileFragment())
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
