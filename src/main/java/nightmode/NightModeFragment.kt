/*
 * Night mode settings screen that sends two switch clicks to a ThemeContract presenter. It also
 * exposes NightModeView methods that set the switch states and the app-wide AppCompat night mode.
 * onViewCreated sets up the header and listeners before calling presenter.onAttach, and
 * onDestroyView calls presenter.onDetach before the view is destroyed. The fragment itself keeps
 * no theme state.
 */
package nightmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentNightModeBinding
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.ThemeContract

@AndroidEntryPoint
class NightModeFragment : HiltFragmentBase(), NightModeView {

    @Inject
    lateinit var presenter: ThemeContract

    var binding: FragmentNightModeBinding by LifecycleAwareViewBinding<FragmentNightModeBinding>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNightModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with onAttach in onViewCreated, so each created view gets exactly one attach and
        // one detach.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarPadding(baseActivity, binding.header.root)
        binding.header.includedBinding.toolbar.title = getString(R.string.night_mode)
        binding.header.includedBinding.toolbar.setNavigationOnClickListener {
            goBack()
        }

        // Sends the switch's checked state, already toggled by the click, as the requested value.
        // This switch is the follow-system one, matching setAutoSwitchChecked.
        binding.emailSwitch.switchBtn.setOnClickListener {
            presenter.enableFollowSystem(binding.emailSwitch.switchBtn.isChecked)
        }

        // Same pattern for the manual night mode switch, whose state setManualSwitchChecked sets.
        binding.phoneSwitch.switchBtn.setOnClickListener {
            presenter.enableNightMode(binding.phoneSwitch.switchBtn.isChecked)
        }

        // Called last, so any immediate call back into the switch setters finds the binding ready.
        // Setting isChecked from code fires no click listener, so those updates do not loop back
        // to the presenter.
        presenter.onAttach()
    }

    override fun getScreenName() = "Night mode setting"

    override fun onFragmentStart() {

    }

    override fun setFollowSystemMode() {
        // setDefaultNightMode applies to the whole app and recreates started AppCompat activities
        // when the mode actually changes.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    override fun setAutoSwitchChecked(checked: Boolean) {
        binding.emailSwitch.switchBtn.isChecked = checked
    }

    override fun setLightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun setDarkMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    override fun setManualSwitchChecked(checked: Boolean) {
        binding.phoneSwitch.switchBtn.isChecked = checked
    }

    companion object
}
