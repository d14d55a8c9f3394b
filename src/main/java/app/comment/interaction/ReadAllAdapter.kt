package app.comment.interaction

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

/**
 * Header of the interaction list: one row with a "read all" button while [isShowReadAll] is set,
 * none otherwise. The screen flips the flag and calls notifyItemChanged(0); a tap calls [onReadAll].
 */
class ReadAllAdapter(private val onReadAll: () -> Unit) : RecyclerView.Adapter<ReadAllAdapter.ReadAllViewHolder>() {

    /** Whether the row shows its button; the row stays in the list so position 0 can be notified. */
    var isShowReadAll = false

    class ReadAllViewHolder(val button: MaterialButton, root: FrameLayout) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadAllViewHolder {
        val root = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val button = MaterialButton(parent.context).apply { setText(R.string.read_all) }
        root.addView(button, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return ReadAllViewHolder(button, root)
    }

    override fun onBindViewHolder(holder: ReadAllViewHolder, position: Int) {
        holder.itemView.visibility = if (isShowReadAll) android.view.View.VISIBLE else android.view.View.GONE
        holder.itemView.layoutParams.height = if (isShowReadAll) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        holder.button.setOnClickListener { onReadAll() }
    }
}
