/*
 * Holds a stats card under a ConstraintLayout: an avatar, three label and number pairs with
 * SVNumberAnimText for the numbers, and eight MaterialButtons. The constructor only stores its
 * sixteen arguments, with no lookup.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.SVNumberAnimText;

public final class StatsBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final SimpleDraweeView avatarImage;

	@NonNull
	public final TextView labelOne;

	@NonNull
	public final TextView labelThree;

	@NonNull
	public final TextView labelTwo;

	@NonNull
	public final SVNumberAnimText numberOne;

	@NonNull
	public final SVNumberAnimText numberThree;

	@NonNull
	public final SVNumberAnimText numberTwo;

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	@NonNull
	public final MaterialButton thirdButton;

	@NonNull
	public final MaterialButton fourthButton;

	@NonNull
	public final MaterialButton fifthButton;

	@NonNull
	public final MaterialButton sixthButton;

	@NonNull
	public final MaterialButton seventhButton;

	@NonNull
	public final MaterialButton eighthButton;

	/**
	 * Argument order interleaves types: six buttons, then avatarImage, labelOne, numberOne,
	 * labelTwo, seventhButton, numberTwo, numberThree, labelThree, eighthButton. Passing a number
	 * view in seventhButton's slot fails to compile on the type, but swapping two buttons or two
	 * labels does not.
	 */
	public StatsBinding(@NonNull ConstraintLayout rootView,
	                    @NonNull MaterialButton firstButton,
	                    @NonNull MaterialButton secondButton,
	                    @NonNull MaterialButton thirdButton,
	                    @NonNull MaterialButton fourthButton,
	                    @NonNull MaterialButton fifthButton,
	                    @NonNull MaterialButton sixthButton,
	                    @NonNull SimpleDraweeView avatarImage,
	                    @NonNull TextView labelOne,
	                    @NonNull SVNumberAnimText numberOne,
	                    @NonNull TextView labelTwo,
	                    @NonNull MaterialButton seventhButton,
	                    @NonNull SVNumberAnimText numberTwo,
	                    @NonNull SVNumberAnimText numberThree,
	                    @NonNull TextView labelThree,
	                    @NonNull MaterialButton eighthButton)
	{
		this.rootView = rootView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.sixthButton = sixthButton;
		this.avatarImage = avatarImage;
		// The label and number for each stat are separate fields; nothing ties labelOne to
		// numberOne beyond their names.
		this.labelOne = labelOne;
		this.numberOne = numberOne;
		this.labelTwo = labelTwo;
		this.seventhButton = seventhButton;
		this.numberTwo = numberTwo;
		this.numberThree = numberThree;
		this.labelThree = labelThree;
		this.eighthButton = eighthButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
