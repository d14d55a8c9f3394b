package com.lorvinix.lorvinix.db

import app.data.local.db.purchase.PurchaseDao
import l0.w.h

/**
 * Subclasses supply the purchaseDao implementation; this class only declares it.
 */
abstract class PurchaseDatabase : h() {

    abstract fun purchaseDao(): PurchaseDao
}
