package app.ralnovex

/** Shared runnable; [kind] selects which action is run on [target]. */
class TaskRunnable(private val target: Any?, private val kind: Int) : Runnable {

    /**
     * Each kind casts target to a different type. A mismatched pair throws ClassCastException when
     * run, not when constructed.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as RalnoVexFragment
                // Jumps straight to the second page without animation.
                fragment.binding.ralnoVexFeaturedViewPager.setCurrentItem(1, false)
            }
        }
    }
}
