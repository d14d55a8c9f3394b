/*
 * Fragment implementing MerchandiseIncomeView: it inflates and binds a layout holding a data list
 * and two advice cards, wires the list to a merchandise adapter and paging callbacks, then
 * attaches the injected presenter. The presenter drives the screen through the view methods. It
 * pushes items with submitMerchandise and picks one of three exclusive states: the list, the
 * accreditation hint or the open-merchandise hint. Presses on items and hint buttons go to click
 * handlers, and the presenter is detached when the view is destroyed.
 */
package app.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentStudioIncomeMerchandiseBinding
import app.model.StudioMerchAdapter
import app.presenter2.DispatchingCallback
import app.presenter5.MerchandiseContract
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ScreenClickHandler
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.utils.ui_component.DataListView
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.studio.StudioCardAdvise
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class StudioIncomeMerchandiseFragment : BaseStudioFragment(),
    MerchandiseIncomeView {

    companion object {}

    /**
     * Assigned only in onCreateView and read by every view method, so those methods must run after
     * onCreateView has bound a view.
     */
    private var binding: FragmentStudioIncomeMerchandiseBinding by LifecycleAwareViewBinding<FragmentStudioIncomeMerchandiseBinding>(null)

    /**
     * Built once with the fragment, not once per view, so the same adapter and its items are
     * attached to each new list in onViewCreated. Item presses call onMerchandisePressed.
     */
    private val merchandiseAdapter = StudioMerchAdapter(::onMerchandisePressed)

    /**
     * Supplied by Hilt. Its onAttach and onDetach calls are paired with this fragment's view
     * creation and destruction.
     */
    @Inject
    lateinit var presenter: MerchandiseContract

    override val title: String
        get() = "Studio income merchandise"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the returned view itself.
        val view = inflater.inflate(
            R.layout.fragment_studio_income_merchandise,
            container,
            false
        )
        // Bind the child views, reporting the first one that is missing
        var missingId = R.id.dataListViewStudioIncomeMerch
        // missingId always holds the id being looked up, so a null result falls through to the
        // throw with that id. For example, if the list is found but getAccreditedHint is not, the
        // message names getAccreditedHint.
        val dataList = ViewBindings.findChildViewById<DataListView>(view, missingId)
        if (dataList != null) {
            missingId = R.id.getAccreditedHint
            val accreditedHint = ViewBindings.findChildViewById<StudioCardAdvise>(view, missingId)
            if (accreditedHint != null) {
                missingId = R.id.openMerchandiseHint
                val merchandiseHint = ViewBindings.findChildViewById<StudioCardAdvise>(view, missingId)
                if (merchandiseHint != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // one or this throws ClassCastException.
                    binding = FragmentStudioIncomeMerchandiseBinding(
                        view as ConstraintLayout,
                        dataList,
                        accreditedHint,
                        merchandiseHint
                    )
                    return binding.root
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Detached before the base class tears the view down, matching the onAttach at the end of
        // onViewCreated.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list gets its adapter and listeners before presenter.onAttach, so anything the
        // presenter pushes on attach lands on a fully wired list.
        with(binding.dataListViewStudioIncomeMerch) {
            setAdapter(merchandiseAdapter)
            setOnMoreListener(::onMoreDataRequested)
            setRecyclerPadding(20, 20, 20)
            setOnRetryListener(::onRetryRequested)
        }

        presenter.onAttach()
    }

    /**
     * Replaces the adapter's items; they are seen only while the list is the visible state.
     */
    override fun submitMerchandise(merchandise: List<Merchandise>) = merchandiseAdapter.submitList(merchandise)

    /**
     * Each of the three show methods leaves exactly one of the list and the two hint cards visible
     * and hides the other two.
     */
    override fun showDataList() {
        with(binding) {
            getAccreditedHint.setGone()
            openMerchandiseHint.setGone()
            dataListViewStudioIncomeMerch.setVisible()
        }
    }

    override fun showAccreditedHint() {
        with(binding) {
            getAccreditedHint.setVisible()
            // The listener is set on every call, so the button responds whenever this state is
            // shown, even on a freshly bound view.
            getAccreditedHint.setOnActionButtonClickListener(::onApplyLabelButtonClicked)
            openMerchandiseHint.setGone()
            dataListViewStudioIncomeMerch.setGone()
        }
    }

    override fun showOpenMerchandiseHint() {
        with(binding) {
            getAccreditedHint.setGone()
            openMerchandiseHint.setVisible()
            // Same per-call listener setup as the accreditation hint, here for the
            // open-merchandise card.
            openMerchandiseHint.setOnActionButtonClickListener(::onCreateMerchandiseButtonClicked)
            dataListViewStudioIncomeMerch.setGone()
        }
    }

    /**
     * Gives the presenter direct access to the list widget; it is valid only while a view is
     * bound.
     */
    override fun getDataListView(): DataListView = binding.dataListViewStudioIncomeMerch

    /**
     * No-op: refreshing this screen goes through the list's own retry and paging callbacks.
     */
    override fun onRefresh() = Unit

    /** Opens the pressed merchandise's detail page. */
    private fun onMerchandisePressed(merchandise: Merchandise) {
        // A new callback object is built for each press with this fragment and the fixed code 13,
        // then invoked with the pressed item.
        DispatchingCallback(this, 13).invoke(merchandise)
    }

    /** The list reached its end: the next page is loaded. */
    private fun onMoreDataRequested() = presenter.loadMerchandise()

    /** The list's retry button: paging starts again. */
    private fun onRetryRequested() = presenter.refreshMerchandise()

    /** The accreditation hint's button opens the accreditation application page. */
    private fun onApplyLabelButtonClicked(view: View) = ScreenClickHandler(this, 15).onClick(view)

    /** The open-merchandise hint's button opens the merchandise guide. */
    private fun onCreateMerchandiseButtonClicked(view: View) = ActionClickHandler(this, 18).onClick(view)
}
