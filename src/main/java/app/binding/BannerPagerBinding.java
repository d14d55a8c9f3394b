package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

/**
 * Root is a FrameLayout. pager and pageIndicatorView are both held here, but this class does not
 * connect them.
 */
public final class BannerPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * btnClose and vImage are independent of the pager.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SimpleDraweeView vImage;

  public BannerPagerBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager pager,
      @NonNull SimpleDraweeView vImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.vImage = vImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
