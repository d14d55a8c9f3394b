/*
 * Shows three language options and a toolbar. onCreateView builds the view binding by hand.
 * onViewCreated then sets up the toolbar, attaches LanguageRadioListener to the option group and
 * attaches the presenter, and onDestroyView detaches it. onFragmentStart asks the presenter to
 * apply the current language, and selectLanguage checks the button that matches a code. The
 * binding must be set in onCreateView before anything else reads it.
 */
package app.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import app.ui.language.LanguageContract
import app.core.LanguageCode
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RadioOptionsBinding
import app.binding.ToolbarContainerBinding
import javax.inject.Inject
import app.util.applyStatusBarPadding
import app.util.startHomeActivity

/**
 * Presents choices between languages
 */
@AndroidEntryPoint
class LanguageSettingFragment : InjectableFragment(), LanguageView {

    /**
     * Injected by Hilt; LanguageRadioListener also calls it, so it must be set before any option
     * changes.
     */
    @Inject lateinit var presenter: LanguageContract

    /**
     * Set only in onCreateView; the private setter keeps other classes from replacing it.
     */
    var binding: RadioOptionsBinding by LifecycleAwareViewBinding<RadioOptionsBinding>(null)
        private set

    /**
     * Uses the same button-to-code mapping as LanguageRadioListener. Once that listener is
     * attached, checking a button here also reaches presenter.setLanguage, but checking a button
     * that is already checked fires no change.
     */
    override fun selectLanguage(lang: LanguageCode) {
        when (lang) {

            LanguageCode.EN -> binding.firstOption.isChecked = true
            LanguageCode.TW -> binding.thirdOption.isChecked = true
            LanguageCode.CH -> binding.secondOption.isChecked = true
        }
    }

    /**
     * Instead of recreating this screen, starts the home activity from the host activity.
     */
    override fun recreate() {
        hostActivity().startHomeActivity()
    }

    override fun getScreenName(): String = "Language setting"

    /** The activity that hosts this screen. */
    private fun hostActivity() = baseActivity

    /** Leaves the screen, as the toolbar's back button does. */
    private fun closeView() = closeScreen()

    override fun onFragmentStart() {
        presenter.applyCurrentLanguage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container, because the fragment machinery attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_radio_options, container, false)
        // id of the child view currently looked up, reported when it is missing
        var viewId = R.id.firstOption
        // Each step sets viewId before its lookup, so a failure names the first missing view. For
        // example, if optionGroup is absent, viewId is R.id.optionGroup when the exception is
        // built.
        val firstOption = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.firstOption)
        if (firstOption != null) {
            viewId = R.id.optionGroup
            val optionGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.optionGroup)
            if (optionGroup != null) {
                viewId = R.id.secondOption
                val secondOption = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.secondOption)
                if (secondOption != null) {
                    viewId = R.id.headerView
                    val helperRoot = ViewBindings.findChildViewById<View>(view, R.id.headerView)
                    if (helperRoot != null) {
                        // The header view is bound as a toolbar container, giving access to its
                        // included toolbar.
                        val helperView = ToolbarContainerBinding.bind(helperRoot)
                        viewId = R.id.thirdOption
                        val thirdOption = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.thirdOption)
                        if (thirdOption != null) {
                            viewId = R.id.languageSettingTitle
                            // The title is only checked for presence and is not stored in the
                            // binding.
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.languageSettingTitle) != null) {
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                binding = RadioOptionsBinding(
                                    view as LinearLayout,
                                    firstOption,
                                    optionGroup,
                                    secondOption,
                                    helperView,
                                    thirdOption
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name for the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Detaching comes before super.onDestroyView and pairs with the onAttach call in
        // onViewCreated.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup the toolbar
        binding.helperView.includedBinding.toolbar.setTitle(getString(R.string.title_change_language))
        // The status bar padding goes on the toolbar container, not on the whole screen.
        applyStatusBarPadding(hostActivity(), binding.helperView.root)
        binding.helperView.includedBinding.toolbar.setNavigationOnClickListener({ closeView() })

        // The listener is attached before the presenter, so any option checked after onAttach
        // reaches setLanguage.
        binding.optionGroup.setOnCheckedChangeListener(LanguageRadioListener(this))
        presenter.onAttach()
    }

    companion object
}
