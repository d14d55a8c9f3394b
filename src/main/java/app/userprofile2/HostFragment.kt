package app.userprofile2

import app.account.ui.BaseNavigationFragment
import app.userprofile.UserProfileFragmentInjector
import app.userprofile.PersonalProfileFragmentInjector

/**
 * Base of the two profile screens, another user's ([UserProfileFragment]) and the signed-in
 * user's own ([PersonalProfileFragment]): injects each through its own entry point, tracks the
 * screen under [getTrackingScreenName] and tells the screen each time it starts.
 */
abstract class HostFragment : BaseNavigationFragment() {

    /** The name the screen is tracked under. */
    abstract fun getTrackingScreenName(): String

    /** Runs each time the screen starts, once the profile's views are laid out. */
    abstract fun onLoadingFinished()

    override fun getScreenName(): String =
        getTrackingScreenName()

    override fun onFragmentStart() = onLoadingFinished()

    override fun injectOnce() {
        if (!injected) {
            injected = true
            when (this) {
                is UserProfileFragment -> (generatedComponent() as UserProfileFragmentInjector).injectUserProfileFragment(this)
                is PersonalProfileFragment -> (generatedComponent() as PersonalProfileFragmentInjector).injectPersonalProfileFragment(this)
            }
        }
    }
}
