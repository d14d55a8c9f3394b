/*
 * Binds the editing_form2 layout. inflate creates the tree and hands it to bind, which looks up
 * sixteen form rows by id in constructor order and passes them, with the LinearLayoutCompat root,
 * to the constructor. The constructor stores each row, then points fifteen second fields at those
 * same objects, so every row except publicSwitch can be reached under two names. Two such fields
 * reference one view object, so a change made through either name affects the same view. A missing
 * id makes bind throw with that id's resource name.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class EditingFormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditingInputTextRed nameInput;

  /**
   * Also read as aiNoneSwitch; because both fields are final and set only in the constructor, they
   * always hold one object.
   */
  @NonNull
  public final EditingInputSwitch emailSwitch;

  @NonNull
  public final EditingInputSwitch phoneSwitch;

  @NonNull
  public final EditingInputSwitch ageSwitch;

  @NonNull
  public final EditingInputSwitch genderSwitch;

  @NonNull
  public final EditingInputContent bioContent;

  @NonNull
  public final EditingInputSwitch privacySwitch;

  @NonNull
  public final EditingInputSwitch notifySwitch;

  @NonNull
  public final EditingInputIcon avatarIcon;

  @NonNull
  public final EditingInputContent addressContent;

  @NonNull
  public final EditingInputIcon cityIcon;

  @NonNull
  public final EditingInputIcon countryIcon;

  @NonNull
  public final EditingInputIcon zipIcon;

  @NonNull
  public final TextView hintText;

  /**
   * The only row that gets no second name in the constructor.
   */
  @NonNull
  public final EditingInputSwitch publicSwitch;

  @NonNull
  public final EditingInputIcon linkIcon;

  /** The same views under the names that other callers read. */
  @NonNull
  public final EditingInputSwitch editDetailPrivacySwitch;

  @NonNull
  public final EditingInputSwitch aiNoneSwitch;

  @NonNull
  public final EditingInputSwitch aiAssistedSwitch;

  @NonNull
  public final EditingInputSwitch aiGeneratedSwitch;

  @NonNull
  public final EditingInputSwitch clapSwitch;

  @NonNull
  public final EditingInputSwitch editSongSchedulePublishSwitch;

  /**
   * Typed EditingInputContent, not EditingInputIcon, because it refers to bioContent; ratingIcon
   * likewise refers to addressContent.
   */
  @NonNull
  public final EditingInputContent artistIcon;

  @NonNull
  public final EditingInputContent ratingIcon;

  @NonNull
  public final EditingInputIcon creditsIcon;

  @NonNull
  public final EditingInputIcon introductionIcon;

  @NonNull
  public final EditingInputIcon lyricsIcon;

  @NonNull
  public final EditingInputIcon editSongSchedulePublishDate;

  @NonNull
  public final EditingInputIcon editSongSchedulePublishTime;

  /**
   * A plain TextView, the same object as hintText.
   */
  @NonNull
  public final TextView editSongSchedulePublishDescription;

  @NonNull
  public final EditingInputTextRed actionItem;

  /**
   * The parameters include seven EditingInputSwitch and five EditingInputIcon values. Swapping two
   * parameters of the same type still compiles but binds the wrong rows.
   */
  public EditingFormBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull EditingInputTextRed nameInput, @NonNull EditingInputSwitch emailSwitch,
      @NonNull EditingInputSwitch phoneSwitch, @NonNull EditingInputSwitch ageSwitch,
      @NonNull EditingInputSwitch genderSwitch, @NonNull EditingInputContent bioContent,
      @NonNull EditingInputSwitch privacySwitch, @NonNull EditingInputSwitch notifySwitch,
      @NonNull EditingInputIcon avatarIcon, @NonNull EditingInputContent addressContent,
      @NonNull EditingInputIcon cityIcon, @NonNull EditingInputIcon countryIcon,
      @NonNull EditingInputIcon zipIcon, @NonNull TextView hintText,
      @NonNull EditingInputSwitch publicSwitch, @NonNull EditingInputIcon linkIcon) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailSwitch = emailSwitch;
    this.phoneSwitch = phoneSwitch;
    this.ageSwitch = ageSwitch;
    this.genderSwitch = genderSwitch;
    this.bioContent = bioContent;
    this.privacySwitch = privacySwitch;
    this.notifySwitch = notifySwitch;
    this.avatarIcon = avatarIcon;
    this.addressContent = addressContent;
    this.cityIcon = cityIcon;
    this.countryIcon = countryIcon;
    this.zipIcon = zipIcon;
    this.hintText = hintText;
    this.publicSwitch = publicSwitch;
    this.linkIcon = linkIcon;
    // The second names are set after all primary fields and read through this, so each copies a
    // reference that is already assigned. If they were moved above the primary assignments, this.x
    // would still be null and the alias would stay null despite @NonNull.
    this.editDetailPrivacySwitch = this.privacySwitch;
    // Example: emailSwitch and aiNoneSwitch now hold the same object, so aiNoneSwitch ==
    // emailSwitch is true and a listener set on one is seen on the other.
    this.aiNoneSwitch = this.emailSwitch;
    this.aiAssistedSwitch = this.phoneSwitch;
    this.aiGeneratedSwitch = this.ageSwitch;
    this.clapSwitch = this.genderSwitch;
    this.editSongSchedulePublishSwitch = this.notifySwitch;
    this.artistIcon = this.bioContent;
    this.ratingIcon = this.addressContent;
    this.creditsIcon = this.avatarIcon;
    this.introductionIcon = this.cityIcon;
    this.lyricsIcon = this.countryIcon;
    this.editSongSchedulePublishDate = this.zipIcon;
    this.editSongSchedulePublishTime = this.linkIcon;
    this.editSongSchedulePublishDescription = this.hintText;
    this.actionItem = this.nameInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static EditingFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets parent supply layout params. The view is
    // added below only on request, so a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.editing_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static EditingFormBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can name it.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // The first lookup whose result is null breaks out. For example, if avatarIcon is absent,
      // the eight earlier rows are found, id is R.id.avatarIcon, and the message names avatarIcon.
      id = R.id.nameInput;
      EditingInputTextRed nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailSwitch;
      EditingInputSwitch emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.phoneSwitch;
      EditingInputSwitch phoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (phoneSwitch == null) {
        break missingId;
      }

      id = R.id.ageSwitch;
      EditingInputSwitch ageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ageSwitch == null) {
        break missingId;
      }

      id = R.id.genderSwitch;
      EditingInputSwitch genderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (genderSwitch == null) {
        break missingId;
      }

      id = R.id.bioContent;
      EditingInputContent bioContent = ViewBindings.findChildViewById(rootView, id);
      if (bioContent == null) {
        break missingId;
      }

      id = R.id.privacySwitch;
      EditingInputSwitch privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.notifySwitch;
      EditingInputSwitch notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      EditingInputIcon avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.addressContent;
      EditingInputContent addressContent = ViewBindings.findChildViewById(rootView, id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.cityIcon;
      EditingInputIcon cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      EditingInputIcon countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.zipIcon;
      EditingInputIcon zipIcon = ViewBindings.findChildViewById(rootView, id);
      if (zipIcon == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.publicSwitch;
      EditingInputSwitch publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      // linkIcon is looked up last, matching its place as the final constructor argument.
      EditingInputIcon linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new EditingFormBinding2((LinearLayoutCompat) rootView, nameInput, emailSwitch,
          phoneSwitch, ageSwitch, genderSwitch, bioContent, privacySwitch, notifySwitch, avatarIcon,
          addressContent, cityIcon, countryIcon, zipIcon, hintText, publicSwitch, linkIcon);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
