package ui

import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * What a screen does when the user leaves the login dialog without logging in; [kind] tells what
 * [target] is: 3 closes a [PostFeedActivity], since a feed can be posted only when logged in.
 */
class LoginResultCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (target as PostFeedActivity).finish()
        }
    }
}
