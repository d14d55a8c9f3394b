/*
 * Keeps typed references to a toolbar, a data list view and a next button under one
 * LinearLayoutCompat root. It stores what the constructor receives and returns that root from
 * getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.utils.ui_component.DataListView;

public final class DataListToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final DataListView pageData;

  @NonNull
  public final Toolbar pageToolbar;

  /**
   * Arguments map one-to-one onto the same-named final fields; no lookup or validation happens
   * here, so the caller supplies views it has already found.
   */
  public DataListToolbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton nextButton, @NonNull DataListView pageData,
      @NonNull Toolbar pageToolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.pageData = pageData;
    this.pageToolbar = pageToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
