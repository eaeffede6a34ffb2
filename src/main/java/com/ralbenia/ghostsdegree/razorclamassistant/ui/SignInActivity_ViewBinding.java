/*
 * Binds SignInActivity's ten view fields from the layout. Six of them get debounced click
 * listeners that all forward to onViewClicked. The title, the more icon and the two text inputs
 * are fields only. Each clickable view is also kept privately so unbind can remove its listener
 * after nulling all ten activity fields; unbind runs once and throws on a repeat.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks this binding as spent.
   */
  private SignInActivity target;

  /**
   * The six listener-carrying views are kept apart from the activity fields, which unbind nulls
   * before it reaches these.
   */
  private View ltBackView;

  private View ltCancelView;

  private View siaPassShowView;

  private View siaShoujiyanzhenmaView;

  private View siaForgetPassView;

  private View siaLoginView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // If lt_back is missing, the description string becomes part of the exception text, naming the
    // field and handler the layout failed to supply.
    view = Utils.findRequiredView(source, R.id.lt_back, "field 'ltBack' and method 'onViewClicked'");
    target.ltBack = Utils.castView(view, R.id.lt_back, "field 'ltBack'", TextView.class);
    ltBackView = view;
    // All DebouncingOnClickListener instances share one enabled flag, re-enabled on the next
    // main-thread post. A second tap on any of these views before then is dropped, so a fast
    // double tap on login calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_cancel, "field 'ltCancel' and method 'onViewClicked'");
    target.ltCancel = Utils.castView(view, R.id.lt_cancel, "field 'ltCancel'", TextView.class);
    ltCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ltMore is bound here with no listener, so on this screen it is not clickable through the
    // binding.
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    target.ltMore = Utils.findRequiredViewAsType(source, R.id.lt_more, "field 'ltMore'", ImageView.class);
    // Both inputs are cast to EditText; if the layout uses a different widget type for these ids,
    // the lookup throws.
    target.siaPhoneNumber = Utils.findRequiredViewAsType(source, R.id.sia_phoneNumber, "field 'siaPhoneNumber'", EditText.class);
    target.siaPassword = Utils.findRequiredViewAsType(source, R.id.sia_password, "field 'siaPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sia_passShow, "field 'siaPassShow' and method 'onViewClicked'");
    target.siaPassShow = Utils.castView(view, R.id.sia_passShow, "field 'siaPassShow'", ImageView.class);
    siaPassShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sia_shoujiyanzhenma, "field 'siaShoujiyanzhenma' and method 'onViewClicked'");
    target.siaShoujiyanzhenma = Utils.castView(view, R.id.sia_shoujiyanzhenma, "field 'siaShoujiyanzhenma'", TextView.class);
    siaShoujiyanzhenmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sia_forgetPass, "field 'siaForgetPass' and method 'onViewClicked'");
    target.siaForgetPass = Utils.castView(view, R.id.sia_forgetPass, "field 'siaForgetPass'", TextView.class);
    siaForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sia_login, "field 'siaLogin' and method 'onViewClicked'");
    target.siaLogin = Utils.castView(view, R.id.sia_login, "field 'siaLogin'", Button.class);
    siaLoginView = view;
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
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltBack = null;
    target.ltCancel = null;
    target.ltTitle = null;
    target.ltMore = null;
    target.siaPhoneNumber = null;
    target.siaPassword = null;
    target.siaPassShow = null;
    target.siaShoujiyanzhenma = null;
    target.siaForgetPass = null;
    target.siaLogin = null;

    // Each listener holds the activity; removing them stops the views from keeping it reachable.
    ltBackView.setOnClickListener(null);
    ltBackView = null;
    ltCancelView.setOnClickListener(null);
    ltCancelView = null;
    siaPassShowView.setOnClickListener(null);
    siaPassShowView = null;
    siaShoujiyanzhenmaView.setOnClickListener(null);
    siaShoujiyanzhenmaView = null;
    siaForgetPassView.setOnClickListener(null);
    siaForgetPassView = null;
    siaLoginView.setOnClickListener(null);
    siaLoginView = null;
  }
}
