package feed.adapter

/**
 * Data-class equality over all four fields decides areContentsTheSame; only image decides
 * identity.
 */
data class PostFeedImageAdapterItem(
    val id : String?,
    val type : String?,
    val image : String,
    val showError : Boolean
)

/** An image of a feed being written, as the post screens hand it to [PostFeedImageAdapter]. */
typealias PostFeedImageItem = PostFeedImageAdapterItem
