/*
 * Where one artist list stands in loading: idle, loading, at its end, or failed.
 */
package app.merchandise2

enum class LoadingState {
    IDLE,
    LOADING,
    REACH_END,
    ERROR
}
