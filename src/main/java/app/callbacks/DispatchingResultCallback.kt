package app.callbacks

import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.AdType
import app.callback.RefreshListener
import app.charts.ChartsFragment
import app.comments.CommentsFragment
import app.core.SongsFilterKey
import app.library.LibrarySongsFragment
import app.profile.ProfileFragment
import app.studio2.StudioMusicFragment
import app.ui.AlbumBundleExtras
import app.ui.EditSongFragment
import com.canhub.cropper.CropImageView
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat
import com.lorvinix.lorvinix.utils.image.ImageCropper
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment

/** Shared callback that forwards to [owner]; [type] selects which handler runs. */
class DispatchingResultCallback(
    val owner: Any,
    val type: Int
) : ActivityResultCallback<Any>,
    SwipeRefreshLayout.OnRefreshListener,
    RefreshListener {

    /**
     * Every type forwards to the ProfileFragment presenter, so owner must always be a
     * ProfileFragment.
     */
    override fun refresh() {
        val fragment = owner as ProfileFragment
        fragment.profilePresenter().retry()
    }

    /**
     * Types 0, 1, 7, 9 and 10 expect an ActivityResult; any other type expects a
     * CropImageView.CropResult from an ImageCropper owner.
     */
    override fun onActivityResult(output: Any) {
        when (type) {
            0 -> {
                val result = output as ActivityResult
                val fragment = owner as UserEditFragment
                // -1 is Activity.RESULT_OK; other result codes are ignored.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        // On API 33 and up the format is read through BirthdayDisplayExtras; below
                        // that the untyped extra read is used, and a value of the wrong type
                        // becomes null.
                        val serializable = if (Build.VERSION.SDK_INT >= 33) {
                            BirthdayDisplayExtras.getFormat(data)
                        } else {
                            data.getSerializableExtra("EDIT_BIRTHDAY_DISPLAY") as? BirthdayDisplayFormat
                        }
                        // The nullable cast lets a missing extra skip the update instead of
                        // throwing.
                        val format = serializable as BirthdayDisplayFormat?
                        if (format != null) {
                            fragment.presenter().setBirthdayDisplayFormat(format)
                        }
                    }
                }
            }
            1 -> {
                val result = output as ActivityResult
                val fragment = owner as EditSongFragment
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        // Same API 33 split as the birthday format; a null album leaves the song
                        // unchanged.
                        val album = (if (Build.VERSION.SDK_INT >= 33) {
                            AlbumBundleExtras.getAlbum(data)
                        } else {
                            data.getParcelableExtra<Parcelable>("EDIT_SONG_ALBUM")
                        }) as Album?
                        if (album != null) {
                            fragment.editPresenter().onAlbumSelected(album)
                        }
                    }
                }
            }
            7 -> {
                val result = output as ActivityResult
                val activity = owner as PostFeedActivity
                if (result.resultCode == -1) {
                    // The URI is checked first, so the later non-null assertion holds when the
                    // result is not changed in between.
                    if (result.data?.data != null) {
                        val presenter = activity.postFeedPresenter()
                        val uri = result.data?.data
                        presenter.updateDraft(imageUri = uri!!)
                    }
                }
            }
            9 -> {
                val result = output as ActivityResult
                val fragment = owner as LibrarySongsFragment
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        // A missing or null filter keeps the filter already applied.
                        val filter = (if (Build.VERSION.SDK_INT >= 33) {
                            SongsFilterExtras.getFilter(data)
                        } else {
                            data.getParcelableExtra<Parcelable>("SONGS_FILTER_KEY")
                        }) as SongsFilterKey?
                        if (filter != null) {
                            fragment.presenter().applyFilter(filter)
                        }
                    }
                }
            }
            10 -> {
                val result = output as ActivityResult
                // StudioMusicFragment's album editor launcher passes kind 10.
                val fragment = owner as StudioMusicFragment
                if (result.resultCode == -1) {
                    // Any OK result reloads the studio lists; the returned intent is not read.
                    fragment.presenter.reloadAll()
                }
            }
            else -> {
                val result = output as CropImageView.CropResult
                val cropper = owner as ImageCropper
                // A result marked successful but without a content URI is reported as a failure.
                if (result.isSuccessful && result.uriContent != null) {
                    val callback = cropper.callback
                    val uriContent = result.uriContent
                    callback.onCropSuccess(uriContent!!)
                } else {
                    val callback = cropper.callback
                    // The fixed message covers a missing error as well as an error without a
                    // localized message.
                    val localizedMessage = result.error?.localizedMessage ?: "crop image failed"
                    callback.onCropFailure(localizedMessage)
                }
            }
        }
    }

    override fun onRefresh() {
        when (type) {
            2 -> {
                val fragment = owner as TimelineFeedFragment
                fragment.presenter.onRefresh()
            }
            3 -> {
                val fragment = owner as ChartsFragment
                // The chart reloads for the chip that is currently checked, and the charts ad is
                // then requested again.
                fragment.presenter().onChartSelected(fragment.binding().chartsChipGroup.checkedChipId)
                val chartsAds = fragment.binding().chartsAds
                fragment.adManager.loadAd(chartsAds, AdType.Charts)
            }
            4 -> {
                val fragment = owner as StudioMusicFragment
                fragment.binding().swipeRefreshLayout.isRefreshing = false
                // Presenter state is reset and the list is cleared before load(true), so the new
                // results do not mix with rows already shown.
                fragment.presenter().reset()
                fragment.clearList()
                fragment.presenter().load(true)
            }
            else -> {
                val fragment = owner as CommentsFragment
                // The spinner is stopped here instead of waiting for the presenter to finish.
                fragment.viewBinding().swipeRefreshLayout.isRefreshing = false
                fragment.presenter.refresh()
            }
        }
    }
}
