/*
 * Binds a draw entry from the feed to its row when invoked. It reads the draw's action object and
 * picks the avatar and title layout by whether an image exists. It then writes the winner count
 * with the count coloured, and the entrant count with the formatted draw time. Last, it sets a
 * button label that depends on whether the draw has been held, and routes the button's click
 * through ActionClickListener with the feed item and listener.
 */
package app.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.comment.interaction.ActionClickListener
import app.util.formatDate
import app.util.setGone
import app.util.setVisible
import app.util.time.DatePattern
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.DrawFeed

class DrawFeedAction(
    private val owner: DrawFeedDelegateAdapter.DrawViewHolder,
    private val drawFeed: DrawFeed,
    private val listener: DrawFeedDelegateAdapter.DrawFeedListener
) : () -> Unit {

    override fun invoke() {
        with(owner) {
            // checkNotNull throws IllegalStateException when content or its actionObject is null,
            // so every feed item bound here must carry both.
            val user = checkNotNull(drawFeed.content?.actionObject)
            // Without an image, the default avatar is shown at 3:1 with the name in countView.
            // With an image, it is shown at 4:3 with the name in descriptionView. Only one of the two title
            // views is visible at a time.
            if (user.image.isNullOrEmpty()) {
                binding.avatarImage.setActualImageResource(R.drawable.defalt_profile_image)
                val imageAspectRatio = 3f
                binding.avatarImage.setAspectRatio(imageAspectRatio)
                setVisible(binding.countView)
                binding.countView.text = user.name
                setGone(binding.descriptionView)
            } else {
                binding.avatarImage.setImageURI(user.image)
                val imageAspectRatio = 4f / 3f
                binding.avatarImage.setAspectRatio(imageAspectRatio)
                setGone(binding.countView)
                setVisible(binding.descriptionView)
                binding.descriptionView.text = user.name
            }
            val prizeCount = user.winnersCount.toString()
            itemBinding.root.run {
                val content = SpannableString(
                    context.getString(R.string.draw_winner_count, prizeCount)
                ).apply {
                    // Colours the characters from index 2 up to 2 plus the count's length, so it
                    // covers the count only when the draw_winner_count text places it at index 2;
                    // for example, 15 winners gives the span [2, 4). INCLUSIVE_EXCLUSIVE takes in
                    // text inserted at the span's start but not at its end.
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorError)),
                        2,
                        2 + prizeCount.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binding.dateView.text = content

                binding.titleView.text = context.getString(
                    R.string.draw_date,
                    user.enteredUsersCount.toString(),
                    user.drawTime.formatDate(
                        DatePattern.FULL_DATE_HOUR_MIN
                    )
                )

                // isDrawn only picks between the view and awaiting labels; the click listener is
                // set the same way in both cases.
                val buttonText = if (user.isDrawn) {
                    context.getString(R.string.draw_action_view)
                } else {
                    context.getString(R.string.draw_action_awaiting)
                }

                binding.actionButton.run {
                    text = buttonText
                    ActionClickListener(listener, drawFeed, 4).also { setOnClickListener(it) }
                }
            }
        }
    }
}
