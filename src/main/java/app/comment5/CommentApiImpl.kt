package app.comment5

import app.api.ApiManagerHolder
import app.core.ApiClient
import app.core.SessionManager
import app.core.VenueActivityCache
import app.core.applyApiTransformer
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.lifecycle.DoOnErrorObservableTransformer
import app.lifecycle.IoMainObservableTransformer
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/*implementation of CommentApi on top of the api manager and the venue activity repository*/
class CommentApiImpl @Inject constructor(
  /*apiManager is handed to the ApiManagerHolder base class*/
  apiManager: ApiClient,
  currentUserManager: SessionManager,
  private val venueActivityRepository: VenueActivityCache
) : ApiManagerHolder(apiManager), CommentApi {

  /** The api manager handed to [ApiManagerHolder], under the name this class reads it by. */
  private val apiClient: ApiClient get() = apiManager

  /**
   * With isRefresh true the network is always used; otherwise the cached row is read first and the
   * network is used only when it holds no result.
   */
  override fun getVenueActivity(id: String, isRefresh: Boolean): Observable<VenueActivity> {
    return if (isRefresh) {
      /*run on io, observe on main and handle errors*/
      venueActivityRepository.fetchVenueActivity(id).toObservable().compose(IoMainObservableTransformer())
          .compose(DoOnErrorObservableTransformer())
          .cast(VenueActivity::class.java)
    } else {
      /*get the result item from the withresult cache*/
      venueActivityRepository.venueActivityDao.getWithResult(id)
          .flatMapObservable {
            // A cached row whose result is null counts as a miss, so the fetch runs inside the
            // same chain and the caller still gets one item.
            it.result?.let { result -> Observable.just(result) }
                ?: venueActivityRepository.fetchVenueActivity(id).toObservable()
          }
          .compose(IoMainObservableTransformer())
          .compose(DoOnErrorObservableTransformer())
          .cast(VenueActivity::class.java)
    }
  }

  override fun updateParticipation(venueActivity: VenueActivity, participate: Boolean): Single<VenueActivity> {
    val venueActivityId = venueActivity.id
    // Adding and removing answer with the venue activity as it stands after the change.
    val single = if (participate) {
      apiClient.endpoint.addParticipant(venueActivityId)
    } else {
      apiClient.endpoint.deleteParticipant(venueActivityId)
    }
    return single.applySchedulers().map { VenueActivity(it) }.composeWithDrmRetry()
  }

  override fun getComment(id: String): Single<Comment> {
    // The comment is read through the child comments call: the first comment of its one-item
    // page; an empty page fails with NoSuchElementException.
    return apiClient.fetchChildComments(id, 0, 1, false)
        .applySchedulers()
        .composeWithDrmRetry()
        .applyApiTransformer()
        .map { page -> page.results.first() }
  }

  override fun deleteComment(id: String) = apiClient.deleteComment(id).applySchedulers().composeWithDrmRetry()

  override fun updateComment(comment: Comment, like: Boolean) = apiClient.setCommentLike(comment.id, like).applySchedulers().composeWithDrmRetry()

  /**
   * The arguments 0, 3 and true are fixed, so callers cannot choose the page or its size.
   */
  override fun getComments(id: String) = apiClient.fetchVenueActivityComments(id, 0, 3, true).applySchedulers().composeWithDrmRetry()

  override fun reportComment(id: String) = apiClient.reportComment(id).applySchedulers().composeWithDrmRetry()

  override fun getCommentPage(page: Int, perPage: Int, id: String) = apiClient.fetchVenueActivityLineUps(page, perPage, id).applySchedulers().composeWithDrmRetry()
}
