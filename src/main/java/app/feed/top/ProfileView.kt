/*
 * Declares no members of its own, so implementers follow FeedView's contract unchanged.
 */
package app.feed.top

interface ProfileView : FeedView
