/*
 * Binds SignActivity's title text, back control and two buttons from the layout. The back control
 * and both buttons each get a debounced click listener that forwards to onViewClicked. References
 * to those three views are kept so unbind can remove the listeners after clearing the four
 * activity fields. unbind throws if it is called again.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those fields before removing
   * listeners, and then needs these references to reach the views.
   */
  private View ltBackView;

  private View saSignInView;

  private View saSignUpView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    // ltBack is clickable here, unlike on screens where it is a field only. If the view is not a
    // TextView, castView throws.
    view = Utils.findRequiredView(source, R.id.lt_back, "field 'ltBack' and method 'onViewClicked'");
    target.ltBack = Utils.castView(view, R.id.lt_back, "field 'ltBack'", TextView.class);
    ltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_signIn, "field 'saSignIn' and method 'onViewClicked'");
    target.saSignIn = Utils.castView(view, R.id.sa_signIn, "field 'saSignIn'", Button.class);
    saSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_signUp, "field 'saSignUp' and method 'onViewClicked'");
    target.saSignUp = Utils.castView(view, R.id.sa_signUp, "field 'saSignUp'", Button.class);
    saSignUpView = view;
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
    SignActivity target = this.target;
    // A second call throws here instead of failing later on the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltTitle = null;
    target.ltBack = null;
    target.saSignIn = null;
    target.saSignUp = null;

    ltBackView.setOnClickListener(null);
    ltBackView = null;
    saSignInView.setOnClickListener(null);
    saSignInView = null;
    saSignUpView.setOnClickListener(null);
    saSignUpView = null;
  }
}
