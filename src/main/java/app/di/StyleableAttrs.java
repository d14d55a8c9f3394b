/*
 * Static tables of attribute id arrays, plus one field that refers to a generated styleable array.
 * Each array keeps its ids in ascending order. Several arrays hold the same contents but are
 * separate objects, and the fields are final while their elements can still be changed.
 */
package app.di;

/** Attribute id arrays; each field is named after the last five digits of the ids it holds. */
public final class StyleableAttrs {
    /**
     * A single number in a name, as here, marks a one-element array. Two numbers give the first
     * and last id, so ATTRS_69064_69735 holds four ids running from 2130969064 to 2130969735.
     */
    public static final int[] ATTRS_68644 = {2130968644};
    public static final int[] ATTRS_69652_69654 = {2130969652, 2130969653, 2130969654};
    public static final int[] ATTRS_69001_69003 = {2130969001, 2130969002, 2130969003};
    public static final int[] ATTRS_69762_69800 = {2130969762, 2130969800};
    public static final int[] ATTRS_69761_69768 = {2130969761, 2130969762, 2130969768};
    public static final int[] ATTRS_69768_69806 = {2130969768, 2130969771, 2130969788, 2130969800, 2130969806};
    public static final int[] ATTRS_69765_69766 = {2130969765, 2130969766};
    /**
     * ATTRS_69800, ATTRS_69800_COPY and ATTRS_69800_SECOND_COPY hold equal contents, but each is
     * its own array, so a write to one leaves the other two unchanged.
     */
    public static final int[] ATTRS_69800 = {2130969800};
    public static final int[] ATTRS_69800_COPY = {2130969800};
    public static final int[] ATTRS_69772_69800 = {2130969772, 2130969800};
    public static final int[] ATTRS_69800_SECOND_COPY = {2130969800};
    public static final int[] ATTRS_69679_70004 = {2130969679, 2130969684, 2130970004};
    /**
     * Position fixes the index, so a value read with this array sits at 0 for 2130969064 and at 3
     * for 2130969735.
     */
    public static final int[] ATTRS_69064_69735 = {2130969064, 2130969717, 2130969734, 2130969735};
    public static final int[] ATTRS_69767_69774 = {2130969767, 2130969774};
    public static final int[] ATTRS_69773_69800 = {2130969773, 2130969800};
    public static final int[] ATTRS_69764_69801 = {2130969764, 2130969797, 2130969800, 2130969801};
    public static final int[] ATTRS_69009_69933 = {2130969009, 2130969933};
    public static final int[] ATTRS_69780_69801 = {2130969780, 2130969792, 2130969793, 2130969795, 2130969801};
    public static final int[] ATTRS_69779_69800 = {2130969779, 2130969800};
    public static final int[] ATTRS_69762 = {2130969762};
    public static final int[] ATTRS_69761_69791 = {2130969761, 2130969762, 2130969773, 2130969786, 2130969791};
    public static final int[] ATTRS_69762_69791 = {2130969762, 2130969768, 2130969773, 2130969791};
    /**
     * Equal in content to ATTRS_69762, but a distinct array object.
     */
    public static final int[] ATTRS_69762_COPY = {2130969762};
    /**
     * The longest array here, with thirteen ids. Its name gives only the first and last of them.
     */
    public static final int[] ATTRS_69756_69805 = {2130969756, 2130969769, 2130969770, 2130969779, 2130969780,
            2130969781, 2130969785, 2130969789, 2130969790, 2130969792, 2130969794, 2130969799, 2130969805};
    public static final int[] ATTRS_69754_69755 = {2130969754, 2130969755};
    public static final int[] ATTRS_69778_69800 = {2130969778, 2130969800};
    public static final int[] ATTRS_68853_69470 = {2130968853, 2130968854, 2130969063, 2130969470};
    public static final int[] ATTRS_69775_69777 = {2130969775, 2130969776, 2130969777};
    public static final int[] ATTRS_69675_69678 = {2130969675, 2130969677, 2130969678};
    public static final int[] ATTRS_69783_69784 = {2130969783, 2130969784};
    public static final int[] ATTRS_69011_69843 = {2130969011, 2130969843};
    public static final int[] ATTRS_69760_69798 = {2130969760, 2130969798};
    public static final int[] ATTRS_69804_69980 = {2130969804, 2130969980};
    public static final int[] ATTRS_69755_69803 = {2130969755, 2130969762, 2130969800, 2130969802, 2130969803};
    public static final int[] ATTRS_69758_69800 = {2130969758, 2130969759, 2130969762, 2130969763, 2130969786,
            2130969787, 2130969800};
    public static final int[] ATTRS_69737_69738 = {2130969737, 2130969738};
    public static final int[] ATTRS_69757 = {2130969757};
    public static final int[] ATTRS_69213_69998 = {2130969213, 2130969216, 2130969217, 2130969219, 2130969936,
            2130969945, 2130969948, 2130969996, 2130969997, 2130969998};
    public static final int[] ATTRS_69779_69805 = {2130969779, 2130969805};
    /**
     * This name also carries a middle id, 69792, but the array holds five ids in all.
     */
    public static final int[] ATTRS_69779_69792_69805 = {2130969779, 2130969792, 2130969796, 2130969800, 2130969805};
    public static final int[] ATTRS_69805 = {2130969805};
    public static final int[] ATTRS_69782 = {2130969782};
    public static final int[] ATTRS_69779_69786_69805 = {2130969779, 2130969786, 2130969805};
    public static final int[] ATTRS_68664_69845 = {2130968664, 2130968666, 2130969473, 2130969523, 2130969524,
            2130969525, 2130969845};
    /**
     * ScalableImageView's attributes, in index order: bottom margin, horizontal padding, top margin.
     */
    public static final int[] ATTR_SET_AB = com.lorvinix.lorvinix.R.styleable.ScalableImageView;
}
