/*
 * Shows an artist's members under one header, each as a single text line made of the member's
 * title, a full-width colon and a name. When a member has a linked user, the name is that user's
 * nickname, coloured and made clickable so a tap reports the member to the listener; otherwise it
 * is the member's plain name. View types are MemberViewType ordinals, which onCreateViewHolder
 * turns back into the enum. ListAdapter diffs submitted lists with ArtistMemberDiffCallback.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TextFrameBinding
import app.ui3.ViewHelper
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ArtistMember

class ArtistMemberAdapter(val listener: ArtistMemberListener) :
    ListAdapter<ArtistMemberAdapter.MemberListItem, RecyclerView.ViewHolder>(ArtistMemberAdapter.ArtistMemberDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MemberListItem.ArtistMemberItem -> MemberViewType.ARTIST_MEMBER.ordinal
            is MemberListItem.HeaderItem -> MemberViewType.HEADER.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (val item = getItem(position)) {
            is MemberListItem.ArtistMemberItem -> {
                // A holder of the wrong type is left as it is rather than cast, so a mismatch
                // leaves the row unbound instead of crashing.
                if (holder !is ArtistMemberViewHolder) return
                val member = item.artistMember
                val title = member.title
                val subtext = if (member.user != null) {
                    val name = member.user?.profile?.nickname
                    val spannable = SpannableString(name)
                    // The spans cover only the name, and appending it to the builder below carries
                    // them along, so the title stays uncoloured and untappable.
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff0099)),
                        0,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            // Keeps the superclass's default link styling except for the
                            // underline.
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            // Reports the whole member, not just its user.
                            listener.onArtistMemberClick(member)
                        }
                    }, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable
                } else {
                    // Without a user there is no span, so the name is plain and not tappable.
                    SpannableString(member.name)
                }
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(title)
                // For a title Vocal and a nickname Ana the line reads Vocal：Ana, with only Ana
                // coloured and tappable.
                spannableStringBuilder.append("：")
                spannableStringBuilder.append(subtext)

                holder.binding.text.text = spannableStringBuilder
                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod;
                // without this line onClick never runs.
                holder.binding.text.movementMethod = LinkMovementMethod.getInstance()
            }
            is MemberListItem.HeaderItem -> {
                if (holder !is SectionHeaderViewHolder) return
                // HeaderItem carries no data, so the title comes from the string resource on every
                // bind.
                val title = context.getString(R.string.artist_info_player_member_title)
                holder.bind(title, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (MemberViewType.entries[viewType]) {
            MemberViewType.HEADER -> {
                val binding = ViewHelper.inflateSectionHeader(parent, parent, "inflate(...)")
                SectionHeaderViewHolder(binding)
            }
            MemberViewType.ARTIST_MEMBER -> {
                // Inflates the text frame item layout and binds its text view
                val view = ViewHelper.inflate(parent, R.layout.text_frame, parent, false)
                // A missing subtitleText view throws with the resource name, so a broken layout
                // fails when the row is created rather than later.
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.subtitleText)
                    )
                // The cast assumes that the root of text_frame is a FrameLayout.
                val binding = TextFrameBinding(view as FrameLayout, textView)
                ArtistMemberViewHolder(binding)
            }
        }
    }

    sealed class MemberListItem {
        data class ArtistMemberItem(val artistMember: ArtistMember) : MemberListItem()
        /**
         * As a data object, every HeaderItem equals every other, so diffing treats the header as
         * one unchanged item.
         */
        data object HeaderItem : MemberListItem()
    }

    enum class MemberViewType {
        HEADER, ARTIST_MEMBER
    }

    class ArtistMemberViewHolder(val binding: TextFrameBinding) : RecyclerView.ViewHolder(binding.root)

    class ArtistMemberDiffCallback : DiffUtil.ItemCallback<MemberListItem>() {
        override fun areItemsTheSame(oldItem: MemberListItem, newItem: MemberListItem): Boolean {
            return if (oldItem is MemberListItem.ArtistMemberItem && newItem is MemberListItem.ArtistMemberItem) {
                oldItem.artistMember.id == newItem.artistMember.id
            } else {
                // Reached for any pair that is not two members, so only two headers match; a
                // header against a member gives false.
                oldItem is MemberListItem.HeaderItem && newItem is MemberListItem.HeaderItem
            }
        }

        override fun areContentsTheSame(oldItem: MemberListItem, newItem: MemberListItem): Boolean {
            return oldItem == newItem
        }
    }

    interface ArtistMemberListener {
        fun onArtistMemberClick(artistMember: ArtistMember)
    }
}
