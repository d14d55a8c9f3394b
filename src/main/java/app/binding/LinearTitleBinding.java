/*
 * Binds a LinearLayout that holds text views, reachable as text and lyricsText.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;
  @NonNull
  public final TextView lyricsText;


  /**
   * Keeps both text fields as given. When built through the shorter constructor they are one view,
   * so setting text also changes what lyricsText shows.
   */
  public LinearTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView lyricsText) {
    this.rootView = rootView;
    this.text = text;
    this.lyricsText = lyricsText;
  }

  /** A lyric row: its one text view is both the text and the lyrics text. */
  public LinearTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView lyricsText) {
    this(rootView, lyricsText, lyricsText);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
