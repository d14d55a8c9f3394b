/*
 * Screen where a user arriving with a User parcel edits their username before moving on. onCreate
 * reads the User from the intent, fills the input with its current name and registers itself as
 * the injected presenter's view, so the presenter can drive the submit button, error text, loading
 * state and the next screen through the view methods below. Each edit disables the submit button
 * at once, while a debounced copy of the text goes to the presenter for checking. Cancel, submit,
 * the keyboard GO/enter action and the confirm dialog end in either updateUserContent for an
 * unchanged name or checkUserName for a new one.
 */
package com.lorvinix.lorvinix.view;

import app.ui.BaseActivity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.model.domain.User;
import com.lorvinix.lorvinix.presenter.SNSEditUsernamePresenter;
import com.lorvinix.lorvinix.view.activity.home.HomeActivity;
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SNSEditUsernameActivity extends BaseActivity implements SNSEditUsernamePresenter.SNSEditUsernameView {
    /**
     * Intent extra key under which the caller must put the User parcelable; without it
     * getParcelableExtra returns null and onCreate fails at the first getUsername call.
     */
    public static String userKey = "SNSSignupActivity_user_key";

    private EditText usernameInput;
    private Button submitButton;
    private TextView cancelText;
    private TextView messageText;
    private User user;
    @Inject SNSEditUsernamePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_edit_username);

        user = getIntent().getParcelableExtra(userKey);
        usernameInput = (EditText) findViewById(R.id.login_create_account);
        usernameInput.setText(user.getUsername());
        submitButton = (Button) findViewById(R.id.login_create_button);
        cancelText = (TextView) findViewById(R.id.login_create_cancel_text);
        messageText = (TextView) findViewById(R.id.login_create_message);

        // Disables the button on every change, so it stays off until the presenter enables it
        // again after checking the new text.
        RxTextView.textChanges(usernameInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<CharSequence>) this::onUsernameChanged);
        // Debounce sends only the text that has been steady for 300 ms, so typing "abc" quickly
        // reaches the presenter once, as "abc". Debounce emits off the main thread, hence
        // observeOn before touching views.
        RxTextView.textChanges(usernameInput).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<CharSequence>) this::checkUsername);
        usernameInput.setOnEditorActionListener(this::onEditorAction);

        cancelText.setOnClickListener(this::onCancelClick);
        submitButton.setOnClickListener(this::onSubmitClick);

        // Set before the 300 ms debounced first emission can reach the presenter. RxBinding's
        // textChanges emits the current text on subscribe, so the first stream has already
        // disabled the button by the time the next line enables it.
        presenter.view = this;
        enableSubmitButton();
    }

    private void onUsernameChanged(CharSequence ch) throws Exception {
        disableSubmitButton();
    }

    private void checkUsername(CharSequence text) throws Exception {
        presenter.updateUserName(text.toString());
    }

    /**
     * Opens the dialog only while the button is enabled, so the keyboard cannot bypass a disabled
     * state. Returning false leaves the default editor action handling in place.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (submitButton.isEnabled()) {
                showConfirmDialog(usernameInput.getText().toString(), user);
            }
        }
        return false;
    }

    /**
     * Passes the untouched user, keeping the original username.
     */
    private void onCancelClick(View v) {
        presenter.updateUserContent(user);
    }

    /**
     * An unchanged name skips confirmation and goes straight on with the existing user.
     */
    private void onSubmitClick(View v) {
        if (usernameInput.getText().toString().equals(user.getUsername())) {
            presenter.updateUserContent(user);
        } else {
            showConfirmDialog(usernameInput.getText().toString(), user);
        }
    }

    /**
     * The positive button compares the names again because the keyboard path reaches this dialog
     * without the equality check done in onSubmitClick.
     */
    private void showConfirmDialog(String username, User user) {
        String alertTitle = getResources().getString(R.string.dialog_login);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertTitle);
        builder.setMessage(getResources().getString(R.string.login_dialog_confirm, username));
        builder.setPositiveButton(getResources().getString(R.string.dialog_check), (dialog, which) -> {
            if (user.getUsername().equals(username)) {
                presenter.updateUserContent(user);
            } else {
                presenter.checkUserName(username, user);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void openHome() {
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("USER_LOGIN", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void openPhoneBinding() {
        final Intent intent = new Intent(SNSEditUsernameActivity.this, PhoneBindingActivity.class);
        intent.putExtra("BETWEEN_LOGIN_PROCESS", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void enableSubmitButton() {
        if (!submitButton.isEnabled()) {
            submitButton.setEnabled(true);
            AnimationDrawable animationDrawable = new AnimationDrawable();
            int duration = 270;
            Drawable frame1 = ContextCompat.getDrawable(this, R.drawable.button_disable);
            Drawable frame2 = ContextCompat.getDrawable(this, R.drawable.general_button);

            animationDrawable.addFrame(frame1, duration);
            animationDrawable.addFrame(frame2, duration);
            animationDrawable.setOneShot(true);
            animationDrawable.setExitFadeDuration(duration);
            submitButton.setBackground(animationDrawable);
            animationDrawable.start();
        }
    }

    @Override
    public void disableSubmitButton() {
        if (submitButton.isEnabled()) {
            submitButton.setEnabled(false);
            AnimationDrawable animationDrawable = new AnimationDrawable();
            int duration = 270;
            Drawable frame1 = ContextCompat.getDrawable(this, R.drawable.general_button);
            Drawable frame2 = ContextCompat.getDrawable(this, R.drawable.button_disable);

            animationDrawable.addFrame(frame1, duration);
            animationDrawable.addFrame(frame2, duration);
            animationDrawable.setOneShot(true);
            animationDrawable.setExitFadeDuration(duration);
            submitButton.setBackground(animationDrawable);
            animationDrawable.start();
        }
    }

    @Override
    public void showError(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        messageText.setVisibility(View.GONE);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showProgressBar();
        } else {
            hideProgressBar();
        }
    }
}
