/*
 * Shows a mixed list in a RecyclerView through ListAdapter: a user header, section headers, venue
 * activity, merchandise and campaign entries, a close button and a spacer divider. Each row is an
 * OngoingActivityItem carrying a viewType number from OngoingItemType, which getItemViewType
 * reports. onCreateViewHolder turns that number into the matching holder, and onBindViewHolder
 * picks its branch by holder class and casts the item at that position to the matching row class.
 * Taps are forwarded to the listener given at construction, with entries identified by id strings.
 * DiffCallback decides which rows survive a submitList and which are rebound.
 */
package app.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FrameButtonBinding
import app.binding.ListHeadButtonBinding
import app.binding.UserItemBinding
import app.binding.UserLargeBinding
import app.core.Exclusive
import app.display.UserItem
import app.util.dpToPxInt
import app.util.setBlurredResource
import app.util.setBlurredUriString
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.view.widget.ListHead

/**
 * The DiffCallback passed to ListAdapter is applied whenever a new list is submitted, so its rules
 * decide which rows keep their holders and which are rebound.
 */
class OngoingActivitiesAdapter(val listener: OngoingActivitiesListener) :
    ListAdapter<OngoingActivitiesAdapter.OngoingActivityItem, OngoingActivitiesAdapter.OngoingViewHolder>(
        OngoingActivitiesAdapter.DiffCallback()
    ) {
    /**
     * viewType is fixed per row class and must match an OngoingItemType value, because both view
     * holder creation and diffing switch on it.
     */
    abstract class OngoingActivityItem(val viewType: Int) {
        class UserHeader(val user: User) :
            OngoingActivityItem(OngoingItemType.USER_HEADER.type)

        /**
         * The header, close and divider classes take their type as a parameter but are used
         * through the shared instance in their companion. Reusing one object lets the
         * identity-based content check treat them as unchanged across lists.
         */
        class ActivityHeader(type: Int) : OngoingActivityItem(type) {
            companion object {
                val instance = ActivityHeader(OngoingItemType.ACTIVITY_HEADER.type)
            }
        }

        /**
         * Entries wrap one domain object each; a new wrapper is built for every list, even for an
         * unchanged activity.
         */
        class ActivityItem(val activity: VenueActivity):OngoingActivityItem(viewType = OngoingItemType.ACTIVITY_ITEM.type)

        class MerchHeader(type: Int) : OngoingActivityItem(type) {
            companion object {
                val instance = MerchHeader(OngoingItemType.MERCH_HEADER.type)
            }
        }

        class MerchItem(val merch: Merchandise):OngoingActivityItem(viewType = OngoingItemType.MERCH_ITEM.type)

        class CampaignHeader(type: Int) : OngoingActivityItem(type) {
            companion object {
                val instance = CampaignHeader(OngoingItemType.CAMPAIGN_HEADER.type)
            }
        }

        class CampaignItem(val campaign: Campaign):OngoingActivityItem(viewType = OngoingItemType.CAMPAIGN_ITEM.type)

        class CloseItem(type: Int) : OngoingActivityItem(type) {
            companion object {
                val instance = CloseItem(OngoingItemType.CLOSE_ITEM.type)
            }
        }
        class LastItemDivider(type: Int) : OngoingActivityItem(type) {
            companion object {
                val instance = LastItemDivider(OngoingItemType.LAST_ITEM_DIVIDER_ITEM.type)
            }
        }

    }


    /**
     * Tag arguments are the id of the tapped activity, merch or campaign, converted to a string.
     */
    interface OngoingActivitiesListener {

        fun onCloseClick()
        fun onVenueActivityClick(tag: String)
        fun onMerchClick(tag: String)
        fun onCampaignClick(tag:String)
    }

    /**
     * Common base, so a single ListAdapter can hold every row kind; onBindViewHolder tells the
     * kinds apart with is-checks.
     */
    abstract class OngoingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    class UserHeaderViewHolder(val binding: UserLargeBinding): OngoingViewHolder(binding.root)

    class ActivityHeaderViewHolder(val binding: ListHeadButtonBinding): OngoingViewHolder(binding.root)

    /**
     * Status, date and location belong to the shared user row layout but are never used for
     * activities, so they are hidden once when the holder is created rather than on each bind.
     */
    class ActivityItemViewHolder(val binding: UserItemBinding): OngoingViewHolder(binding.root) {

        init {
            binding.status.setGone()
            binding.date.setGone()
            binding.location.setGone()

        }
    }

    /**
     * Views are looked up once at creation so binding does no id searches; the campaign header
     * uses the same list_head layout.
     */
    class MerchHeaderViewHolder(itemView: View) : OngoingViewHolder(itemView) {
        val moreButton = itemView.findViewById<TextView>(R.id.more)
        val listHead = itemView.findViewById<ListHead>(R.id.list_head)
    }

    class MerchItemViewHolder(itemView: View) : OngoingViewHolder(itemView) {
        val image: SimpleDraweeView = itemView.findViewById(R.id.image)
        val fansText: TextView = itemView.findViewById(R.id.fans_text)
        val nameText: TextView = itemView.findViewById(R.id.name_text)
        val subtitleText: TextView = itemView.findViewById(R.id.subtitle_text)
        val blurredImage:SimpleDraweeView = itemView.findViewById(R.id.blurred_image)
        val overlay: View = itemView.findViewById(R.id.overlay)
    }

    class CampaignHeaderViewHolder(itemView: View) : OngoingViewHolder(itemView) {
        val moreButton = itemView.findViewById<TextView>(R.id.more)
        val listHead = itemView.findViewById<ListHead>(R.id.list_head)
    }

    class CampaignItemViewHolder(itemView: View) : OngoingViewHolder(itemView) {
        val image: SimpleDraweeView = itemView.findViewById(R.id.cover)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    }

    class CloseItemViewHolder(val binding: FrameButtonBinding): OngoingViewHolder(binding.root)

    class DividerViewHolder(itemView: View): OngoingViewHolder(itemView)

    class FallbackViewHolder(itemView: View): OngoingViewHolder(itemView)

    /**
     * Returning the row's own number is what lets onCreateViewHolder choose a holder without
     * looking at the item itself.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OngoingViewHolder {
        // Each type creates exactly one holder class, and onBindViewHolder depends on that pairing
        // when it casts the item at a position.
        val viewHolder = when (viewType) {
            OngoingItemType.USER_HEADER.type -> UserHeaderViewHolder(
                UserLargeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
            OngoingItemType.ACTIVITY_HEADER.type -> ActivityHeaderViewHolder(
                ListHeadButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
            OngoingItemType.ACTIVITY_ITEM.type -> ActivityItemViewHolder(
                UserItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )

            OngoingItemType.MERCH_HEADER.type -> MerchHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_head,
                    parent,
                    false
                )
            )
            OngoingItemType.MERCH_ITEM.type -> MerchItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.merch_item,
                    parent,
                    false
                )
            )
            OngoingItemType.CAMPAIGN_HEADER.type -> CampaignHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_head,
                    parent,
                    false
                )
            )
            OngoingItemType.CAMPAIGN_ITEM.type -> CampaignItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.campaign_item,
                    parent,
                    false
                )
            )
            // The binding is assembled by hand from the inflated frame_button view. It throws
            // NullPointerException, naming the id, if action_button is absent, and the FrameLayout
            // cast fails if the root is another view type.
            OngoingItemType.CLOSE_ITEM.type -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.frame_button,
                    parent,
                    false
                )
                val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.action_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.action_button)
                    )
                CloseItemViewHolder(
                    FrameButtonBinding(
                        view as FrameLayout,
                        button
                    )
                )
            }
            // Divider rows are inflated with the parent so they get layout params, which
            // onBindViewHolder later resizes.
            OngoingItemType.LAST_ITEM_DIVIDER_ITEM.type -> {
                DividerViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.divider,
                        parent,
                        false
                    )
                )
            }
            else -> FallbackViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.payment_result,
                    parent,
                    false
                )
            )
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: OngoingViewHolder, position: Int) {
        when (holder) {
            is UserHeaderViewHolder -> {
                // The cast holds because only USER_HEADER rows get this holder. The avatar URI is
                // null when the user has no profile, leaving the image empty.
                val item = getItem(position) as OngoingActivityItem.UserHeader
                val user = item.user
                val userItem = UserItem(user)
                val binding = holder.binding
                binding.user.avatar.setImageURI(user.profile?.image)
                binding.user.name.text = userItem.nickname
                binding.user.name.setAccredited(userItem.accredited)
                binding.user.metaText.text = userItem.welcomeMessage

            }

            is ActivityHeaderViewHolder -> {
                // The header item carries no data; only the fixed title is set and the more button
                // is hidden.
                val binding = holder.binding
                binding.moreBtn.setGone()
                binding.head.title.text = holder.itemView.context.getString(R.string.venue_activity)

            }

            is ActivityItemViewHolder -> {
                val item = getItem(position) as OngoingActivityItem.ActivityItem
                val activity =item.activity
                val binding = holder.binding
                binding.avatarImage.setImageURI(activity.image)
                // The activity name goes into the time text view, limited to two lines.
                binding.timeText.apply {
                    val name = activity.name
                    text = name
                    maxLines = 2
                }
                // Taps on an activity without an id are ignored instead of being reported.
                holder.itemView.setOnClickListener { activity.id?.let(listener::onVenueActivityClick) }
            }

            is MerchHeaderViewHolder -> {
                // The more button is hidden on every bind, so recycled headers never show it.
                val moreButton = holder.moreButton
                moreButton.setGone()
                holder.listHead.title.text = holder.itemView.context.getString(R.string.merch_list_title)

            }
            is MerchItemViewHolder -> {
                val item = getItem(position) as OngoingActivityItem.MerchItem
                val merch = item.merch

                // Every view whose visibility is set here is reset on each bind, so a recycled
                // holder never keeps the state of its previous item.
                holder.subtitleText.setGone()
                holder.overlay.setVisible()
                holder.blurredImage.run {
                    setVisible()
                    val image = merch.image
                    // A non-empty image URI fills both the sharp and the blurred view. Otherwise
                    // the sharp image is cleared before the placeholder is shown, so a recycled
                    // holder does not keep the previous merch picture, and the blurred view uses
                    // the same placeholder drawable.
                    if (!image.isNullOrEmpty()) {
                        holder.image.setImageURI(image)
                        setBlurredUriString(image)
                    } else {
                        val placeHolderImage =
                            AppCompatResources.getDrawable(holder.itemView.context, R.drawable.img_placeholder_merch)
                        // The cast selects the String overload of setImageURI for the null value.
                        holder.image.setImageURI(null as String?)
                        holder.image.hierarchy.setPlaceholderImage(placeHolderImage)
                        setBlurredResource(R.drawable.img_placeholder_merch)
                    }
                }
                    holder.nameText.text = merch.name
               // Only TOP_FOLLOWER exclusivity shows the fans line. Its text is still filled in
               // every case, with an empty fans name when the merch user has no lordeRio.
               val isExclusive = merch.exclusive ==Exclusive.TOP_FOLLOWER
                val fansText=holder.fansText
                fansText.setVisibleState(isExclusive)
                fansText.text = holder.itemView.context.getString(
                        R.string.exclusive_merch_fans_session,
                        merch.user.lordeRio?.fansName.orEmpty()
                    )

                holder.itemView.setOnClickListener {
                    listener.onMerchClick(merch.id.toString())
                }
            }
            is CampaignHeaderViewHolder -> {
                val moreButton = holder.moreButton
                moreButton.setGone()
                holder.listHead.title.text = holder.itemView.context.getString(R.string.campaign_toolbar_title)

            }
            is CampaignItemViewHolder -> {
                // The progress bar is hidden on every bind; the cover image is the only content
                // shown.
                val item = getItem(position) as OngoingActivityItem.CampaignItem
                val campaign = item.campaign

                holder.image.setImageURI(campaign.image)
                holder.progressBar.setGone()
                holder.itemView.setOnClickListener { listener.onCampaignClick(campaign.id.toString()) }
            }

            is CloseItemViewHolder -> {
                // Text and click handler are reset on each bind, so the button always reports to
                // the current listener.
                holder.binding.actionButton.setText(R.string.close_dialog)
                holder.binding.actionButton.setOnClickListener { listener.onCloseClick() }
            }
            is DividerViewHolder -> {
                // Height is set on each bind to dpToPxInt(20f), and the params are reassigned so
                // the view lays itself out again with the new size.
                holder.itemView.apply {
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = context.dpToPxInt(20f)
                    setLayoutParams(layoutParams)
                }

            }



        }
    }


    /**
     * These numbers are the view types RecyclerView sees, so they must stay distinct. Changing one
     * also changes which holder onCreateViewHolder builds for rows of that kind.
     */
    enum class OngoingItemType(val type:Int) {
        USER_HEADER (0),
        ACTIVITY_HEADER(1),
        ACTIVITY_ITEM(2),
        MERCH_HEADER(3),
        MERCH_ITEM(4),
        CAMPAIGN_HEADER(5),
        CAMPAIGN_ITEM(6),
        CLOSE_ITEM(7),
        LAST_ITEM_DIVIDER_ITEM(8),
    }

    class DiffCallback : DiffUtil.ItemCallback<OngoingActivityItem>() {
        override fun areContentsTheSame(
            oldItem: OngoingActivityItem,
            newItem: OngoingActivityItem
        ): Boolean {
            // None of the row classes override equals, so this compares identity. The shared
            // instance rows count as unchanged, while any freshly built entry wrapper counts as
            // changed and is rebound in place, even when its data is the same.
            return oldItem ==newItem
        }

        override fun areItemsTheSame(
            oldItem: OngoingActivityItem,
            newItem: OngoingActivityItem
        ): Boolean {
            // Header, close and divider rows are single per list; entries are matched by id.
            return when {
                // Comparing viewType first guarantees that both items have the same class, which
                // makes the casts in the id branches below safe.
                oldItem.viewType != newItem.viewType -> false
                oldItem.viewType == OngoingItemType.USER_HEADER.type -> true
                oldItem.viewType == OngoingItemType.ACTIVITY_HEADER.type -> true
                oldItem.viewType == OngoingItemType.MERCH_HEADER.type -> true
                oldItem.viewType == OngoingItemType.CAMPAIGN_HEADER.type -> true
                oldItem.viewType == OngoingItemType.CLOSE_ITEM.type -> true
                oldItem.viewType == OngoingItemType.LAST_ITEM_DIVIDER_ITEM.type -> true
                // Two activity rows are the same item when their ids match. For example, old and
                // new rows for id 7 keep their position and holder and are rebound, instead of
                // being removed and inserted again.
                oldItem.viewType == OngoingItemType.ACTIVITY_ITEM.type -> {
                    (oldItem as OngoingActivityItem.ActivityItem).activity.id == (newItem as OngoingActivityItem.ActivityItem).activity.id
                }

                oldItem.viewType == OngoingItemType.MERCH_ITEM.type -> {
                    (oldItem as OngoingActivityItem.MerchItem).merch.id == (newItem as OngoingActivityItem.MerchItem).merch.id
                }

                oldItem.viewType == OngoingItemType.CAMPAIGN_ITEM.type -> {
                    (oldItem as OngoingActivityItem.CampaignItem).campaign.id == (newItem as OngoingActivityItem.CampaignItem).campaign.id
                }

                else -> false}
        }
    }
}
