package app.core

/**
 * The area a gig search is limited to. [index] 1 to 5 are the postal-code areas that
 * LocationAreaFinder matches; NEARBY filters by the device's location instead.
 */
enum class RegionFilter(val index: Int) {
    ALL(0),
    NORTH(1),
    MIDDLE(2),
    SOUTH(3),
    EAST(4),
    OUTLYING_ISLANDS(5),
    OTHER(6),
    NEARBY(7)
}
