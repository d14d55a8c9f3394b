package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;
import com.lorvinix.lorvinix.view.widget.studio.StudioCardAdvise;
import android.widget.TextView;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioIncomeMerchandiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DataListView dataListViewStudioIncomeMerch;

  @NonNull
  public final StudioCardAdvise accreditedHint;

  @NonNull
  public final StudioCardAdvise merchandiseHint;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final StudioCardAdvise openMerchandiseHint;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final StudioCardAdvise getAccreditedHint;

  public FragmentStudioIncomeMerchandiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataListView dataListViewStudioIncomeMerch, @NonNull StudioCardAdvise accreditedHint,
      @NonNull StudioCardAdvise merchandiseHint) {
    this.rootView = rootView;
    this.dataListViewStudioIncomeMerch = dataListViewStudioIncomeMerch;
    this.accreditedHint = accreditedHint;
    this.merchandiseHint = merchandiseHint;
    this.openMerchandiseHint = rootView.findViewById(R.id.openMerchandiseHint);
    this.getAccreditedHint = rootView.findViewById(R.id.getAccreditedHint);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
