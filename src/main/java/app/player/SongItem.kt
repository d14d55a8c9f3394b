/*
 * Holder for a single Song with no other state.
 */
package app.player

import com.lorvinix.lorvinix.model.domain.Song

class SongItem(val song: Song)
