package app.support;

/**
 * Declaration order fixes ordinal(); reorder only if nothing relies on ordinals.
 */
public enum LoadState {
    PREPAREING,
    FETCHED,
    ERROR,
    EMPTY,
    /** Loaded with results. */
    SUCCESS,
    /** Loading ended (no more to load). */
    FINISHED,
    /** Failed for want of a connection. */
    DISCONNECT,
    /** A focus song is shown. */
    FOCUS,
    /** No focus song; the plain state. */
    NORMAL
}
