/*
 * Shows the user's clap cards page by page, grouped under month headers. onAttach builds the
 * Paginator. Its loader fetches each page from the API. Its callbacks append the page to
 * clapCards, then sort and regroup the whole accumulated list, not just the new page, before
 * passing it to appendItems. refresh and processCardResult work on the same clapCards list. The
 * paginator exists only after onAttach, so refresh and loadNextPage do nothing before it.
 */
package app.clap

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.callback.PagedLoader
import app.clap.ui.ClapCollectionView
import app.clap4.ClapCollectionAdapter.ClapItem as ClapCollectionItem
import app.core.ApiClient
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.mvp.BasePresenter
import app.pager.Paginator
import app.util.formatDate
import app.util.time.DatePattern
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single
import javax.inject.Inject

class ClapCardListPresenter @Inject constructor(private val view: ClapCollectionView,
                                                private val apiManager: ApiClient) :
        BasePresenter<ClapCollectionView>(), ClapCardListContract {

    private var paginator: Paginator<ClapCard>? = null
    private val clapCards = ArrayList<ClapCard>()

    override fun onAttach() {
        paginator = Paginator<ClapCard>(object : PagedLoader<ClapCard> {
            override fun loadPage(paginator: Paginator<ClapCard>,
                                  page: Int,
                                  pageSize: Int): Single<Page<ClapCard>> =
                    apiManager.fetchClapCards(page, pageSize)
                            .applySchedulers()
                            .composeWithDrmRetry()

            override fun onPageLoaded(paginator: Paginator<ClapCard>,
                                      data: List<ClapCard>,
                                      isFirstPage: Boolean) {
                view.setLoading(false)

                // An empty first page shows the empty view and returns, leaving clapCards and the
                // background untouched.
                if (isFirstPage && data.isEmpty()) {
                    view.showEmptyView()
                    return
                }

                if (isFirstPage) {
                    // The background comes from the first card in server order, before sorting; a
                    // card without a master passes a null cover.
                    view.setBackgroundImage(data.first().clapCardMaster?.cover)
                }

                clapCards.addAll(data)

                // Two cards from one month and one from an earlier month give header, card, card,
                // header, card.
                val sortedItems = groupByMonth(clapCards)
                view.run {
                    appendItems(sortedItems)
                }
            }

            override fun onPageError(paginator: Paginator<ClapCard>, error: Throwable) {
                view.setLoading(false)
                view.showRetry()
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        paginator?.cancel()
    }

    override fun refresh() {
        // Cancel, reset and clear both lists before loading, so the next load starts again from
        // the first page with nothing left over.
        paginator?.cancel()
        paginator?.reset()
        clapCards.clear()
        view.setLoading(true)
        view.clearCards()
        paginator?.load()
    }

    override fun loadNextPage() {
        paginator?.load()
    }

    /**
     * A card screen that closes hands back its card, fetched again while it was open; the card
     * with the same id is replaced and the list shown again. Other results change nothing.
     */
    override fun processCardResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val card = result.data?.getParcelableExtra<ClapCard>("CLAP_CARD") ?: return
        // Cards are matched by id; a returned card that is not in the list is dropped.
        val index = clapCards.indexOfFirst { it.id == card.id }
        if (index == -1) return
        clapCards[index] = card
        view.clearCards()
        view.appendItems(groupByMonth(clapCards))
    }

    /**
     * Sorting comes first, and groupBy keeps keys in first-seen order, so the groups also run
     * newest first. The key joins the formatted year and month. Cards with no createdAt share a
     * null key. Because the comparator puts them last, that group comes at the end, and it gets no
     * header since its first card has no date.
     */
    private fun groupByMonth(clapCards: List<ClapCard>): List<ClapCollectionItem> =
                        clapCards.sortedWith(ClapCardDateComparator()).groupBy { clapCard: ClapCard ->
                            clapCard.createdAt?.run {
                                formatDate(DatePattern.YEAR) +
                                        "-" +
                                        formatDate(DatePattern.MONTH)
                            }
                        }.entries
                                .fold(mutableListOf<ClapCollectionItem>()) { acc, (_, clapCards) ->
                                    clapCards.firstOrNull()?.createdAt?.let {
                                        // The header carries the date of the group's newest card.
                                        acc.add(ClapCollectionItem.DateHeaderItem(it))
                                    }
                                    clapCards.forEach {
                                        acc.add(ClapCollectionItem.CardItem(it))
                                    }
                                    return@fold acc
                                }
}
