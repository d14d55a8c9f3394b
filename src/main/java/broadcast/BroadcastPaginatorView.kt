package broadcast

import app.mvp.PaginatedContract

/**
 * The presenter of the broadcast list as its screen sees it: it pages the broadcasts, refreshes
 * from the first page and loads the next one. It declares no members beyond PaginatedContract.
 */
interface BroadcastPaginatorView : PaginatedContract
