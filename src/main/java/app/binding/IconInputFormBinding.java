/*
 * Holds a form with two EditingInputIcon fields under a header section, which comes as a
 * BottomBarBinding rather than a view. There is no inflate or bind here, so callers must look up
 * all three parts and pass them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

public final class IconInputFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputIcon nameIcon;

  @NonNull
  public final EditingInputIcon urlIcon;

  @NonNull
  public final BottomBarBinding vgHeader;

  public IconInputFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputIcon nameIcon, @NonNull EditingInputIcon urlIcon,
      @NonNull BottomBarBinding vgHeader) {
    this.rootView = rootView;
    this.nameIcon = nameIcon;
    this.urlIcon = urlIcon;
    this.vgHeader = vgHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
