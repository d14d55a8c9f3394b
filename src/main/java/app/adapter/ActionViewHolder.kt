/*
 * Binds a card's title and status text, sets a fixed icon on its button and sends button clicks to
 * a callback that takes no arguments.
 */
package app.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import com.lorvinix.lorvinix.R

class ActionViewHolder(
  private val itemBinding: CardBinding,
  private val onActionButtonClicked: () -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {

  fun bind(title: String, status: String) {
    with(itemBinding) {
      this.titleText.text = title
      this.subtitleText.text = status

      this.button.apply {
        icon = ContextCompat.getDrawable(
          context, R.drawable.uikit_nun_diamond
        )
        // Each bind replaces the listener, and the callback cannot tell which item was clicked.
        setOnClickListener { onActionButtonClicked() }
      }
    }
  }
}
