/*
 * Shows a list of albums, optionally preceded by a section header, as a RecyclerView list.
 * submitSections filters the albums and wraps them in ListItem entries. Each entry binds itself to
 * its holder, so getItemViewType and onCreateViewHolder must agree on which holder class each
 * entry gets. Click handling is attached on every bind with the holder and the current album. The
 * diff callback identifies albums by id and headers by title.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SimpleDraweeProfileBinding
import app.comment.interaction.ActionClickListener
import app.comment.interaction.DialogClickListener
import app.display.PlayableVisibilityChecker
import app.display.PlayableVisibilityChecker.Visibility
import app.player.ResponseMapper2
import app.ui3.ViewHelper
import app.util.dpToPxInt
import app.util.joinWithBullets
import app.util.setGone
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album

class AlbumListAdapter(
    private val listener: AlbumListener,
    private val fixedWidth: Boolean,
) : ListAdapter<AlbumListAdapter.ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Adds an album-level callback on top of the inherited playable-item click.
     */
    interface AlbumListener : OnPlayableItemClickListener {
        fun onAlbumClick(album: Album)
    }

    /**
     * A null title gives no header and null items give no albums, so both null submits an empty
     * list. For example, title "New" and two albums gives [Header, Album, Album].
     */
    fun submitSections(title: String?, items: List<Album>?) {
        // toMutableList works on a copy, so removing entries never changes the caller's list.
        val list = items?.toMutableList()
            // Drops every album for which the wrapped ResponseMapper2(19) returns true.
            // FunctionPredicate casts that result to Boolean, so any other result type throws
            // ClassCastException here.
            if (list !== null) list.removeIf(
                FunctionPredicate(
                    ResponseMapper2(
                        19
                    )
                )
            )
        submitList(buildList {
            title?.let {
                add(ListItem.HeaderItem(it))
            }
            list?.forEach {
                add(ListItem.AlbumItem(it))
            }
        })
    }

    /**
     * The ordinal is the RecyclerView view type, and onCreateViewHolder turns it back into a
     * constant through values(), so both directions use the same ordering.
     */
    enum class ItemViewType{
        ALBUM,
        HEADER
    }

    sealed class ListItem {

        abstract fun bind(holder: RecyclerView.ViewHolder)

        data class AlbumItem(val album: Album) : ListItem(){
            override fun bind(holder: RecyclerView.ViewHolder) {
                // The cast holds only because getItemViewType maps AlbumItem to ALBUM, which
                // creates an AlbumViewHolder.
                with(holder as AlbumViewHolder) {
                    with(PlayableVisibilityChecker(album).getVisibility()) {
                        // Every branch sets the status view's visibility explicitly, so a recycled
                        // row never keeps a label from its previous album. The label shows only
                        // for the two author cases; all other states hide it.
                        when (this) {
                            Visibility.PUBLIC -> {
                                binding.status.setGone()
                            }
                            Visibility.PRIVATE_BUT_I_AM_AUTHOR -> {
                                binding.status.setVisible()
                                binding.status.text = binding.root.context.getString(R.string.status_private)
                            }
                            Visibility.BLOCKED_BUT_I_AM_AUTHOR -> {
                                binding.status.setVisible()
                                binding.status.text = binding.root.context.getString(R.string.song_status_blocked_author)
                            }
                            Visibility.PRIVATE, Visibility.BLOCKED, Visibility.DELETE -> {
                                binding.status.setGone()
                            }
                        }
                    }
                    with(binding) {
                        draweeImage.setImageURI(album.image)
                        textBottom.text = album.name
                        // listOfNotNull drops a missing year or nickname, so an album with a year
                        // but no user shows only the year, with no dangling separator.
                        textMiddle.text = listOfNotNull(
                            album.publishAt?.year,
                            album.user?.profile?.nickname
                        ).joinWithBullets()
                        // Both listeners are rebuilt on each bind so they carry the album now
                        // shown, not the one this recycled holder showed before.
                        button.setOnClickListener(
                            ActionClickListener(
                                holder,
                                album,
                                5
                            )
                        )
                        root.setOnClickListener(
                            DialogClickListener(
                                holder,
                                album,
                                1
                            )
                        )
                        // The name comes from the image view's own hashCode, so it stays with the
                        // view instance whichever album the holder shows.
                        draweeImage.transitionName = "PLAYABLE_ITEM_LIST_${draweeImage.hashCode()}"
                    }
                }
            }
        }

        data class HeaderItem(val title: String) : ListItem() {
            override fun bind(holder: RecyclerView.ViewHolder) {
                with(holder as SectionHeaderViewHolder) {
                    // Passes null as the header's second argument.
                    bind(title, null)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed ListItem, so a new subclass will not compile
        // until it gets a view type here.
        return when(getItem(position)){
            is ListItem.AlbumItem -> ItemViewType.ALBUM.ordinal
            is ListItem.HeaderItem -> ItemViewType.HEADER.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each lookup sets missingId before it runs, so the exception names the first required
        // view that is absent. roleRow must exist but is not kept in the binding. The views are
        // passed to SimpleDraweeProfileBinding by position, so their order must match its
        // constructor.
        return when(ItemViewType.values()[viewType]){
            ItemViewType.ALBUM -> {
                val view = ViewHelper.inflate(parent, R.layout.simple_drawee_profile, parent, false)
                var missingId = R.id.avatar
                val draweeImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.avatar)
                if (draweeImage != null) {
                    missingId = R.id.playBtnView
                    val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.playBtnView)
                    if (button != null) {
                        missingId = R.id.nameText
                        val statusView = ViewBindings.findChildViewById<TextView>(view, R.id.nameText)
                        if (statusView != null) {
                            missingId = R.id.subtitleView
                            val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleView)
                            if (subtitleView != null) {
                                missingId = R.id.subtitleText
                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleText)
                                if (titleView != null) {
                                    missingId = R.id.roleRow
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.roleRow) != null) {
                                        val binding = SimpleDraweeProfileBinding(
                                            statusView,
                                            subtitleView,
                                            titleView,
                                            view as ConstraintLayout,
                                            draweeImage,
                                            button
                                        )
                                        return AlbumViewHolder(
                                            binding = binding,
                                            listener = listener,
                                            fixedWidth = fixedWidth
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Header rows get a SectionHeaderViewHolder wrapping the inflated section header view.
            ItemViewType.HEADER -> SectionHeaderViewHolder(
                ViewHelper.inflateSectionHeader(parent, parent, "inflate(...)")
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Delegates to the entry's own bind, which casts the holder to the type its view type
        // created.
        getItem(position).bind(holder)
    }

    class AlbumViewHolder(
        val binding: SimpleDraweeProfileBinding,
        val listener: AlbumListener,
        fixedWidth: Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The width does not depend on the album, so it is set once at creation: 160 dp converted
         * by dpToPxInt, with wrap-content height, replacing the inflated layout params.
         */
        init {
            if(fixedWidth) {
                binding.root.layoutParams = ViewGroup.LayoutParams(binding.root.context.dpToPxInt(160f), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean {
            // Mixed kinds never match, so an album and a header are never treated as the same row.
            // Renaming a header counts as a removal plus an insertion, because the title is its
            // identity.
            return if (oldItem is ListItem.AlbumItem && newItem is ListItem.AlbumItem) {
                oldItem.album.id == newItem.album.id
            } else if (oldItem is ListItem.HeaderItem && newItem is ListItem.HeaderItem) {
                oldItem.title == newItem.title
            } else {
                false
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean {
            // Data class equality compares the wrapped Album or title, so any change in an album's
            // fields rebinds the row.
            return oldItem == newItem
        }
    }
}
