/*
 * Holds an album editor form's views under a LinearLayoutCompat root: a red delete row with its
 * title, a date input with a hint text, an icon input, a switch input and a publish-date section
 * title. The constructor takes them in field order and nothing reassigns them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioAlbumEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditingInputTextRed deleteAlbum;

  @NonNull
  public final ListTextTitle deleteAlbumTitle;

  @NonNull
  public final EditingInputContent editAlbumDate;

  /**
   * A plain AppCompatTextView held apart from editAlbumDate, so it is updated through its own
   * field rather than through the date input.
   */
  @NonNull
  public final AppCompatTextView editAlbumDateHint;

  @NonNull
  public final EditingInputIcon icon;

  @NonNull
  public final EditingInputSwitch switchInput;

  @NonNull
  public final ListTextTitle editAlbumPublishDateSessionTitle;

  /**
   * Both ListTextTitle arguments share a type, so the compiler cannot catch them being swapped;
   * deleteAlbumTitle is the second argument and editAlbumPublishDateSessionTitle the last.
   */
  public FragmentStudioAlbumEditorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditingInputTextRed deleteAlbum, @NonNull ListTextTitle deleteAlbumTitle,
      @NonNull EditingInputContent editAlbumDate, @NonNull AppCompatTextView editAlbumDateHint,
      @NonNull EditingInputIcon icon, @NonNull EditingInputSwitch switchInput,
      @NonNull ListTextTitle editAlbumPublishDateSessionTitle) {
    this.rootView = rootView;
    this.deleteAlbum = deleteAlbum;
    this.deleteAlbumTitle = deleteAlbumTitle;
    this.editAlbumDate = editAlbumDate;
    this.editAlbumDateHint = editAlbumDateHint;
    this.icon = icon;
    this.switchInput = switchInput;
    this.editAlbumPublishDateSessionTitle = editAlbumPublishDateSessionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
