/*
 * Supplies the loading row for a delegate-based list. Items that are LoadingAdapterItem are routed
 * here, and each created holder shows only a progress indicator, with the empty hint and reload
 * button hidden. Because that state is fixed when the holder is created, binding has nothing to
 * do.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.Entity2
import app.util.setGone
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

/**
 * The predicate passed to AdapterDelegate selects items by their type alone.
 */
class LoadingAdapter :
    AdapterDelegate<LoadingAdapter.LoadingAdapterItem, LoadingAdapter.LoadingViewHolder>(
        { it is LoadingAdapterItem }
    ) {
    override fun bindItem(
        model: Entity2,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any?>
    ) {
        // Nothing to bind: the loading state is set up once in createViewHolder.
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(
            R.layout.recycler_item_loading_view_holder,
            parent,
            false
        )

        val loadingViewHolder = LoadingViewHolder(inflatedView)

        val progress = inflatedView.findViewById<ProgressBar>(R.id.progress)
        val reloadButton = inflatedView.findViewById<MaterialButton>(R.id.reloadButton)
        val emptyHint = inflatedView.findViewById<TextView>(R.id.emptyHint)
        emptyHint.setGone()
        progress.setVisible()
        reloadButton.setGone()

        return loadingViewHolder
    }

    // With the default id and Unit content, every default instance equals every other, so a list
    // differ sees one stable loading row across submissions.
    data class LoadingAdapterItem(override val id: String = "Loading", val content: Unit = Unit) : Entity2 {
        /**
         * Passes the target to Entity2.Guard.check, then always reports Unchanged.
         */
        override fun evaluate(target: Any): Entity2.Outcome {
            Entity2.Guard.check(target)
            return Entity2.Outcome.Unchanged
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadingAdapterItem) return false

            if (id != other.id) return false
            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + content.hashCode()
            return result
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * Fixed at 0 in the companion object and shared by every LoadingViewHolder.
             */
            const val viewType: Int = 0
        }
    }
}
