/*
 * Lists auditions under two tabs. onCreateView inflates the layout and binds its seven child views
 * by hand into a ConstraintTabBinding, throwing with the resource name of the first one missing.
 * onViewCreated sets up the navigation button, the tab listener, the list adapter and the retry
 * panel, then calls presenter.onAttach(). onDestroyView detaches the presenter and the adapter.
 * Selecting tab 0 or tab 1 sets the header title and asks the presenter to refresh that tab, and
 * the AuditionListView methods switch among empty, list, progress and error states and fill the
 * adapter.
 */
package audition2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintTabBinding
import app.comment.interaction.AuditionEventAdapter
import app.util.addDefaultItemSpacing
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import audition.AuditionEventsView
import com.google.android.material.tabs.TabLayout
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.ListHead
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuditionListFragment : Hilt_AuditionListFragment(), AuditionListView {
    companion object

    @Inject
    lateinit var presenter: AuditionEventsView

    /**
     * Created with the fragment, so it outlives each view; onDestroyView unhooks it from the old
     * RecyclerView so a later view can take it.
     */
    val adapter = AuditionEventAdapter(callbackFunction)
    var binding by LifecycleAwareViewBinding<ConstraintTabBinding>(null)

    override fun getScreenName(): String {
        return "Studio contest"
    }

    override fun clearState() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.constraint_tab, container, false)
        // Looks up each view of the layout; a missing one is reported by its resource name.
        var missingId = R.id.auditionListEmpty
        val empty = ViewBindings.findChildViewById<DefaultEmpty>(view, R.id.auditionListEmpty)
        // Each successful lookup advances missingId to the next id, so on failure it names the
        // first missing view; e.g. a null tabs leaves R.id.auditionListTabs.
        if (empty != null) {
            missingId = R.id.fault
            val fault = ViewBindings.findChildViewById<DefaultFault>(view, R.id.fault)
            if (fault != null) {
                missingId = R.id.auditionListTabs
                val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.auditionListTabs)
                if (tabs != null) {
                    missingId = R.id.navigation
                    val navigation = ViewBindings.findChildViewById<StudioTopNavigation>(view, R.id.navigation)
                    if (navigation != null) {
                        missingId = R.id.auditionListProgress
                        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.auditionListProgress)
                        if (progress != null) {
                            missingId = R.id.auditionListList
                            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.auditionListList)
                            if (list != null) {
                                missingId = R.id.auditionListHead
                                val head = ViewBindings.findChildViewById<ListHead>(view, R.id.auditionListHead)
                                if (head != null) {
                                    binding = ConstraintTabBinding(
                                        view as ConstraintLayout,
                                        empty,
                                        fault,
                                        tabs,
                                        navigation,
                                        progress,
                                        list,
                                        head
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; missingId still holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarPadding(screenHost(), binding.navigation)
        binding.navigation.setNavigationOnClickListener {
            viewModel.openCreateEvent()
        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting the current tab does nothing, so it does not refresh that tab's data.
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The head first takes the tab's own text; positions 0 and 1 then replace it with
                // a string resource and refresh their data, while any other position or a null tab
                // keeps that text and triggers no refresh.
                binding.head.title.text = tab?.view?.tab?.text
                when (tab?.position) {
                    0 -> {
                        binding.head.title.text = getString(R.string.audition_tab_current)
                        presenter.refreshFirstTab()
                    }
                    1 -> {
                        binding.head.title.text = getString(R.string.audition_tab_past)
                        presenter.refreshSecondTab()
                    }
                }
            }
        })
        binding.list.adapter = adapter
        binding.list.addDefaultItemSpacing(0, 0, 20, 0, 22)
        // Retry asks the presenter for a general refresh, not for a refresh of the selected tab.
        binding.fault.setOnRetryButtonClickListener {
            presenter.refresh()
        }
        // Called last, once the tab listener, adapter and retry button are in place.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), while the views still exist.
        presenter.onDetach()
        // The list is looked up through view rather than binding, and the safe calls skip this
        // step if there is no view; clearing the adapter detaches the fragment-held adapter from
        // the old RecyclerView.
        view?.findViewById<RecyclerView>(R.id.auditionListList)?.adapter = null
        super.onDestroyView()
    }

    /**
     * Each of the four state methods shows exactly one of empty, list, fault and progress and
     * hides the other three; tabs, navigation and head are left untouched.
     */
    override fun showEmpty() {
        binding.progress.setGone()
        binding.list.setGone()
        binding.fault.setGone()
        binding.empty.setVisible()
    }

    override fun showContent() {
        binding.empty.setGone()
        binding.progress.setGone()
        binding.fault.setGone()
        binding.list.setVisible()
    }

    override fun showLoading() {
        binding.empty.setGone()
        binding.list.setGone()
        binding.fault.setGone()
        binding.progress.setVisible()
    }

    override fun showError() {
        binding.empty.setGone()
        binding.list.setGone()
        binding.progress.setGone()
        binding.fault.setVisible()
    }

    /**
     * Only updates the adapter; which view is visible is left to the state methods.
     */
    override fun showAuditions(list: List<AuditionEvent>) {
        adapter.submitList(list)
    }
}
