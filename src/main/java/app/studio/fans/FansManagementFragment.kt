/*
 * Shows a tabbed screen whose tab titles come from string resource ids passed to showTabs.
 * onCreateView binds the top navigation, tab layout and pager. onViewCreated gives the pager a
 * TabsPagerAdapter and then attaches the presenter. showTabs links tabs to pages and reacts when
 * the second tab is reselected. The presenter is detached in onDestroyView, so its lifetime
 * follows the view.
 */
package app.studio.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapter.TabsPagerAdapter
import app.binding.FragmentStudioFansManagementBinding
import app.dalvetia.LordeRioOptionsView
import app.studio.fans.LordeRioApplicationsFragment as StudioFansApplicationFragment
import app.ui.listeners.SwitchingClickListener
import app.util.applyStatusBarPadding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FansManagementFragment : Hilt_FansManagementFragment(), FansManagementView {

    @Inject lateinit var presenter: LordeRioOptionsView

    override fun getScreenName(): String = "Studio fans management"

    private var binding: FragmentStudioFansManagementBinding by LifecycleAwareViewBinding(null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_studio_fans_management, container, false)
        // Views are bound by hand; the id of the first missing one is reported
        var id = R.id.topNavigation
        // A missing view returns from run and reaches the throw, with id still naming the failed
        // lookup. For example, a missing tab layout reports fansManagementTabLayout; on success,
        // return leaves onCreateView.
        run {
            val topNavigation = ViewBindings.findChildViewById<StudioTopNavigation>(view, id) ?: return@run
            id = R.id.fansManagementTabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@run
            id = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            binding = FragmentStudioFansManagementBinding(view as ConstraintLayout, viewPager, tabLayout, topNavigation)
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            topNavigation.run {
                baseActivity.applyStatusBarPadding(topNavigation)
                // The number passed with this fragment is given to SwitchingClickListener as is.
                setNavigationOnClickListener(SwitchingClickListener(this@FansManagementFragment, 15))
            }
        }
        // Must be set before showTabs runs: TabLayoutMediator.attach fails on a pager with no
        // adapter, and the reselect listener reads this lateinit field.
        studioFansManagementPageAdapter = TabsPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = studioFansManagementPageAdapter
        // Attached last, after the pager has its adapter.
        presenter.onAttach()
    }

    override fun showTabs(tabNames: List<Int>) {
        // With autoRefresh true, tabs are rebuilt when the adapter's data changes; tabNames needs
        // an entry for every page position or the lookup throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            tab.text = getString(tabNames[position])
        }.attach()
        // Each call returns the pager to the first page.
        binding.viewPager.currentItem = 0
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Only a reselect of the second page acts: it calls hideLoading on that page's
                // presenter if injected, otherwise onPageShown.
                if (tab.position == 1) {
                    (studioFansManagementPageAdapter.fragmentCache[1] as StudioFansApplicationFragment).let { fragment ->
                        if (fragment.isPresenterInjected) {
                            fragment.presenter.hideLoading()
                        } else {
                            fragment.onPageShown()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {}

        })
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var studioFansManagementPageAdapter: TabsPagerAdapter

    override fun onFragmentStart() {}

    companion object
}
