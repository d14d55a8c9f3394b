/*
 * Holds integer resource identifiers for recyclerview's attributes, dimensions and one view id,
 * grouped in nested classes that cannot be instantiated. The styleable class pairs an attribute-id
 * array with index constants. Code that reads styled attributes can then find each value by its
 * position in that array.
 */
package androidx.recyclerview;

public final class R_2 {

    /**
     * Attribute ids, all compile-time constants except recyclerViewStyle.
     */
    public static final class attr {
        public static final int fastScrollEnabled = 2130969109;
        public static final int fastScrollHorizontalThumbDrawable = 2130969110;
        public static final int fastScrollHorizontalTrackDrawable = 2130969111;
        public static final int fastScrollVerticalThumbDrawable = 2130969112;
        public static final int fastScrollVerticalTrackDrawable = 2130969113;
        public static final int layoutManager = 2130969297;
        public static final int recyclerViewStyle;
        public static final int reverseLayout = 2130969633;
        public static final int spanCount = 2130969704;
        public static final int stackFromEnd = 2130969715;

        static {
            // It is assigned in a static block rather than in its declaration, so it is not a
            // compile-time constant. Callers read the field at run time instead of having the
            // number copied into their own class.
            recyclerViewStyle = 2130969626;
        }

        private attr() {
        }
    }

    /**
     * Dimension resource ids. Like every field from here down, they are set in a static
     * initializer, so none is inlined into callers.
     */
    public static final class dimen {
        public static final int fastscroll_default_thickness;
        public static final int fastscroll_margin;
        public static final int fastscroll_minimum_range;
        public static final int item_touch_helper_max_drag_scroll_per_frame;
        public static final int item_touch_helper_swipe_escape_max_velocity;
        public static final int item_touch_helper_swipe_escape_velocity;

        static {
            fastscroll_default_thickness = 2131165367;
            fastscroll_margin = 2131165368;
            fastscroll_minimum_range = 2131165369;
            item_touch_helper_max_drag_scroll_per_frame = 2131165392;
            item_touch_helper_swipe_escape_max_velocity = 2131165393;
            item_touch_helper_swipe_escape_velocity = 2131165394;
        }

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation;

        static {
            item_touch_helper_previous_elevation = 2131362932;
        }

        private id() {
        }
    }

    /**
     * Each index constant must match a position in the RecyclerView array. Reordering the array
     * without renumbering them makes lookups return the wrong attribute.
     */
    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding;
        public static final int RecyclerView_android_descendantFocusability;
        public static final int RecyclerView_android_orientation;
        public static final int RecyclerView_fastScrollEnabled;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable;
        public static final int RecyclerView_layoutManager;
        public static final int RecyclerView_reverseLayout;
        public static final int RecyclerView_spanCount;
        public static final int RecyclerView_stackFromEnd;
        public static final int[] RecyclerView;

        static {
            RecyclerView_android_clipToPadding = 1;
            RecyclerView_android_descendantFocusability = 2;
            RecyclerView_android_orientation = 0;
            RecyclerView_fastScrollEnabled = 3;
            RecyclerView_fastScrollHorizontalThumbDrawable = 4;
            RecyclerView_fastScrollHorizontalTrackDrawable = 5;
            RecyclerView_fastScrollVerticalThumbDrawable = 6;
            RecyclerView_fastScrollVerticalTrackDrawable = 7;
            RecyclerView_layoutManager = 8;
            RecyclerView_reverseLayout = 9;
            RecyclerView_spanCount = 10;
            RecyclerView_stackFromEnd = 11;
            // Entries 3 to 11 equal the attr constants in the same order as their indices. For
            // example, RecyclerView_layoutManager = 8 selects 2130969297, which is
            // attr.layoutManager. The array is in ascending numeric order, and the three android_
            // indices 0 to 2 cover its first three slots.
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969297, 2130969633, 2130969704, 2130969715};
        }

        private styleable() {
        }
    }

    private R_2() {
    }
}
