/*
 * Contract for a paginated list of fan club members, adding nothing.
 */
package app.presenter2

import app.mvp.PaginatedContract

interface LordeRioMemberContract : PaginatedContract
