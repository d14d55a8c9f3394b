package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;

/**
 * Row binding with a LinearLayout root and a SwitchCompat field. The caller passes views already
 * found in that row.
 */
public final class SwitchListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchListItemContent;

  public SwitchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListTextItemLarge switchContent, @NonNull SwitchCompat switchListItemContent) {
    this.rootView = rootView;
    this.switchListItemContent = switchListItemContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
