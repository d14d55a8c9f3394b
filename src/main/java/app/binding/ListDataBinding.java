/*
 * Holds references to a scrollable data page with a data list, a progress bar, a fault view, a
 * list head and five nested bindings for its sections. All of these are supplied by the caller
 * through the constructor, because no lookup method is provided here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class ListDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DataListView dataList;

  @NonNull
  public final CommentPanelBinding section;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ReadMoreListBinding header;

  @NonNull
  public final DefaultFault fault;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProfileHeaderBinding7 footer;

  @NonNull
  public final SummaryBinding loading;

  @NonNull
  public final ToolbarTextBinding toolbar;

  @NonNull
  public final ListHead head;

  /**
   * No argument keeps its name except progress. content becomes dataList, footer becomes section,
   * headNewList becomes scroll, list becomes header, page becomes fault, scrollBottom becomes
   * footer, scrollContent becomes loading, scrollDefault becomes toolbar, and wrapper becomes
   * head. Each argument has a distinct type, so a wrong order fails to compile.
   */
  public ListDataBinding(@NonNull LinearLayout rootView, @NonNull DataListView content,
      @NonNull CommentPanelBinding footer, @NonNull NestedScrollView headNewList,
      @NonNull ReadMoreListBinding list, @NonNull DefaultFault page,
      @NonNull ProgressBar progress, @NonNull ProfileHeaderBinding7 scrollBottom,
      @NonNull SummaryBinding scrollContent, @NonNull ToolbarTextBinding scrollDefault,
      @NonNull ListHead wrapper) {
    this.rootView = rootView;
    this.dataList = content;
    this.section = footer;
    this.scroll = headNewList;
    this.header = list;
    this.fault = page;
    this.progress = progress;
    this.footer = scrollBottom;
    this.loading = scrollContent;
    this.toolbar = scrollDefault;
    this.head = wrapper;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
