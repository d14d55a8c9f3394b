package app.postfeed

import feed.adapter.PollOptionAdapter

/**
 * Creates the adapter of the poll end-time options; handed to `lazy`, so the adapter is built on
 * first use.
 */
class PollOptionsAdapterFactory : () -> PollOptionAdapter {
    override fun invoke(): PollOptionAdapter = PollOptionAdapter()
}
