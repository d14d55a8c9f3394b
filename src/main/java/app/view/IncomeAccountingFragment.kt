/*
 * Shows a studio income accounting screen whose single tappable item reflects bank and tax
 * details, along with amount and total labels. onCreateView inflates the binding, then
 * onViewCreated attaches the injected presenter and wires the item's click. The
 * IncomeAccountingView methods below are the view side the presenter can call to show loading,
 * error, empty or filled states. onDestroyView detaches the presenter before the base teardown, so
 * the presenter is attached only while a binding exists.
 */
package app.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.presenter5.BankTaxInfoContract
import app.ui.listeners.DispatchClickListener
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentStudioIncomeAccountingBinding
import com.lorvinix.lorvinix.model.entity._BankInfo
import com.lorvinix.lorvinix.model.entity._TaxInfo
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IncomeAccountingFragment : BaseDetailFragment(), IncomeAccountingView {

    @Inject
    lateinit var presenter: BankTaxInfoContract

    private var binding: FragmentStudioIncomeAccountingBinding by LifecycleAwareViewBinding(null)

    override fun getScreenName(): String = "Studio income accounting"

    override fun setupViews() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudioIncomeAccountingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after the binding is inflated, because every view method below writes to
        // binding fields.
        presenter.onAttach()

        binding.accountingItem.setOnClickListener {
            // A new dispatcher is built on each tap and handed the tapped view, with the constant
            // 20 passed in as it stands.
            DispatchClickListener(this, 20).onClick(it)
        }
    }

    // region --- IncomeAccountingView ---
    override fun setAmountText(textRes: Int, colorRes: Int) {
        binding.amountText.text = getString(textRes)
        // The colour resource is resolved against the fragment context, and requireContext throws
        // if the fragment is not attached, so this must run while attached.
        binding.amountText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun setTotalText(textRes: Int, colorRes: Int) {
        binding.totalText.text = getString(textRes)
        binding.totalText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun showLoadingState() {
        binding.accountingItem.setContent(R.string.common_loading)
    }

    override fun showErrorState() {
        binding.accountingItem.setContent(R.string.studio_income_accounting_get_data_fail)
    }

    override fun showEmptyState() {
        binding.accountingItem.setContent(R.string.studio_add_now)
    }

    /** Until both the bank and the tax details are on file the item asks to add them. */
    override fun displayBankTaxInfo(bankInfo: Any?, taxInfo: Any?) {
        // The safe cast turns null or any non-_BankInfo value into null.
        val bank = bankInfo as? _BankInfo
        // For example, a bank body with a null tax body shows the add prompt. Only a _BankInfo
        // paired with a _TaxInfo shows the bank name and account joined by a space.
        if (bank == null || taxInfo !is _TaxInfo) showEmptyState() else binding.accountingItem.setContent("${bank.bankName} ${bank.account}")
    }
    // endregion --- IncomeAccountingView ---

    override fun onDestroyView() {
        // The presenter is detached ahead of the base view teardown, while the binding is still
        // reachable.
        presenter.onDetach()
        super.onDestroyView()
    }

    companion object
}
