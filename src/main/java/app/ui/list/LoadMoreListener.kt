package app.ui.list

import app.paging.OnMoreListener

/**
 * Asked for the next page when a list is scrolled near its end; the same listener that
 * LoadMoreHelper takes, under the name some list screens use.
 */
fun interface LoadMoreListener : OnMoreListener
