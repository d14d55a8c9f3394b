/*
 * Holds a song together with flags for its place in a player list; every flag except
 * isMutedPlayerItemOwner defaults to false, so callers must always pass that one.
 */
package com.lorvinix.lorvinix.model.domain

data class PlayerItem(
        val song: Song,
        val isRadio: Boolean = false,
        val isDisabled: Boolean = false,
        val isCurrent: Boolean = false,
        val isNext: Boolean = false,
        val isLastItem: Boolean = false,
        val isMutedPlayerItemOwner: Boolean
) {

    /**
     * Lists all seven properties as name=value pairs in declaration order; the song part comes
     * from Song's own toString.
     */
    override fun toString(): String {
        return "PlayerItem(song=$song, isRadio=$isRadio, isDisabled=$isDisabled, isCurrent=$isCurrent, isNext=$isNext, isLastItem=$isLastItem, isMutedPlayerItemOwner=$isMutedPlayerItemOwner)"
    }

}
