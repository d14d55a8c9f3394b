package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a LinearLayoutCompat holding one RecyclerView; getRoot returns that same
 * root typed as View.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView list;


  public RecyclerListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
