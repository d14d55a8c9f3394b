/*
 * Phone verification screen. It sets up a toolbar titled with the verification hint whose
 * navigation button goes back, and gives the input icon a click handler. It then attaches the
 * injected presenter and asks it to refresh. As a DeleteAccountInputListener it shows a submitted
 * phone number as the content title. The presenter stays attached from onViewCreated to
 * onDestroyView, so each newly built view attaches it once more.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.IconContentBinding
import app.presenter.SimpleRefreshContract
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhoneVerificationFragment : HiltPhoneVerificationFragmentBase(), DeleteAccountInputListener {
    override fun getScreenName(): String = "Detail phone verification"

    override fun onFragmentStart() = Unit

    private var binding by LifecycleAwareViewBinding<IconContentBinding>(null)

    @Inject
    lateinit var presenter: SimpleRefreshContract

    fun injectDependencies() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IconContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerBlock.includedBinding.root.run {
            title = getString(R.string.verification_phone_hint)
            // Pads the header block for the status bar so the toolbar isn't drawn under it.
            baseActivity.applyStatusBarPadding(binding.headerBlock.root)
            setNavigationOnClickListener { screenBack() }
        }

        binding.iconInput.setOnClickListener(ClickHandler(this, 2))

        presenter.onAttach()
        presenter.refresh()
    }

    /**
     * Only the shown text changes; nothing is passed on to the presenter here.
     */
    override fun onInputSubmitted(phone: String) {
        binding.contentInput.title.text = phone
    }

    companion object {
        /** The verification screen; it takes no arguments. */
        fun newInstance() = PhoneVerificationFragment()
    }
}
