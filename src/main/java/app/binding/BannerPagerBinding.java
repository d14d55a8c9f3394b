package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;
import android.widget.EditText;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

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
  /** The page indicator under the name the image viewer reads (the same view as pageIndicatorView). */
  @NonNull
  public final PageIndicatorView imageIndicator;

  /** The blurred snapshot behind the images (the same view as vImage). */
  @NonNull
  public final SimpleDraweeView screenShot;


  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final SimpleDraweeView closeImage;

  public BannerPagerBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager pager,
      @NonNull SimpleDraweeView vImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.vImage = vImage;
    this.imageIndicator = pageIndicatorView;
    this.screenShot = vImage;
    this.closeImage = rootView.findViewById(R.id.closeImage);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static BannerPagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.vImage;
      SimpleDraweeView vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      return new BannerPagerBinding((FrameLayout) rootView, btnClose, pageIndicatorView, pager,
          vImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
