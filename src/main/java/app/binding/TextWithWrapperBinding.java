package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root. getRoot returns the view passed as rootView.
 */
public final class TextWithWrapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ItemHeaderBinding textWrapper;

  @NonNull
  public final TextView textDesc;

  public TextWithWrapperBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
      @NonNull ItemHeaderBinding textWrapper, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textWrapper = textWrapper;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
