package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other bindings here, the root is the last argument. first and second share a type, so
 * swapping them compiles silently.
 */
public final class LinearTextPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  public LinearTextPairBinding(@NonNull TextView form, @NonNull TextView status,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.first = form;
    this.second = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
