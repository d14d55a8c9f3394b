/*
 * Holds an editable list of featured users for one song and pushes each change to the view as
 * adapter items. setSong must run first, because it sets the lateinit song, the privacy status and
 * both lists that the later calls read. Each edit builds a new list instead of changing the old
 * one, so the list given to setSong stays unchanged for hasChanges to compare against. For public
 * songs, each entry is marked confirmed or unconfirmed by matching it against the song's own
 * feature users.
 */
package app.featuring

import android.text.TextUtils
import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.edit.ArtistUserAdapter.ArtistAdapterItem
import app.mvp.BasePresenter
import app.ui2.UserListView
import app.util.SongStatus
import app.util.toSongStatus
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.SongFeatureUser.Companion.toFeaturingUser
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FeaturingPresenter @Inject constructor(
    private val view: UserListView,
    private val apiManager: ApiManager
) : BasePresenter<UserListView>(), FeaturingContract {

    private var featuringUsers: List<FeaturingUser> = emptyList()
    private var originalUsers: List<FeaturingUser> = emptyList()

    private var privacy = SongStatus.DRAFT
    private var subscription: Disposable? = null
    private lateinit var song: Song

    override fun setSong(song: Song, featuringArtists: ArrayList<FeaturingUser>) {
        this.song = song
        privacy = song.toSongStatus()
        originalUsers = featuringArtists
        featuringUsers = featuringArtists
        updateView()
    }

    /**
     * Searches users matching [keyword].
     *
     * @param keyword text that user had input.
     * @param updatedItems callback receiving the found users; gets an empty list for an empty keyword.
     */
    override fun searchUsers(
        keyword: String,
        updatedItems: (result: List<User>) -> Unit
    ) {
        // Cancels any search still in flight so that an older response cannot deliver results
        // after a newer keyword.
        subscription?.dispose()
        if (TextUtils.isEmpty(keyword)) {
            updatedItems(emptyList())
            return
        }
        // Requests the first 10 user results starting at offset 0 and keeps only entries that are
        // User instances. Errors are swallowed, so the callback is not called on failure.
        subscription = apiManager.endpoint
            .getSearchResults(keyword, "user", 0, 10)
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .map { page -> page.results.orEmpty().filterIsInstance<User>() }
            .subscribe(
                { updatedItems(it) },
                { }
            )
    }

    private fun updateView() {
        val featuredUserStates = buildList<ArtistAdapterItem> {
            when (privacy) {
                // A user gets confirmed or unconfirmed status only if it matches one of the song's
                // stored feature users. A newly added user has no match and falls back to
                // NoneStatusArtists.
                SongStatus.PUBLIC -> addAll(featuringUsers.map { user ->
                    song.featureUsers
                        .find { it.toFeaturingUser() == user }
                        ?.let { featureUser ->
                            if (featureUser.isConfirmed) {
                                ArtistAdapterItem.ConfirmedArtists(user)
                            } else {
                                ArtistAdapterItem.UnConfirmedArtists(user)
                            }
                        }
                        ?: ArtistAdapterItem.NoneStatusArtists(user)
                })
                else -> {
                    addAll(featuringUsers.map {
                        ArtistAdapterItem.NoneStatusArtists(it)
                    })
                }
            }
        }
        view.showArtists(featuredUserStates)
    }

    /**
     * Compares element by element and in order, so a reordered list also counts as a change.
     */
    override val hasChanges: Boolean
        get() = featuringUsers != originalUsers

    override fun save() {
        view.showFollowers(featuringUsers)
    }

    /**
     * Appends a name-only entry with a null id, without checking for duplicates.
     */
    override fun addNonSvUser(nonSVUser: String) {
        val users = featuringUsers.toMutableList()
        users.add(FeaturingUser.NonSvUser(nonSVUser, null))
        featuringUsers = users.toList()
        updateView()
    }

    override fun selectUser(user: FeaturingUser) {
        // On a public song, a user already stored as featured on the song is not opened. Any other
        // user, and any user on a non-public song, is passed to showUser.
        if (privacy == SongStatus.PUBLIC) {
            val featuredUsers = song.featureUsers.map {
                it.toFeaturingUser()
            }
            if (user in featuredUsers) {
                return
            }
        }

        view.showUser(user)
    }

    override fun currentUpdatedFeaturingUsers(): List<FeaturingUser> = featuringUsers

    override fun showCurrentUsers() {
        view.showUsers(featuringUsers)
    }

    override fun addSvUser(user: User) {
        val users = featuringUsers.toMutableList()
        users.add(FeaturingUser.SvUser(user))
        featuringUsers = users.toList()
        updateView()
    }

    override fun removeUser(user: FeaturingUser) {
        val users = featuringUsers.toMutableList()
        // remove drops only the first equal entry, so a user added twice still appears once
        // afterwards.
        users.remove(user)
        featuringUsers = users.toList()
        updateView()
    }
}
