package app.callbacks

import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.core.ArtistType
import app.logging.AppLog
import app.support.MediaScanListener
import app.ui.EditSongFragment
import app.ui.anim.LoadingDialogHelper
import app.studio2.StudioAlbumFragment
import app.studio2.StudioMusicFragment
import app.ralnovex.RalnoVexDiscoverFragment
import app.userprofile2.UserProfileFragment
import app.player4.PlayerControlPanelFragment
import app.notification3.NotificationFragment
import app.account.ui.EditArtistProfileFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Gender
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment

/**
 * Shared callback that picks its behaviour by [tag] and acts on the owner held in [target].
 */
public class TaggedCallback(
    private val target: Any,
    private val tag: Int,
) :
    ActivityResultCallback<Any?>,
    LoadingDialogHelper.LoadingListener,
    RefreshListener,
    FragmentResultListener,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * tag picks the branch and fixes the types of both result and target. A mismatched tag throws
     * ClassCastException. Tag 13 gets a Boolean, tag 11 ignores result, and every other branch
     * expects an ActivityResult. Any tag not listed falls through to the player branch.
     */
    override fun onActivityResult(result: Any?) {
        when (tag) {
            0 -> {
                val activityResult = result as ActivityResult
                val fragment = target as UserEditFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    val gender: Gender? = if (data != null) {
                        // The typed overload exists only from API 33. Before that, the safe cast
                        // turns a wrong type into null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            data.getSerializableExtra("EDIT_GENDER", Gender::class.java)
                        } else {
                            data.getSerializableExtra("EDIT_GENDER") as? Gender
                        }
                    } else {
                        null
                    }
                    // Called with null when the result carried no intent or no gender.
                    fragment.presenter.onGenderEdited(gender)
                }
            }
            2 -> {
                val activityResult = result as ActivityResult
                val fragment = target as EditSongFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // With data present, a missing key gives 0, so genreId is null only when data
                    // is null. The genre string is what gates the call.
                    val genreId = activityResult.data?.getIntExtra("EDIT_SONG_GENRE_ID", 0)
                    val genre = activityResult.data?.getStringExtra("EDIT_SONG_GENRE")
                    if (genreId != null && genre != null) {
                        fragment.presenter.onGenreSelected(genreId, genre)
                    }
                }
            }
            9 -> {
                val activityResult = result as ActivityResult
                val activity = target as PostFeedActivity
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val presenter = activity.presenter
                    // Falls back to SV_USER when there is no data or the extra is not a
                    // QualificationType.
                    val type = activityResult.data
                        ?.getSerializableExtra("KEY_NEW_QUALIFICATION_TYPE") as? QualificationType
                        ?: QualificationType.SV_USER
                    presenter.updateQualificationType(type)
                }
            }
            10 -> {
                val activityResult = result as ActivityResult
                val fragment = target as StudioAlbumFragment
                when (activityResult.resultCode) {
                    Activity.RESULT_OK -> {
                        val extras = activityResult.data?.extras
                        if (extras != null) {
                            val album = if (Build.VERSION.SDK_INT >= 33) {
                                extras.getParcelable("EDIT_DETAIL", Album::class.java)
                            } else {
                                extras.getParcelable<Album>("EDIT_DETAIL")
                            }
                            if (album != null) {
                                fragment.presenter.updateAlbum(album)
                            }
                        }
                        // The update result is sent on RESULT_OK even when no album came back.
                        fragment.parentFragmentManager.setFragmentResult("REQUEST_KEY_IS_ALBUM_UPDATED", Bundle())
                    }
                    // Custom result code: notify the parent and leave this screen.
                    1001 -> {
                        fragment.parentFragmentManager.setFragmentResult("REQUEST_KEY_IS_ALBUM_UPDATED", Bundle())
                        fragment.goBack()
                    }
                }
            }
            11 -> {
                val fragment = target as StudioMusicFragment
                fragment.presenter.onEditFinished()
            }
            // Result of taking a picture: true means the image was written to imagePathUri.
            13 -> {
                val success = result as Boolean
                val picker = target as ImagePicker
                if (success) {
                    if (picker.cropper != null) {
                        val path = picker.imagePathUri.path
                        if (path != null) {
                            val activity = picker.activity
                            if (activity != null && !TextUtils.isEmpty(path)) {
                                // Registers the new file with the media store before cropping. It
                                // is skipped without an activity or a path, but the crop still
                                // runs.
                                MediaScannerConnection.scanFile(
                                    activity,
                                    arrayOf(path),
                                    arrayOf<String?>(null),
                                    MediaScanListener()
                                )
                            }
                        }
                        // cropper was checked non-null above and is read again here.
                        picker.cropper!!.crop(picker.imagePathUri, picker.cropWidth, picker.cropHeight)
                    } else {
                        picker.listener.onImagePicked(picker.imagePathUri)
                    }
                } else {
                    // A false result is treated as the user cancelling.
                    AppLog.d("ImagePicker", "take picture failed, because user cancel it.", null)
                    picker.listener.onError("take picture failed, because user cancel it.")
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val fragment = target as PlayerControlPanelFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null && data.getBooleanExtra("SHARE_TAPPED", false)) {
                        fragment.presenter.onShareTapped(fragment.trackingSource())
                    }
                }
            }
        }
    }

    /**
     * Only two tabs are supported; the mediator must be given exactly two pages.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TimelineFeedFragment
        tab.text = when (position) {
            0 -> fragment.getString(2131887309)
            1 -> fragment.getString(2131886669)
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as EditArtistProfileFragment
        when (requestKey) {
            "REQUEST_KEY_ARTIST_TYPE_ORDINAL" -> {
                // -1 marks a missing value. Any other ordinal indexes ArtistType.entries and
                // throws if out of range.
                val ordinal = bundle.getInt("ARGS_ARTIST_TYPE_RESULT", -1)
                if (ordinal != -1) {
                    fragment.presenter.onArtistTypeSelected(ArtistType.entries[ordinal])
                }
            }
        }
    }

    /**
     * The spinner is cleared at once instead of waiting for the reload to finish.
     */
    override fun onRefresh() {
        val fragment = target as NotificationFragment
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.presenter.reload()
    }

    /**
     * Tag 3 is the venue discover screen; every other tag goes to the user profile.
     */
    override fun refresh() {
        when (tag) {
            3 -> {
                (target as RalnoVexDiscoverFragment).presenter.refreshContent()
            }
            else -> {
                (target as UserProfileFragment).presenter.refresh()
            }
        }
    }
}
