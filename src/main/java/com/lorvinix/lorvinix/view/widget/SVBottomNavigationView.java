/*
 * Adds page-style helpers to the material BottomNavigationView by reading and writing private
 * library fields through ReflectionHelper, looked up by name. The menu view and its item views are
 * fetched once and cached; every public method reaches them through getBottomNavigationItemViews
 * and then calls updateMenuView so the changes appear. Selection is expressed as a menu position,
 * converted to and from menu item ids.
 */
package com.lorvinix.lorvinix.view.widget;

import android.content.Context;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.lorvinix.lorvinix.utils.ReflectionHelper;

public class SVBottomNavigationView extends BottomNavigationView {

    private BottomNavigationMenuView menuView;
    private BottomNavigationItemView[] itemViews;

    public SVBottomNavigationView(Context context) {
        super(context);
    }

    public SVBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private BottomNavigationMenuView getBottomNavigationMenuView() {
        if (menuView == null) {
            menuView = (BottomNavigationMenuView) ReflectionHelper.getFieldValue(BottomNavigationView.class, this, "mMenuView");
        }

        return menuView;
    }

    /**
     * Reflection runs only on the first call. The array is then reused, so it holds the buttons
     * that existed at that moment. This call also fills menuView.
     */
    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        if (itemViews == null) {
            BottomNavigationMenuView bnmView = getBottomNavigationMenuView();
            itemViews = (BottomNavigationItemView[]) ReflectionHelper.getFieldValue(bnmView.getClass(), bnmView, "mButtons");
        }

        return itemViews;
    }

    /**
     * Zeroing the shift amount, setting both scale factors to 1 and giving the large label the
     * small label's pixel size makes the checked and unchecked labels render alike.
     */
    public final void resetItemLabels() {
        BottomNavigationMenuView bnmView = getBottomNavigationMenuView();
        BottomNavigationItemView[] itemView = getBottomNavigationItemViews();

        for (BottomNavigationItemView itemView1 : itemView) {
            TextView mLargeLabel = (TextView) ReflectionHelper.getFieldValue(BottomNavigationItemView.class, itemView1, "mLargeLabel");
            TextView mSmallLabel = (TextView) ReflectionHelper.getFieldValue(BottomNavigationItemView.class, itemView1, "mSmallLabel");

            ReflectionHelper.setFieldValue(BottomNavigationItemView.class, itemView1, "mShiftAmount", 0);
            ReflectionHelper.setFieldValue(BottomNavigationItemView.class, itemView1, "mScaleUpFactor", 1);
            ReflectionHelper.setFieldValue(BottomNavigationItemView.class, itemView1, "mScaleDownFactor", 1);

            mLargeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSmallLabel.getTextSize());
        }

        bnmView.updateMenuView();
    }

    /**
     * Any reflection or setShifting failure is swallowed, and updateMenuView still runs
     * afterwards.
     */
    public final void disableShiftingMode() {
        BottomNavigationItemView[] buttons = getBottomNavigationItemViews();

        BottomNavigationMenuView bnmView = getBottomNavigationMenuView();
        try {
            ReflectionHelper.setFieldValue(BottomNavigationMenuView.class, bnmView, "mShiftingMode", false);
            for (BottomNavigationItemView item : buttons) {
                item.setShifting(false);
            }
        } catch (Exception e) {
            // Do nothing
        }
        bnmView.updateMenuView();
    }

    public void setTextSize(float textSize) {
        BottomNavigationItemView[] itemView = getBottomNavigationItemViews();
        for (BottomNavigationItemView itemView1 : itemView) {
            TextView mLargeLabel = (TextView) ReflectionHelper.getFieldValue(BottomNavigationItemView.class, itemView1, "mLargeLabel");
            TextView mSmallLabel = (TextView) ReflectionHelper.getFieldValue(BottomNavigationItemView.class, itemView1, "mSmallLabel");

            // TextView.setTextSize(float) treats the value as scaled pixels, unlike the pixel unit
            // used in resetItemLabels.
            mLargeLabel.setTextSize(textSize);
            mSmallLabel.setTextSize(textSize);
        }

        // menuView is set here because getBottomNavigationItemViews reached
        // getBottomNavigationMenuView on its first call.
        menuView.updateMenuView();
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /**
     * Loops as many times as there are item views and returns the first checked menu position. It
     * returns 0 when nothing is checked, which cannot be told apart from the first item being
     * checked.
     */
    public int getCurrentItem() {
        BottomNavigationItemView[] itemView = getBottomNavigationItemViews();

        for (int i = 0; i < itemView.length; i++) {
            if (getMenu().getItem(i).isChecked()) {
                return i;
            }
        }

        return 0;
    }
}
