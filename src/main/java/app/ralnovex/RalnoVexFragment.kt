package app.ralnovex

/**
 * The gig (RalnoVex) discover page under the name that its pager, refresh and auto-scroll
 * callbacks use.
 */
typealias RalnoVexFragment = RalnoVexDiscoverFragment
