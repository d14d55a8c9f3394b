/*
 * Binds a ConstraintLayout list screen that holds a RecyclerView, a ProgressBar, an empty-state
 * view and a fault view. bind finds the four children by id. The constructor stores each one
 * twice, once under a plain name and once under a second name, so both names reach the same view
 * object. A missing child makes bind throw NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final DefaultFault faultView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  /** The same views as above, under the names the studio music screen reads. */
  @NonNull
  public final View musicFeatureEmpty;

  @NonNull
  public final DefaultFault musicFeaturingRetry;

  @NonNull
  public final RecyclerView rvStudioMusicFeaturing;

  @NonNull
  public final ProgressBar studioMusicFeaturingLoading;

  /**
   * Arguments come in bind's lookup order, not in field order. Every parameter has a distinct
   * type, so swapping two of them fails to compile.
   */
  public EmptyListBinding(@NonNull ProgressBar loadingIndicator, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull DefaultEmpty emptyView,
      @NonNull DefaultFault faultView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.faultView = faultView;
    this.recyclerView = recyclerView;
    this.loadingIndicator = loadingIndicator;
    // The alias fields get the same references, so a change made through one name, such as setting
    // visibility, shows through the other.
    this.musicFeatureEmpty = emptyView;
    this.musicFeaturingRetry = faultView;
    this.rvStudioMusicFeaturing = recyclerView;
    this.studioMusicFeaturingLoading = loadingIndicator;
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
  public static EmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      DefaultEmpty emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.faultView;
      DefaultFault faultView = ViewBindings.findChildViewById(rootView, id);
      if (faultView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EmptyListBinding(loadingIndicator, (ConstraintLayout) rootView, recyclerView,
          emptyView, faultView);
    }
    // For example, if emptyView is missing, the two earlier lookups succeed and id still holds
    // R.id.emptyView, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
