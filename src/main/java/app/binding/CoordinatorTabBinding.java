/*
 * Binds a coordinator layout that holds a mask view, a tab strip, an included banner and an
 * included export sheet. The banner and the sheet are bound through their own binding classes.
 * inflate creates the view tree without attaching it and then calls bind. bind checks the ids
 * divider, tabs, banner and sheet in that order, and throws a NullPointerException naming the
 * first one that is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lorvinix.lorvinix.R;

public final class CoordinatorTabBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View backgroundMask;

  @NonNull
  public final LinearLayoutCompat tabs;

  @NonNull
  public final ConstraintImageBinding content;
  @NonNull
  public final ExportVideoSheetBinding sheet;


  /**
   * The view found under R.id.divider becomes backgroundMask, and the banner binding becomes
   * content. The sheet binding is stored under the same name it had as an argument.
   */
  public CoordinatorTabBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull LinearLayoutCompat tabs, @NonNull ConstraintImageBinding banner,
      @NonNull ExportVideoSheetBinding sheet) {
    this.rootView = rootView;
    this.backgroundMask = divider;
    this.tabs = tabs;
    this.content = banner;
    this.sheet = sheet;
  }

  /**
   * The result is built only when all four views are found and both nested bindings succeed.
   */
  @NonNull
  public static CoordinatorTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      LinearLayoutCompat tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }
      // The banner is looked up as a plain View because only its binding class is kept. The
      // binding is built from it on the next step.
      View banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        id = R.id.banner;
        break missingId;
      }
      // ConstraintImageBinding.bind runs before the sheet lookup and throws if any of the banner's
      // own children are missing. A broken banner is therefore reported even when the sheet is
      // also missing.
      ConstraintImageBinding bannerBinding = ConstraintImageBinding.bind(banner);
      View sheet = ViewBindings.findChildViewById(rootView, R.id.sheet);
      if (sheet == null) {
        id = R.id.sheet;
        break missingId;
      }
      // The sheet is bound last, inside the constructor call. The root must be a
      // CoordinatorLayout, or the cast throws ClassCastException.
      return new CoordinatorTabBinding((CoordinatorLayout) rootView, divider, tabs, bannerBinding,
          ExportVideoSheetBinding.bind(sheet));
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
  public static CoordinatorTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attachment means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static CoordinatorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached during inflation. It is added to the parent afterwards only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.coordinator_tab_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
