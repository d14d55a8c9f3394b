package app.support;

/**
 * Declaration order fixes ordinal(); reorder only if nothing relies on ordinals.
 */
public enum LoadState {
    PREPAREING,
    FETCHED,
    ERROR,
    EMPTY
}
