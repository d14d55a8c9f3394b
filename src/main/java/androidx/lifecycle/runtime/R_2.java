/*
 * Holds one view id resource constant, grouped in a nested class that cannot be instantiated.
 */
package androidx.lifecycle.runtime;

public final class R_2 {
    private R_2() {
    }

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131364234;


        private id() {
        }
    }
}
