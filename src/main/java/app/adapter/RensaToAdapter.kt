/*
 * Shows each PlaylistCategoryItem as a titled chip group with one chip per tag item and
 * multi-selection allowed. TagDiffCallback matches rows by section name. When only checked states
 * change, it returns a TagChangePayload, and the payload bind flips just those chips instead of
 * rebuilding the row. Chip toggles reach the TagListener through TagCheckedListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagInputBinding
import app.presenter.SwitchingCallback
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.model.domain.RensaTo
import com.lorvinix.lorvinix.view.widget.EditingInputTags

class RensaToAdapter(val listener: TagListener) :
	ListAdapter<PlaylistCategoryItem, RecyclerView.ViewHolder>(TagDiffCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		TagViewHolder(TagInputBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because onCreateViewHolder only creates TagViewHolder.
		with((holder as TagViewHolder).binding.tagsInput) {
			val item = getItem(position)
			title.setText(item.sectionName)
			group.isSingleSelection = false
			addTags(item.tagItems.map {
				EditingInputTags.Tag(it.tag.id, it.tag.name, it.checked)
			}, TagCheckedListener(holder))
		}
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
		payloads: MutableList<Any>
	) {
		with(holder as TagViewHolder) {
			if (payloads.isNotEmpty()) {
				// only update the checked state of the chips that changed
				((payloads[0] as? TagChangePayload)?.tagItems)?.forEach {
					// This lookup relies on chip view ids equalling tag ids, the same id
					// TagCheckedListener reads back. A chip that is not found is skipped, and only
					// the first payload is read.
					binding.tagsInput.group.findViewById<Chip>(it.tag.id)?.isChecked = it.checked
				}
			} else {
				super.onBindViewHolder(holder, position, payloads)
			}
		}
	}

	class TagChangePayload(val tagItems: List<TagItem>)

	class TagViewHolder(
		val binding: TagInputBinding,
		val listener: TagListener
	) : RecyclerView.ViewHolder(binding.tagsInput)

	class TagDiffCallback : DiffUtil.ItemCallback<PlaylistCategoryItem>() {

		/**
		 * Rows are identified by section name alone, so two sections with the same name count as
		 * one row.
		 */
		override fun areItemsTheSame(oldItem: PlaylistCategoryItem, newItem: PlaylistCategoryItem) =
			oldItem.sectionName == newItem.sectionName

		override fun areContentsTheSame(
			oldItem: PlaylistCategoryItem,
			newItem: PlaylistCategoryItem
		) = oldItem == newItem

		/**
		 * Returning null forces a full rebind, so a payload is built only when the name and the
		 * ordered tag list are unchanged.
		 */
		override fun getChangePayload(
			oldItem: PlaylistCategoryItem,
			newItem: PlaylistCategoryItem
		): Any? {
			if (oldItem.sectionName != newItem.sectionName) return null
			if (oldItem.tagItems.map { it.tag } != newItem.tagItems.map { it.tag }) return null

			// collect the new tag items whose checked state differs from the old one
			val tagItems = ArrayList<TagItem>()
			// For example, old x unchecked and y checked against new x checked and y checked gives
			// a payload holding only the new x.
			oldItem.tagItems.forEach { oldItemTagItem ->
				tagItems += newItem.tagItems.flatMap { newItemTagItem ->
					newItemTagItem
						.takeIf { it.tag == oldItemTagItem.tag && it.checked != oldItemTagItem.checked }
						?.let { listOf(it) }
						.orEmpty()
				}
			}

			return TagChangePayload(tagItems)
		}
	}

	interface TagListener {
		fun onTagChecked(tag: RensaTo, isChecked: Boolean, switchingCallback: SwitchingCallback)
	}
}
