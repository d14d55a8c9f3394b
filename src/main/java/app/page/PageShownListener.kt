package app.page

/**
 * A page that is told when it is shown again (its tab is reselected or it comes back to the
 * front), and that says whether its content can still scroll up, so that a pull-to-refresh or
 * "back to top" action knows whether it is at the top.
 */
interface PageShownListener {
    fun onPageShown()

    fun canScrollUp(): Boolean
}
