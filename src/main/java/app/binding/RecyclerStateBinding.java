/*
 * Keeps final references to a ConstraintLayout screen built around a RecyclerView: an included
 * header held as a nested ToolbarTextBinding, a header layout, a progress bar, a fault view and a
 * text view. The constructor only stores its arguments, so callers look up and pass every view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class RecyclerStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, so the header's own views are reached through its fields rather than through
   * this class.
   */
  @NonNull
  public final ToolbarTextBinding includedHeader;

  @NonNull
  public final DefaultFault recyclerFault;

  @NonNull
  public final TextView recyclerReason;

  @NonNull
  public final LinearLayout recyclerHeader;

  @NonNull
  public final ProgressBar recyclerWait;

  @NonNull
  public final RecyclerView recyclerWrap;

  public RecyclerStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTextBinding includedHeader, @NonNull DefaultFault recyclerFault,
      @NonNull TextView recyclerReason, @NonNull LinearLayout recyclerHeader,
      @NonNull ProgressBar recyclerWait, @NonNull RecyclerView recyclerWrap) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.recyclerFault = recyclerFault;
    this.recyclerReason = recyclerReason;
    this.recyclerHeader = recyclerHeader;
    this.recyclerWait = recyclerWait;
    this.recyclerWrap = recyclerWrap;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
