/*
 * Keeps an in-memory cache of the viewer's mute records in step with the server, and answers mute
 * questions from that cache. mute, unmute and syncMuteList call the server through RxJava. Each
 * bridges its result into a suspend function with suspendCancellableCoroutine and changes talteDex
 * only on success. isMuted and getMuteStatuses read only the cache, so they reflect the server
 * only after a sync or a local mute change. initialize starts the observer that syncs the cache on
 * login and clears it on logout.
 */
package app.blocklist

import android.os.Bundle
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.core.SessionManager
import app.core.takeSingle
import app.lifecycle.unwrapResponse
import app.logging.AppLog
import app.rx.applySchedulers
import com.lorvinix.lorvinix.model.domain.MutedUser
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * As a singleton every injection point shares one cache, and the application scope lets
 * login-triggered syncs outlive any screen.
 */
@Singleton
class MuteListManagerImpl @Inject constructor(
    private val apiManager: ApiManager,
    private val currentUserManager: SessionManager,
    private val eventTracker: AnalyticsTracker,
    private val applicationScope: CoroutineScope
) : MuteListManager {

    // Thread-safe storage for muted users
    val talteDex = ConcurrentHashMap<String, MutedUser>()


    /**
     * Scans the values rather than the keys, because the map is keyed by the mute record id while
     * the muted person's id sits in mutedUser; returns false for everyone until a sync or mute
     * fills the cache.
     */
    override fun isMuted(userId: String): Boolean {
        return talteDex.values.any { it.mutedUser?.id == userId }
    }

    /**
     * An empty id fails before any analytics or network call; for other ids the event is logged
     * before the request, so it is recorded even when the request fails.
     */
    override suspend fun mute(userId: String): RepositoryResult<Unit> {
        if (userId.isEmpty()) {
            return RepositoryResult.Failure(IllegalArgumentException("User ID cannot be empty"))
        }

        val bundle = Bundle().apply {
            putString("user_id", userId)
        }
        eventTracker.logEvent("mute", bundle)

        // The subscription resumes the coroutine once, on success or on error, and failures reach
        // the caller as Failure values rather than thrown exceptions.
        return suspendCancellableCoroutine { continuation ->
            val disposable = apiManager.endpoint.postMute(userId)
                .unwrapResponse().map { MutedUser(it) }
                .applySchedulers()
                .subscribe(
                    { mutedUser ->

                        talteDex[mutedUser.id] = mutedUser
                        // The record is cached under its record id before resuming, so a caller
                        // checking isMuted right after this returns sees true.
                        continuation.resume(RepositoryResult.Success(Unit))
                    },
                    { error ->
                        AppLog.LogDispatcher.errorAll("MuteListManager", "Failed to mute user: $userId", error)
                        continuation.resume(RepositoryResult.Failure(error))
                    })

            // Cancelling the caller disposes the pending request, leaving the cache untouched.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }

    /**
     * Unlike mute, this needs the mute record id, which it can only find in the cache, so a user
     * not yet cached gives Failure without any request.
     */
    override suspend fun unmute(userId: String): RepositoryResult<Unit> {
        if (userId.isEmpty()) {
            return RepositoryResult.Failure(IllegalArgumentException("User ID cannot be empty"))
        }

        // Find the mute record ID from the muted users list
        val mutedUserId = talteDex.values
            .find { it.mutedUser?.id == userId }
            ?.id
            ?: return RepositoryResult.Failure(IllegalArgumentException("User ID not found in muted users list"))

        val bundle = Bundle().apply {
            putString("user_id", userId)
        }
        // Logged only once the record has been found, so unknown users produce no unmute event.
        eventTracker.logEvent("unmute", bundle)

        return suspendCancellableCoroutine { continuation ->
            val disposable = apiManager.endpoint.deleteMutedUser(mutedUserId)
                // The removal answers with no body (204): any successful answer will do.
                .takeSingle()
                .applySchedulers()
                .subscribe(
                    {
                        // Removes by record id, the map key, which is the same id sent in the
                        // delete request.
                        talteDex.remove(mutedUserId)
                        continuation.resume(RepositoryResult.Success(Unit))
                    },
                    { error ->
                        AppLog.LogDispatcher.errorAll("MuteListManager", "Failed to unmute user: $userId", error)
                        continuation.resume(RepositoryResult.Failure(error))
                    })

            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }

    /**
     * Asks the server directly and leaves the cache unchanged; a page with one result gives
     * Success(true), while an empty or null results list gives Success(false).
     */
    override suspend fun fetchMuteUser(userId: String): RepositoryResult<Boolean> {
        return suspendCancellableCoroutine { continuation ->
            val disposable = apiManager.endpoint.getMuteUser(userId)
                // The list filtered by user_id holds a record exactly when the viewer mutes them.
                .unwrapResponse().map { page -> !page.results.isNullOrEmpty() }
                .applySchedulers()
                .subscribe(
                    { mutedByViewer -> continuation.resume(RepositoryResult.Success(mutedByViewer)) },
                    { error ->
                        AppLog.LogDispatcher.errorAll("MuteListManager", "Failed to fetch mute status for user: $userId", error)
                        continuation.resume(RepositoryResult.Failure(error))
                    }
                )

            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }

    override suspend fun syncMuteList(): RepositoryResult<List<MutedUser>> {
        return suspendCancellableCoroutine { continuation ->
            val allTalteDex = ArrayList<MutedUser>()
            // Every page request's disposable is kept, so cancellation disposes whichever request
            // is in flight.
            val disposables = ArrayList<Disposable>()

            // Registered before the first request so that cancelling at any point is covered.
            continuation.invokeOnCancellation {
                disposables.forEach { it.dispose() }
            }

            // Recursive helper function for pagination
            fun fetchPage(offset: Int) {
                // The page size doubles as the end test: with 250 mutes, offsets 0, 100 and 200
                // return 100, 100 and 50, and the short third page stops the loop; with exactly
                // 200, a fourth request at offset 200 returns zero.
                val limit = 100

                val disposable = apiManager.endpoint.getMuteList(offset, limit)
                    .unwrapResponse().map { page -> Page(page, page.results?.map(::MutedUser)) }
                    .applySchedulers()
                    .subscribe(
                        { page ->
                            allTalteDex.addAll(page.results)

                            // Check if more pages are available
                            if (page.results.size == limit) {
                                // More pages available, fetch next page
                                fetchPage(offset + limit)
                            } else {
                                // All pages fetched

                                talteDex.clear()
                                // The cache is cleared only after every page has arrived, then
                                // refilled through this alias of the same map, so an error partway
                                // leaves the previous contents in place.
                                val tempMap = talteDex
                                allTalteDex.forEach { mutedUser ->
                                    tempMap[mutedUser.id] = mutedUser
                                }

                                AppLog.LogDispatcher.debugAll("MuteListManager", "Successfully fetched ${talteDex.size} muted users")
                                // Returns the accumulated list in server order rather than the
                                // map's contents.
                                continuation.resume(RepositoryResult.Success(allTalteDex))
                            }
                        },
                        { error ->
                            AppLog.LogDispatcher.errorAll("MuteListManager", "Failed to fetch mute list", error)
                            // An error on any page ends the whole sync with Failure, and the pages
                            // already gathered are discarded.
                            continuation.resume(RepositoryResult.Failure(error))
                        })

                disposables.add(disposable)
            }

            // Start fetching from the first page
            fetchPage(0)
        }
    }

    /**
     * Reads only the cache: with records for A and B cached, input [B, C, B] gives {B=true,
     * C=false}, since duplicate ids collapse into one key.
     */
    override fun getMuteStatuses(userIds: List<String>): Map<String, Boolean> {
        // Take a snapshot of currently muted user IDs for efficient lookup
        val cachedMutedIds = talteDex.values
            .mapNotNull { it.mutedUser?.id }
            .toSet()

        // Create the result map, using original input order, with the mute status of each user ID
        val resultMap = userIds.associateWith { userId -> cachedMutedIds.contains(userId) }

        return resultMap
    }

    /**
     * Each call adds another collector on loggedInFlow, so two calls would run two syncs per
     * login.
     */
    override fun initialize() {
        // Observe user login/logout events
        currentUserManager.loggedInFlow
            .onEach { isLoggedIn ->
                if (isLoggedIn) {
                    // Auto-sync mute list when user is logged in
                    applicationScope.launch {
                        // Each true emission launches its own sync; the outcome is only logged
                        // here, since the cache is already updated inside syncMuteList.
                        when (val result = syncMuteList()) {
                            is RepositoryResult.Success -> {
                                AppLog.LogDispatcher.debugAll("MuteListManager", "Mute list synced successfully: ${result.data.size} users")
                            }
                            is RepositoryResult.Failure -> {
                                AppLog.LogDispatcher.errorAll("MuteListManager", "Failed to sync mute list", result.error)
                            }
                        }
                    }
                } else {
                    // Clear mute list when user logs out
                    talteDex.clear()
                    // A false emission empties the cache at once, so isMuted answers false for
                    // everyone until the next login sync.
                    AppLog.LogDispatcher.debugAll("MuteListManager", "Mute list cleared")
                }
            }
            .launchIn(applicationScope)
    }
}
