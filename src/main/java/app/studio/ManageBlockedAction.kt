/*
 * A no-argument callback: id 0 opens the song list filtered to blocked songs, and any other id
 * opens the feature page.
 */
package app.studio

import app.util.SongFilter

class ManageBlockedAction(private val fragment: StudioHomeFragment, private val id: Int) :
    () -> Unit {
    override fun invoke() {
        when (id) {
            0 ->
                fragment.openFilterPage(SongFilter.Blocked)
            else ->
                fragment.openFeaturePage()
        }
    }
}
