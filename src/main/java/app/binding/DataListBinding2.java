/*
 * Holds a LinearLayoutCompat root and two DataListView children, dataList and playlistList, as
 * final fields filled only by the constructor. Each list field takes its own argument, so each
 * field can refer to a separate view, and getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;

public final class DataListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final DataListView dataList;
  @NonNull
  public final DataListView playlistList;


    public DataListBinding2(@NonNull LinearLayoutCompat rootView,
            @NonNull DataListView dataList,
      @NonNull DataListView playlistList) {
        this.rootView = rootView;
        this.dataList = dataList;
    this.playlistList = playlistList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
