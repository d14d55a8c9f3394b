/*
 * Binds a linear row that wraps a single frame container. The two-argument inflate builds the tree
 * and checks that the container is present. The three-argument inflate calls it and then adds the
 * row to the parent if asked. The container is exposed under two field names that hold the same
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class LinearFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /** The same frame under the name the ad-slot callers read. */
  @NonNull
  public final FrameLayout searchAds;

  /**
   * container and searchAds refer to the same frame, so content added through either one appears
   * in both.
   */
  public LinearFrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.searchAds = container;
  }

  /**
   * Throws NullPointerException with the resource name when the container id is missing. The root
   * must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static LinearFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The row is never attached here. The parent, which may be null, only supplies layout params.
    View root = inflater.inflate(R.layout.linear_frame, parent, false);
    FrameLayout container = ViewBindings.findChildViewById(root, R.id.container);
    if (container == null) {
      String missingId = root.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LinearFrameBinding((LinearLayout) root, container);
  }

  /** As {@link #inflate(LayoutInflater, ViewGroup)}, adding the row to parent when attachToParent is set. */
  @NonNull
  public static LinearFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added only after the lookup succeeds, so a failed lookup leaves the parent
    // unchanged. parent must be non-null when attachToParent is true.
    LinearFrameBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
