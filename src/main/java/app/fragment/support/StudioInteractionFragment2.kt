/*
 * Builds a screen with a top navigation bar and tabs over a ViewPager2 of comment pages.
 * onCreateView inflates the layout and looks up the three required child views in turn, throwing
 * with the name of the first one absent. onViewCreated then pads the bar for the status bar, wires
 * back navigation, builds the pager adapter from a map of page factories, links tabs to pages, and
 * refreshes the current page when its tab is tapped again. The binding must be set in onCreateView
 * before onViewCreated or the tab listener reads it.
 */
package app.fragment.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.account.CallbackAdapter
import app.binding.ConstraintTabBinding2
import app.comment.interaction.CommentPagerAdapter
import app.comment.interaction.DispatchFunction
import app.comment.interaction.FactoryFunction
import app.ui.RefreshListener
import app.util.applyStatusBarPadding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StudioInteractionFragment2 : Hilt_StudioInteractionFragment2() {

  companion object {}

  override fun getScreenName(): String
    = "Studio interaction"
  var binding: ConstraintTabBinding2 by LifecycleAwareViewBinding(null)
  /**
   * Assigned in onViewCreated, before the tab listener that reads it is added.
   */
  lateinit var interactionPageAdapter: CommentPagerAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_studio_interaction_tab, container, false)
    // Remembers which required child view was looked up last, for the error message
    var missingId = R.id.top_navigation
    val topNavigation = ViewBindings.findChildViewById<StudioTopNavigation>(view, R.id.top_navigation)
    // Each lookup runs only if the previous view was found, so missingId names the first missing
    // one; if tab_layout is absent, the throw below reports tab_layout.
    if (topNavigation != null) {
      missingId = R.id.tab_layout
      val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
      if (tabLayout != null) {
        missingId = R.id.view_pager
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
        if (viewPager != null) {
          // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
          binding = ConstraintTabBinding2(view as ConstraintLayout, viewPager, tabLayout, topNavigation)
          return binding.rootLayout
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    applyStatusBarPadding(requireBaseActivity(), binding.topNavigation)
    binding.topNavigation.setNavigationOnClickListener { activity?.onBackPressed() }

    // Keys 0 and 1 map to one FactoryFunction and one DispatchFunction, which CommentPagerAdapter
    // receives with the child fragment manager and this fragment's lifecycle.
    val factoryMap = mapOf(
      0 to FactoryFunction(0),
      1 to DispatchFunction(0)
    )
    interactionPageAdapter = CommentPagerAdapter(childFragmentManager, lifecycle, factoryMap)

    binding.viewPager.adapter = interactionPageAdapter

    // With autoRefresh true, tabs are rebuilt when the adapter's data changes, each titled by
    // CallbackAdapter.onConfigureTab.
    TabLayoutMediator(binding.tabLayout, binding.viewPager, true, CallbackAdapter(this, 0)).attach()

    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {}
      override fun onTabUnselected(tab: TabLayout.Tab) {}
      // Looks up the page fragment at the tapped tab's position; as? skips a page that does not
      // implement RefreshListener.
      override fun onTabReselected(tab: TabLayout.Tab) {
        (interactionPageAdapter.fragments[tab.position] as? RefreshListener)?.onRefresh()
      }
    })
  }

  override fun onFragmentStart() {}
}
