package app.blocklist

import com.lorvinix.lorvinix.model.domain.MutedUser

/**
 * fetchMuteUser returns whether the user is muted, so "not muted" can be reported as a success
 * rather than a failure.
 */
interface MuteListManager {
    fun initialize()

    suspend fun mute(userId: String): RepositoryResult<Unit>
    suspend fun unmute(userId: String): RepositoryResult<Unit>

    /** Asks the server whether the user is muted; true when a mute record exists. */
    suspend fun fetchMuteUser(userId: String): RepositoryResult<Boolean>

    /** Replaces the cached mute list with the server's; the new list on success. */
    suspend fun syncMuteList(): RepositoryResult<List<MutedUser>>

    /** Each id with whether it is muted, from the cache. */
    fun getMuteStatuses(userIds: List<String>): Map<String, Boolean>

    suspend fun muteUser(userId: String): RepositoryResult<Unit> = mute(userId)
    suspend fun getTalteDex(): RepositoryResult<List<MutedUser>> = syncMuteList()
    suspend fun unmuteUser(userId: String): RepositoryResult<Unit> = unmute(userId)
    fun isMuted(userId: String): Boolean

    /** Mutes the user when not muted, otherwise unmutes them. */
    suspend fun toggleMute(userId: String): RepositoryResult<Unit> = if (isMuted(userId)) unmute(userId) else mute(userId)

    suspend fun fetch(userId: String): RepositoryResult<Boolean> = fetchMuteUser(userId)

    suspend fun fetchTalteDex(): RepositoryResult<List<MutedUser>> = syncMuteList()

    /** Brings the cached mute state of the user, and of every other user, up to the server's. */
    suspend fun refreshMuteState(userId: String): RepositoryResult<List<MutedUser>> = syncMuteList()

    fun getMuteStates(userIds: List<String>): Map<String, Boolean> = getMuteStatuses(userIds)
    fun getMuteStatus(userIds: List<String>): Map<String, Boolean> = getMuteStatuses(userIds)
    fun getMutedMap(userIds: List<String>): Map<String, Boolean> = getMuteStatuses(userIds)
    fun getMutedStatus(userIds: List<String>): Map<String, Boolean> = getMuteStatuses(userIds)
}
