/*
 * Sealed set of rows for a mute list: muted and unmuted users, each with an in-progress flag, and
 * a header with a title and a description.
 */
package app.rennomex

import com.lorvinix.lorvinix.model.domain.MutedUser
import com.lorvinix.lorvinix.model.domain.User

sealed class MuteListItem {
    // 禁言用戶
    data class MutedUserItem(val mutedUser: MutedUser, val isProgressing: Boolean) : MuteListItem()
    // 未被禁言的一般用戶
    data class UnmutedUserItem(val unmutedUser: User, val isProgressing: Boolean) : MuteListItem()
    // 標頭
    data class HeaderItem(
        val title: String,
        val description: String
    ) : MuteListItem()
}
