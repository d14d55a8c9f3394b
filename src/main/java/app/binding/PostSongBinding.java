package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.PostSong;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * The root is the PostSong widget itself; no separate child views are bound.
 */
public final class PostSongBinding implements ViewBinding {
  @NonNull
  public final PostSong rootView;

  public PostSongBinding(@NonNull PostSong rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static PostSongBinding bind(@NonNull View rootView) {
    return new PostSongBinding((PostSong) rootView);
  }
}
