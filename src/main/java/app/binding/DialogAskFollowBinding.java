package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.PopupFollow;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class DialogAskFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PopupFollow popup;

  public DialogAskFollowBinding(@NonNull LinearLayoutCompat rootView, @NonNull PopupFollow popup) {
    this.rootView = rootView;
    this.popup = popup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
