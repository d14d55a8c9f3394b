/*
 * Shows an artist's clap income screen and carries out the calls of a `StudioIncomeClapView`,
 * while the injected `ClapContract` presenter decides what is shown. `onCreateView` looks up every
 * required child view and builds the binding. `onViewCreated` wires the list adapter, the
 * load-more helper and the click listeners, then calls `presenter.onAttach()`. After that the
 * presenter pushes state back through the override methods, which toggle visibility, fill the
 * adapter and format counts. `onDestroyView` detaches the presenter before the view is torn down,
 * and a terms result from `activityLauncher` re-runs `onAttach` on the live view.
 */
package app.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentStudioIncomeClapBinding
import com.lorvinix.lorvinix.model.domain.ClapHistory
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.ListTextIcon
import com.lorvinix.lorvinix.view.widget.ListTextSwitch
import com.lorvinix.lorvinix.view.widget.ListTextTitle
import com.lorvinix.lorvinix.view.widget.studio.StudioCardAdvise
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import app.clap4.ClapHistoryAdapter
import app.presenter5.ClapContract
import app.support.LoadMoreHelper
import app.util.setGone
import app.util.setVisible
import app.ralnovex.ListenerAdapter
import app.postfeed.DialogClickListener
import app.support.ClipboardUtils
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ClickRouter2
import app.ui.listeners.ViewClickHandler

@AndroidEntryPoint
class StudioIncomeClapFragment : BaseStudioIncomeFragment(), StudioIncomeClapView {

    /**
     * Assigned in `onCreateView` and read by every view method, so none of them may run before
     * `onCreateView` or after the view is destroyed.
     */
    var binding: FragmentStudioIncomeClapBinding by LifecycleAwareViewBinding(null)

    @Inject
    lateinit var presenter: ClapContract

