package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * root is typed as plain View, so no layout-specific API is available on it without a cast.
 */
public final class ViewProgressButtonBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialButton button;

    /** Looked up by id in the constructor, under the name its callers read. */
    @NonNull
    public final ProgressBar artistBarProgressBar;

    public ViewProgressButtonBinding(@NonNull View root, @NonNull ProgressBar progress, @NonNull MaterialButton button) {
        this.root = root;
        this.progress = progress;
        this.button = button;
        this.artistBarProgressBar = root.findViewById(R.id.artistBarProgressBar);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  /**
   * Inflates the layout with the parent's layout params, not attached to it.
   */
  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ViewProgressButtonBinding(rootView, progress, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
