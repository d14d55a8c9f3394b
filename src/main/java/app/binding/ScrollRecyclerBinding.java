/*
 * Holds references to a scroll-view page with a title, a progress bar, a RecyclerView and a
 * button. The list and the button are each exposed under two field names, so callers that use
 * either name get the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollRecyclerBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton button;

  /** The same views under the names that other callers read. */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MaterialButton retry;

  /**
   * content becomes title, footer becomes list and recyclerview, and header becomes button and
   * retry. The aliases copy the fields after they are set, so each pair holds one shared view.
   */
  public ScrollRecyclerBinding(@NonNull ScrollView rootView, @NonNull TextView content,
      @NonNull ProgressBar progress, @NonNull RecyclerView footer, @NonNull MaterialButton header) {
    this.rootView = rootView;
    this.title = content;
    this.progress = progress;
    this.list = footer;
    this.button = header;
    this.recyclerview = this.list;
    this.retry = this.button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
