/*
 * Pairs a tag with its checked state; equality and hash use both, so toggling checked yields an
 * unequal item.
 */
package app.adapter

import com.lorvinix.lorvinix.model.domain.RensaTo

class TagItem(
    val tag: RensaTo,
    val checked: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagItem) return false

        return this.tag == other.tag && this.checked == other.checked
    }

    override fun hashCode(): Int =
        31 * tag.hashCode() + checked.hashCode()

    override fun toString(): String =
        "TagAdapterItem(tag=$tag, isChecked=$checked)"

}
