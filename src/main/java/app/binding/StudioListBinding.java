package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.StudioListHeadContent;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * List screen binding with a head content view above the list, plus empty and fault placeholders.
 */
public final class StudioListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final DefaultFault faultView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StudioListHeadContent headContent;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * The arguments follow the field order. Nothing here checks that they belong to rootView.
   */
  public StudioListBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultEmpty emptyView,
      @NonNull DefaultFault faultView, @NonNull RecyclerView recyclerView,
      @NonNull StudioListHeadContent headContent, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.faultView = faultView;
    this.recyclerView = recyclerView;
    this.headContent = headContent;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
