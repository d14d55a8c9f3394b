/*
 * Binds a FrameLayout root with one expandable text view inside it. bind looks that view up by id
 * and either returns a binding holding both, or throws naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView;

public final class ReadMoreOverlayBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final ReadMoreTextView readMoreText;

  public ReadMoreOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull ReadMoreTextView readMoreText) {
    this.rootView = rootView;
    this.readMoreText = readMoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadMoreOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlay_read_more_text;
      ReadMoreTextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here rather than at the
      // lookup.
      return new ReadMoreOverlayBinding((FrameLayout) rootView, readMoreText);
    }
    // The resource name is built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
