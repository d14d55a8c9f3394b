/*
 * Abstract shareable item; each subclass reports its ItemType and a type label localized through a
 * Context.
 */
package com.lorvinix.lorvinix.model.entity

import android.content.Context
import com.lorvinix.lorvinix.model.domain.ShareableItem

abstract class GenericItem : ShareableItem {

    abstract fun lookupItemType(): ItemType

    abstract fun typeLocalizedString(context: Context): String
}
