package app.player4

import android.os.Bundle
import android.view.View
import app.base.BaseScreen

/**
 * Base of the player control panel among the player screens of the home pager. It keeps whether
 * the player is showing ([onPlayerShown], [onPlayerHidden]) and whether the panel's view exists,
 * which together decide whether the panel may show its tooltips. Its members are injected through
 * [PlayerControlPanelEntryPoint] on first attach.
 */
abstract class HostFragment : BaseScreen() {

    /** True between [onPlayerShown] and [onPlayerHidden]. */
    var isShowing = false

    /** True while the panel's view exists. */
    var isViewReady = false

    /** The player came up: the panel is on screen. */
    open fun onPlayerShown() {
        isShowing = true
    }

    /** The player went down: the panel is no longer on screen. */
    open fun onPlayerHidden() {
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewReady = true
    }

    override fun onDestroyView() {
        isViewReady = false
        super.onDestroyView()
    }

    override fun onFragmentStart() {
        loaded = true
    }

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as PlayerControlPanelEntryPoint)
                .injectPlayerControlPanelFragment(this as PlayerControlPanelFragment)
        }
    }
}
