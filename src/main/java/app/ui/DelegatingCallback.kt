/*
 * One adapter class acts as an activity-result callback, a fragment-result listener, an RxJava
 * BiFunction and a toolbar menu listener, all acting on a single target object. Only
 * onActivityResult looks at kind to pick the target's type and behaviour; the other three methods
 * cast target directly. The menu handler and kind 11 form a round trip: MessageToWinnerActivity
 * returns its text under KEY_NEW_MESSAGE, and PostFeedActivity reads it back as its description.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import app.account.ui.EditArtistProfileFragment
import app.core.DateDisplayMode
import app.studio2.StudioMusicFragment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.view.activity.postfeed.MessageToWinnerActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment
import io.reactivex.functions.BiFunction

/**
 * target's required type depends on which interface method is called and, for onActivityResult, on
 * kind; a mismatched pairing throws ClassCastException at the cast.
 */
internal class DelegatingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
): ActivityResultCallback<ActivityResult>, FragmentResultListener, BiFunction<Any, Any, Pair<Any?, Any?>>,
   Toolbar.OnMenuItemClickListener {

    /**
     * Adapts target, which must be a two-argument function, to RxJava's BiFunction; kind is
     * ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any, p1: Any): Pair<Any?, Any?> =
        (target as Function2<Any, Any, Pair<Any?, Any?>>).invoke(p0, p1)

    /**
     * Each branch acts only on RESULT_OK.
     */
    override fun onActivityResult(result: ActivityResult) {
        // Any kind other than 0, 2, 11 or 14 does nothing.
        when (kind) {
            0 -> {
                val fragment = target as EditSongFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // On Android 13 and later the list is read through FeaturingArtistsCompat;
                        // older releases read it directly under the extra key.
                        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            FeaturingArtistsCompat.getUpdatedFeaturingArtists(data)
                        } else {
                            data.getParcelableArrayListExtra<Parcelable>("EDIT_SONG_FEATURING_ARTISTS_UPDATED_FEATURING_ARTISTS")
                        }
                        if (list != null) {
                            // toList hands the presenter a new read-only List instead of the
                            // intent's ArrayList.
                            fragment.presenter.updateFeaturingArtists(list.toList())
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as TimelineFeedFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // Only the presence of a posted Feed matters; its contents are not read.
                    if (data != null && data.getParcelableExtra<Feed>("POST_FEED") != null) {
                        // Scrolls back to the first page with animation, then refreshes the pages
                        // and reports the page as shown.
                        fragment.binding.pager.setCurrentItem(0, true)
                        fragment.pageAdapter.refreshFragments()
                        fragment.onPageShown()
                    }
                }
            }
            11 -> {
                val activity = target as PostFeedActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing data intent or extra passes null, which is also what the menu
                    // handler below sends when the input is empty.
                    activity.presenter.setDescription(result.data?.getStringExtra("KEY_NEW_MESSAGE"))
                }
            }
            14 -> {
                val fragment = target as StudioMusicFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // The returned intent is ignored; an OK result just reloads the songs.
                    fragment.presenter.loadSongs()
                }
            }
        }
    }

    /**
     * kind is not consulted here, so target must always be an EditArtistProfileFragment.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as EditArtistProfileFragment
        when (requestKey) {
            "REQUEST_KEY_DATE_DISPLAY_MODE_ORDINAL" -> {
                // -1 marks an absent value; any other int indexes DateDisplayMode.entries, e.g. 0
                // selects the first declared constant.
                val ordinal = bundle.getInt("ARGS_SHOW_FORMATION_DATE_TYPE_RESULT", -1)
                if (ordinal != -1) {
                    fragment.presenter.setCategory(DateDisplayMode.entries[ordinal])
                }
            }
        }
    }

    /**
     * Every menu item, whatever its id, submits the message and closes the activity.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as MessageToWinnerActivity
        val text = activity.binding.inputField.text.toString()
        // An empty field becomes null, so the receiver gets no message rather than an empty
        // string.
        val message = if (text.length != 0) text else null
        val intent = Intent().apply {
            putExtra("KEY_NEW_MESSAGE", message)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        // Returning true marks the click as handled.
        return true
    }
}
