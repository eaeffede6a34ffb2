/*
 * Connects an AddFriendActivity to its views. The constructor finds each required view under the
 * source view, stores it in the activity's field, and routes clicks on back and confirm to
 * onViewClicked. unbind undoes all of this, once. The views given listeners are also kept here so
 * that unbind can remove those listeners.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View ltBackView;

  private View aafConfirmView;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lt_back, "field 'ltBack' and method 'onViewClicked'");
    target.ltBack = Utils.castView(view, R.id.lt_back, "field 'ltBack'", TextView.class);
    ltBackView = view;
    // A debouncing listener drops rapid repeat clicks before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    target.aafId = Utils.findRequiredViewAsType(source, R.id.aaf_id, "field 'aafId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aaf_confirm, "field 'aafConfirm' and method 'onViewClicked'");
    target.aafConfirm = Utils.castView(view, R.id.aaf_confirm, "field 'aafConfirm'", Button.class);
    aafConfirmView = view;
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
    AddFriendActivity target = this.target;
    // A second unbind fails fast, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltBack = null;
    target.ltTitle = null;
    target.aafId = null;
    target.aafConfirm = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbind.
    ltBackView.setOnClickListener(null);
    ltBackView = null;
    aafConfirmView.setOnClickListener(null);
    aafConfirmView = null;
  }
}
