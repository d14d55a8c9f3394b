package app.venue

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter.LineupAdapter
import app.comment4.CommentItems
import app.studio.fans.StudioApplicationDetailFragment
import app.util.addFragment
import audition2.AuditionDetailFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Lineup
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity
import com.lorvinix.lorvinix.view.fragments.clap.ThankLetterPreviewFragment
import feed.adapter.FeedViewHolder

/**
 * Click listener shared by several screens; [kind] selects the action run on [target] with [argument].
 */
class ActionClickListener(
    val target: Any,
    val argument: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The types of target and argument are fixed per kind, and a mismatch throws
     * ClassCastException on click. Any kind other than 0–6 is handled as a feed click.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as VenueActivityAdapter2.Listener).onVenueActivityClick(argument as VenueActivity)
            2 -> {
                val activity = target as EditThankLetterActivity
                val acknowledge = argument as ClapAcknowledge
                // The text counts only if it fits within maxLength and differs from the saved
                // acknowledgement text. Otherwise null is passed on.
                val text = if (activity.binding.editText.length() <= activity.maxLength &&
                    activity.binding.editText.text.toString() != acknowledge.text
                ) {
                    activity.binding.editText.text.toString()
                } else {
                    null
                }
                // With no text change, no image, no edit flag and no new link, there is nothing to
                // preview, so the screen just closes.
                if (text == null && activity.pickedImageUri == null && !activity.hasChanges && !activity.linkChanged) {
                    activity.finish()
                } else {
                    val fragment = ThankLetterPreviewFragment()
                    fragment.arguments = Bundle().apply {
                        putString("THANK_IMAGE", activity.pickedImageUri?.toString())
                        // A null value here means the text was unchanged or over the limit.
                        putString("THANK_TEXT", text)
                        putString("THANK_LINK_NAME", activity.linkTitle)
                        putString("THANK_LINK", activity.linkUrl)
                        putParcelable("CLAP_ACKNOWLEDGE", acknowledge)
                    }
                    addFragment(activity, R.id.currentFragment, fragment)
                }
            }
            3 -> {
                // Unlike the other kinds, target is the data (the event) and argument is the
                // fragment.
                val audition = target as AuditionEvent
                val fragment = argument as AuditionDetailFragment
                val url = "https://www.songhub.example/opportunities/${audition.id}/"
                val intent = Intent(fragment.activity, HybridWebViewActivity::class.java)
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
                // The opportunity page for this event id opens in the hybrid web view, with URL
                // interception turned off through this extra.
                intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
                fragment.startActivity(intent)
            }
            4 -> {
                val fragment = target as StudioApplicationDetailFragment
                val application = argument as LordeRioApplication
                fragment.presenter.loadApplicationDetail(application.id)
            }
            5 -> {
                val lineup = target as Lineup
                val holder = argument as LineupAdapter.LineupViewHolder
                val user = lineup.user
                // Lineup entries without a user ignore the click.
                if (user != null) {
                    holder.listener(user)
                }
            }
            6 -> {
                // Kind 6 and the default route through the listener held by the given holder
                // or click listener.
                val holder = target as CommentItems.CommentHolder
                holder.listener.onCommentClicked(argument as Comment)
            }
            else -> {
                val holder = target as FeedViewHolder
                holder.listener.onFeedClicked(argument as Feed)
            }
        }
    }
}
