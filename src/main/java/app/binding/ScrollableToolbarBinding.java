package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import android.widget.LinearLayout;
import com.lorvinix.lorvinix.view.widget.SvUserLarge;

/**
 * Root is a NestedScrollView. The three sections are nested bindings of different types, each
 * reached through its own fields; toolbar is a direct view.
 */
public final class ScrollableToolbarBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AvatarButtonBinding vgSectionOne;

  @NonNull
  public final AvatarTextBinding2 vgSectionTwo;

  @NonNull
  public final AvatarInfoBinding vgSectionThree;
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final SvUserLarge sectionOne;

  @NonNull
  public final SvUserLarge sectionThree;

  @NonNull
  public final SvUserLarge sectionTwo;


  public ScrollableToolbarBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull AvatarButtonBinding vgSectionOne,
      @NonNull AvatarTextBinding2 vgSectionTwo,
      @NonNull AvatarInfoBinding vgSectionThree,
      @NonNull LinearLayout scrollView,
      @NonNull SvUserLarge sectionOne,
      @NonNull SvUserLarge sectionThree,
      @NonNull SvUserLarge sectionTwo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vgSectionOne = vgSectionOne;
    this.vgSectionTwo = vgSectionTwo;
    this.vgSectionThree = vgSectionThree;
    this.scrollView = scrollView;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
