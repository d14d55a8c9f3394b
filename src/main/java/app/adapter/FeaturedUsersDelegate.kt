/*
 * Shows a horizontal strip of featured users as one row of a delegated list, with a fixed header
 * card and a retry button. createViewHolder inflates the layout and builds the bindings by hand,
 * failing fast when a required child view is missing. A full bind (empty payloads) creates a fresh
 * UserCardAdapter, stores it on the holder and shows either the retry button for Loading or the
 * list for Success. When both the old and new items hold user lists that differ, evaluate yields a
 * FeaturedUsersPayload, and a partial bind only resubmits those users to the adapter stored by an
 * earlier full bind.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ReadMoreOverlayBinding
import app.binding.RecyclerListBinding3 as RecyclerListBinding
import app.binding.UserLargeBinding as UserPlaceholderBinding
import app.core.AdapterItem
import app.core.Entity2
import app.core.AdapterItem.AdapterPayload
import app.presenter2.ResponseListMapper
import app.ui3.ViewHelper
import app.util.applyHorizontalPadding
import app.util.setGone
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.SvUserLarge
import kotlin.NoWhenBranchMatchedException

/**
 * The lambda passed to AdapterDelegate decides which entities this delegate claims: only those for
 * which the ResponseListMapper(14) check returns exactly true, so null or false means no.
 */
