package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;

/**
 * Holds the root ConstraintLayout, seeMore and tvListHead. The constructor stores each reference
 * as given, without null checks.
 */
public final class ListHeadButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton seeMore;

  @NonNull
  public final ListHead tvListHead;

  public ListHeadButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton seeMore, @NonNull ListHead tvListHead) {
    this.rootView = rootView;
    this.seeMore = seeMore;
    this.tvListHead = tvListHead;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
