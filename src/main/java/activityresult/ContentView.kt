package activityresult

import android.app.Activity
import app.adapter.AddSongsToAlbumFromSingleAdapter
import com.lorvinix.lorvinix.model.domain.Song

/**
 * View of the screen that adds singles to an album (AddSongsToAlbumFromSingleActivity), driven by
 * AlbumSongsPresenter: it shows the selectable songs and their loading, empty and error states,
 * and hands the added songs back to the album page that opened it.
 */
interface ContentView {
    fun showEmptyState()

    /** Hands the songs just added back to the caller as this screen's result. */
    fun showItems(addedSongs: ArrayList<Song>)

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun showComments(list: List<AddSongsToAlbumFromSingleAdapter.SongListItem>)

    /** Tells the album page that opened this screen to reload: the screen's result becomes OK. */
    fun reloadParentAlbumPage() {
        (this as Activity).setResult(Activity.RESULT_OK)
    }

    /** Closes the screen. */
    fun closePage() {
        (this as Activity).finish()
    }
}
