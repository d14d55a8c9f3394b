/*
 * Marker contract for the announcement paginator; adds nothing to PaginatedContract.
 */
package app.announcement

import app.mvp.PaginatedContract

interface AnnouncementPaginatorContract : PaginatedContract
