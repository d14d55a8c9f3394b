/*
 * Song orderings, each carrying an index from 0 to 2 in declaration order.
 */
package app.core

enum class SongSort(val index: Int) {
    LATEST(0),
    MOST_PLAY(1),
    MOST_LIKE(2)
}
