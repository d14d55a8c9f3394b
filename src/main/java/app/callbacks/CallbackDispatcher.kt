/*
 * Adapts one object to six listener interfaces by casting `target` to the type each callback
 * expects and forwarding to that object's members. Only onActivityResult and onRefresh read
 * `kind`. Every other callback relies on the target's type alone, so one instance is only useful
 * for the callbacks that match its target. If the target or result has the wrong type, a
 * ClassCastException is thrown when the callback runs, not when the dispatcher is built.
 */
package app.callbacks

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.palette.graphics.Palette
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activity2.PlayableDetailFragment
import app.core.PlaylistRepository
import app.notification.ResultMapper
import app.permission2.PermissionRequesterImpl
import app.studio2.StudioMusicFragment
import app.support.BitmapLoader
import app.ui.settings.PushNotificationSettingFragment
import app.util.setGone
import app.util.setVisible
import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.middleware.GsonTransformerFactory
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import io.reactivex.Single
import okio.BufferedSource

// Shared callback; kind selects which target and which of its actions is used.
class CallbackDispatcher(val target: Any, val kind: Int) :
    FragmentResultListener,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    Fetcher<BufferedSource, String>,
    PopupMenu.OnMenuItemClickListener,
    Palette.PaletteAsyncListener {

    override fun fetch(key: String): Single<BufferedSource> =
        (target as PlaylistRepository).run {
            // Requests the playlist for `key`, maps each response through ResultMapper(13) into a
            // second Single, then serializes that object back into a BufferedSource with the
            // repository's gson. This way the Fetcher returns raw bytes that can be parsed
            // downstream.
            apiManager.endpoint.getPlaylist(key)
                .flatMap { @Suppress("UNCHECKED_CAST") (ResultMapper(13)(it) as Single<Any>) }
                .compose(GsonTransformerFactory.createObjectToSourceTransformer<Any>(gson))
        }

    /**
     * The result type depends on `kind`: kind 2 expects a Map of permission name to granted flag,
     * and every other kind expects an ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> with(result as Map<*, *>) {
                with(target as PermissionRequesterImpl) {
                    when {
                        // An empty map counts as granted. For {CAMERA=true, RECORD_AUDIO=false}
                        // not every value is true, so it falls through to the rationale check. If
                        // no listener is set, nothing happens.
                        isEmpty() || entries.all { it.value as Boolean } -> listener?.onGranted()
                        // The rationale is checked for all requested permissions, not only the
                        // denied ones.
                        checker.shouldShowRationale(keys.map { it as String }) -> listener?.onShowRationale()
                        else -> listener?.onDenied()
                    }
                }
            }
            1 -> with(result as ActivityResult) {
                with(target as PushNotificationSettingFragment) {
                    // The result code is ignored and the permission is checked again directly.
                    // Below API 33 the condition is false, so the else branch always runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            "android.permission.POST_NOTIFICATIONS"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Granted: hide the prompt and show the settings content.
                        binding.notificationSetting.setGone()
                        binding.notificationSettingContent.setVisible()
                    } else {
                        binding.notificationSetting.setVisible()
                        binding.notificationSettingContent.setGone()
                    }
                }
            }
            else -> with(result as ActivityResult) {
                with(target as PostFeedActivity) {
                    // Results other than RESULT_OK, such as a cancel, leave the activity
                    // unchanged.
                    if (resultCode == Activity.RESULT_OK) {
                        // The poll end time picked in PollEndTimeActivity (the poll's duration,
                        // the third argument); a missing extra gives 6, and null data changes nothing.
                        data?.let { presenter.showSongInfo(null, null, it.getIntExtra("poll_end_time", 6)) }
                    }
                }
            }
        }
    }

    /**
     * Only REQUEST_KEY_EDIT_LOCATION is handled. Other keys give null, and so does a missing
     * location, and in both cases the presenter is not called.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        with(target as UserEditFragment) {
            when (key) {
                "REQUEST_KEY_EDIT_LOCATION" ->
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        LocationUserArguments.getLocationArgument(bundle)
                    else bundle.getParcelable<Location>("KEY_LOCATION")) as Location?
                else -> null
            }?.let { presenter.setLocation(it) }
        }
    }

    override fun onGenerated(palette: Palette?) {
        (target as BitmapLoader).run {
            // A null palette means generation produced nothing, so the listener is not called.
            if (palette != null) {
                paletteListener?.onPaletteGenerated(palette)
            }
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean =
        with(target as StudioMusicFragment) {
            // The `!!` throws if the menu item is null. Returning true marks the click as
            // consumed.
            presenter.onFilterMenuItemSelected(menuItem!!.itemId)
            true
        }

    override fun onRefresh() {
        when (kind) {
            // Only kind 5 is valid here. Any other kind throws, so a dispatcher with another kind
            // must not be registered as a refresh listener.
            5 -> with(target as PlayableDetailFragment<*>) { detailPresenter.showEmptyState() }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
