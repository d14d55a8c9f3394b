/*
 * Holds integer resource identifiers for fragment animations, animators and view tags, plus
 * attribute arrays with index constants for reading styled attributes.
 */
package androidx.fragment;

public final class R_2 {
    /**
     * The private constructor keeps this class a namespace of constants only.
     */
    private R_2() {
    }

    public static final class anim {
        public static final int fragment_fast_out_extra_slow_in = 2130772004;

        private anim() {
        }
    }


    public static final class animator {
        public static final int fragment_close_enter = 2130837509;
        public static final int fragment_close_exit = 2130837510;
        public static final int fragment_fade_enter = 2130837511;
        public static final int fragment_fade_exit = 2130837512;
        public static final int fragment_open_enter = 2130837513;
        public static final int fragment_open_exit = 2130837514;

        private animator() {
        }
    }


    public static final class id {
        public static final int fragment_container_view_tag = 2131362749;
        public static final int special_effects_controller_view_tag = 2131363783;
        public static final int visible_removing_fragment_view_tag = 2131364239;

        private id() {
        }
    }


    /**
     * Each index constant names a slot in the array with the same prefix: Fragment_android_tag = 2
     * selects android.R.attr.tag, the third entry of Fragment, while
     * FragmentContainerView_android_tag = 1 selects the second entry of its shorter two-element
     * array.
     */
    public static final class styleable {
        public static final int FragmentContainerView_android_name = 0;
        public static final int FragmentContainerView_android_tag = 1;
        public static final int Fragment_android_id = 1;
        public static final int Fragment_android_name = 0;
        public static final int Fragment_android_tag = 2;
        public static final int[] Fragment = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        public static final int[] FragmentContainerView = {android.R.attr.name, android.R.attr.tag};

        private styleable() {
        }
    }

}
