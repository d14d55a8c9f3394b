/*
 * Abstract Room database subclass whose only member hands out the purchase DAO.
 */
package com.lorvinix.lorvinix.db

import app.data.local.purchase.dao.PurchaseDao
import androidx.room.RoomDatabase

abstract class PurchaseDatabase : RoomDatabase() {

    abstract fun purchaseDao(): PurchaseDao
}
