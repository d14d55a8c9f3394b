package audition2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.ui.BaseNavigationFragment
import app.update.CallbackDispatcher
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent

/**
 * Hilt base of the audition screens (the contest list and a contest's detail): the host for
 * insets, moving between the screens in the same container, and opening a submitted work.
 */
abstract class AuditionBaseFragment : BaseNavigationFragment() {

    /**
     * Opens a clicked work of the detail screen on its web page (CallbackDispatcher kind 18).
     */
    val callbackDispatcher: (AuditionWorkContent) -> Unit = { CallbackDispatcher(this, 18).invoke(it) }

    /**
     * Drops what the screen keeps beyond its view; called when the fragment is destroyed.
     */
    abstract fun clearState()

    /** The activity that hosts the screen; throws while the fragment is detached. */
    fun screenHost(): FragmentActivity = requireBaseActivity()

    /**
     * Returns to the [T] under this screen, as back does, when it came from one; otherwise replaces
     * this screen with a new [T] in the same container, its arguments filled by [args], and back
     * returns here. [allowState] commits even after the host saved its state.
     */
    inline fun <reified T : Fragment> switchTo(allowState: Boolean = false, args: Bundle.() -> Unit = {}) {
        if (parentFragmentManager.popBackStackImmediate(T::class.java.name, 0)) return
        val fragment = T::class.java.getDeclaredConstructor().newInstance()
        fragment.arguments = Bundle().apply(args)
        val transaction = parentFragmentManager.beginTransaction()
            .replace(id, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
        if (allowState) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    /** Injects the detail screen once, on its first attach, through [AuditionFragmentInjector]. */
    override fun injectOnce() {
        if (!injected) {
            // Set first, so the other onAttach overload does not inject again.
            injected = true
            (generatedComponent() as AuditionFragmentInjector).injectAuditionDetailFragment(this as AuditionDetailFragment)
        }
    }

    /** The screens load from onViewCreated, through their presenter's onAttach. */
    override fun onFragmentStart() = Unit

    override fun onDestroy() {
        super.onDestroy()
        clearState()
    }
}
