/*
 * Groups a ConstraintLayout root with a nested ToolbarTextBinding, a DefaultFault view, a
 * TextView, a row container, a progress bar and a RecyclerView. With no bind method, the
 * constructor is the only way to build one, and it stores the given objects unchecked. getRoot
 * returns the root.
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

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentAvailableClapSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding, not a view, so the header's views are reached through its own fields.
   */
  @NonNull
  public final ToolbarTextBinding includedHeader;

  @NonNull
  public final DefaultFault faultView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order matches the field order, so each argument lands in the field of the same name.
   */
  public FragmentAvailableClapSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTextBinding includedHeader, @NonNull DefaultFault faultView,
      @NonNull TextView messageText, @NonNull LinearLayout contentRow,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.faultView = faultView;
    this.messageText = messageText;
    this.contentRow = contentRow;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
