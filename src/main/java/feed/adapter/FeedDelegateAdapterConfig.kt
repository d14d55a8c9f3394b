/*
 * Display flags for feed delegate adapters. Three must be passed, and the rest default to false.
 */
package feed.adapter

data class FeedDelegateAdapterConfig(
    val showComment: Boolean,
    val showBottomDivider: Boolean,
    val showBorderLayout: Boolean = false,
    val enableShowPinTopMenuItem: Boolean,
    val enableShowTopFeedTag: Boolean = false,
    val matchParentWidth: Boolean = false
)
