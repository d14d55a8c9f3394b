/*
 * Produces a value on demand by switching on layoutId. Ids 0 and 4 build a helper or adapter
 * around the target, and other ids not listed build an ItemListController. Ids 1 and 3 run a side
 * effect and return Unit.
 */
package app.ui


import app.adapter.ItemListController
import app.adapter.UserCardAdapter
import app.lorderio.merch.ProfileInsightsFragment
import app.lorderio.merch.ProfileMusicFragment
import app.ui.anim.LoadingDialogHelper
import app.view.StudioIncomeMerchandiseFragment

class ProducerFunction(private val target: Any, private val layoutId: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (layoutId) {
        0 -> (target as BaseActivity).let {
            LoadingDialogHelper(it)
        }

        1 -> {
            (target as Function0<*>).invoke()
            Unit
        }

        3 -> {
            (target as StudioIncomeMerchandiseFragment).presenter.refreshMerchandise()
            Unit
        }

        4 -> (target as ProfileInsightsFragment).let {
            UserCardAdapter(
                it,
                UserCardAdapter.Config(false)
            )
        }

        else -> (target as ProfileMusicFragment).let {
            ItemListController(it, null, 6)
        }
    }
}
