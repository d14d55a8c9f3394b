package app.core

/**
 * Which songs the song filter lists: the editors' recommended songs, or all songs.
 */
enum class RecommendScope {
    SV_RECOMMEND,
    ALL
}
