/*
 * Wraps a target and a kind code as a no-argument function. Calling it runs the work that kind
 * selects and returns a float, an adapter, or Unit.
 */
package app.ui

import app.account.ui.DelegatingAction
import app.clap4.SongSwitchAdapter
import app.clap.ui.AvailableClapSongsFragment
import app.playlist.edit.EditSongPresenter
import app.playlist.edit.SwitchedAction
import app.studio.fans.InvitationLinkListFragment
import com.lorvinix.lorvinix.view.ScalableImageView

internal class ThunkSupplier(
    @JvmField val target: Any,
    @JvmField val kind: Int
): Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val view = target as ScalableImageView
            // getIdentifier returns 0 when the platform dimension is not found, so the result
            // falls back to 0f.
            val identifier = view.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) view.resources.getDimensionPixelSize(identifier).toFloat() else 0f
        }
        1 -> {
            val presenter = target as EditSongPresenter
            val confirmAction = SwitchedAction(presenter, 0)
            val cancelAction = DelegatingAction(presenter, 3)
            // Both actions are built once and captured, so every header callback reuses the same
            // instances.
            presenter.view.bindHeader({ confirmAction() }, { cancelAction() })
            Unit
        }
        2 -> {
            val fragment = target as AvailableClapSongsFragment
            // The adapter receives a bound reference, so switching songs calls straight into this
            // fragment's presenter.
            SongSwitchAdapter(fragment.presenter::updateSongClap)
        }
        else -> {
            (target as InvitationLinkListFragment).presenter.refresh()
            Unit
        }
    }
}
