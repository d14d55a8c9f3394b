/*
 * Renders a single "see more" button row in a delegated list. The item has a fixed id and no
 * changing content, so every instance is equal to every other. createViewHolder builds the binding
 * around the button, and bindItem shows the button and routes clicks to the listener, or hides it
 * when no listener was given.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonRowBinding
import app.core.AdapterItem
import app.core.Entity2
import app.notification.ResponseConverter
import app.ui3.ViewHelper
import app.util.setGone
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

/**
 * The lambda claims only entities for which the ResponseConverter(19) check returns exactly true.
 */
class SeeMoreDelegate(val listener: SeeMoreListener?) :
    AdapterDelegate<SeeMoreDelegate.Item, SeeMoreDelegate.SeeMoreViewHolder>(
        { ResponseConverter(19)(it) == true }
    ) {

    // content is always Unit, so equality and hashing come down to the constant id.
    class Item : AdapterItem {
        // Long.MAX_VALUE as a fixed id
        override val id: String = "9223372036854775807"
        val content: Unit = Unit

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            return this.id == other.id && this.content == other.content
        }

        override fun hashCode(): Int =
            31 * id.hashCode() + content.hashCode()

        override fun toString(): String =
            "Item(id=$id, content=$content)"

        /** The row holds nothing that changes, so a change always rebinds it whole. */
        override fun evaluate(other: Any): AdapterItem.AdapterPayload = AdapterItem.AdapterPayload.Empty
    }

    interface SeeMoreListener {
        fun onSeeMoreClick()
    }

    // The listener is copied from the delegate when each holder is created.
    class SeeMoreViewHolder(val binding: ButtonRowBinding, val listener: SeeMoreListener?) : RecyclerView.ViewHolder(binding.root)

    // Ignores the item and all payloads; only listener presence decides what is shown.
    override fun bindItem(item: Entity2, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any?>) {
        val viewHolder = holder as SeeMoreViewHolder
        val listener = viewHolder.listener

        viewHolder.binding.apply {
            if (listener != null) {
                button.setVisible()
                // Reads the holder's listener at click time.
                button.setOnClickListener { viewHolder.listener?.onSeeMoreClick() }
            } else {
                button.setGone()
            }
        }
    }

    // Throws naming the id when the layout lacks the button.
    override fun createViewHolder(parent: ViewGroup): SeeMoreViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.button_row, parent, false)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.seeMoreButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.seeMoreButton))
        // Assumes the inflated root is a LinearLayout.
        val binding = ButtonRowBinding(view as LinearLayout, button)
        return SeeMoreViewHolder(binding, listener)
    }

}
