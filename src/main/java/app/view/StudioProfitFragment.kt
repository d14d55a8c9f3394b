/*
 * Fragment showing a studio's profit screen as three tabs, Clap, Merch and Accounting, hosted in a
 * ViewPager2 under a TabLayout. onCreate picks the starting tab from an integer index in the
 * arguments or saved state. onCreateView binds the tabs, top navigation and pager. onViewCreated
 * attaches the presenter, pads the navigation for the status bar, and builds the pager adapter. It
 * then links tabs to pages before selecting the starting tab, and the presenter is detached when
 * the view is destroyed.
 */
package app.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapter.TabFragmentAdapter
import app.binding.FragmentStudioIncomeBinding
import app.presenter5.ProfileContract
import app.util.applyStatusBarPadding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class StudioProfitFragment : BaseStudioFragment(), ProfileView {

    @Inject
    lateinit var presenter: ProfileContract

    companion object {
        val TAG = javaClass.toString()

        /**
         * Entry order defines tab positions and the integer stored under STUDIO_INITIAL_PAGE_KEY:
         * 0 is Clap, 1 Merch, 2 Accounting. Reordering entries changes which page a caller's index
         * opens.
         */
        enum class StudioProfitTab {
            Clap,
            Merch,
            Accounting;

            // The when is exhaustive over the entries, so adding an entry requires a new string
            // mapping here.
            fun getText(context: Context): String = when (this) {
                StudioProfitTab.Clap -> context.getString(R.string.studio_profit_clap)
                StudioProfitTab.Merch -> context.getString(R.string.studio_profit_merch)
                StudioProfitTab.Accounting -> context.getString(R.string.studio_profit_accounting)
            }
        }

        /**
         * Bundle key whose Int value is the starting tab's ordinal.
         */
        const val STUDIO_INITIAL_PAGE_KEY = "key_initial_page"
    }

    /**
     * Starting tab, Clap unless onCreate finds a bundle; it is read once in onViewCreated.
     */
    private var selectedTab = StudioProfitTab.Clap

    private var binding: FragmentStudioIncomeBinding by LifecycleAwareViewBinding<FragmentStudioIncomeBinding>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence: savedInstanceState is consulted only when no arguments were
        // set.
        val arg = arguments ?: savedInstanceState

        // getInt yields 0 when the key is absent, so a bundle without it selects Clap. A value of
        // 2 selects Accounting, and a value outside 0..2 throws ArrayIndexOutOfBoundsException.
        arg?.getInt(STUDIO_INITIAL_PAGE_KEY)?.let {
            selectedTab = StudioProfitTab.values()[it]
        }
    }

    override val title: String
        get() = "Studio profit"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_studio_income,
            container,
            false
        )
        // Bind the child views, reporting the first one that is missing
        var missingId = R.id.tabs
        // Same missing-view reporting as the merchandise screen, checking tabs, navigation, then
        // pager.
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, missingId)
        if (tabs != null) {
            missingId = R.id.navigation
            val navigation = ViewBindings.findChildViewById<StudioTopNavigation>(view, missingId)
            if (navigation != null) {
                missingId = R.id.pager
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                if (pager != null) {
                    // The constructor takes pager, tabs, navigation in that order, unlike the
                    // lookup order above; the root must be a ConstraintLayout.
                    binding = FragmentStudioIncomeBinding(view as ConstraintLayout, pager, tabs, navigation)
                    return binding.root
                }
            }
        }
        // Reached only when one of the three lookups returned null; missingId names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Paired with the onAttach at the start of onViewCreated.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here the presenter is attached before the navigation, tabs and pager are set up.
        presenter.onAttach()

        with(binding) {
            requireBaseActivity().applyStatusBarPadding(navigation)
            navigation.setNavigationOnClickListener { onBackButtonClicked() }
            // Labels are resolved once, in enum order, so index i of tabNames is the label for tab
            // position i.
            val tabNames = StudioProfitTab.values().map { it.getText(requireBaseActivity()) }
            val position = selectedTab.ordinal
            // The adapter must be set before the mediator attaches, since TabLayoutMediator.attach
            // throws if the pager has no adapter.
            pager.adapter = TabFragmentAdapter(childFragmentManager, lifecycle)
            // After attach, the mediator creates one tab per adapter page and names each from
            // tabNames by its position.
            TabLayoutMediator(tabs, pager) { tab, tabPosition ->
                tab.text = tabNames[tabPosition]
            }.attach()
            // Tabs exist only after attach, so selection comes last. Selecting a tab makes the
            // mediator move the pager to that page; if no tab has that index, nothing changes and
            // the first page stays.
            tabs.getTabAt(position)?.select()
        }
    }

    /**
     * No-op: this screen ignores the base class's refresh call.
     */
    override fun onRefresh() = Unit
}
