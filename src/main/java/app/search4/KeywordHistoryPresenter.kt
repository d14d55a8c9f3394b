/*
 * Drives the keyword screen of a search view from the SearchContract interactor: it loads
 * recommended keywords and stored search records, and saves, clears or deletes records. Each
 * record change goes through refreshRecords, which reloads the records once the change has
 * completed. Subscriptions are held by the presenter through disposables or addTo(this).
 */
package app.search4

import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.search3.SearchContract
import app.search5.SearchView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class KeywordHistoryPresenter @Inject constructor(
        internal val view: SearchView,
        private val interactor: SearchContract
) : BasePresenter<SearchView>(), KeywordHistoryContract {

    override fun loadKeywordHistory() {
        // A failed recommendation fetch replaces the view's list with an empty one.
        disposables.add(interactor.getRecommendSearches()
                .subscribe(
                        { view.updateKeywordRecommends(it.results.toMutableList()) },
                        { view.updateKeywordRecommends(mutableListOf()) }
                ))
    }

    override fun loadHistory() {
        // An empty record list is never pushed to the view, and errors are dropped, so the history
        // the view shows stays as it was.
        interactor.getSearchRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { if (it.isNotEmpty()) view.updateKeywordHistory(it.toMutableList()) },
                        {}
                ).addTo(this)
    }

    /*runs the record change, then reloads the stored search records*/
    fun refreshRecords(completable: Completable) {
        // andThen queries the records only after the change completes, so the reloaded list
        // includes the change; if the change fails, nothing is reloaded.
        completable
                .andThen(interactor.getSearchRecords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.updateKeywordHistory(it.toMutableList()) },
                        Function1Consumer(0) {}
                ).addTo(this)
    }

    override fun saveKeyword(keyword: String) {
        // Trimming first means input such as "   " is neither posted nor saved.
        if (keyword.trim().isEmpty()) return
        interactor.postSearchRecord(keyword)
        refreshRecords(interactor.saveSearchRecord(keyword))
    }

    override fun clearHistory() {
        // The button is hidden before the clear runs, whether or not the clear succeeds.
        view.setCleanButtonVisible(false)
        refreshRecords(interactor.clearSearchRecords())
    }

    override fun onKeywordChanged(keyword: String) {
        // The length is taken after trimming, so a keyword made only of spaces switches back to
        // the result layout.
        val length = keyword.trim().length
        if (length == 0) {
            view.showResultLayout()
        } else {
            view.setKeyword(keyword)
            view.showRecommendLayout()
        }
    }

    override fun removeKeyword(position: Int) {
        refreshRecords(interactor.deleteSearchRecord(position))
    }
}
