/*
 * Inflates an overlay layout whose FrameLayout root holds a progress bar, and keeps only the root.
 * The two-argument inflate checks that the progress bar exists and builds the binding. The
 * three-argument form delegates to it and then attaches the root when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ProgressOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.progress_overlay, parent, false);
    // The progress bar is checked for presence but not kept as a field. The lookup only makes a
    // layout without it fail early, naming its id.
    if (ViewBindings.findChildViewById(root, R.id.overlay_progress_bar) == null) {
      String missingId = root.getResources().getResourceName(R.id.overlay_progress_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ProgressOverlayBinding((FrameLayout) root);
  }

  /** Three-argument form of {@link #inflate(LayoutInflater, ViewGroup)}; attaches when asked. */
  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ProgressOverlayBinding binding = inflate(inflater, parent);
    // A null parent skips attaching even when attaching is asked for, instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
