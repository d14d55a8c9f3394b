/*
 * Forwards a click on a card's view to the adapter's card listener, passing that card and its
 * holder's card layout.
 */
package app.clap4

import android.view.View
import com.lorvinix.lorvinix.model.domain.ClapCard

class ClapCardClickListener(
    val listener: ClapCollectionAdapter.CardClickListener,
    val clapCard: ClapCard,
    val presenter: ClapCollectionAdapter.CardViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onCardClick(clapCard, presenter.cardLayout)
    }
}
