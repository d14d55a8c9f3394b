/*
 * Caches songs by id in memory, filling the cache from every successful network fetch through the
 * Rx endpoint. It empties the cache when the session's loggedInFlow emits false. getSong bridges
 * the Rx request into a coroutine, and observeSong and fetchSongRemote put the cache in front of
 * it. fetchSongSingle offers the same fetch as a Single.
 */
package app.blocklist

import app.core.ApiClient
import app.core.SessionManager
import app.lifecycle.unwrapResponse
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Thread Safety:
 * ✅ Thread-safe - uses ConcurrentHashMap for all cache operations
 */
@Singleton
class SongRepositoryImpl @Inject constructor(
  private val apiManager: ApiClient,
  currentUserManager: SessionManager
) : SongRepository {

  /**
   * Keyed by song id; it is not private, so code outside this class can read or change it
   * directly.
   */
  val songCache = ConcurrentHashMap<String, Song>()

  /**
   * Collects loggedInFlow on the main dispatcher for the singleton's lifetime; the SupervisorJob
   * keeps a failed child from cancelling the scope.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  init {
    /*
    * Subscribe when current user update
    * */
    currentUserManager.loggedInFlow
      .onEach { isLoggedIn ->
        // Clear cache when user is logged out
        if (!isLoggedIn) {
          // Only a logout clears the cache; a login emission (true) leaves cached songs in place.
          songCache.clear()
        }
      }
      .launchIn(scope)
  }

  /**
   * Emits one or two values: a cached Success first if one exists, then the network result, which
   * can be a Failure even after a cached Success.
   */
  override fun observeSong(id: String): Flow<RepositoryResult<Song>> = flow {
    if (id.isEmpty()) {
      emit(RepositoryResult.Failure(IllegalArgumentException("Song ID cannot be empty")))
      return@flow
    }

    // Emit cached data immediately if available
    val cachedSong = songCache[id]
    if (cachedSong != null) {
      emit(RepositoryResult.Success(cachedSong))
    }
    // Then emit network data
    emit(getSong(id))
  }

  override suspend fun getSong(id: String): RepositoryResult<Song> {
    if (id.isEmpty()) {
      return RepositoryResult.Failure(IllegalArgumentException("Song ID cannot be empty"))
    }

    // Suspends until the subscription delivers a value or an error; either path resumes once with
    // a RepositoryResult, so network errors are returned, not thrown.
    return suspendCancellableCoroutine { continuation ->
      val disposable = apiManager.endpoint
        .getSong(id)
        .unwrapResponse()
        .subscribe(
          { _song ->
            val song = Song(_song)
            songCache[id] = song

            continuation.resume(RepositoryResult.Success(song))
          },
          { error ->
            Timber.e(error, "Failed to fetch song for id: $id")
            continuation.resume(RepositoryResult.Failure(error))
          }
        )
      // Cancelling the calling coroutine disposes the Rx subscription, which stops the pending
      // request.
      continuation.invokeOnCancellation {
        disposable.dispose()
      }
    }
  }

  override suspend fun fetchSongRemote(id: String): RepositoryResult<Song> {
    if (id.isEmpty()) {
      return RepositoryResult.Failure(IllegalArgumentException("Song ID cannot be empty"))
    }

    // Check cache for immediate response
    val cachedSong = songCache[id]
    // A cached entry short-circuits the request entirely; only a cache miss calls getSong.
    return if (cachedSong != null) {
      RepositoryResult.Success(cachedSong)
    } else {
      // Fetch from network if not cached
      getSong(id)
    }
  }

  @Deprecated(
    message = "Use suspend fun get() or fetchFromNetwork() instead",
    replaceWith = ReplaceWith("fetchFromNetwork(id)"),
    level = DeprecationLevel.WARNING
  )
  /**
   * Has no empty-id check, and errors surface through the Single's error path rather than as a
   * Failure.
   */
  override fun fetchSongSingle(id: String): Single<Song> = apiManager.endpoint
    .getSong(id)
    .unwrapResponse()
    .map { _song ->
      Song(_song).also { song -> songCache[id] = song }
    }
}
