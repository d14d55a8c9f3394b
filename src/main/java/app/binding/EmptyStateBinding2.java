/*
 * Holds references to a constraint layout page with an empty-state view, a scroll view and three
 * horizontal sections. Each section is a HorizontalSectionBinding, so its list, header and more
 * button are reached through that nested binding rather than through fields here; getRoot returns
 * rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class EmptyStateBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DefaultEmpty emptyView;
    /**
     * First of three sections of the same binding type; because they share a type, only the
     * constructor's argument order decides which section becomes first, second or third.
     */
    @NonNull
    public final HorizontalSectionBinding sectionFirst;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final HorizontalSectionBinding sectionSecond;
    @NonNull
    public final HorizontalSectionBinding sectionThird;

    public EmptyStateBinding2(@NonNull ConstraintLayout rootLayout,
                              @NonNull DefaultEmpty emptyView,
                              @NonNull HorizontalSectionBinding sectionFirst,
                              @NonNull NestedScrollView scrollView,
                              @NonNull HorizontalSectionBinding sectionSecond,
                              @NonNull HorizontalSectionBinding sectionThird) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.sectionFirst = sectionFirst;
        this.scrollView = scrollView;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
