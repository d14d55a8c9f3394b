package app.fragmentbase

/**
 * kind picks the action, and target must have the type that kind casts it to: 0 needs a
 * DiscoverFragment. Other kinds do nothing.
 */
internal class DeferredAction(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Jumps to the second page without animation; nothing happens if pager2 is null.
            0 -> (target as DiscoverFragment).pager2?.setCurrentItem(1, false)
        }
    }
}
