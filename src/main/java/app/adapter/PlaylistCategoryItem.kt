/*
 * Holds a section name and its tag items, compared by value: equals and hashCode both cover the
 * name and the tag list, so equal items hash alike.
 */
package app.adapter

class PlaylistCategoryItem(val sectionName: String, tagAdapterItem: ArrayList<TagItem>) {
    val tagItems: List<TagItem> = tagAdapterItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistCategoryItem) return false

        if (sectionName != other.sectionName) return false
        if (tagItems != other.tagItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionName.hashCode()
        // Standard 31-multiplier mix of the two field hashes.
        result = 31 * result + tagItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaylistCategoryAdapterItem(sectionName=$sectionName, tagAdapterItem=$tagItems)"
    }
}
