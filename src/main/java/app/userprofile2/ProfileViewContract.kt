/*
 * Declares no members of its own; it only extends FeedView.
 */
package app.userprofile2

import app.feed.top.FeedView

interface ProfileViewContract : FeedView
