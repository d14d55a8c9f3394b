package ui.player.lyrics

import app.base.BaseScreen

/**
 * Base of the lyrics panel among the player screens of the home pager. Player screens track no
 * screen view on their own; this one logs its view each time it becomes the visible page, and
 * tells its subclass through [onFragmentVisible]. Its members are injected through
 * [PlayerLyricsEntryPoint] on first attach.
 */
abstract class BaseLyricsFragment : BaseScreen() {

    /** Runs each time the panel becomes the visible player page. */
    open fun onFragmentVisible() {
        eventTracker.logScreenView(activity, getScreenName())
    }

    override fun refresh() {
        super.refresh()
        if (visible) {
            onFragmentVisible()
        }
    }

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as PlayerLyricsEntryPoint).injectPlayerLyricsFragment(this as PlayerLyricsFragment)
        }
    }
}
