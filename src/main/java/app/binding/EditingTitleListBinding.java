/*
 * Holds a LinearLayout root with an input, a RecyclerView list, a title and a MaterialToolbar,
 * some of them reachable under two field names. The eight-argument constructor stores each view
 * separately. The five-argument one delegates to it, so recyclerView and memberList, listTitle and
 * memberTitle, and toolbar and toolbarLayout point at the same views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;
import android.widget.TextView;

public final class EditingTitleListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditingInputTextRed input;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ListTextTitle listTitle;

    @NonNull
    public final MaterialToolbar toolbar;
  /**
   * memberList, memberTitle and toolbarLayout are independent fields; only the five-argument
   * constructor makes them aliases of the first three.
   */
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final MaterialToolbar toolbarLayout;


    public EditingTitleListBinding(@NonNull LinearLayout root, @NonNull EditingInputTextRed input, @NonNull RecyclerView recyclerView, @NonNull ListTextTitle listTitle, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView memberList,
      @NonNull TextView memberTitle,
      @NonNull MaterialToolbar toolbarLayout) {
        this.root = root;
        this.input = input;
        this.recyclerView = recyclerView;
        this.listTitle = listTitle;
        this.toolbar = toolbar;
    this.memberList = memberList;
    this.memberTitle = memberTitle;
    this.toolbarLayout = toolbarLayout;
    }

    /** The member editor's form: the list, title and toolbar stand under both of their names. */
    public EditingTitleListBinding(@NonNull LinearLayout root, @NonNull EditingInputTextRed input, @NonNull RecyclerView memberList, @NonNull ListTextTitle memberTitle, @NonNull MaterialToolbar toolbarLayout) {
        // Each view is passed twice, once for each of its names, so writing through either name
        // changes the same view.
        this(root, input, memberList, memberTitle, toolbarLayout, memberList, memberTitle, toolbarLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
