/*
 * Drives user search results, combining paged loading with live follow state. The presenter serves
 * as its Paginator's PagedLoader: it supplies loadPage and receives onPageLoaded and onPageError.
 * Loaded users build up in a state flow. onAttach combines that flow with the repository's
 * following state, so the follow flag on each shown user comes from the repository, and each
 * non-empty result is pushed to the view. Follow toggles are sent to the repository rather than
 * changing the local list.
 */
package app.search

import app.account.FunctionConsumer
import app.callback.PagedLoader
import app.core.ApiManager
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.core.UserRepository
import app.core.followingState
import app.di.PowerUtils
import app.feed.FunctionAdapter
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.FunctionConsumer2
import app.presenter2.ResultHandler
import app.presenter2.SongListAdapter
import app.search2.SearchUserView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.Response
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class UserSearchPresenter @Inject constructor(
    private val view: SearchUserView,
    private val apiManager: ApiManager,
    private val followingListManager: UserRepository
) : BasePresenter<SearchUserView>(), UserSearchView, PagedLoader<User> {

    /**
     * Holds the users loaded for the current keyword as the API returned them. Follow flags are
     * overlaid in onAttach and not written back here.
     */
    private val users = MutableStateFlow<List<User>>(emptyList())
    /**
     * Created in onAttach, so refresh, loadNextPage or onDetach before that throw because the
     * lateinit property is still unset.
     */
    private lateinit var paginator: Paginator<User>
    private var keyword: String = ""

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * The stored list is cleared before the paginator is reset and the first page is requested, so
     * a replacing page starts from empty.
     */
    override fun refresh() {
        users.value = emptyList()
        // The emptied list is not passed on by the flow in onAttach, which skips empty lists.
        view.showItems(emptyList())
        view.showProgress()
        paginator.reset()
        loadNextPage()
    }

    override fun loadNextPage() {
        if (keyword.isNotEmpty()) {
            paginator.load()
        }
    }

    /**
     * Unlike the song and playlist presenters, this uses flatMap, so the handler returns another
     * Single instead of a value. The composed Page is returned whole instead of just its results.
     */
    override fun loadPage(paginator: Paginator<User>, page: Int, pageSize: Int): Single<Page<User>> {
        val single = apiManager.endpoint
            .getSearchResults(keyword, "user", page, pageSize)
            .flatMap(FunctionAdapter(3, ResultHandler(apiManager, 13)) as Function<Any, SingleSource<Response<Page<User>>>>)
        return PowerUtils.composeSingle(
            MediaExtractorsFactory.applySchedulers(DrmKeysConsumer.composeWithDrmRetry(single) as Single<Response<Page<User>>>),
            "compose(...)"
        )
    }

    override fun onPageLoaded(paginator: Paginator<User>, items: List<User>, replace: Boolean) {
        // A replacing page with no users only switches the view to its content state. The list,
        // already emptied by refresh, is left untouched.
        if (replace && items.isEmpty()) {
            view.showContent()
            return
        }
        view.showList()
        // Users whose isFollow is null are not reported, so the repository keeps what it already
        // knew about them.
        items.forEach {
            it.isFollow?.let { followingState ->
                followingListManager.updateUserFollowed(it, followingState)
            }
        }
        // Example: with 20 users loaded, a 20-user page with replace false leaves 40, while
        // replace true leaves only the new 20.
        users.update { if (replace) items else it + items }
    }

    override fun toggleFollow(user: User) {
        val userId = user.id
        // A null isFollow counts as not followed, so toggling such a user sends shouldFollow true.
        val shouldFollow = !(user.isFollow ?: false)

        followingListManager.followUser(userId, shouldFollow)
            .subscribe(FunctionConsumer2(16, SongListAdapter(20)), FunctionConsumer(22, SongListAdapter(6)))
            .addTo(this)
    }

    /**
     * Only logs the error and shows retry. Users already loaded stay in the flow.
     */
    override fun onPageError(paginator: Paginator<User>, e: Throwable?) {
        e?.printStackTrace()
        view.showRetry()
    }

    /**
     * Must run before any load, because it creates the paginator. combine emits again whenever
     * either source changes, once both have a value, so a change in followingState redraws the
     * list without a reload.
     */
    override fun onAttach() {
        paginator = Paginator(this)
        // Marks each loaded user as followed according to the current following state
        combine(users, followingListManager.followingState) { u, s ->
            u.map { it.copy(isFollow = s.containsKey(it.id)) }
        }.onEach { items ->
            if (items.isNotEmpty()) {
                view.showItems(items)
            }
        }.launchIn(scope)
    }

    /**
     * Cancels pending page loads before the base class detaches.
     */
    override fun onDetach() {
        paginator.cancel()
        super.onDetach()
    }
}
