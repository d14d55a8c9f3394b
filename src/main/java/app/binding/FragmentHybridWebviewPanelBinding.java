package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentHybridWebviewPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelView;

  public FragmentHybridWebviewPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelView) {
    this.rootView = rootView;
    this.panelView = panelView;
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
  public static FragmentHybridWebviewPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.panelView;
      LinearLayout panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      return new FragmentHybridWebviewPanelBinding((LinearLayout) rootView, panelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
