package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root. getRoot returns the view passed as rootView.
 */
public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IconTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
      @NonNull TextView textDesc, @NonNull ImageView textIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
