/*
 * Renders each PageTitle as one TextView row. The row shows the drawable resource at the start and
 * the string resource as text, with the count added in parentheses when there is one, and a tap
 * runs the item's playShuffle lambda. PageTitleItem and ListItemAdapterCompanion only pass their
 * arguments on to PageTitle, so the adapter treats all three alike, and TitleDiff keys rows by the
 * title resource id.
 */
package app.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The title row above a song list (placed first in a ConcatAdapter): an icon, the title and, when
 * given, the number of songs. Tapping the row plays the list shuffled.
 */
class PageTitleAdapter : ListAdapter<PageTitleAdapter.PageTitle, PageTitleAdapter.PageTitleViewHolder>(TitleDiff) {

    /**
     * Open so that the two subclasses below can extend it. As a plain class, not a data class, its
     * equality is by identity.
     */
    open class PageTitle(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        val playShuffle: () -> Unit,
        val count: Int?,
    )

    class PageTitleItem(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        playShuffle: () -> Unit,
        count: Int?,
    ) : PageTitle(icon, title, playShuffle, count)

    class ListItemAdapterCompanion(
        @DrawableRes drawableRes: Int,
        @StringRes titleRes: Int,
        onClick: () -> Unit,
        count: Int?,
    ) : PageTitle(drawableRes, titleRes, onClick, count)

    class PageTitleViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageTitleViewHolder {
        val titleView = TextView(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // An 8dp gap between icon and text, which is 24 pixels at density 3.0.
            compoundDrawablePadding = (8 * resources.displayMetrics.density).toInt()
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return PageTitleViewHolder(titleView)
    }

    override fun onBindViewHolder(holder: PageTitleViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.titleView) {
            // The relative form puts the icon at the start side, on the left in left-to-right
            // layouts and on the right in right-to-left ones; 0 means no drawable on the other
            // sides.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
            val title = context.getString(item.title)
            // e.g. "My likes (12)"; without a count only the title shows.
            text = item.count?.let { "$title ($it)" } ?: title
            // The lambda is captured from the item at bind time and is replaced only when the row
            // is bound again.
            setOnClickListener { item.playShuffle() }
        }
    }

    private object TitleDiff : DiffUtil.ItemCallback<PageTitle>() {
        /**
         * The title resource id is the key, so two items with the same string resource count as
         * one row.
         */
        override fun areItemsTheSame(oldItem: PageTitle, newItem: PageTitle): Boolean = oldItem.title == newItem.title

        /**
         * playShuffle is not compared, so a new item that differs only in its lambda does not
         * cause a rebind, and the row keeps the lambda from its last bind.
         */
        override fun areContentsTheSame(oldItem: PageTitle, newItem: PageTitle): Boolean =
            oldItem.icon == newItem.icon && oldItem.count == newItem.count
    }
}
