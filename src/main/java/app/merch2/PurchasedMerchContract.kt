/*
 * Declares the contract for the purchased-merch list, adding nothing to the paginated contract.
 */
package app.merch2

import app.mvp.PaginatedContract

interface PurchasedMerchContract : PaginatedContract
