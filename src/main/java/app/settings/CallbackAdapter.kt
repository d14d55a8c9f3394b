/*
 * Routes callbacks from several framework and library interfaces to one target object, with kind
 * choosing the behaviour where a method has more than one. Each method casts target to the type it
 * expects, so target and kind must match, or the call fails with ClassCastException when the
 * callback fires. Activity results and refresh requests branch on kind. fetch, onFragmentResult
 * and test each expect a single target type. onLoadMore takes the same path as refresh.
 */
package app.settings

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.account.ui.BundleArguments
import app.callback.RefreshListener
import app.clap.ui.ClapCollectionFragment
import app.core.VenueActivityCache
import app.core.unwrapResponse
import app.paging.OnMoreListener
import app.studio.fans.InvitationLinkListFragment
import app.studio2.StudioSongFragment
import app.ui.actions.LibraryFragment
import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.middleware.GsonTransformerFactory
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment
import io.reactivex.Single
import io.reactivex.functions.BiPredicate
import okio.BufferedSource

class CallbackAdapter(
    val target: Any,
    val kind: Int
) :
    ActivityResultCallback<ActivityResult>,
    RefreshListener,
    Fetcher<BufferedSource, String>,
    FragmentResultListener,
    BiPredicate<Any, Any>,
    OnMoreListener {

    /**
     * Kind 0 behaves like AppSettingsNavigator's own callback: it notifies the listener, then
     * unregisters the single-use launcher.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val adapted = target as AppSettingsNavigator
                adapted.listener.onSettingsReturned()
                adapted.settingsLauncher.unregister()
            }
            1 -> {
                val adapted = target as ClapCollectionFragment
                // Any result code ends the transition, including a cancelled one.
                adapted.transitionInProgress = false
            }
            7 -> {
                val adapted = target as StudioSongFragment
                // Any result reloads the song, as the fragment's own launcher does.
                adapted.arguments?.getString("songId")?.let { adapted.presenter.loadSongDetails(it) }
            }
            else -> {
                val adapted = target as HybridWebViewFragment
                // Only RESULT_OK closes the web view screen. A cancelled or other result leaves it
                // open.
                if (result.resultCode == Activity.RESULT_OK) {
                    adapted.requireBaseActivity().onBackPressed()
                }
            }
        }
    }

    /** A list scrolled near its end: the same reload as [refresh] fetches what comes next. */
    override fun onLoadMore() = refresh()

    /**
     * Kind 2 refreshes the hashtag feed. Every other kind treats target as a LibraryFragment and
     * reloads it.
     */
    override fun refresh() {
        when (kind) {
            2 -> {
                val adapted = target as HashtagFeedListFragment
                adapted.presenter.refresh()
            }
            else -> {
                val adapted = target as LibraryFragment
                adapted.presenter.reload()
            }
        }
    }

    /**
     * The key is passed to getVenueActivity. The unwrapped response is serialised with the cache's
     * Gson into a BufferedSource, the raw form this Fetcher must return.
     */
    override fun fetch(key: String): Single<BufferedSource> {
        val adapted = target as VenueActivityCache
        return adapted.apiManager.endpoint
            .getVenueActivity(key)
            .unwrapResponse()
            .compose(GsonTransformerFactory.createObjectToSourceTransformer(adapted.gson))
    }

    /**
     * Only the invite-link update key is handled. Other request keys, and a result with no link,
     * are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val adapted = target as InvitationLinkListFragment
        if (requestKey == "REQUEST_KEY_UPDATE_INVITE_LINK") {
            // On API 33 and later the link is read through BundleArguments. Older versions use the
            // untyped getParcelable with the "KEY_INVITE_LINK" key.
            val inviteLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleArguments.getInviteLink(result) as InvitationLinks?
            } else {
                result.getParcelable<InvitationLinks>("KEY_INVITE_LINK")
            }
            if (inviteLink != null) {
                adapted.presenter.updateInvitationLink(inviteLink)
            }
        }
    }

    /**
     * target must be a two-argument function. Its parameter types are erased at runtime, so the
     * cast checks only that it is a function of two arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any, u: Any): Boolean = (target as (Any, Any) -> Boolean).invoke(t, u)
}
