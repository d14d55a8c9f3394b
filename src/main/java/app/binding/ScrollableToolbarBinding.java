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
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
