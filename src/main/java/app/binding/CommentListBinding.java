/*
 * Bundles a LinearLayout root with a MaterialButton, a title TextView, a RecyclerView and an
 * EditText input, all passed to the constructor and kept in final fields. getRoot returns the root
 * so the whole block can be attached or shown as one view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CommentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText inputText;

  /**
   * Parameter order matches field order, and nothing is checked here.
   */
  public CommentListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull EditText inputText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
