package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.AlbumRepository
import app.merch3.MerchandiseSelectSheet
import app.paging.OnMoreListener
import app.presenter2.ResponseMapper
import app.studio2.StudioMusicFragment
import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.middleware.GsonTransformerFactory
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity
import io.reactivex.Single
import okio.BufferedSource

/** Shared callback that forwards to [owner]; [type] selects which handler runs. */
class DispatchingCallback(
    val owner: Any,
    val type: Int
) : ActivityResultCallback<ActivityResult>,
    Fetcher<BufferedSource, String>,
    OnMoreListener {

    /**
     * Type 9: the merchandise picker sheet's list asks for its next page (its presenter's
     * refresh loads it); type 7: the StudioMusicFragment's album list asks for its next page.
     */
    override fun onLoadMore() {
        when (type) {
            9 -> (owner as MerchandiseSelectSheet).presenter.refresh()
            else -> (owner as StudioMusicFragment).presenter.loadMoreAlbums()
        }
    }

    /**
     * Used only when owner is an AlbumRepository; the type code is not read here.
     */
    override fun fetch(albumId: String): Single<BufferedSource> {
        val repository = owner as AlbumRepository
        val album = repository.apiManager.endpoint.getAlbum(albumId)
        val mapper = ResponseMapper(19)
        // The album response is mapped, then written back out as a stream with repository.gson,
        // because this Fetcher must emit a BufferedSource for the given album id.
        return album.flatMap { @Suppress("UNCHECKED_CAST") (mapper(it) as Single<Any>) }
            .compose(GsonTransformerFactory.createObjectToSourceTransformer<Any>(repository.gson))
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val fragment = owner as UserEditFragment
                // A cancelled or failed result leaves the current setting unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val mode = result.data?.getIntExtra("GENDER_DISPLAY_MODE_RESULT", -1)
                    // -1 means no mode was picked
                    if (mode != null && mode != -1) {
                        // Only the HIDE ordinal hides the gender; any other returned ordinal sets
                        // it shown.
                        val hidden = mode == EditGenderDisplayModeActivity.GenderVisibility.HIDE.ordinal
                        fragment.presenter.setHideGender(hidden)
                    }
                }
            }
        }
    }

}
