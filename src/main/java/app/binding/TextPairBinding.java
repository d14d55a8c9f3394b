package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root is typed as plain View, so callers needing layout methods must cast it.
 */
public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public TextPairBinding(@NonNull View rootView, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
