/*
 * Holds a LinearLayoutCompat root with a ListHead widget and a MaterialButton, fixed by the
 * constructor. getRoot returns the root for the ViewBinding contract.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;

public final class ListHeadBinding5 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ListHead head;

  @NonNull
  public final MaterialButton button;

  /**
   * Assigns the three views exactly as given; no lookup or null check happens here.
   */
  public ListHeadBinding5(@NonNull LinearLayoutCompat rootView, @NonNull ListHead head,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.head = head;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
