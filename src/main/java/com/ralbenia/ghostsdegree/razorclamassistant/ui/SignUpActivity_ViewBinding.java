/*
 * Binds SignUpActivity's title, phone and password inputs and sign-up button. Clicks on the back
 * control and the button forward to onViewClicked, and each finished edit of the phone input
 * forwards to onTextChanged. unbind clears the fields, detaches both kinds of listener through the
 * kept references, and throws if it is called a second time.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View ltBackView;

  private View suaPhoneNumberView;
  /**
   * The watcher instance is kept because removeTextChangedListener removes only the exact object
   * that was added.
   */
  private TextWatcher suaPhoneNumberTextWatcher;

  private View suaSignUpView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    // lt_back has a listener but no activity field, so target.ltBack is neither set nor cleared
    // here.
    view = Utils.findRequiredView(source, R.id.lt_back, "method 'onViewClicked'");
    ltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sua_phoneNumber, "field 'suaPhoneNumber' and method 'onTextChanged'");
    target.suaPhoneNumber = Utils.castView(view, R.id.sua_phoneNumber, "field 'suaPhoneNumber'", EditText.class);
    suaPhoneNumberView = view;
    // Only afterTextChanged forwards, passing the Editable after the change. The other two
    // callbacks are empty, so the activity sees each edit once, in its final state.
    suaPhoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(suaPhoneNumberTextWatcher);
    target.suaPassword = Utils.findRequiredViewAsType(source, R.id.sua_password, "field 'suaPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sua_signUp, "field 'suaSignUp' and method 'onViewClicked'");
    target.suaSignUp = Utils.castView(view, R.id.sua_signUp, "field 'suaSignUp'", Button.class);
    suaSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltTitle = null;
    target.suaPhoneNumber = null;
    target.suaPassword = null;
    target.suaSignUp = null;

    // Listeners come off through the kept references. The phone watcher is removed through a
    // TextView cast, which works because EditText extends TextView, and it is removed before its
    // reference is nulled.
    ltBackView.setOnClickListener(null);
    ltBackView = null;
    ((TextView) suaPhoneNumberView).removeTextChangedListener(suaPhoneNumberTextWatcher);
    suaPhoneNumberTextWatcher = null;
    suaPhoneNumberView = null;
    suaSignUpView.setOnClickListener(null);
    suaSignUpView = null;
  }
}
