/*
 * Implements UserContentSource. Session checks go to SessionManager, user records come from
 * UserRepository, and content requests go through the inherited apiManager. Visibility and session
 * checks are synchronous. observeUser returns a Kotlin Flow, and every content request returns an
 * RxJava Single passed through applySchedulers. Albums, playlists, bulletins, likes, feature songs
 * and the focus and latest songs also go through composeWithDrmRetry, while hot songs and song ids
 * do not. The hot-song, like and feature-song requests are fixed to page 0 with size 5.
 */
package app.feed2

import app.api.ApiManagerHolder
import app.blocklist.RepositoryResult
import app.blocklist.UserRepository
import app.core.ApiClient
import app.core.AppPreferences
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.VisibilityState
import app.core.VisibilityStatus
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.feed.resource.FeedLikeHandler
import app.player.PlayerController
import app.rx.RxCompose
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.SongIDs
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserContentRepository @Inject constructor(
    apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val userRepository: UserRepository,
    val playbackManager: PlayerController,
    preferenceManager: AppPreferences,
    userLikedItemsManager: LikeSyncManager,
    likeFeedVisitor: FeedLikeHandler
) : ApiManagerHolder(apiManager), UserContentSource {

    override fun isCurrentUser(user: User?): Boolean {
        // user may be null, and it is passed unchanged to the session manager's check.
        return currentUserManager.isCurrentUser(user)
    }

    override fun isPublicProfile(user: User): Boolean {
        // isBlocked is null when the profile is missing or when its isBlocked is null.
        val isBlocked = user.profile?.isBlocked
        // true maps to invisible (BLOCK), false maps to visible (PUBLIC) and null maps to
        // invisible (DELETE), and only the visible case returns true. For example, a user without
        // a profile gives null, then DELETE, then false.
        return (when (isBlocked) {
            true -> VisibilityState.InvisibleState(VisibilityStatus.BLOCK)
            false -> VisibilityState.VisibleState(VisibilityStatus.PUBLIC)
            else -> VisibilityState.InvisibleState(VisibilityStatus.DELETE)
        }) is VisibilityState.VisibleState
    }

    override fun isCurrentUserLoggedIn(): Boolean {
        return currentUserManager.isLoggedIn()
    }

    // forceSync fetches the user once; otherwise the stored user is observed.
    override fun observeUser(userId: String, forceSync: Boolean): Flow<RepositoryResult<User>> {
        return if (forceSync) {
            // The flow builder is cold, so getUser runs each time the flow is collected and emits
            // exactly one result.
            flow { emit(userRepository.getUser(userId).requireUser(userId)) }
        } else {
            // Each stored-user emission goes through requireUser, so a missing user arrives as a
            // Failure element instead of an exception that ends the flow.
            userRepository.observeUser(userId).map { it.requireUser(userId) }
        }
    }

    /** A successful result without a user counts as a failure: no user has that id. */
    private fun RepositoryResult<User?>.requireUser(userId: String): RepositoryResult<User> = when (this) {
        is RepositoryResult.Success -> data?.let { RepositoryResult.Success(it) }
            ?: RepositoryResult.Failure(NoSuchElementException("No user $userId"))
        is RepositoryResult.Failure -> this
    }

    /**
     * Page and size are fixed here, so callers cannot page through hot songs.
     */
    override fun getUserSongs(user: User): Single<Page<Song>> {
        return (
            apiManager.fetchUserHotSongs(
                page = 0,
                pageSize = 5,
                userId = user.id
            )
            .applySchedulers()
            )
    }

    /**
     * Unlike getUserSongs, the caller chooses the page and size, and both are passed through
     * unchanged.
     */
    override fun getUserAlbums(user: User, page: Int, pageSize: Int)
    : Single<Page<Album>> {
        return apiManager.fetchUserAlbums(
                user = user,
                page = page,
                pageSize = pageSize
            )
            .applySchedulers()
            .composeWithDrmRetry()
    }

    override fun getUserPlaylists(user: User, page: Int, pageSize: Int)
    : Single<Page<Playlist>> {
        return apiManager.fetchUserPlaylists(
                user = user,
                page = page,
                pageSize = pageSize
            )
            .applySchedulers()
            .composeWithDrmRetry()
    }

    override fun getSongIds(userId: String): Single<SongIDs> {
        // The response is unwrapped and mapped into SongIDs. No DRM retry is applied here.
        return (
            apiManager.endpoint.getSongIdsByUser(userId)
                .applySchedulers()
                .map { SongIDs(it) }
            )
    }

    /**
     * The lookup is keyed by bulletin id, not by user. The chain is passed to RxCompose.compose
     * with a fixed string.
     */
    override fun getBulletin(bulletinId: String): Single<Bulletin> {
        return RxCompose.compose(
            apiManager.fetchBulletins(bulletinId)
                .applySchedulers()
                .composeWithDrmRetry(),
            "compose(...)")
    }

    /**
     * Fetches the user's likes. The return type is Single<*>, so callers receive an untyped
     * element.
     */
    override fun getUserFeeds(user: User): Single<*> {
        return apiManager.fetchUserLikes(
                page = 0,
                pageSize = 5,
                userId = user.id
            )
            .applySchedulers()
            .composeWithDrmRetry()
    }

    /**
     * Fetches the user's feature songs, also typed as Single<*>.
     */
    override fun getUserCollections(user: User): Single<*> {
        return apiManager.fetchUserFeatureSongs(
                page = 0,
                pageSize = 5,
                userId = user.id
            )
            .applySchedulers()
            .composeWithDrmRetry()
    }

    /**
     * FocusSongFallback treats an HttpException with code 404 from this Single as the signal to
     * switch to getUserLatestSong.
     */
    override fun getUserFocusSong(user: User): Single<Song> {
        return apiManager.endpoint.getUserFocusSong(user.id)
            .applySchedulers()
            .map { Song(it) }
            .composeWithDrmRetry()
    }

    /**
     * When FocusSongPresenter uses this as its fallback, its errors are not caught again and reach
     * the view as DISCONNECT or ERROR.
     */
    override fun getUserLatestSong(user: User): Single<Song> {
        return apiManager.endpoint.getUserLatestSong(user.id)
            .applySchedulers()
            .map { Song(it) }
            .composeWithDrmRetry()
    }
}
