package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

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
  /** rootView, under the name the upload screen returns from onCreateView. */
  @NonNull
  public final NestedScrollView scrollView;

  /** vgSectionOne (avatar), under the name the upload screen reads. */
  @NonNull
  public final AvatarButtonBinding sectionOne;

  /** vgSectionThree (horizontal cover), under the name the upload screen reads. */
  @NonNull
  public final AvatarInfoBinding sectionThree;

  /** vgSectionTwo (vertical cover), under the name the upload screen reads. */
  @NonNull
  public final AvatarTextBinding2 sectionTwo;


  public ScrollableToolbarBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull AvatarButtonBinding vgSectionOne,
      @NonNull AvatarTextBinding2 vgSectionTwo,
      @NonNull AvatarInfoBinding vgSectionThree) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vgSectionOne = vgSectionOne;
    this.vgSectionTwo = vgSectionTwo;
    this.vgSectionThree = vgSectionThree;
    this.scrollView = rootView;
    this.sectionOne = vgSectionOne;
    this.sectionThree = vgSectionThree;
    this.sectionTwo = vgSectionTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
