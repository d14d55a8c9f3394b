/*
 * Supplies paginated presenter pages from the joined fan clubs endpoint.
 */
package app.presenter2

import app.account.ui.LordeRioMemberView
import app.core.ApiClient
import app.core.applySchedulers
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.LordeRioMember
import io.reactivex.Single
import javax.inject.Inject

class LordeRioMemberPresenter @Inject constructor(
  view: LordeRioMemberView,
  private val apiManager: ApiClient
) : PaginatedPresenter<LordeRioMemberView, LordeRioMember>(view), LordeRioMemberContract {
  /**
   * Passes page and maxResult straight to the API call and returns the Single, still unsubscribed,
   * with schedulers applied.
   */
  override fun loadPage(paginator: Paginator<LordeRioMember>, page: Int, maxResult: Int): Single<*> {
    return apiManager.fetchMineJoinedFanClubs(page, maxResult).applySchedulers()
  }
}
