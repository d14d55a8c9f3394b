package app.data.local.purchase.dao

import androidx.room.RoomDatabase

/**
 * The generated implementation of [PurchaseDao] that PurchaseDatabase_Impl creates on first use;
 * it keeps the database its statements would run on.
 */
class PurchaseDaoImpl(private val __db: RoomDatabase) : PurchaseDao
