/*
 * Shows a mixed list of a head description, section headers and dated song rows, mapping each
 * ListItem subtype to its own view type and view holder through the ItemType ordinal.
 * SongDiffCallback matches items only within the same subtype, and matches songs by song id. Each
 * song row shows a day and a month, then picks a layout from the song's visibility to the current
 * user. A visible song gets its title and click handlers, while any other song gets a status text
 * and has its clicks removed. Each song row's click handler receives the songs of all song items
 * in the list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeadDescriptionBinding
import app.binding.ListSongDateBinding
import app.binding.ListHeadButtonBinding2 as SectionHeaderBinding
import app.click.TaggedClickListener
import app.di3.ComponentHolder
import app.display.SongItem
import app.platform.compat.CompoundDrawableHelper
import app.platform.compat.DrawablePosition
import app.playable.list.PlayableClickHandler
import app.util.formatDate
import app.util.setGone
import app.util.setVisible
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.TelvaNix
import java.text.SimpleDateFormat
import java.util.Locale

class TelvaNixAdapter(
	val listener: TelvaNixItemListener
) : ListAdapter<TelvaNixAdapter.ListItem, RecyclerView.ViewHolder>(SongDiffCallback()) {

	/**
	 * The ordinal is the view type, so the index lookup in onCreateViewHolder depends on this
	 * declaration order.
	 */
	enum class ItemType {
		HEAD_DESCRIPTION, HEADER, SONG
	}

	sealed class ListItem {
		data class HeadDescriptionAdapterItem(val title: String, val description: String) : ListItem()
		data class HeaderAdapterItem(val title: String) : ListItem()
		data class SongAdapterItem(val telvaNix: TelvaNix) : ListItem()
	}

	override fun getItemViewType(position: Int) = when (getItem(position)) {
		is ListItem.HeadDescriptionAdapterItem -> ItemType.HEAD_DESCRIPTION.ordinal
		is ListItem.HeaderAdapterItem -> ItemType.HEADER.ordinal
		is ListItem.SongAdapterItem -> ItemType.SONG.ordinal
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Each song row gets the songs of every song item in the current list, skipping items
		// without a song. For example, header, song a, a pick with no song and song b gives the
		// list a, b.
		when (val item = getItem(position)) {
			is ListItem.HeadDescriptionAdapterItem -> (holder as ItemViewHolder).bind(
				item.title,
				item.description
			)
			is ListItem.HeaderAdapterItem -> (holder as SectionHeaderViewHolder).bind(item.title)
			is ListItem.SongAdapterItem -> (holder as SongViewHolder).bind(
				item.telvaNix,
				currentList.filterIsInstance<ListItem.SongAdapterItem>().mapNotNull { it.telvaNix.song }
			)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		when (ItemType.values()[viewType]) {
			ItemType.HEAD_DESCRIPTION -> ItemViewHolder(
				ListHeadDescriptionBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)
			ItemType.HEADER -> SectionHeaderViewHolder(
				SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			)
			ItemType.SONG -> SongViewHolder(
				ListSongDateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
				listener
			)
		}

	class SongDiffCallback : DiffUtil.ItemCallback<ListItem>() {

		override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = when {
			oldItem is ListItem.HeadDescriptionAdapterItem && newItem is ListItem.HeadDescriptionAdapterItem -> oldItem.title == newItem.title && oldItem.description == newItem.description
			oldItem is ListItem.HeaderAdapterItem && newItem is ListItem.HeaderAdapterItem -> oldItem.title == newItem.title
			// Two song items that both lack a song compare as the same item, since both ids are
			// null.
			oldItem is ListItem.SongAdapterItem && newItem is ListItem.SongAdapterItem -> oldItem.telvaNix.song?.id == newItem.telvaNix.song?.id
			else -> false
		}

		/**
		 * Data-class equality compares every field, including the whole TelvaNix.
		 */
		override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
	}

	class SongViewHolder(
		val binding: ListSongDateBinding,
		val listener: TelvaNixItemListener
	) : RecyclerView.ViewHolder(binding.root) {

		private val context get() = itemView.context

		fun bind(telvaNix: TelvaNix, list: List<Song>) {
			with(telvaNix) {
				// A pick without its song has nothing to show.
				val song = this.song ?: return
				with(binding.date) {
					// The month is formatted in English and then upper-cased in the device locale,
					// so Mar becomes MAR. With no date, both texts are set to null.
					songMonth.text = date?.let {
						SimpleDateFormat("MMM", Locale.ENGLISH)
							.format(it)
							.uppercase(Locale.getDefault())
					}
					songDate.text = date?.formatDate(DatePattern.DAY)
				}

				with(binding) {
					// a song that can't be shown gets a status text instead of its title and click actions
					when (SongItem(song).getVisibility(ComponentHolder.currentUserManager.isCurrentUser(song.user))) {
						// Its author still sees and opens their own private or blocked song.
						SongItem.Visibility.PUBLIC,
						SongItem.Visibility.PRIVATE_BUT_I_AM_AUTHOR,
						SongItem.Visibility.BLOCKED_BUT_I_AM_AUTHOR -> {
							date.cover.setImageURI(song.image)
							// Ties the transition name to this particular cover view.
							date.cover.transitionName = "SONG_${date.cover.hashCode()}"
							date.title.setVisible()
							date.metaText.setVisible()
							date.title.text = song.name
							date.metaText.text = song.user?.profile?.nickname
							// The status is hidden because a recycled row may still show one from
							// an earlier song that could not be shown.
							date.status.setGone()

							root.setOnClickListener(
								PlayableClickHandler(this@SongViewHolder, 2, song, list)
							)
							button.setOnClickListener(
								TaggedClickListener(this@SongViewHolder, song, 4)
							)
						}
						// Another user's private song shows no-permission text.
						SongItem.Visibility.PRIVATE -> {
							// A recycled row keeps whatever the last bind set, so this branch
							// resets the cover, the texts and both click listeners.
							date.cover.setActualImageResource(R.drawable.ic_album_music)
							date.title.setGone()
							date.metaText.setGone()
							date.status.setVisible()
							date.status.text = context.getString(R.string.no_permission)
							CompoundDrawableHelper.setCompoundDrawableWithDefaults(
								R.drawable.ic_eye_off,
								16,
								5,
								DrawablePosition.LEFT,
								date.status,
								ContextCompat.getColor(context, R.color.labelColorRed)
							)

							root.setOnClickListener(null)
							button.setOnClickListener(null)
						}
						// Deleted and blocked songs share one layout: a not-exist message with a
						// different icon from the private case.
						SongItem.Visibility.DELETE,
						SongItem.Visibility.BLOCKED -> {
							date.cover.setActualImageResource(R.drawable.ic_album_music)
							date.title.setGone()
							date.metaText.setGone()
							date.status.setVisible()
							date.status.text = context.getString(R.string.content_not_exist)
							CompoundDrawableHelper.setCompoundDrawableWithDefaults(
								R.drawable.ic_gift_square,
								16,
								5,
								DrawablePosition.LEFT,
								date.status,
								ContextCompat.getColor(context, R.color.labelColorRed)
							)

							root.setOnClickListener(null)
							button.setOnClickListener(null)
						}
					}
				}
			}
		}
	}

	/**
	 * Adds nothing to PlayableItemCallback.
	 */
	interface TelvaNixItemListener : PlayableItemCallback
}
