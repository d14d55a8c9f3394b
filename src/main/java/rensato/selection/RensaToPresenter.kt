/*
 * Keeps the selected tags for a tag picker and mirrors them into its view. loadPlaylistTags fills
 * categories from the API, showTags seeds the selection, and selectTag and removeTag change it.
 * After a load or a change, refreshCategories rebuilds the category list with a selected flag on
 * each tag and reports the count.
 */
package rensato.selection

import app.account.ActionRouter
import app.adapter.PlaylistCategoryItem
import app.adapter.TagItem
import app.core.ApiManager
import app.core.handleApiError
import app.core.observeOnMain
import app.core.subscribeOnIo
import app.edittag.RensaToView
import app.lifecycle.addTo
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.RensaTo
import com.lorvinix.lorvinix.model.domain.RensaToCategory
import javax.inject.Inject

class RensaToPresenter @Inject constructor(
    val view: RensaToView,
    private val apiManager: ApiManager
) : BasePresenter<RensaToView>(), RensaToContract {

    /**
     * Upper bound on selectedTags. selectTag refuses a new selection once five are held, but
     * deselecting is still allowed.
     */
    private val maxSelection = 5

    /**
     * Shared by every method. getSelectedTags hands out this same list, not a copy.
     */
    private val selectedTags = arrayListOf<RensaTo>()

    val categories = arrayListOf<RensaToCategory>()

    override fun loadPlaylistTags() {
        view.showProgress()
        // A missing response body maps to an empty list, so that load adds no categories. On
        // error, only the progress indicator is hidden.
        apiManager.endpoint.getPlaylistTags()
            .map { response -> response.body()?.results.orEmpty().map { RensaToCategory(it) } }
            .handleApiError()
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({ tagResponse ->
                categories.addAll(tagResponse)
                refreshCategories()
                view.hideProgress()
            }, {
                view.hideProgress()
            }).addTo(this)
    }

    override fun showTags(tags: ArrayList<RensaTo>?) {
        // A null argument adds nothing, but the view is still told about every tag already
        // selected. The category list is not rebuilt here.
        tags?.let { selectedTags.addAll(it) }
        view.setProgressVisible(selectedTags.isNotEmpty())
        if (selectedTags.isNotEmpty()) {
            selectedTags.forEach {
                view.onTagSelected(it)
            }
        }
    }

    override fun removeTag(rensaTo: RensaTo) {
        selectedTags.remove(rensaTo)
        view.onTagClicked(rensaTo)
        view.setProgressVisible(selectedTags.isNotEmpty())
        refreshCategories()
    }

    fun refreshCategories() {
        val list = arrayListOf<PlaylistCategoryItem>()
        // Selected flags come from contains, so they depend on RensaTo equality. For example, with
        // selected [A] and a category holding A and B, the items are (A, true) and (B, false).
        categories.forEach { category ->
            val items = arrayListOf<TagItem>()
            val playlistTags = category.playlistTags
            playlistTags.forEach { tag ->
                items.add(TagItem(tag, selectedTags.contains(tag)))
            }
            val item = PlaylistCategoryItem(category.name, items)
            list.add(item)
        }
        view.showTags(list)
        view.showMessage(selectedTags.size)
    }

    override fun getSelectedTags(): ArrayList<RensaTo> {
        return selectedTags
    }

    override fun selectTag(
        rensaTo: RensaTo,
        isSelected: Boolean,
        selectionHandled: ActionRouter
    ) {
        // At the limit a select is refused: selectionHandled gets false and the list is unchanged.
        // For example, with five tags held, isSelected true is rejected, while isSelected false
        // falls through and removes. selectionHandled is not invoked on the accepted path.
        if (selectedTags.size >= maxSelection && isSelected) {
            selectionHandled.invoke(false)
            view.showEmptyState()
            return
        }

        if (isSelected) {
            selectedTags.add(rensaTo)
            view.onTagSelected(rensaTo)
        } else {
            selectedTags.remove(rensaTo)
            view.onTagClicked(rensaTo)
        }
        view.setProgressVisible(selectedTags.isNotEmpty())
        refreshCategories()
    }
}
