package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;
import android.widget.ImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CoordinatorPagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * pager is a nested WebViewBinding, not a ViewPager; its views are reached through its own
   * fields.
   */
  @NonNull
  public final WebViewBinding pager;

  /** The same binding under the name that other callers read. */
  @NonNull
  public final WebViewBinding bottomContent;


  /** The page's close button, which heads the pager's web view. */
  @NonNull
  public final ImageView closeImage;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final SwipeRefreshLayout secondRefreshLayout;

  public CoordinatorPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebViewBinding pager) {
    this.rootView = rootView;
    this.pager = pager;
    this.bottomContent = pager;
    this.closeImage = pager.closeImage;
    this.secondRefreshLayout = rootView.findViewById(R.id.secondRefreshLayout);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static CoordinatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static CoordinatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.coordinator_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static CoordinatorPagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.pager;
      View pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      WebViewBinding binding_pager = WebViewBinding.bind(pager);

      return new CoordinatorPagerBinding((CoordinatorLayout) rootView, binding_pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
