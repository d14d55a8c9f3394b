package app.core

/**
 * How much of an artist's formation date the profile shows. Stored by position, like
 * [ArtistType]; the first entry is the default of a missing value.
 */
enum class DateDisplayMode {
    HIDDEN,
    FULL,
    YEAR_AND_MONTH,
    YEAR
}
