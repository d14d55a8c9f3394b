/*
 * Holds a RelativeLayout root with a PagerTabStrip, an icon and a ViewPager, all given by the
 * caller; getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public final class RelativePagerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final PagerTabStrip tabStrip;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the tab strip and the pager without linking them; the arguments run root, tab strip,
     * icon, pager, each of its own type.
     */
    public RelativePagerBinding(@NonNull RelativeLayout rootLayout, @NonNull PagerTabStrip tabStrip,
            @NonNull ImageView icon, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabStrip = tabStrip;
        this.icon = icon;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
