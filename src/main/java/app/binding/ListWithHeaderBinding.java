package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;

public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ListHead listHead;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton tvLoadMoreBtn;

    /**
     * Every argument is required. The fields are final, so a rebuilt layout needs a new binding
     * rather than reassigning listHead, progress, recyclerView or tvLoadMoreBtn.
     */
    public ListWithHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ListHead listHead, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton tvLoadMoreBtn) {
        this.rootView = rootView;
        this.listHead = listHead;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tvLoadMoreBtn = tvLoadMoreBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
