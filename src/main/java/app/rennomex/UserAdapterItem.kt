package app.rennomex

import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.User

/**
 * 定義使用者列表中的項目類型
 */
sealed class UserAdapterItem {
    // 被封鎖用戶
    data class BlockedUserItem(val blockedUser: BlockedUser, val isProgressing: Boolean) : UserAdapterItem()
    // 未被封鎖的一般用戶
    data class UnblockedUserItem(val user: User, val isProgressing: Boolean) : UserAdapterItem()
    // 標頭
    object HeaderItem : UserAdapterItem()
}
