/*
 * Holds references to an editing form made of custom input widgets, two section titles and a
 * label, all inside a LinearLayoutCompat root. The caller supplies every view to the constructor,
 * because no lookup method is provided here.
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

public final class LinearEditingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditingInputTextRed textRed;

  @NonNull
  public final ListTextTitle titleFirst;

  @NonNull
  public final EditingInputContent content;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final EditingInputIcon icon;

  @NonNull
  public final EditingInputSwitch switchInput;

  @NonNull
  public final ListTextTitle titleSecond;

  /**
   * Every argument is renamed: edited becomes textRed, editingTitle becomes titleFirst, input
   * becomes content, inputTitle becomes label, profile becomes icon, title becomes switchInput,
   * and titleDetail becomes titleSecond. The two ListTextTitle arguments share a type, so their
   * order decides which one is first and which is second.
   */
  public LinearEditingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditingInputTextRed edited, @NonNull ListTextTitle editingTitle,
      @NonNull EditingInputContent input, @NonNull AppCompatTextView inputTitle,
      @NonNull EditingInputIcon profile, @NonNull EditingInputSwitch title,
      @NonNull ListTextTitle titleDetail) {
    this.rootView = rootView;
    this.textRed = edited;
    this.titleFirst = editingTitle;
    this.content = input;
    this.label = inputTitle;
    this.icon = profile;
    this.switchInput = title;
    this.titleSecond = titleDetail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
