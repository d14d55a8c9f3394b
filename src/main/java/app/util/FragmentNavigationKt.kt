package app.util

import android.transition.TransitionInflater
import android.view.View
import androidx.annotation.IdRes
import app.account.ui.BaseNavigationFragment
import app.activity2.PlayableDetailFragment
import app.adapters.PlayableListFragment
import app.lorderio.SongDetailFragment
import com.lorvinix.lorvinix.R

/**
 * The default animation ids are the same as the ones addFragment uses.
 */
fun BaseNavigationFragment.addChildFragment(
    fragment: BaseNavigationFragment,
    openEnter: Int = R.anim.navigation_open_enter,
    openExit: Int = R.anim.navigation_open_exit,
    closeEnter: Int = R.anim.navigation_close_enter,
    closeExit: Int = R.anim.navigation_close_exit,
    view: View? = null,
    @IdRes containerViewId: Int = R.id.layoutWebViewDialogContainerChild,
    sharedView: View? = view,
    sharedElement: View? = sharedView
) {
    // Callers name the shared view `view`, `sharedView` or `sharedElement`; each defaults to the one before it.
    val view = sharedElement
    // This climbs to the outermost parent fragment, so nested screens all stack in its child
    // manager. With no parent, this fragment's own manager is used.
    var rootFragment = parentFragment
    while (rootFragment?.parentFragment != null) {
        rootFragment = rootFragment.parentFragment
    }
    val childFragmentManager = rootFragment?.childFragmentManager ?: this.childFragmentManager
    val currentFragment = childFragmentManager.fragments.lastOrNull()
    // A fragment with the same class name as the topmost one is not added again.
    if (currentFragment == null ||
        currentFragment !is BaseNavigationFragment ||
        currentFragment.className != fragment.className) {
        val transition = childFragmentManager.beginTransaction()

        transition.setCustomAnimations(
            openEnter,
            openExit,
            closeEnter,
            closeExit
        )
        if (view != null) {
            // Shared-element transitions between fragments need reordering allowed.
            transition.setReorderingAllowed(true)
            if (fragment is SongDetailFragment || fragment is PlayableListFragment) {
                // A shared element needs a transition name; rows and cards give their cover none.
                if (view.transitionName == null) view.transitionName = "COVER_IN_DETAIL_PAGE"
                transition.addSharedElement(view, "COVER_IN_DETAIL_PAGE")
                (fragment as PlayableDetailFragment<*>).sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.shared_element_transition)
                // The return transition is set on this outgoing fragment, not on the new one.
                sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.shared_element_transition)
            }
        }else {
            // Without a view, shared-element transitions are cleared on both fragments.
            fragment.sharedElementEnterTransition = null
            sharedElementReturnTransition = null
        }
        transition.add(containerViewId, fragment, fragment.className)
        transition.addToBackStack(fragment.className)
        if (currentFragment != null) {
            // The current fragment is hidden rather than removed, so popping the back stack shows
            // it again with its state.
            transition.hide(currentFragment)
        }
        transition.commit()

        // Make sure the transaction is fully executed.
        if (currentFragment == null) {
            // commit() is asynchronous. Only the first add into an empty manager is forced to run
            // right away.
            childFragmentManager.executePendingTransactions()
        }
    }
}

/**
 * Opens [fragment] on top of the screens stacked under [host]'s outermost parent, as
 * [BaseNavigationFragment.addChildFragment] does; [sharedView] is the view shared with the new
 * screen's transition, if any.
 */
fun addChildFragment(host: BaseNavigationFragment, fragment: BaseNavigationFragment, sharedView: View? = null, sharedElement: View? = sharedView) =
    host.addChildFragment(fragment, sharedElement = sharedElement)
