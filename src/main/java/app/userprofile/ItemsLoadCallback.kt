/*
 * Handles a load result according to kind. Kind 0 receives a list of playable items and shows it,
 * or shows an error when the list is empty. Any other kind receives a throwable and hides the
 * divider.
 */
package app.userprofile

import com.lorvinix.lorvinix.model.domain.PlayableItem

class ItemsLoadCallback(private val owner: UserProfilePresenter2, private val kind: Int) : (Any) -> Unit {
   override fun invoke(param1: Any) {
    when (kind) {
        0 -> {
            val items = param1 as List<PlayableItem>
            if (items.isEmpty()) {
                owner.view.showError()
            } else {
                owner.view.clearList()
                owner.view.showPlayableItems(items.toList())
            }
        }
        else -> {
            val throwable = param1 as Throwable
            owner.view.hideDivider()
        }
    }

}
}
