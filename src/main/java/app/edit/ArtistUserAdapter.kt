/*
 * Shows featuring artists in a RecyclerView, with each FeaturingUser wrapped in one of three
 * sealed ArtistAdapterItem subclasses that decide the confirmation label. Callers hand in lists
 * through ListAdapter's submitList, and DIFF_CALLBACK matches two items only when they are the
 * same subclass. Binding fills the user widget from either an SvUser or a NonSvUser and then sets
 * the status label. Tapping a row passes its FeaturingUser to the listener given to the
 * constructor.
 */
package app.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.UserTextItemBinding
import app.display.UserItem
import app.edit.ArtistUserAdapter.ArtistAdapterItem.ConfirmedArtists
import app.edit.ArtistUserAdapter.ArtistAdapterItem.NoneStatusArtists
import app.edit.ArtistUserAdapter.ArtistAdapterItem.UnConfirmedArtists
import app.featuring.FeaturingUser
import app.featuring.FeaturingUser.NonSvUser
import app.featuring.FeaturingUser.SvUser
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.view.widget.ListUser

class ArtistUserAdapter(private val onUserRemoveClickedListener: (FeaturingUser) -> Unit) :
    ListAdapter<ArtistUserAdapter.ArtistAdapterItem, ArtistUserAdapter.ArtistViewHolder>(
        DIFF_CALLBACK
    ) {

    class ArtistViewHolder(
        val itemBinding: UserTextItemBinding,
        val onUserRemoveClickedListener: (FeaturingUser) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Meta text is switched on once per holder, because every bind branch below writes meta
         * text.
         */
        init {
            val config = ListUser.ListUserVisibilityConfig(isShowMetaText = true)
            itemBinding.user.setListUserVisibilityConfig(config)
        }
    }

    /**
     * The user property is overridden in each data class, so its equals and hashCode compare the
     * wrapped FeaturingUser.
     */
    sealed class ArtistAdapterItem(open val user: FeaturingUser) {
        data class NoneStatusArtists(override val user: FeaturingUser) : ArtistAdapterItem(user)
        data class ConfirmedArtists(override val user: FeaturingUser) : ArtistAdapterItem(user)
        data class UnConfirmedArtists(override val user: FeaturingUser) : ArtistAdapterItem(user)
    }

    /**
     * The ordinals serve as view types (NONE 0, CONFIRMED 1, UNCONFIRMED 2), so RecyclerView
     * reuses a holder only for rows with the same status.
     */
    enum class ArtistStatus {
        NONE_STATUS_ARTISTS,
        CONFIRMED_ARTISTS,
        UNCONFIRMED_ARTISTS,
    }

    /**
     * The when has no else branch because ArtistAdapterItem is sealed, so it covers every case.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NoneStatusArtists -> ArtistStatus.NONE_STATUS_ARTISTS.ordinal
            is ConfirmedArtists -> ArtistStatus.CONFIRMED_ARTISTS.ordinal
            is UnConfirmedArtists -> ArtistStatus.UNCONFIRMED_ARTISTS.ordinal
        }
    }

    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        val item = getItem(position)
        val user = item.user
        val binding = holder.itemBinding
        when (user) {
            is SvUser -> {
                val svUser = UserItem(user.user)
                binding.user.run {
                    setNickName(svUser.nickname)
                    setAccredited(svUser.accredited)
                    setMetaText(svUser.getWelcomeMessage())
                    setAvatarImageURI(svUser.imageUri)
                }
            }
            is NonSvUser -> {
                binding.user.run {
                    // A NonSvUser gets a fixed note, a generic add-user avatar and is never
                    // accredited, since it has no profile data to show.
                    setMetaText(holder.itemView.context.getString(R.string.manager_nonsv_note_text))
                    setNickName(user.name)
                    setAccredited(false)
                    setAvatarImageResource(R.drawable.ic_add_user_48dp)
                }
            }
        }
        // The listener is set again on each bind, so a recycled holder reports the user now bound
        // to it and not an earlier one.
        binding.root.setOnClickListener {
            holder.onUserRemoveClickedListener(user)
        }
        val context = binding.root.context
        val confirmedStatus = binding.confirmedStatus
        // Every branch sets the label, so a recycled row never keeps an earlier row's status text
        // or color.
        when (item) {
            is NoneStatusArtists -> confirmedStatus.setGone()
            is ConfirmedArtists -> {
                confirmedStatus.setVisible()
                confirmedStatus.text = context.getString(R.string.roles_setting_roles_confirmed)
                confirmedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_green))
            }
            is UnConfirmedArtists -> {
                confirmedStatus.setVisible()
                confirmedStatus.text = context.getString(R.string.roles_setting_roles_pending)
                confirmedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_red))
            }
        }
    }

    /**
     * viewType is ignored, so all three statuses inflate the same UserTextItemBinding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder {
        return ArtistViewHolder(
            UserTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onUserRemoveClickedListener
        )
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ArtistAdapterItem>() {
            override fun areContentsTheSame(
                oldItem: ArtistAdapterItem,
                newItem: ArtistAdapterItem
            ): Boolean = when {
                // Contents match only when both items have the same status and equal
                // FeaturingUsers, and mixed statuses fall to false.
                oldItem is NoneStatusArtists && newItem is NoneStatusArtists -> oldItem.user == newItem.user
                oldItem is ConfirmedArtists && newItem is ConfirmedArtists -> oldItem.user == newItem.user
                oldItem is UnConfirmedArtists && newItem is UnConfirmedArtists -> oldItem.user == newItem.user
                else -> false
            }

            override fun areItemsTheSame(oldItem: ArtistAdapterItem, newItem: ArtistAdapterItem): Boolean {
                return when {
                    // Identity is the userId within one status. A user who moves from UnConfirmed
                    // to Confirmed is therefore treated as one removed item and one inserted item.
                    oldItem is NoneStatusArtists && newItem is NoneStatusArtists -> oldItem.user.userId() == newItem.user.userId()
                    oldItem is ConfirmedArtists && newItem is ConfirmedArtists -> oldItem.user.userId() == newItem.user.userId()
                    oldItem is UnConfirmedArtists && newItem is UnConfirmedArtists -> oldItem.user.userId() == newItem.user.userId()
                    else -> false
                }
            }
        }
    }
}