class FeaturedUsersDelegate(val listener: FeaturedUsersListener) : AdapterDelegate<FeaturedUsersDelegate.FeaturedUsersItem, FeaturedUsersDelegate.FeaturedUsersViewHolder>(
    { ResponseListMapper(14)(it) == true }
) {

    // userCardAdapter is assigned only by a full bind, so a payload bind on a holder that was
    // never fully bound throws UninitializedPropertyAccessException.
    class FeaturedUsersViewHolder(
        val binding: RecyclerListBinding,
        val listener: FeaturedUsersListener
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var userCardAdapter: UserCardAdapter

        init {
            // Runs once when the holder is created, so rebinding never applies the padding again.
            binding.list.applyHorizontalPadding(10, 0, 0, 75)
        }
    }

    // Every instance reports the same constant id, so only content tells two of these items apart
    // in equals.
    class FeaturedUsersItem(val content: FeaturedUsersContent) : AdapterItem {
        override val id: String = "FeaturedUsersFeedDelegateAdapter"

        /**
         * Loading is a singleton object, so it is equal only to itself, while Success compares by
         * its user list.
         */
        sealed class FeaturedUsersContent {
            object Loading : FeaturedUsersContent()

            /**
             * Equality depends only on the users list, so two separately built lists with equal
             * elements give equal Success values.
             */
            class Success(val users: List<User>) : FeaturedUsersContent() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Success) return false
                    if (users != other.users) return false
                    return true
                }

                override fun hashCode(): Int {
                    return users.hashCode()
                }

                override fun toString(): String {
                    return "UsersItem(user=$users)"
                }
            }

        }

        /**
         * A payload is built only when both sides are Success and their lists differ, and it
         * carries the users of other rather than of this item; e.g. Success([a, b]) against
         * Success([a, b, c]) gives a payload of [a, b, c], while Loading on either side or equal
         * lists give Empty.
         */
        override fun evaluate(other: Any): AdapterPayload {
            return if (other is FeaturedUsersItem && this.content is FeaturedUsersContent.Success && other.content is FeaturedUsersContent.Success && this.content.users != other.content.users) {
                FeaturedUsersPayload(other.content.users)
            } else {
                AdapterPayload.Empty
            }
        }

        /**
         * Because id is constant, this reduces in practice to comparing content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeaturedUsersItem) return false
            if (id != other.id) return false
            if (content != other.content) return false
            return true
        }

        /**
         * Built from the same two fields as equals, so equal items always share a hash.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + content.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdapterItem(id=$id, content=$content)"
        }
    }

    // Carries only the replacement list; bindItem uses it to update the existing card adapter
    // without rebuilding the row.
    class FeaturedUsersPayload(val users: List<User>) : AdapterPayload

    // Extends the card adapter's listener, so one object receives both card events and retry
    // clicks.
    interface FeaturedUsersListener : UserCardAdapter.Listener {
        fun onRetry()
    }

    // Each nested lookup first sets id (or placeholderId inside the user view) to the view it is
    // about to find, so the exception names the first missing one; featuredUsersView,
    // placeholderId and featuredUsersMaterialButton are only checked for presence and are not kept
    // in the binding.
    override fun createViewHolder(parent: ViewGroup): FeaturedUsersViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.user_placeholder, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var id = R.id.list
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
        if (list != null) {
            id = R.id.featuredUsersView
            if (ViewBindings.findChildViewById<View>(view, R.id.featuredUsersView) != null) {
                // Assumes the inflated root is a LinearLayout; any other root type throws
                // ClassCastException.
                val root = view as LinearLayout
                id = R.id.featuredUsersHeaderView
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.featuredUsersHeaderView)
                if (headerView != null) {
                    val headerSection = ReadMoreOverlayBinding.bind(headerView)
                    id = R.id.retryBtnView
                    val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.retryBtnView)
                    if (button != null) {
                        id = R.id.userView
                        val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.userView)
                        if (placeholderView != null) {
                            var placeholderId = R.id.placeholderId
                            if (ViewBindings.findChildViewById<MaterialButton>(placeholderView, R.id.placeholderId) != null) {
                                placeholderId = R.id.infoContainer
                                val infoContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(placeholderView, R.id.infoContainer)
                                if (infoContainer != null) {
                                    placeholderId = R.id.featuredUsersMaterialButton
                                    if (ViewBindings.findChildViewById<MaterialButton>(placeholderView, R.id.featuredUsersMaterialButton) != null) {
                                        placeholderId = R.id.medium
                                        val userView = ViewBindings.findChildViewById<SvUserLarge>(placeholderView, R.id.medium)
                                        if (userView != null) {
                                            // Also assumes the user view is a ConstraintLayout.
                                            val placeholderSection = UserPlaceholderBinding(placeholderView as ConstraintLayout, infoContainer, userView)
                                            val binding = RecyclerListBinding(root, list, headerSection, button, placeholderSection)
                                            return FeaturedUsersViewHolder(
                                                binding = binding,
                                                listener = listener
                                            )
                                        }
                                    }
                                }
                            }
                            // Reached when any lookup inside the user view fails; the name is
                            // resolved through that view's resources.
                            throw NullPointerException("Missing required view with ID: " + placeholderView.resources.getResourceName(placeholderId))
                        }
                    }
                }
            }
        }
        // Reached when any lookup directly under the root fails.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun bindItem(entity: Entity2, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any?>) {
        val item = entity as FeaturedUsersItem
        // Empty payloads mean a full rebind; otherwise the first FeaturedUsersPayload found is
        // applied and every other payload type is ignored, so a payload list without one leaves
        // the row unchanged.
        if (payloads.isEmpty()) {
            val content = item.content
            val viewHolder = holder as FeaturedUsersViewHolder
            val binding = viewHolder.binding
            val context = binding.root.context

            // The header card uses fixed crown art and text and hides its info container, whatever
            // the content.
            binding.placeholderSection.apply {
                userView.avatar.hierarchy.setPlaceholderImage(R.drawable.crown)
                userView.name.text = context.getString(R.string.title_featured_users)
                userView.metaText.text = context.getString(R.string.msg_featured_users)
                infoContainer.setGone()
            }

            binding.headerSection.readMoreText.text = context.getString(R.string.read_more_featured_users)

            // A new adapter is made on every full bind, so cards from a previous bind are dropped
            // rather than diffed.
            val adapter = UserCardAdapter(
                viewHolder.listener,
                UserCardAdapter.Config(true)
            )

            // Must be stored before any payload bind, which reads it from the holder.
            viewHolder.userCardAdapter = adapter

            binding.list.apply {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }

            // Loading shows the retry button in place of the list; Success hides the button and
            // fills the list.
            if (content == FeaturedUsersItem.FeaturedUsersContent.Loading) {
                binding.button.setVisible()
                binding.button.setOnClickListener { viewHolder.listener.onRetry() }
                binding.list.setGone()
            } else if (content is FeaturedUsersItem.FeaturedUsersContent.Success) {
                binding.button.setGone()
                binding.list.setVisible()
                viewHolder.userCardAdapter.submitList(content.users)
            } else {
                // The content class is sealed with only Loading and Success, so this branch runs
                // only for some other subclass.
                throw NoWhenBranchMatchedException()
            }
        } else {
            (payloads.mapNotNull { it as? FeaturedUsersPayload }.firstOrNull())?.let { payload ->
                (holder as FeaturedUsersViewHolder).userCardAdapter.submitList(payload.users)
            }
        }
    }
}
