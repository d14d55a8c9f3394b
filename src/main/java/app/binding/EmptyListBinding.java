package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * List screen binding with empty and fault placeholders beside the list and a progress bar.
 */
public final class EmptyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final DefaultFault faultView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * The progress bar comes first and the root second here, unlike the field order.
   */
  public EmptyListBinding(@NonNull ProgressBar loadingIndicator, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull DefaultEmpty emptyView,
      @NonNull DefaultFault faultView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.faultView = faultView;
    this.recyclerView = recyclerView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
