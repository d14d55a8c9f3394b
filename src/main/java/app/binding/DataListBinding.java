/*
 * Groups a LinearLayout root, a DataListView and a footer held as a nested FooterBinding3, so a
 * screen reaches the list and the footer's views through one object; getRoot returns the
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;

public final class DataListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DataListView dataList;

  @NonNull
  public final FooterBinding3 footer;

  public DataListBinding(@NonNull LinearLayout rootView, @NonNull DataListView dataList,
      @NonNull FooterBinding3 footer) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
