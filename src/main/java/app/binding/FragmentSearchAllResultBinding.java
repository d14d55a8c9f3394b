/*
 * Holds a search-results screen's views: a ConstraintLayout root, an empty-state view, a nested
 * scroll view and three horizontal section bindings, each set once through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentSearchAllResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DefaultEmpty searchNoContent;

  /**
   * A nested binding, like sectionFirst and sectionSecond; its own fields give that row's views.
   */
  @NonNull
  public final HorizontalSectionBinding sectionThird;

  @NonNull
  public final NestedScrollView searchResultLayout;

  @NonNull
  public final HorizontalSectionBinding sectionFirst;

  @NonNull
  public final HorizontalSectionBinding sectionSecond;

  /**
   * The three HorizontalSectionBinding parameters come in the order third, first, second; passing
   * them as first, second, third compiles but fills the wrong fields.
   */
  public FragmentSearchAllResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultEmpty searchNoContent, @NonNull HorizontalSectionBinding sectionThird,
      @NonNull NestedScrollView searchResultLayout, @NonNull HorizontalSectionBinding sectionFirst,
      @NonNull HorizontalSectionBinding sectionSecond) {
    this.rootView = rootView;
    this.searchNoContent = searchNoContent;
    this.sectionThird = sectionThird;
    this.searchResultLayout = searchResultLayout;
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
