package app.page

import app.account.ui.BaseEventFragment

/**
 * The name under which [page] is tracked (its screen name), handed on e.g. to a full-screen image
 * viewer so that its events are logged against the page that opened it.
 */
fun pageNameOf(page: BaseEventFragment): CharSequence = page.getScreenName()
