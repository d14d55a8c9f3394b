/*
 * Operations an edit-screen presenter offers: setters for the edited fields, lifecycle resume,
 * saving and showing current state.
 */
package app.playlist.edit

import android.net.Uri
import app.mvp.Lifecycle2

interface EditView : Lifecycle2 {
    fun onResume()

    fun setIntroduction(introduction: String)

    fun showDescription()

    fun setPublic(isPublic: Boolean)

    fun setName(name: String)

    fun setImage(uri: Uri?)

    fun onSaveClicked()

    fun showCurrentState()
}
