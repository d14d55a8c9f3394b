/*
 * Names the kinds of ad slot that the ad placer's calls take.
 */
package app.ads

enum class AdType {
    Charts,
    BANNER_LARGE,
    BANNER_SMALL,
    GOOGLE_AD,
    PLAYLIST_BANNER,
    SEARCH_BANNER,
    USER_PROFILE_BANNER
}
