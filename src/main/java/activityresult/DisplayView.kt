package activityresult

import android.app.Activity
import app.adapter.ManageAlbumSongsAdapter

/**
 * View of the screen that manages an album's songs (ManageAlbumSongsActivity), driven by
 * ManageAlbumSongsPresenter: it lists the songs to reorder or remove, counts the checked ones and
 * returns to the album page once the changes are saved.
 */
interface DisplayView {
    /** Opens the screen that adds singles to the album with this id. */
    fun showTitle(albumId: String)

    /** Shows the delete action while any song is checked. */
    fun setLoading(loading: Boolean)

    fun showRetry()

    fun showProgress()

    fun hideProgress()

    fun showCount(count: Int)

    fun showError()

    fun showEmpty()

    fun showItems(list: List<ManageAlbumSongsAdapter.AdapterItem>)

    /** Returns to the album page with an OK result once the removals and the new order are saved. */
    fun toReturn() {
        (this as Activity).run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
