package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import android.widget.LinearLayout;
import com.lorvinix.lorvinix.R;

/**
 * Holds the root NestedScrollView and its sections. bandSection1 and bandSection2 share a type, as
 * do bandMore and bandSection4. The constructor does not check that each pair holds two distinct
 * objects; only argument position tells them apart.
 */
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
  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final View firstIncluded;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final View rootScroll;

  @NonNull
  public final View secondIncluded;

  @NonNull
  public final LinearLayout secondSection;


  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final View emptyView;

  public NestedScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat bandLayout, @NonNull HorizontalSectionBinding bandMore,
      @NonNull DefaultEmpty bandNulls, @NonNull ProfileSectionBinding bandSection1,
      @NonNull ProfileSectionBinding bandSection2,
      @NonNull ConstraintTextBinding3 bandSection3,
      @NonNull HorizontalSectionBinding bandSection4,
      @NonNull FooterButtonsBinding bandSection5,
      @NonNull LinearLayout bottomSection,
      @NonNull View firstIncluded,
      @NonNull LinearLayout firstSection,
      @NonNull LinearLayout footerSection,
      @NonNull View rootScroll,
      @NonNull View secondIncluded,
      @NonNull LinearLayout secondSection) {
    this.rootView = rootView;
    this.bandLayout = bandLayout;
    this.bandMore = bandMore;
    this.bandNulls = bandNulls;
    this.bandSection1 = bandSection1;
    this.bandSection2 = bandSection2;
    this.bandSection3 = bandSection3;
    this.bandSection4 = bandSection4;
    this.bandSection5 = bandSection5;
    this.bottomSection = bottomSection;
    this.firstIncluded = firstIncluded;
    this.firstSection = firstSection;
    this.footerSection = footerSection;
    this.rootScroll = rootScroll;
    this.secondIncluded = secondIncluded;
    this.secondSection = secondSection;
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.emptyView = rootView.findViewById(R.id.emptyView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
