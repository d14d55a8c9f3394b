/*
 * Turns one click into one of several screen actions, chosen by an integer kind fixed at
 * construction. Each instance keeps an untyped target and argument, and every behaviour casts both
 * to the exact types it expects, so a mismatch between kind and the objects passed fails with a
 * ClassCastException only when the view is clicked. All behaviours are built as properties when
 * the instance is created, and onClick looks one up by kind on every click. The clicked view
 * itself is never used by any behaviour.
 */
package app.ui3

import android.content.Intent
import android.view.View
import app.adapter.FeaturingUserAdapter
import app.adapter.JoinedLordeRioAdapter
import app.featuring.FeaturingUser
import app.feature.song.FeatureSongFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.lorderio.merch.ProfileMusicFragment
import app.studio.fans.LordeRioQuestionnaireFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import feed.adapter.FeedViewHolder
import feed.adapter.PollOptionAdapter

/**
 * The meaning of target and argument depends entirely on kind, so the caller must pair them as the
 * chosen behaviour expects.
 */
class DispatchClickListener(
    private val target: Any,
    private val argument: Any,
    private val kind: Int,
): View.OnClickListener {

    /**
     * Kind 0 expects a user-row holder as target and a User as argument; if the holder has no
     * callback, the click does nothing.
     */
    private val onUserItemClickListener = View.OnClickListener { _ ->
        val holder = target as UserListAdapter.UserViewHolder
        val user = argument as User

        holder.userClickListener?.invoke(user)
    }

    // When clicking ProfileMusicFragment, view feature song screen
    private val onViewFeatureSongClickListener =
        View.OnClickListener { _ ->
            val fragment = target as ProfileMusicFragment
            val user = argument as User

            fragment.addChildFragment(
                FeatureSongFragment.newInstance(user)
            )
        }

    /**
     * Kind 6 expects the option's holder as target and its owning adapter as argument.
     */
    private val onPollOptionClickListener = View.OnClickListener { _ ->
            val holder = target as PollOptionAdapter.PollOptionViewHolder
            val adapter = argument as PollOptionAdapter

            holder.binding.optionRadio.isChecked = true
            // The chosen option is taken from the adapter's current list at the holder's present
            // adapter position, and the full refresh afterwards rebinds every row, not just the
            // clicked one.
            adapter.selectedOption = adapter.currentList[holder.bindingAdapterPosition]
            adapter.notifyDataSetChanged()
        }

    /**
     * Kind 5 forwards the bound Feed to the holder's listener.
     */
    private val onFeedItemClickListener = View.OnClickListener { _ ->
        val holder = target as FeedViewHolder
        val feed = argument as Feed

        holder.listener.onFeedClicked(feed)
    }

    /**
     * Kind 2 expects the argument to be the SvUser variant specifically and passes on its wrapped
     * user.
     */
    private val onFeaturingUserClickListener= View.OnClickListener { _ ->
            val holder = target as FeaturingUserAdapter.FeaturingUserViewHolder
            holder.featuringUserListener?.invoke((argument as FeaturingUser.SvUser).user)
        }

    /**
     * Kind 3 reverses the usual roles: target is the data item and argument is the listener. A
     * missing user or username makes the lambda return without calling the listener.
     */
    private val onLordeRioClickListener = View.OnClickListener { _ ->
            val lordeRio = target as LordeRio
            (argument as JoinedLordeRioAdapter.JoinedLordeRioListener)
                .onLordeRioClick(lordeRio.user?.username ?: return@OnClickListener)
        }

    /**
     * Kind 1 opens the system share chooser with the URL as plain text, titled from a string
     * resource.
     */
    private val onShareBtnClickListener = View.OnClickListener { _ ->
        val fragment = target as LordeRioQuestionnaireFragment
        val sharingUrl = argument as String

        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, sharingUrl)
        intent.type = "text/plain"
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_profile)))
    }

    private val onProfileInsightsClickListener: View.OnClickListener = View.OnClickListener { _ ->
        val fragment = target as ProfileInsightsFragment
        val username = argument as String

        // requireContext throws if the fragment is no longer attached when the click arrives.
        val intent = Intent(fragment.requireContext(), HybridWebViewActivity::class.java)
        // The web view reads its starting page from this extra key, built from the username.
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", HybridWebViewActivity.buildLorderioUrl(username))
        fragment.startActivity(intent)
    }

    // Picks the click behaviour that belongs to the given kind
    private fun findDispatchArguments(index: Int): View.OnClickListener {
        // Kinds 0 to 7 but 4 each map to one behaviour. Any other value, including negatives, falls back
        // to the feature-song behaviour.
        return when (index) {
            0 -> onUserItemClickListener
            1 -> onShareBtnClickListener
            2 -> onFeaturingUserClickListener
            3 -> onLordeRioClickListener
            5 -> onFeedItemClickListener
            6 -> onPollOptionClickListener
            7 -> onProfileInsightsClickListener

            else -> onViewFeatureSongClickListener
        }

    }

    override fun onClick(v: View?) {
        // The lookup runs on each click, so every click runs the same behaviour for a given
        // instance.
        findDispatchArguments(kind).onClick(v)
    }


}
