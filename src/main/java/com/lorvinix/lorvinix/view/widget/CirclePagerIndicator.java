/*
 * Draws a horizontal row of dot views, one per page of a ViewPager, and tints every dot gray
 * except the one for the current page. setViewPager must be called first: it stores the pager,
 * subscribes to its page and adapter changes, and attaches a DataSetObserver to the adapter. Page
 * selections, adapter swaps and adapter data changes all lead to refreshIndicators, which removes
 * every dot and builds the row again. With infinity scrolling, the pager's first and last pages
 * repeat real pages, so those two get no dots of their own.
 */
package com.lorvinix.lorvinix.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvinix.lorvinix.R;

/**
 * Listens to the pager it is given, and the fields below hold what each rebuild needs: dot size,
 * spacing, background drawable and the currently observed adapter.
 */
public class CirclePagerIndicator extends LinearLayout implements ViewPager.OnAdapterChangeListener,
        ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorMargin;
    private int indicatorBackground;
    private PagerAdapter adapter;
    private boolean infinityScrolling;
    private DataSetObserver dataSetObserver;

    public CirclePagerIndicator(Context context) {
        this(context, null);
    }

    public CirclePagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CirclePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public void setInfinityScrolling(boolean infinityScrolling) {
        this.infinityScrolling = infinityScrolling;
    }

    /**
     * Depends on setViewPager having stored a pager, since viewPager is dereferenced without a
     * check.
     */
    private void refreshIndicators() {
        // Existing dots are cleared before the empty-adapter checks, so an empty or missing
        // adapter leaves no stale dots behind.
        removeAllViews();

        if (viewPager.getAdapter() == null ||
                viewPager.getAdapter().getCount() <= 0) {
            return;
        }

        if (viewPager.getAdapter() == null) {
            return;
        }

        int count = viewPager.getAdapter().getCount();

        if (count <= 0) {
            return;
        }

        int loopCount;
        if (infinityScrolling) {
            // Pager indicator views is going to repeat the first and the last pagings,
            // so we need to subtract them
            loopCount = count - 2;
        } else {
            loopCount = count;
        }

        // In infinity mode, pager item 0 and item count-1 repeat real pages, so the index is
        // shifted down by one and the two ends wrap. Example with count 5: loopCount is 3; item 0
        // gives dot 2, item 4 gives dot 0, and item 2 gives dot 1.
        int selectedIndex = viewPager.getCurrentItem();
        if (infinityScrolling) {
            selectedIndex--;
        }

        if (infinityScrolling) {
            if (viewPager.getCurrentItem() == 0) {
                // Move to last paging
                selectedIndex = loopCount - 1;
            } else if (viewPager.getCurrentItem() == (count - 1)) {
                // Move to first paging
                selectedIndex = 0;
            }
        }

        for (int i = 0; i < loopCount; i++) {
            boolean isCurrentIndex = (i == selectedIndex);

            View tab = new View(getContext());
            tab.setBackgroundResource(indicatorBackground);
            // The drawable is mutated before tinting so that tinting this dot does not change
            // other views that load the same resource.
            tab.getBackground().mutate();
            if (!isCurrentIndex) {
                DrawableCompat.setTint(tab.getBackground(), ContextCompat.getColor(getContext(), R.color.gray_92));
            } else {
                // Clearing the tint lets the selected dot show the drawable's own colors.
                DrawableCompat.setTintList(tab.getBackground(), null);
            }
            addView(tab, indicatorWidth, indicatorHeight);
            // addView has already attached LayoutParams of the given width and height, so only the
            // side margins are added here.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            lp.leftMargin = indicatorMargin;
            lp.rightMargin = indicatorMargin;
            tab.setLayoutParams(lp);
        }
        invalidate();
    }

    /**
     * Must run before any refresh. Indicators are built and an observer is attached only when the
     * pager already has an adapter; otherwise onAdapterChanged does this later.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnAdapterChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);

        adapter = viewPager.getAdapter();
        if (adapter != null) {
            refreshIndicators();
            setDataSetObserver(adapter);
        }
    }

    private void setDataSetObserver(PagerAdapter adapter) {
        dataSetObserver = new DataSetObserver() {
            @Override
            public final void onChanged() {
                // The observer rebuilds while the adapter has pages and clears the dots once it is empty.
                int count = adapter.getCount();
                if (count > 0) {
                    refreshIndicators();
                } else {
                    removeAllViews();
                }
            }
        };
        adapter.registerDataSetObserver(dataSetObserver);
    }

    /**
     * The result is truncated, not rounded. Example: at density 2.625, 6 dp gives 15.75 and
     * returns 15.
     */
    private int dpToPx(float dp) {
        Resources r = getResources();
        float px = r.getDisplayMetrics().density * dp;
        return (int) px;
    }

    /**
     * Without attributes every size stays 0 and the background resource stays 0, because the dp
     * defaults below are only applied when attributes are supplied.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray styles = context.obtainStyledAttributes(attrs,
                R.styleable.ViewPagerIndicator);

        indicatorHeight = styles.getDimensionPixelSize(1, dpToPx(6));
        indicatorWidth = styles.getDimensionPixelSize(4, dpToPx(6));
        indicatorMargin = styles.getDimensionPixelSize(3, dpToPx(4));
        indicatorBackground = styles.getResourceId(0, R.drawable.circle_indicator);
        infinityScrolling = styles.getBoolean(2, false);
        setOrientation(HORIZONTAL);

        styles.recycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each selection rebuilds the whole row instead of recoloring two dots.
        refreshIndicators();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        // A null new adapter is ignored, so the old observer and dots stay. Otherwise the observer
        // is moved off the previous adapter before a new one is registered, and adapter is updated
        // so the next swap unregisters the right one.
        if (newAdapter != null) {
            if (adapter != null && dataSetObserver != null) {
                adapter.unregisterDataSetObserver(dataSetObserver);
            }
            refreshIndicators();
            setDataSetObserver(newAdapter);

            adapter = newAdapter;
        }
    }
}
