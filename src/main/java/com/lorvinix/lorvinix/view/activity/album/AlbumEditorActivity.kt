/*
 * Opens AlbumEditorFragment for the album held in playableItem, or for a new album dated today
 * when there is none, and passes it under "EDIT_DETAIL".
 */
package com.lorvinix.lorvinix.view.activity.album

import app.account.ui.AlbumEditorFragment
import activityresult.EditPlayableItemBaseActivity
import android.os.Bundle
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import app.util.replaceFragment

@AndroidEntryPoint
class AlbumEditorActivity : EditPlayableItemBaseActivity() {

    override fun getScreenName() = "Edit album editor"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A playableItem that is null or not an Album gives null here.
        val album = playableItem as? Album
        AlbumEditorFragment()
        val arguments = Bundle()
        // Without an album to edit, a new one dated today is used
        arguments.putParcelable("EDIT_DETAIL", album ?: Album(publishAt = LocalDate.now()))
        val fragment = AlbumEditorFragment()
        fragment.arguments = arguments
        // Unlike the other screens, this runs on every creation, including recreation, so the
        // fragment is replaced each time.
        replaceFragment(R.id.currentFragment, fragment)
    }
}
