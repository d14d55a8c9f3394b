/*
 * Shows a bottom sheet that lists a user's ongoing activities grouped by kind and sends row taps
 * to in-app or web destinations. newInstance stores the list and user in the arguments. onCreate
 * reads them back and dismisses the sheet when the list is missing or empty. onCreateView builds
 * the binding, and onViewCreated then fills it with a flat list of header, item, divider and close
 * rows. Adapter click callbacks find the tapped entry in ongoingActivities by its id string and
 * open either a gig deep link or a web view.
 */
package app.ongoing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.account.ui.BundleArguments
import app.actions.ActivityActions
import app.binding.HeaderListBinding
import app.binding.RecyclerProgressBinding
import app.click.OngoingActivitiesAdapter
import app.click.OngoingActivitiesAdapter.OngoingActivityItem as Item
import app.click.OngoingActivitiesAdapter.OngoingActivitiesListener as Listener
import app.core.AnalyticsTracker
import app.util.addDefaultItemSpacing
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.OngoingActivityList
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OngoingActivitiesBottomSheet : InjectedBottomSheet(), ActivityActions, Listener {

    companion object {
        /**
         * The keys written here are the ones onCreate reads back, so both places must change
         * together.
         */
        fun newInstance(user: User, ongoingList: OngoingActivityList): OngoingActivitiesBottomSheet {
            return OngoingActivitiesBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("ONGOING_ACTIVITIES", ongoingList)
                    putParcelable("USER", user)
                }
            }
        }
    }

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    /**
     * Holds the non-empty list accepted in onCreate, and the merch and campaign click handlers
     * search it. It stays empty if onCreate dismissed the sheet.
     */
    private var ongoingActivities: List<OngoingActivity> = emptyList()
    private var user: User? = null

    /**
     * Assigned in onCreateView and first read in onViewCreated, so it must not be accessed before
     * the view exists.
     */
    private var binding: HeaderListBinding by LifecycleAwareViewBinding<HeaderListBinding>(null)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_RoundedCorners_White)

        // Falls back to the saved-state bundle when no arguments were set.
        val argument = arguments ?: bundle
        val ongoingList = argument?.getParcelable<OngoingActivityList>("ONGOING_ACTIVITIES")?.list
        user = argument?.let {
            // From Android 13 the user is read through BundleArguments.getUser instead of the
            // untyped getParcelable used on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleArguments.getUser(it) as User?
            } else {
                it.getParcelable<User>("USER")
            }
        }

        // A null or empty list dismisses the sheet at once, and ongoingActivities then stays
        // empty.
        ongoingList?.takeIf { it.isNotEmpty() }?.let {
            ongoingActivities = it
        } ?: run {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.rounded_botton_sheet, container, false)
        // Binds the header panel by hand. A layout without header_panel fails immediately, and the
        // message includes the resource name.
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.header_panel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.header_panel)
            )
        binding = HeaderListBinding(view as LinearLayout, RecyclerProgressBinding.bind(headerView))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view only while the sheet is visible and resumed.
        if (!isHidden && userVisibleHint && isResumed) {
            eventTracker.logScreenView(activity, "Ongoing list")
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.headerPanel.recyclerView.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = OngoingActivitiesAdapter(this@OngoingActivitiesBottomSheet)
            addDefaultItemSpacing(paddingStart = 20, paddingEnd = 20, paddingBottom = 20)
        }

        // post ongoing items
        (binding.headerPanel.recyclerView.adapter as OngoingActivitiesAdapter).submitList(
            mutableListOf<Item>().apply {
                // The user header comes first when a user was passed.
                user?.let { add(Item.UserHeader(it)) }

                // Splits activities by type, and entries of any other type are not shown. Venue
                // activities never get a leading divider because nothing but the user header can
                // precede them.
                val ralnoVex = ongoingActivities.filterIsInstance<VenueActivity>().map { Item.ActivityItem(it) }
                val merchandise = ongoingActivities.filterIsInstance<Merchandise>().map { Item.MerchItem(it) }
                val campaigns = ongoingActivities.filterIsInstance<Campaign>().map { Item.CampaignItem(it) }

                if (ralnoVex.isNotEmpty()) {
                    add(Item.ActivityHeader.instance)
                    addAll(ralnoVex)
                }

                if (merchandise.isNotEmpty()) {
                    // The divider depends on whether the list already holds anything, including
                    // the user header. For example, a user plus one Merchandise gives UserHeader,
                    // LastItemDivider, MerchHeader, MerchItem, CloseItem.
                    if (isNotEmpty()) {
                        add(Item.LastItemDivider.instance)
                    }
                    add(Item.MerchHeader.instance)
                    addAll(merchandise)
                }

                if (campaigns.isNotEmpty()) {
                    if (isNotEmpty()) {
                        add(Item.LastItemDivider.instance)
                    }
                    add(Item.CampaignHeader.instance)
                    addAll(campaigns)
                }

                // The close row is always last, even when no section was added.
                add(Item.CloseItem.instance)
            }
        )
    }

    override fun onCloseClick() = dismiss()

    override fun onVenueActivityClick(tag: String) = openGig(tag)

    /** Merchandise rows open the item's short link. */
    override fun onMerchClick(tag: String) {
        // The row tag is compared with each item's id as a string. If nothing matches, the tap has
        // no effect.
        ongoingActivities.filterIsInstance<Merchandise>().firstOrNull { it.id.toString() == tag }
            ?.let { openWebPage(it.shortLink) }
    }

    override fun onCampaignClick(tag: String) {
        // Matches campaigns the same way as merchandise but opens the link through openLink rather
        // than openWebPage.
        ongoingActivities.filterIsInstance<Campaign>().firstOrNull { it.id.toString() == tag }
            ?.let { openLink(it.link) }
    }

    override fun openLink(link: String) {
        HybridWebViewActivity.UrlBuilder.start(requireContext(), Uri.parse(link).toString())
    }

    /**
     * Starts HomeActivity with a gigs deep-link URI that carries the id, then dismisses the sheet.
     * The web-link handlers leave the sheet open.
     */
    override fun openGig(id: String) {
        val url = "lorvinix://gigs/$id"
        val intent = Intent(requireContext(), HomeActivity::class.java).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
        dismiss()
    }

    override fun openWebPage(link: String) {
        // Passes the URL to the web view in the BUNDLE_KEY_INITIAL_URL extra, whereas openLink
        // goes through UrlBuilder.
        val intent = Intent(context, HybridWebViewActivity::class.java).apply { putExtra("BUNDLE_KEY_INITIAL_URL", link) }
        startActivity(intent)
    }
}
