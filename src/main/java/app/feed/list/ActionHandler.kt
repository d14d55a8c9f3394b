package app.feed.list

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import app.event.FeedUpdatedEvent
import app.fragment.hilt.UserFollowersFragment
import app.phoneverify.PhoneVerifyPresenter
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import org.greenrobot.eventbus.EventBus

/**
 * Callback shared by several call sites; [kind] selects which one runs,
 * [first] and [second] hold the values it captured.
 */
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 0, 1 and 2 select their branches. Any other value runs the phone-verify branch, and
     * the casts throw if the captured values do not match.
     */
    override fun invoke(o: Any?): Any? {
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                val presenter = first as FeedPresenter
                val feed = second as Feed
                presenter.replaceFeed(feed)
                EventBus.getDefault().post(FeedUpdatedEvent(feed))
                Unit
            }
            1 -> {
                // Hand the sent comment back to the caller and close the screen.
                val comment = first as Comment
                val activity = second as SendCommentActivity
                val intent = Intent()
                // The "COMMENT" key must match the key the calling screen reads the result with.
                intent.putExtra("COMMENT", comment)
                // The result is set before finish() so that it is delivered to the caller.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                Unit
            }
            2 -> {
                val fragment = first as UserFollowersFragment
                val user = second as User
                fragment.addChildFragment(UserProfileFragment.newInstance(user))
                Unit
            }
            else -> {
                // Submitting is allowed only for non-empty text that differs from the initial value.
                val presenter = first as PhoneVerifyPresenter
                val editText = second as EditText
                val view = presenter.view
                val text: CharSequence = editText.text
                // Whitespace-only text counts as non-empty. For example, with lastVerifyCode "0912",
                // the text "0912" disables submit, "09123" enables it, and "" disables it.
                view.setSubmitEnabled(text.length > 0 && editText.text.toString() != presenter.lastVerifyCode)
                Unit
            }
        }
    }
}
