package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvinix.lorvinix.R;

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


  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View button;

  @NonNull
  public final View placeholderSection;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final ReadMoreHeaderBinding headerSection;

  public RecyclerListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.list = list;
    this.button = rootView.findViewById(R.id.button);
    this.placeholderSection = rootView.findViewById(R.id.placeholderSection);
    this.headerSection = ReadMoreHeaderBinding.bind(rootView.findViewById(R.id.headerSection));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
