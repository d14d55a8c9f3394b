package app.account.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import com.lorvinix.lorvinix.view.fragments.FragmentContainer

import dagger.hilt.android.AndroidEntryPoint

import app.callback.BackNavigable
import app.page.ChildRefreshable
import app.page.PageShownListener
import app.platform.compat.WindowInsetsHelper
import app.support.ThemeUtils
import app.ui.BaseActivity

@AndroidEntryPoint
abstract class BaseNavigationFragment : HiltDialogHost(), BackNavigable,
    ChildRefreshable, PageShownListener, Animation.AnimationListener {
    /**
     * The class name of this fragment
     */
    var className = this.javaClass.name

    /** Whether the last transition animation created for this screen was its enter animation. */
    var isEntering = false

    override fun canScrollUp(): Boolean = true

    override fun onPageShown() = Unit

    /** The page left the front (another tab was selected); counterpart of [onPageShown]. */
    open fun onPageHidden() = Unit

    /**
     * Whether the screen shows the top of its content. Screens with a list answer from the list;
     * a screen without one is always at its top.
     */
    open fun isAtTop(): Boolean = true

    /** The same question as [isAtTop], asked by the home tab when its tab is reselected. */
    open fun isScrolledToTop(): Boolean = isAtTop()

    /** Pull-to-refresh starts only at the top of the content. */
    open fun canPullToRefresh(): Boolean = isAtTop()

    /** Brings the content back to its top; screens with a list scroll the list. */
    open fun scrollToTop() {
        view?.scrollTo(0, 0)
    }

    /** Closes every screen opened inside this one, back to the first, which stays. */
    open fun popToRoot() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack(childFragmentManager.getBackStackEntryAt(0).id, 0)
        }
    }

    /**
     * By default only repeats onPageShown, which does nothing.
     */
    open fun onLoadMore() {
        onPageShown()
    }

    lateinit var baseActivity: BaseActivity

    /**
     * The host activity, which must be a BaseActivity; throws while the fragment is detached.
     */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    /**
     * Callback: When fragment is start
     */
    abstract fun onFragmentStart()

    open fun hideProgress() = Unit

    /**
     * The pop result is discarded; nothing happens when no stack has entries.
     */
    open fun goBack() {
        canGoBack()
    }

    open fun closePage() {
        canGoBack()
    }

    /** The toolbar's navigation (back) button: leaves the screen as [goBack] does. */
    fun handleBackAction(view: android.view.View) {
        goBack()
    }

    /** Tags the screen in the fragment stack (its [className]), so each item gets a screen of its own. */
    fun setFragmentTag(tag: String) {
        className = tag
    }

    /** Back from the screen's own back button: pops the screen; false when nothing was popped. */
    open fun onBackPressed(): Boolean = canGoBack()

    /** The app preferences injected into this screen. */
    fun getAppPreferences(): app.core.AppPreferences = preferenceManager

    /**
     * Pops the child stack when it has entries, otherwise the parent's; returns false when nothing
     * was popped.
     */
    override fun canGoBack(): Boolean {
        val fragmentManager = if (this.childFragmentManager.backStackEntryCount == 0) {
            this.parentFragmentManager
        } else {
            this.childFragmentManager
        }
        return fragmentManager.popBackStackImmediate()
    }

    /**
     * Close and go back to parent fragment
     */
    open fun closeScreen() {
        // fragmentManager is null when this fragment is not attached, so the activity's manager is
        // used.
        val fragmentManager = this.fragmentManager ?: baseActivity.supportFragmentManager
        if (fragmentManager.backStackEntryCount != 0) {
            fragmentManager.popBackStack()
        } else {
            // With an empty back stack, leaving falls to the activity's back handling.
            baseActivity.onBackPressed()
        }
    }

    open fun trackScreen() {
        eventTracker.logScreenView(activity, getScreenName())
        // The second argument is true outside dark mode, so light status-bar styling follows the
        // app theme.
        WindowInsetsHelper.setLightStatusBars(baseActivity, shouldTrackScreen())
    }

    open fun shouldTrackScreen(): Boolean {
        return !with(ThemeUtils) { baseActivity.isDarkMode(preferenceManager.getThemeMode()) }
    }

    override fun refreshChildren() {
        // Iterate all child fragments to see if they implemented ChildRefreshable
        for (childFragment in this.childFragmentManager.fragments) {
            if (childFragment is ChildRefreshable) {
                childFragment.refreshChildren()
            }
        }
    }

    /**
     * Hides the keyboard once the activity exists; with no view yet the token is null.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hide the soft keyboard
        val inputManager = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager

        inputManager?.hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    override fun onAnimationEnd(animation: Animation?) = Unit

    final override fun onAnimationRepeat(animation: Animation?) = Unit

    final override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a BaseActivity.
        baseActivity = context as BaseActivity
    }

    /**
     * Only entering transitions with an animation resource get one, with this fragment as
     * listener; exits and load failures return null.
     */
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        isEntering = enter
        var anim: Animation? = null
        if (enter) {
            if (nextAnim == 0) {
                return null
            } else {
                try {
                    anim = AnimationUtils.loadAnimation(baseActivity, nextAnim)
                    anim.setAnimationListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return anim
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // if fragment is not a FragmentContainer -> means required to send tracking screen
        if (!hidden && this !is FragmentContainer) {
            trackScreen()
        }
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle the home menu item
        return if (item.itemId == android.R.id.home) canGoBack() else super.onOptionsItemSelected(
            item
        )
    }

    /**
     * Containers are skipped so only the visible leaf fragment is logged.
     */
    override fun onResume() {
        super.onResume()
        // if fragment is not a FragmentContainer -> means required to send tracking screen
        if (this !is FragmentContainer) {
            trackScreen()
        }
    }

    final override fun onStart() {
        super.onStart()
        // Subclasses react to start here because onStart is final.
        onFragmentStart()
    }
}
