/*
 * Marker contract: the top feed screen's view adds nothing to FeedView.
 */
package app.feed.top

interface TopFeedView: FeedView
