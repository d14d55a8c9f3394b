package app.playerqueue

import app.base.BaseScreen

/**
 * Base of the queue panel among the player screens of the home pager. Like the other player
 * screens it tracks no screen view by itself: it logs its view each time it becomes the visible
 * page and tells its subclass through [onFragmentVisible]. Its members are injected through
 * [PlayerQueueEntryPoint] on first attach.
 */
abstract class BaseFragment : BaseScreen() {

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

    override fun onFragmentStart() {
        loaded = true
    }

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as PlayerQueueEntryPoint).injectPlayerQueueFragment(this as PlayerQueueFragment)
        }
    }
}
