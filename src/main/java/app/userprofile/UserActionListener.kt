package app.userprofile

import androidx.fragment.app.FragmentActivity
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.User

/**
 * Selection callback that is also a Lifecycle2, so one presenter can implement both.
 */
interface UserActionListener : Lifecycle2 {
    fun onUserSelected(user: User, context: FragmentActivity)
}
