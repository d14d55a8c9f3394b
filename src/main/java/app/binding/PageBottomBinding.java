package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

/**
 * Binds a page with a bottom button, a list and a nested bottom bar. The bar's views are reached
 * through bottomBar, not as fields here.
 */
public final class PageBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageBottomButton button;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BottomBarBinding bottomBar;

  public PageBottomBinding(@NonNull ConstraintLayout rootView, @NonNull PageBottomButton button,
      @NonNull RecyclerView list, @NonNull BottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
