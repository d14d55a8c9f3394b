/*
 * Holds the views of a screen rooted in a NestedScrollView: a content layout, an empty-state view,
 * and six included sections held as nested bindings of four kinds. Each is exposed under a band
 * name and again under a second name. Both names are set from the same constructor argument, so
 * they always refer to the same object. No lookups happen here; the caller finds and passes every
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat bandLayout;

  @NonNull
  public final HorizontalSectionBinding bandMore;

  @NonNull
  public final DefaultEmpty bandNulls;

  @NonNull
  public final ProfileSectionBinding bandSection1;

  @NonNull
  public final ProfileSectionBinding bandSection2;

  @NonNull
  public final ConstraintTextBinding3 bandSection3;

  @NonNull
  public final HorizontalSectionBinding bandSection4;

  @NonNull
  public final FooterButtonsBinding bandSection5;
  /** The sections under the names the profile music tab reads (aliases of the band fields). */
  @NonNull
  public final FooterButtonsBinding bottomSection;

  @NonNull
  public final HorizontalSectionBinding firstIncluded;

  @NonNull
  public final ProfileSectionBinding firstSection;

  @NonNull
  public final ConstraintTextBinding3 footerSection;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final HorizontalSectionBinding secondIncluded;

  @NonNull
  public final ProfileSectionBinding secondSection;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final DefaultEmpty emptyView;

  public NestedScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat bandLayout, @NonNull HorizontalSectionBinding bandMore,
      @NonNull DefaultEmpty bandNulls, @NonNull ProfileSectionBinding bandSection1,
      @NonNull ProfileSectionBinding bandSection2,
      @NonNull ConstraintTextBinding3 bandSection3,
      @NonNull HorizontalSectionBinding bandSection4,
      @NonNull FooterButtonsBinding bandSection5) {
    this.rootView = rootView;
    this.bandLayout = bandLayout;
    this.bandMore = bandMore;
    this.bandNulls = bandNulls;
    this.bandSection1 = bandSection1;
    this.bandSection2 = bandSection2;
    this.bandSection3 = bandSection3;
    this.bandSection4 = bandSection4;
    this.bandSection5 = bandSection5;
    // The second names are assigned from the parameters, so pairs such as firstIncluded and
    // bandMore, or rootScroll and rootView, are the same object. Because the fields are final,
    // neither name can be pointed elsewhere later.
    this.bottomSection = bandSection5;
    this.firstIncluded = bandMore;
    this.firstSection = bandSection1;
    this.footerSection = bandSection3;
    this.rootScroll = rootView;
    this.secondIncluded = bandSection4;
    this.secondSection = bandSection2;
    this.contentLayout = bandLayout;
    this.emptyView = bandNulls;
  }

  /**
   * Returns the scroll view itself, the same object that rootScroll holds.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
