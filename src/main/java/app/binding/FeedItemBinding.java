/*
 * Inflates a feed item layout and assembles a binding from its direct children plus four nested
 * bindings built here for included sub-layouts: a titled list, an action bar with comment and like
 * buttons, an image card and a two-button bar. Another child is handed whole to
 * ReadMoreOverlayBinding.bind. inflate looks up every view in a fixed order inside one labelled
 * block and constructs the binding only if all of them are found; the first miss leaves the block
 * and becomes a NullPointerException naming that id. The three-argument inflate builds on the
 * two-argument one and can also attach the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.CommentButton;
import com.lorvinix.lorvinix.view.widget.LikeButton;
import com.lorvinix.lorvinix.view.widget.SvUserLarge;

public final class FeedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearRecyclerTextBinding linearRecyclerText;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final FrameLayout listMoreButton;

  @NonNull
  public final View middleLine;

  @NonNull
  public final ReadMoreOverlayBinding profileHeaderWithAction;

  @NonNull
  public final SongActionBarBinding reactionBar;

  /** The same action bar as {@link #reactionBar}, under the name the feed delegates use. */
  @NonNull
  public final SongActionBarBinding operationSession;

  @NonNull
  public final ImageCardBinding songCard;

  @NonNull
  public final ButtonBarBinding2 songSelect;

  @NonNull
  public final SvUserLarge userAlbum;
  /** The list slot, under the names the feed delegates add their per-type content by. */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final LinearLayout listContainer;


  public FeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearRecyclerTextBinding linearRecyclerText, @NonNull LinearLayout list,
      @NonNull FrameLayout listMoreButton, @NonNull View middleLine,
      @NonNull ReadMoreOverlayBinding profileHeaderWithAction,
      @NonNull SongActionBarBinding reactionBar, @NonNull ImageCardBinding songCard,
      @NonNull ButtonBarBinding2 songSelect, @NonNull SvUserLarge userAlbum,
      @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout frame,
      @NonNull LinearLayout listContainer) {
    this.rootView = rootView;
    this.linearRecyclerText = linearRecyclerText;
    this.list = list;
    this.listMoreButton = listMoreButton;
    this.middleLine = middleLine;
    this.profileHeaderWithAction = profileHeaderWithAction;
    this.reactionBar = reactionBar;
    this.operationSession = reactionBar;
    this.songCard = songCard;
    this.songSelect = songSelect;
    this.userAlbum = userAlbum;
    // contentContainer, frame and listContainer arrive as separate parameters, but inflate passes
    // the same list LinearLayout for all three, so in an inflated binding these four fields alias
    // one view.
    this.contentContainer = contentContainer;
    this.frame = frame;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so root is the item's own LinearLayout; the cast at construction
    // depends on that.
    View root = inflater.inflate(R.layout.feed_item, parent, false);
    // A missing child of an included layout is reported against that included view
    View missingParent = root;
    // id always holds the lookup in progress, so when a break fires it is the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.linear_recycler_text;
      View linearRecyclerText = ViewBindings.findChildViewById(root, id);
      // If the include itself is absent, this branch is skipped and control drops out of the
      // labelled block; the error then names linear_recycler_text against root, because neither id
      // nor missingParent has changed yet.
      if (linearRecyclerText != null) {
        // Until the nested binding is built, any miss is a child of the include, so its resource
        // name is resolved through that view.
        missingParent = linearRecyclerText;
        id = R.id.linearRecyclerTextTitle;
        TextView linearRecyclerTextTitle = ViewBindings.findChildViewById(linearRecyclerText, id);
        if (linearRecyclerTextTitle == null) {
          break missingId;
        }

        id = R.id.linearRecyclerTextList;
        RecyclerView linearRecyclerTextList = ViewBindings.findChildViewById(linearRecyclerText, id);
        if (linearRecyclerTextList == null) {
          break missingId;
        }
        // The include's root must be a LinearLayout for this cast to succeed.
        LinearRecyclerTextBinding binding_linearRecyclerText = new LinearRecyclerTextBinding(
            (LinearLayout) linearRecyclerText, linearRecyclerTextTitle, linearRecyclerTextList);
        // Reset to root before the next top-level lookup; without it, a later miss such as list
        // would be reported against the included view.
        missingParent = root;

        id = R.id.list;
        LinearLayout list = ViewBindings.findChildViewById(root, id);
        if (list == null) {
          break missingId;
        }

        id = R.id.list_more_button;
        FrameLayout listMoreButton = ViewBindings.findChildViewById(root, id);
        if (listMoreButton == null) {
          break missingId;
        }

        id = R.id.middle_line;
        View middleLine = ViewBindings.findChildViewById(root, id);
        if (middleLine == null) {
          break missingId;
        }

        id = R.id.profile_header_with_action;
        View profileHeaderWithAction = ViewBindings.findChildViewById(root, id);
        if (profileHeaderWithAction == null) {
          break missingId;
        }
        // No children are checked under this view here; it is passed whole to
        // ReadMoreOverlayBinding.bind instead of being searched like the other includes.
        ReadMoreOverlayBinding binding_profileHeaderWithAction = ReadMoreOverlayBinding.bind(profileHeaderWithAction);

        id = R.id.reaction_bar;
        View reactionBar = ViewBindings.findChildViewById(root, id);
        if (reactionBar == null) {
          break missingId;
        }
        // The same pattern as the first include: four children of the action bar are looked up
        // under it, then the bar is cast to ConstraintLayout for its binding.
        missingParent = reactionBar;
        id = R.id.reactionBarComment;
        CommentButton reactionBarComment = ViewBindings.findChildViewById(reactionBar, id);
        if (reactionBarComment == null) {
          break missingId;
        }

        id = R.id.reactionBarLike;
        // For example, if reactionBarLike is absent, id is R.id.reactionBarLike and missingParent
        // is reactionBar when the break fires, so the message is the fixed prefix followed by that
        // resource name.
        LikeButton reactionBarLike = ViewBindings.findChildViewById(reactionBar, id);
        if (reactionBarLike == null) {
          break missingId;
        }

        id = R.id.reactionBarFirstImage;
        ImageView reactionBarFirstImage = ViewBindings.findChildViewById(reactionBar, id);
        if (reactionBarFirstImage == null) {
          break missingId;
        }

        id = R.id.reactionBarSecondImage;
        ImageView reactionBarSecondImage = ViewBindings.findChildViewById(reactionBar, id);
        if (reactionBarSecondImage == null) {
          break missingId;
        }
        SongActionBarBinding binding_reactionBar = new SongActionBarBinding(
            (ConstraintLayout) reactionBar, reactionBarComment, reactionBarLike,
            reactionBarFirstImage, reactionBarSecondImage);
        missingParent = root;

        id = R.id.song_card;
        View songCard = ViewBindings.findChildViewById(root, id);
        if (songCard == null) {
          break missingId;
        }
        // The image card's button, image and text are all looked up under songCard, whose root
        // must be a FrameLayout.
        missingParent = songCard;
        id = R.id.songCardButton;
        MaterialButton songCardButton = ViewBindings.findChildViewById(songCard, id);
        if (songCardButton == null) {
          break missingId;
        }

        id = R.id.songCardImage;
        SimpleDraweeView songCardImage = ViewBindings.findChildViewById(songCard, id);
        if (songCardImage == null) {
          break missingId;
        }

        id = R.id.songCardText;
        TextView songCardText = ViewBindings.findChildViewById(songCard, id);
        if (songCardText == null) {
          break missingId;
        }
        ImageCardBinding binding_songCard = new ImageCardBinding((FrameLayout) songCard,
            songCardButton, songCardImage, songCardText);
        missingParent = root;

        id = R.id.song_select;
        View songSelect = ViewBindings.findChildViewById(root, id);
        if (songSelect == null) {
          break missingId;
        }
        // The two buttons are looked up under songSelect, whose root must be a LinearLayoutCompat.
        missingParent = songSelect;
        id = R.id.songSelectFirstButton;
        MaterialButton songSelectFirstButton = ViewBindings.findChildViewById(songSelect, id);
        if (songSelectFirstButton == null) {
          break missingId;
        }

        id = R.id.songSelectSecondButton;
        MaterialButton songSelectSecondButton = ViewBindings.findChildViewById(songSelect, id);
        if (songSelectSecondButton == null) {
          break missingId;
        }
        ButtonBarBinding2 binding_songSelect = new ButtonBarBinding2(
            (LinearLayoutCompat) songSelect, songSelectFirstButton, songSelectSecondButton);
        missingParent = root;

        // This is the last lookup; reaching the return means every required view and include was
        // present.
        id = R.id.user_album;
        SvUserLarge userAlbum = ViewBindings.findChildViewById(root, id);
        if (userAlbum == null) {
          break missingId;
        }

        // The argument order must match the constructor's; the three trailing list arguments
        // supply contentContainer, frame and listContainer.
        return new FeedItemBinding((LinearLayout) root, binding_linearRecyclerText, list,
            listMoreButton, middleLine, binding_profileHeaderWithAction, binding_reactionBar,
            binding_songCard, binding_songSelect, userAlbum, list, list, list);
      }
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, looked up through whichever view missingParent points at.
    String missingId = missingParent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates as inflate(inflater, parent) does and, when attachToParent is set, adds the root to
   * parent.
   */
  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only after every lookup succeeds, so a failed inflate never
    // attaches a half-bound view; with attachToParent true, parent must be non-null because
    // addView is called on it.
    FeedItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
