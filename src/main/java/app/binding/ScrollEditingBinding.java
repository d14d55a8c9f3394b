/*
 * Holds references to a scroll-view page with an icon input, a text view, a RecyclerView and an
 * inner linear layout. The caller supplies all of them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

public final class ScrollEditingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditingInputIcon icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout content;

  /**
   * button becomes icon, buttonText becomes text, and title becomes content. Each argument has a
   * distinct type, so a misordered call fails to compile.
   */
  public ScrollEditingBinding(@NonNull ScrollView rootView, @NonNull EditingInputIcon button,
      @NonNull TextView buttonText, @NonNull RecyclerView list, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.icon = button;
    this.text = buttonText;
    this.list = list;
    this.content = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
