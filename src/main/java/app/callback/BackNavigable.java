/*
 * Declares one boolean query, canGoBack, that implementers use to report whether going back is
 * possible.
 */
package app.callback;

public interface BackNavigable {
    boolean canGoBack();
}
