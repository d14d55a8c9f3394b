/*
 * Declares the audition player contract as the feed list callbacks alone, adding no members.
 */
package app.presenter2

import app.feed.list.FeedCallbacks

interface AuditionPlayerContract : FeedCallbacks
