package app.view

import app.account.ui.BaseNavigationFragment

/**
 * Base of the studio income screens that name their tracked screen in [analyticsScreenName] and
 * have nothing to do when the screen starts ([doNothing] runs then).
 */
abstract class BaseStudioIncomeFragment : BaseNavigationFragment() {

    /** The name the screen is tracked under. */
    abstract val analyticsScreenName: String

    /** Runs when the screen starts; these screens load in onViewCreated instead. */
    abstract fun doNothing()

    override fun getScreenName(): String = analyticsScreenName

    override fun onFragmentStart() = doNothing()
}
