/*
 * Routes one callback result to one of four handlers picked by the action id. The handlers replace
 * an updated comment in a presenter's item list, append a titled member to an edit screen, record
 * a found location region and pass it on, or show clap credits and products. The owner and
 * captured argument are cast to the types each branch expects, so a mismatched combination throws
 * a cast exception.
 */
package app.comment

import app.account.ui.MemberEditFragment
import app.clap5.ClapPresenter
import app.clap5.PurchaseType
import app.comment4.CommentItems
import app.core.RegionFilter
import app.support.LoadState
import app.support.LocationAreaFinder
import app.util.setVisible
import artist.profile.EditingArtistMember
import com.lorvinix.lorvinix.model.domain.ClapsCredits
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct

/**
 * Shared callback that runs one of several actions, chosen by [actionId],
 * against [owner] with the captured [arg1].
 */
class MultiActionCallback(val owner: Any?, val arg1: Any?, val actionId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (actionId) {
        0 -> {
            // A null result leaves the comment list untouched and skips resubmission.
            if (p1 != null) {
                val comment = p1 as Comment
                val commentId = (arg1 as Comment).id
                val f = (owner as CommentPresenter<*>)
                val newItems = f.items.toMutableList()
                // If no item has the captured comment's id, index is -1 and the replacement is
                // skipped, but the unchanged copy is still submitted.
                val previous = newItems.firstOrNull { it is CommentItems.CommentItem && it.id == commentId }
                val index = newItems.indexOf(previous)
                if (previous is CommentItems.CommentItem) {
                    newItems[index] = previous.copy(comment = comment)
                }
                f.submitItems(newItems)
            }
            Unit
        }
        1 -> {
            val id = p1 as String
            val user = arg1 as User
            val f = (owner as MemberEditFragment)
            f.binding.memberTitle.setVisible()
            f.binding.memberList.setVisible()
            // add new member
            f.members.add(
                    EditingArtistMember(
                            user = user,
                            title = id
                    )
            )
            f.memberAdapter.submitList(f.members.toList())
            Unit
        }
        4 -> {
            val state = LocationAreaFinder.LocationState.Found(p1 as RegionFilter)
            (owner as LocationAreaFinder).state = state
            @Suppress("UNCHECKED_CAST")
            (arg1 as ((LocationAreaFinder.LocationState?) -> Unit)).invoke(state)
        }
        else -> {
            val clapsCredits = p1 as ClapsCredits
            val products = arg1 as ArrayList<IAPProduct>
            owner as ClapPresenter
            owner.view.showClapDetail(LoadState.FETCHED)
            owner.view.showProducts(products)
            // Credit purchase mode and a message appear only when some product lacks a clap, and
            // the message shows the first such entry.
            if (clapsCredits.productsWithoutClap.isNotEmpty()) {
                owner.purchaseType = PurchaseType.CREDIT
                owner.view.showMessage(clapsCredits.productsWithoutClap.first())
            }
            Unit
        }
    }
}
