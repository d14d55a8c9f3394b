/*
 * Marker contract: a paginated view with no members of its own.
 */
package app.presenter4

import app.mvp.PaginatedContract

interface VenueListView : PaginatedContract
