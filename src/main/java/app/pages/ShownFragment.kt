package app.pages

import app.page.PageShownListener

/**
 * A page of a pager that is told when it is shown again: the same contract as
 * [PageShownListener], which every navigation fragment implements.
 */
typealias ShownFragment = PageShownListener
