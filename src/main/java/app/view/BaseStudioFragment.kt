package app.view

import app.account.ui.BaseNavigationFragment

/**
 * A studio screen: it has a [title] and reloads its content in [onRefresh], which also runs
 * whenever the screen starts. The navigation's back button leaves the screen.
 */
abstract class BaseStudioFragment : BaseNavigationFragment() {

    /** The screen's title, as its navigation shows it. */
    abstract val title: String

    /** Reloads the screen's content. */
    abstract fun onRefresh()

    /** A studio screen is tracked under its title. */
    override fun getScreenName(): String = title

    override fun onFragmentStart() {
        onRefresh()
    }

    /** Called when the navigation's back button is pressed; goes back to the previous screen. */
    open fun onBackButtonClicked() {
        goBack()
    }
}
