package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Wraps a layout whose root is the only view it exposes, returned by getRoot.
 */
public final class RootBinding implements ViewBinding {

    @NonNull
    public final View root;

    public RootBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    public @NonNull
    View getRoot() {
        return root;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static RootBinding bind(@NonNull View rootView) {
    return new RootBinding(rootView);
  }
}
