package app.search5

import android.view.View
import app.account.ui.BaseNavigationFragment
import app.adapter.ItemListController
import app.adapter.PlayableItemCallback
import app.ui.RefreshListener
import app.ui.refresh.RefreshableFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * Hilt base of SearchAllResultFragment, a page of the search tab's pager: it injects the page once,
 * on its first attach, through SearchAllResultFragment_GeneratedInjector, and routes the list
 * callbacks and pull-to-refresh of the page to its own handlers.
 */
abstract class BaseSearchResultFragment : BaseNavigationFragment(),
    RefreshableFragment,
    RefreshListener,
    ItemListController.Listener,
    PlayableItemCallback {

    /** Reloads every section of the page. */
    abstract fun refresh()

    abstract override fun isAtTop(): Boolean

    abstract override fun scrollToTop()

    abstract fun onPlayableClick(view: View?, playableItem: PlayableItem)

    abstract fun onPlayableImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView)

    /** Plays target, queued with the list it came from. */
    abstract fun onPlayableItemQueue(target: PlayableItem, list: ArrayList<PlayableItem>)

    abstract fun onMoreClicked()

    /** Called when the pager selects this page. */
    abstract fun onPageSelected()

    /** Pull-to-refresh is allowed only while the page is scrolled to its top. */
    override fun canRefresh(): Boolean = isAtTop()

    override fun refreshCurrentPage() = refresh()

    override fun onRefresh() = refresh()

    override fun onPlayableItemClick(view: View?, playableItem: PlayableItem) =
        onPlayableClick(view, playableItem)

    override fun showRecommendedItem(target: PlayableItem, list: ArrayList<PlayableItem>) =
        onPlayableItemQueue(target, list)

    override fun onHeaderActionClick() = onMoreClicked()

    override fun onItemImageClick(playableItem: PlayableItem, imageView: SimpleDraweeView) =
        onPlayableImageClick(playableItem, imageView)

    override fun onFragmentStart() = onPageSelected()

    override fun injectOnce() {
        if (!injected) {
            // Set first, so the other onAttach overload does not inject again.
            injected = true
            (generatedComponent() as SearchAllResultFragment_GeneratedInjector).inject(this as SearchAllResultFragment)
        }
    }
}
