/*
 * Holds a linear layout root with a recycler view, a show-more button and the bindings of two
 * included layouts. Each part is stored under its own name and again under a second name. Nothing
 * is searched for: the caller passes every part in, and getRoot returns the linear layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RecyclerListBinding3 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final ReadMoreOverlayBinding readMoreOverlayBinding;

    @NonNull

    public final MaterialButton btnShowMore;

    @NonNull
    public final UserLargeBinding userInfo;

    /** recyclerView, under the name the featured-users row reads. */
    @NonNull
    public final RecyclerView list;

    /** readMoreOverlayBinding, under the name the featured-users row reads. */
    @NonNull
    public final ReadMoreOverlayBinding headerSection;

    /** btnShowMore, under the name the featured-users row reads. */
    @NonNull
    public final MaterialButton button;

    /** userInfo, the placeholder user shown while the featured users load. */
    @NonNull
    public final UserLargeBinding placeholderSection;


    /**
     * Each pair of names refers to one object, not a copy. list and recyclerView share the same
     * adapter and layout manager, and hiding button hides btnShowMore.
     */
    public RecyclerListBinding3(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ReadMoreOverlayBinding readMoreOverlayBinding, @NonNull MaterialButton btnShowMore, @NonNull UserLargeBinding userInfo) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.readMoreOverlayBinding = readMoreOverlayBinding;
        this.btnShowMore = btnShowMore;
        this.userInfo = userInfo;
        this.list = recyclerView;
        this.headerSection = readMoreOverlayBinding;
        this.button = btnShowMore;
        this.placeholderSection = userInfo;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