    /** Injects the screen once, on its first attach, through its fragment component entry point. */
    override fun injectOnce() {
        // The flag is set before the component call, so a repeated attach skips injection even if
        // this one is still in progress.
        if (!injected) {
            injected = true
            (generatedComponent() as StudioIncomeClapFragmentInjector).injectStudioIncomeClapFragment(this)
        }
    }
    /**
     * Owned by this fragment and created once, so its items outlive a view rebuild;
     * `onViewCreated` re-attaches it to each new `RecyclerView`.
     */
    private val clapHistoryAdapter: ClapHistoryAdapter = ClapHistoryAdapter()
    private val loadMoreListener: ListenerAdapter = ListenerAdapter(this)
    /**
     * Set in `onViewCreated`, so `appendClapHistory` throws `UninitializedPropertyAccessException`
     * if the presenter calls it before the view is created.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper

    override val analyticsScreenName: String = "Studio income clap"

    /**
     * Registered when the fragment is constructed, because AndroidX only allows registration
     * before the fragment reaches CREATED. Once the artist has agreed to the clap terms, the
     * agreement screen has stored her new clap config: the hint goes and the page is worked out
     * again from that config.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data?.getBooleanExtra("RESULT_OF_TERMS_OF_SERVICE", false) == true) {
                binding.openClapHint.setGone()
                presenter.onAttach()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_studio_income_clap, container, false)
        // Every required child is looked up in turn; the first missing one is reported after the block.
        var id = R.id.clap_guide
        // The labelled `run` lets any failed lookup leave the block early with `id` still holding
        // that view's id, and a full match returns from the method inside the block.
        run findViews@{
            val clapGuide = ViewBindings.findChildViewById<ListTextIcon>(view, id) ?: return@findViews
            id = R.id.clap_history_list
            val clapHistoryList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@findViews
            id = R.id.clap_history_list_loading
            val clapHistoryListLoading = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@findViews
            id = R.id.clap_history_list_retry
            val clapHistoryListRetry = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@findViews
            id = R.id.clap_history_title
            val clapHistoryTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            id = R.id.clap_info
            val clapInfo = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@findViews
            id = R.id.clap_info_loading
            val clapInfoLoading = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@findViews
            id = R.id.clap_info_retry
            val clapInfoRetry = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@findViews
            id = R.id.clap_setting_title
            // Found only to require that it exists: the binding constructor takes no argument for
            // it, as also at the lookups of currently_clap_count_title and total_clap_count_icon.
            ViewBindings.findChildViewById<ListTextTitle>(view, id) ?: return@findViews
            id = R.id.clap_thank_letter
            val clapThankLetter = ViewBindings.findChildViewById<ListTextIcon>(view, id) ?: return@findViews
            id = R.id.clap_switch
            val clapSwitch = ViewBindings.findChildViewById<ListTextSwitch>(view, id) ?: return@findViews
            id = R.id.currently_clap_count
            val currentlyClapCount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            id = R.id.currently_clap_count_icon
            val currentlyClapCountIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@findViews
            id = R.id.currently_clap_count_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            id = R.id.get_accredited_hint
            val getAccreditedHint = ViewBindings.findChildViewById<StudioCardAdvise>(view, id) ?: return@findViews
            id = R.id.history_layout
            val historyLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@findViews
            id = R.id.open_clap_hint
            val openClapHint = ViewBindings.findChildViewById<StudioCardAdvise>(view, id) ?: return@findViews
            id = R.id.studio_income_withdraw_button
            val studioIncomeWithdrawButton =
                ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@findViews
            id = R.id.thank_letter_setting_hint
            val thankLetterSettingHint = ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            id = R.id.thank_letter_setting_layout
            val thankLetterSettingLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.total_clap_count
            val totalClapCount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            id = R.id.total_clap_count_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@findViews
            // The cast throws `ClassCastException` if the layout root is not a `NestedScrollView`;
            // the arguments must follow the constructor's parameter order exactly.
            binding = FragmentStudioIncomeClapBinding(
                view as NestedScrollView, clapGuide, clapHistoryList, clapHistoryListLoading,
                clapHistoryListRetry, clapHistoryTitle, clapInfo, clapInfoLoading, clapInfoRetry,
                clapThankLetter, clapSwitch, currentlyClapCount, currentlyClapCountIcon, getAccreditedHint,
                historyLayout, openClapHint, studioIncomeWithdrawButton, thankLetterSettingHint,
                thankLetterSettingLayout, totalClapCount
            )
            return binding.root
        }
        // Only reached after a lookup failed. For example, a missing clap_info leaves `id =
        // R.id.clap_info`, and the message then names that entry in the `package:type/entry` form
        // of `getResourceName`.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The presenter is detached first, so it stops calling into the view while the binding is
        // still valid.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and `loadMoreHelper` are set before `presenter.onAttach()` at the end, so
        // presenter callbacks that reach `appendClapHistory` find the helper initialized.
        binding.clapHistoryList.apply {
            adapter = clapHistoryAdapter
            loadMoreHelper = LoadMoreHelper(loadMoreListener, this)
        }
        binding.studioIncomeWithdrawButton.setOnClickListener {
            presenter.onWithdrawClicked()
        }
        // The numeric arguments passed to these listener classes are kept as given.
        binding.clapSwitch.setOnClickListener(ClickDispatcher(this, 126))
        binding.clapGuide.setOnClickListener {
            ViewClickHandler(this, 23).onClick(it)
        }
        binding.clapThankLetter.setOnClickListener {
            DialogClickListener(this, 1).onClick(null, 0)
        }
        binding.thankLetterSettingLayout.setOnClickListener {
            ClickDispatcher2(this, 19).onClick(it)
        }
        binding.clapInfoRetry.setOnClickListener {
            presenter.loadClapsTreasury()
        }
        binding.clapHistoryListRetry.setOnClickListener {
            presenter.refreshClapHistory()
        }
        // Starts the presenter only after every listener is in place, so a click cannot reach an
        // unset handler.
        presenter.onAttach()
    }

    override fun hideClapInfoAndHistory() {
        binding.clapInfo.setGone()
        binding.historyLayout.setGone()
    }

    override fun showClapInfoAndHistory() {
        binding.clapInfo.setVisible()
        binding.historyLayout.setVisible()
    }

    override fun showAccreditedHint() {
        binding.getAccreditedHint.setVisible()
        // A new listener is set each time the hint is shown and replaces any earlier one.
        binding.getAccreditedHint.setOnActionButtonClickListener { ClickDispatcher2(this, 19).onClick(it) }
    }

    override fun hideClapHistory() {
        binding.clapHistoryTitle.setGone()
        binding.clapHistoryList.setGone()
        binding.clapHistoryListLoading.setGone()
        binding.clapHistoryListRetry.setGone()
    }

    override fun showEmptyClapHistory() {
        binding.clapHistoryList.setVisible()
        binding.clapHistoryListLoading.setGone()
        binding.clapHistoryListRetry.setVisible()
        clapHistoryAdapter.items.clear()
        clapHistoryAdapter.notifyDataSetChanged()
    }

    override fun appendClapHistory(clapsHistory: List<ClapHistory>) {
        binding.clapHistoryList.setVisible()
        binding.clapHistoryListLoading.setGone()
        binding.clapHistoryListRetry.setGone()
        // Counted before `addAll` so only the new rows are announced. For example, 10 existing
        // rows plus 5 new ones notify inserts at positions 10 through 14.
        val originalSize = clapHistoryAdapter.items.size
        clapHistoryAdapter.items.addAll(clapsHistory)
        clapHistoryAdapter.notifyItemRangeInserted(originalSize, clapsHistory.size)
        // Clears the helper's loading flag so the next scroll to the end can ask for another page.
        loadMoreHelper.isLoading = false
    }

    override fun clearClapHistory() {
        clapHistoryAdapter.items.clear()
        // Every row is gone, so a full refresh is used instead of a range notification.
        clapHistoryAdapter.notifyDataSetChanged()
    }

    override fun hideClapInfoContent() {
        binding.currentlyClapCountIcon.setVisible()
        binding.currentlyClapCount.setVisible()
        binding.studioIncomeWithdrawButton.setVisible()
        binding.clapInfoLoading.setGone()
        binding.clapInfoRetry.setGone()
    }

    override fun showClapInfoLoading() {
        binding.currentlyClapCountIcon.setGone()
        binding.currentlyClapCount.setGone()
        binding.studioIncomeWithdrawButton.setGone()
        binding.clapInfoLoading.setVisible()
        binding.clapInfoRetry.setGone()
    }

    override fun showClapInfoFailed() {
        binding.currentlyClapCountIcon.setGone()
        binding.currentlyClapCount.setGone()
        binding.studioIncomeWithdrawButton.setGone()
        binding.clapInfoLoading.setGone()
        binding.clapInfoRetry.setVisible()
    }

    override fun setCurrentClapCount(count: Int) {
        // `Locale.US` keeps grouping fixed whatever the device locale is: 1234567 becomes
        // "1,234,567".
        val formatCount = NumberFormat.getNumberInstance(Locale.US).format(count)
        binding.currentlyClapCount.text = formatCount
    }

    override fun setTotalClapCount(count: Int) {
        val formatCount = NumberFormat.getNumberInstance(Locale.US).format(count)
        // The formatted number fills the placeholder of the `decrease_total_applause` string.
        binding.totalClapCount.text = resources.getString(R.string.decrease_total_applause, formatCount)
    }

    override fun setClapSwitchEnabled(enabled: Boolean) {
        binding.clapSwitch.isEnabled = enabled
    }

    override fun setClapSwitchChecked(checked: Boolean) {
        binding.clapSwitch.setChecked(checked)
    }

    override fun setWithdrawEnabled(enabled: Boolean) {
        // Both the thank-letter row and the settings row follow the same flag.
        binding.clapThankLetter.isEnabled = enabled
        binding.thankLetterSettingLayout.apply {
            // Half opacity shows the disabled state, because disabling alone does not change how
            // the row is drawn.
            alpha = if (enabled) 1f else 0.5f
            isEnabled = enabled
        }
        // Only an enabled screen asks the presenter for the clap config; a disabled one hides the
        // settings hint at once.
        if (enabled) {
            presenter.loadClapConfig()
        } else {
            hideThankLetterSettingHint()
        }
    }

    override fun showOpenClapHint() {
        binding.openClapHint.setVisible()
        // Like the accredited hint, showing this hint again replaces its action listener.
        binding.openClapHint.setOnActionButtonClickListener { ClickRouter2(this, 25).onClick(it) }
    }

    override fun showThankLetterSettingHint() {
        binding.thankLetterSettingHint.setVisible()
    }

    override fun hideThankLetterSettingHint() {
        binding.thankLetterSettingHint.setGone()
    }

    override fun showWithdrawDialog() {
        // The positive button copies the same message text the dialog shows. The negative button
        // has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirm_withdraw_applause)
            .setMessage(R.string.information_withdraw_applause)
            .setPositiveButton(R.string.action_copy_to_clipboard) { _, _ ->
                ClipboardUtils.copyText(requireContext(), getString(R.string.information_withdraw_applause))
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
            .show()
    }

    override fun hideClapHistoryLoading() {
        binding.clapHistoryListLoading.setVisible()
    }

    override fun doNothing() {
    }

    companion object
}
