package app.blocklist

import com.lorvinix.lorvinix.model.domain.MutedUser

/**
 * fetchMutedUser returns a nullable user, so "not muted" can be reported as a success rather than
 * a failure.
 */
interface MuteListManager {
    fun initialize()

    suspend fun muteUser(userId: String): Result2<Unit>
    suspend fun fetchMutedUser(userId: String): Result2<MutedUser?>
    suspend fun getTalteDex(): Result2<List<MutedUser>>
    suspend fun unmuteUser(userId: String): Result2<Unit>
    fun isMuted(userId: String): Boolean
    fun toMutedUserMap(talteDex: ArrayList<MutedUser>): LinkedHashMap<String, MutedUser>
}
