/*
 * When the step-two ViewStub inflates, looks up ten required child views by id in a fixed order.
 * If all are present, it builds an EditCommentBinding from the root and six of them and stores it
 * on the activity as step2StubBinding. Code such as ClapRunnable that reads
 * step2StubBinding.commentField therefore needs this inflation to have completed first. The first
 * missing view stops the chain and raises NullPointerException naming that view's resource.
 */
package app.hilt.activity2

import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.EditCommentBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity

class ClapStep2InflateListener(val activity: ClapSongActivity) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        // binds the inflated step 2 layout; id keeps the first view that is missing
        var id = R.id.clapComment
        // Each lookup runs only when every earlier one succeeded, so id still names the absent
        // view when control falls through; if firstText is missing, id is R.id.firstText when the
        // throw is reached.
        val clapComment = ViewBindings.findChildViewById<EditText>(inflated, id)
        if (clapComment != null) {
            id = R.id.firstImage
            val firstImage = ViewBindings.findChildViewById<SimpleDraweeView>(inflated, id)
            if (firstImage != null) {
                id = R.id.clapStep2ImageView
                // This view and three more further down are checked only for presence and are not
                // passed into the binding.
                if (ViewBindings.findChildViewById<ImageView>(inflated, id) != null) {
                    id = R.id.firstText
                    val firstText = ViewBindings.findChildViewById<TextView>(inflated, id)
                    if (firstText != null) {
                        id = R.id.secondImage
                        val secondImage = ViewBindings.findChildViewById<SimpleDraweeView>(inflated, id)
                        if (secondImage != null) {
                            id = R.id.clapStep2TextView
                            if (ViewBindings.findChildViewById<TextView>(inflated, id) != null) {
                                id = R.id.clapStep2Button
                                val button = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                                if (button != null) {
                                    id = R.id.clapStep2View
                                    if (ViewBindings.findChildViewById<View>(inflated, id) != null) {
                                        id = R.id.secondText
                                        val secondText = ViewBindings.findChildViewById<TextView>(inflated, id)
                                        if (secondText != null) {
                                            id = R.id.clapStep2View2
                                            if (ViewBindings.findChildViewById<View>(inflated, id) != null) {
                                                // The root is cast to ConstraintLayout, so a stub
                                                // layout with a different root type fails here with
                                                // ClassCastException.
                                                activity.step2StubBinding = EditCommentBinding(
                                                    inflated as ConstraintLayout,
                                                    clapComment,
                                                    firstImage,
                                                    firstText,
                                                    secondImage,
                                                    button,
                                                    secondText
                                                )
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact missing view.
        val resourceName = inflated.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
