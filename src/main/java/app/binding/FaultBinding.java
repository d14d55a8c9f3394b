package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Wraps a DefaultFault view in a LinearLayoutCompat root; getRoot() returns the root, not
 * faultView.
 */
public final class FaultBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final DefaultFault faultView;
  @NonNull
  public final DefaultFault emptyFault;


    public FaultBinding(@NonNull LinearLayoutCompat rootView, @NonNull DefaultFault faultView,
      @NonNull DefaultFault emptyFault) {
        this.rootView = rootView;
        this.faultView = faultView;
    this.emptyFault = emptyFault;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
