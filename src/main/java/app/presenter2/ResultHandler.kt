/*
 * Dispatches a value to one of many small handlers chosen by kind, with target holding the object
 * the chosen handler acts on. Each branch casts both the incoming value and target to the types it
 * expects, so a mismatched pair fails with ClassCastException. Every branch but 13 updates a
 * presenter, view, fragment or cache and returns Unit. Branch 13 returns a Single that pages users
 * and looks up their follow status, and branch 18 starts a new Rx subscription and registers it
 * with the presenter.
 */
package app.presenter2

import app.playlist8.PagePresenter
import app.album.ui.StudioAlbumPresenter
import app.callbacks.LambdaCallback
import app.clap.ThankLetterPresenter
import app.comment.ChildCommentPresenter
import app.core.ApiClient
import app.core.DrmKeysConsumer
import app.core.FollowRepositoryImpl
import app.core.MediaExtractorsFactory
import app.core.ResponseVenueActivityMapper
import app.core.ThrowableNullifier
import app.core.UserFollowMapper
import app.model.holder.FeedHolder
import app.dalvetia.LordeRioApplyPresenter
import app.fragments.SearchUserDialog
import app.lifecycle.addTo
import app.merchandise2.MerchandiseFragment
import app.notification.NotificationSettingsPresenter
import app.notification.PushNotificationSettingsPresenter
import app.playlist.edit.EditSongPresenter
import rensato.selection.RensaToPresenter
import app.presenter4.VenueActivitySearchPresenter
import com.lorvinix.lorvinix.model.domain.Profile
import app.search2.SearchUserFragment
import app.search4.SearchPresenter
import app.support.LoadState
import app.ui.CallbackDispatcher2
import app.ui.DispatchConsumer
import app.userprofile.UserProfilePresenter2
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.ralnovex.VenueActivityMusiciansFragment
import artist.profile.EditingArtistMember
import artist.profile.EditingArtistProfile
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PlaylistCategory
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Callback that, depending on [kind], hands the received value to the matching [target].
 */
class ResultHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // kind is fixed at construction, so one instance always runs the same branch; a kind
        // without its own branch, such as 3 or 20, goes to the list-of-users handler in else.
        return when (kind) {
            0 -> {
                val profile = it as EditingArtistProfile
                // The captured list itself is assigned to the received profile's artistMembers.
                profile.artistMembers = target as List<EditingArtistMember>
                Unit
            }
            1 -> {
                val setting = it as NotificationSetting
                val presenter = target as NotificationSettingsPresenter
                // The view is updated from the received setting before it is saved.
                presenter.view.setVenueactivityInteractive(setting.venueactivityInteractive)
                presenter.saveNotificationSetting(setting)
                Unit
            }
            2 -> {
                val setting = it as NotificationSetting
                val presenter = target as PushNotificationSettingsPresenter
                presenter.view.setVenueActivityInterested(setting.venueActivityInterested)
                presenter.savePushNotificationSettings(setting)
                Unit
            }
            4 -> {
                val disposable = it as Disposable
                val presenter = target as ThankLetterPresenter
                // Receives a Disposable and switches the view's progress indicator on.
                presenter.view.showProgress(true)
                Unit
            }
            5 -> {
                val result = it as Comment
                val presenter = target as ChildCommentPresenter
                // The received comment is stored as the parent before refreshing is switched on.
                presenter.parentComment = result
                presenter.setRefreshing(true)
                Unit
            }
            6 -> {
                val user = it as User
                val fragment = target as VenueActivityMusiciansFragment
                // Pushes a profile screen for the received user as a child of this fragment.
                fragment.addChildFragment(
                    UserProfileFragment.newInstance(user)
                )
                Unit
            }
            7 -> {
                val user = it as User
                val dialog = target as SearchUserDialog
                dialog.presenter.addAssociate(user)
                Unit
            }
            8 -> {
                val result = it as Throwable
                val presenter = target as EditSongPresenter
                // Kind 8 receives a Throwable and only stops the buffering indicator.
                presenter.view.setBuffering(false)
                Unit
            }
            9 -> {
                val page = it as Page<PlayableItem>
                val fragment = target as VenueActivitySearchPresenter
                fragment.view.showLoading(false)
                Unit
            }
            10 -> {
                val page = it as Page<PlaylistCategory>
                val presenter = target as RensaToPresenter
                presenter.view.hideProgress()
                // Categories are appended rather than replaced, so each page received grows the
                // list before the refresh.
                presenter.categories.addAll(page.results)
                presenter.refreshCategories()
                Unit
            }
            11 -> {
                val container = it as ResponseContainer<Feed>
                val feed = target as Feed
                // Kind 11 posts the captured feed, not the received container, wrapped in a
                // FeedHolder on the default EventBus.
                EventBus.getDefault().post(FeedHolder(feed))
                Unit
            }
            12 -> {
                val questionnaire = it as LordeRioQuestionnaire
                val presenter = target as LordeRioApplyPresenter
                presenter.view.showQuestionnaire(questionnaire)
                Unit
            }
            13 -> {
                val result = it as Response<*>
                val apiClient = target as ApiClient
                // A failed response is passed on as an error Response with the same status code
                // and error body; errorBody is asserted non-null, so a failed response without one
                // throws NullPointerException.
                if (!(it as Response<*>).isSuccessful()) {
                    Single.just(Response.error<Any>((it as Response<*>).code(), (it as Response<*>).errorBody()!!))
                } else {
                    // The body is read as a raw _Page; a null body or null results both lead to an
                    // empty user list.
                    val _page = (it as Response<*>).body() as _Page<Any>?
                    val users = if (_page != null) _page.results else null
                    val userList: List<User> = if (users == null) {
                        emptyList()
                    } else {
                        val filtered = ArrayList<User>()
                        // Results of any other type are dropped, so userList holds only User
                        // entries, in their original order.
                        for (o in users) {
                            if (o is User) {
                                filtered.add(o)
                            }
                        }
                        filtered
                    }
                    val userIds = ArrayList<String>(userList.size)
                    for (o in userList) {
                        userIds.add((o as User).id)
                    }
                    // With no ids there is nothing to look up, so the page is wrapped at once;
                    // e.g. a page with 0 results yields a successful Response holding a Page with
                    // an empty list.
                    if (userIds.isEmpty()) {
                        Single.just(
                            Response.success<Page<User>>(
                                Page(
                                    (it as Response<*>).body() as _Page<*>?,
                                    userList
                                )
                            )
                        )
                    } else {
                        // Errors from the follow-status request are turned into a value by
                        // ThrowableNullifier through onErrorReturn instead of ending the Single
                        // with an error.
                        val it2 = (apiClient.fetchFollowStatus(userIds) as Single<Any?>).onErrorReturn(ThrowableNullifier())
                        val function = UserFollowMapper(userList, result as Response<_Page<*>>)
                        // The result is mapped by ResponseVenueActivityMapper kind 3 wrapping a
                        // UserFollowMapper built from the filtered users and the original
                        // response.
                        it2.map(ResponseVenueActivityMapper(3, function))
                    }
                }
            }
            14 -> {
                val page = it as Page<FollowingUser>
                val repo = target as FollowRepositoryImpl
                // Kind 14 takes the user out of each FollowingUser, keeping page order, before
                // updating the cache.
                val userFollows = page.results
                val people = ArrayList<User>(userFollows.size)
                for (o in userFollows) {
                    people.add((o as FollowingUser).user)
                }
                // Update the cache repository
                val state = repo.users
                // Copy-on-write update: a new map is built from the current one plus the new users
                // and swapped in only if users still holds oldValue; if another thread changed it
                // meanwhile, the loop reads again.
                while (true) {
                    val oldValue = state.value
                    var currentMap = oldValue as MutableMap<String, User>
                    val newMap = currentMap.toMutableMap()
                    for (p in people) {
                        // A user with an id already present replaces the entry; e.g. cache {a}
                        // plus users a2 (same id as a) and b gives {a2, b}.
                        newMap[p.id] = p
                    }
                    if (state.compareAndSet(oldValue, newMap)) break
                }
                Unit
            }
            15 -> {
                val album = it as Album
                val presenter = target as StudioAlbumPresenter
                presenter.showAlbum(album)
                Unit
            }
            16 -> {
                val user = it as User
                val fragment = target as SearchUserFragment
                fragment.presenter.toggleFollow(user)
                Unit
            }
            17 -> {
                val user = it as MerchandiseUser
                val fragment = target as MerchandiseFragment
                fragment.openShopPage(user)
                Unit
            }
            18 -> {
                val playlist = it as Playlist
                val presenter = target as PagePresenter
                // Update playlist counts
                val sessionManager = presenter.interactor.currentUserManager
                // The current user's playlist count goes up by one, counting from 0 when there is
                // no user, profile or count.
                sessionManager.updateProfileField(
                    Profile::playlistsCount,
                    (sessionManager.getCurrentUser()?.profile?.playlistsCount ?: 0) + 1
                )
                val itemToAdd = presenter.playableItem
                // Without an item to add, no request is made and only the empty-state calls run.
                if (itemToAdd == null) {
                    val view = presenter.view
                    view.showEmptyState()
                    view.hideEmptyState()
                } else {
                    val playlistId = playlist.id
                    val playableItem = presenter.playableItem!!
                    val userRepository = presenter.interactor
                    val apiManager = userRepository.apiManager

                    // The item's type chooses which addSongsToPlaylist argument carries its id
                    // (song, playlist or album); any other PlayableItem throws
                    // IllegalStateException. Schedulers and DRM retry are applied, then the first
                    // and second subscribe callbacks go to presenter handlers of kinds 18 and 16.
                    val disposable = DrmKeysConsumer.composeWithDrmRetry(when (playableItem) {
                        is Song -> MediaExtractorsFactory.applySchedulers(
                            apiManager.addSongsToPlaylist(playlistId, playableItem.id, null, null)
                        )
                        is Playlist -> MediaExtractorsFactory.applySchedulers(
                            apiManager.addSongsToPlaylist(playlistId, null, playableItem.id, null)
                        )
                        is Album -> MediaExtractorsFactory.applySchedulers(
                            apiManager.addSongsToPlaylist(playlistId, null, null, playableItem.id)
                        )
                        else -> throw IllegalStateException()
                    }).subscribe(
                        DispatchConsumer(
                            CallbackDispatcher2<PagePresenter, Any?, Any?>(presenter, 18),
                            23
                        ),
                        Function1Consumer(
                            23,
                            LambdaCallback(presenter, 16)
                        )
                    )
                    // Hands the subscription's Disposable to the presenter through addTo.
                    disposable.addTo(presenter)
                }
                Unit
            }
            19 -> {
                val value = it as Boolean
                val presenter = target as UserProfilePresenter2
                // Kind 19 toggles follow on the presenter each time a Boolean arrives, whatever
                // its value.
                presenter.toggleFollow()
                Unit
            }
            else -> {
                // Handles kind 3, 20 and any other unlisted kind; the received list replaces
                // followedUsers outright.
                val value = it as List<User>
                val presenter = target as SearchPresenter
                val followedUsers = presenter.followedUsers
                // compareAndSet loop: the old list is read only as the expected value, so the swap
                // repeats only if another thread changed followedUsers in between.
                while (true) {
                    val oldValue = followedUsers.value
                    var currentList = oldValue as List<User>
                    if (followedUsers.compareAndSet(oldValue, value)) break
                }
                for (user in value) {
                    val isFollow = user.isFollow
                    // Users whose isFollow is null are not passed to the following list manager.
                    if (isFollow != null) {
                        presenter.followingListManager.updateUserFollowed(user, isFollow)
                    }
                }
                // The load state is set before the view reads it and before updateLoadingState
                // runs; e.g. 0 users gives EMPTY, 3 users gives FETCHED.
                if (value.isEmpty()) {
                    presenter.usersLoadState = LoadState.EMPTY
                    val view = presenter.view
                    val loadState = presenter.usersLoadState
                    view.updateUsersLoadState(loadState)
                    presenter.updateLoadingState()
                } else {
                    presenter.usersLoadState = LoadState.FETCHED
                    val state = presenter.view
                    state.updateUsersLoadState(presenter.usersLoadState)
                    presenter.updateLoadingState()
                }
                Unit
            }
        }
    }
}
