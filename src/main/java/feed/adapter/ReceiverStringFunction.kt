/*
 * A (String) -> Unit function that passes a tag to onTagClicked.
 */
package feed.adapter

class ReceiverStringFunction(private val receiver: FeedViewHolder.FeedListener) : (String) -> Unit {
    override fun invoke(value: String) = receiver.onTagClicked(value)
}
