package app.data.local.purchase.dao

import androidx.room.Dao

/**
 * Room access to the purchase_records table of PurchaseDatabase. It declares no query, because
 * nothing in the app reads or writes the table through it.
 */
@Dao
interface PurchaseDao
