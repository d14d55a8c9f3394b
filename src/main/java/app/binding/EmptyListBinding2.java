package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class EmptyListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomBarBinding vgHeader;

  /**
   * emptyView and recyclerView are both held. This class does not toggle between them, so callers
   * decide which one shows.
   */
  public EmptyListBinding2(@NonNull LinearLayout rootView, @NonNull DefaultEmpty emptyView,
      @NonNull RecyclerView recyclerView, @NonNull BottomBarBinding vgHeader) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.vgHeader = vgHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
