/*
 * Wraps a treasury entity and turns a missing total or in-stock count into zero.
 */
package app.clap3

import com.lorvinix.lorvinix.model.entity._ClapsTreasury

class ClapsStock(entity: _ClapsTreasury) {
    val total: Int = entity.total ?: 0
    val inStock: Int = entity.inStock ?: 0
}
