/*
 * A no-argument callback: id 0 opens the song list filtered to drafts, and any other id opens the
 * insights dashboard web page.
 */
package app.studio

import app.util.SongFilter

class ManageDraftAction(private val fragment: StudioHomeFragment, private val id: Int) :
    () -> Unit {
    override fun invoke() {
        when (id) {
            0 ->
                fragment.openFilterPage(SongFilter.Draft)
            else ->
                fragment.openHybridWebView("https://www.music.example/insights/dashboard/")
        }
    }
}
