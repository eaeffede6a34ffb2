/*
 * Connects PhoneVerificationActivity's annotated fields and handlers to views looked up in a root
 * view. Required lookups fail when an id is absent or the view has the wrong type. Clicks on
 * cancel and login go through debouncing listeners to onViewClicked. The code field's
 * afterTextChanged calls onTextChanged. The views and the watcher are kept in fields so unbind can
 * detach them and clear the activity's fields; unbind works only once.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  private PhoneVerificationActivity target;

  private View ltCancelView;
  private TextWatcher pvaPasswordTextWatcher;
  private View pvaPasswordView;
  private View pvaLoginView;

  @UiThread
  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    target.ltMore = Utils.findRequiredViewAsType(source, R.id.lt_more, "field 'ltMore'", ImageView.class);
    target.ltBack = Utils.findRequiredViewAsType(source, R.id.lt_back, "field 'ltBack'", TextView.class);
    // The description string names both the field and the handler so a failed lookup can say what
    // it was for. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.lt_cancel, "field 'ltCancel' and method 'onViewClicked'");
    target.ltCancel = Utils.castView(view, R.id.lt_cancel, "field 'ltCancel'", TextView.class);
    ltCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pvaPhoneNumber = Utils.findRequiredViewAsType(source, R.id.pva_phoneNumber, "field 'pvaPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pva_password, "field 'pvaPassword' and method 'onTextChanged'");
    target.pvaPassword = Utils.castView(view, R.id.pva_password, "field 'pvaPassword'", EditText.class);
    pvaPasswordView = view;
    // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback declared on
    // the activity's method; the other two callbacks are no-ops.
    pvaPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(pvaPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.pva_login, "field 'pvaLogin' and method 'onViewClicked'");
    target.pvaLogin = Utils.castView(view, R.id.pva_login, "field 'pvaLogin'", Button.class);
    pvaLoginView = view;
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
    PhoneVerificationActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltTitle = null;
    target.ltMore = null;
    target.ltBack = null;
    target.ltCancel = null;
    target.pvaPhoneNumber = null;
    target.pvaPassword = null;
    target.pvaLogin = null;

    ltCancelView.setOnClickListener(null);
    ltCancelView = null;
    ((TextView) pvaPasswordView).removeTextChangedListener(pvaPasswordTextWatcher);
    pvaPasswordTextWatcher = null;
    pvaPasswordView = null;
    pvaLoginView.setOnClickListener(null);
    pvaLoginView = null;
  }
}
