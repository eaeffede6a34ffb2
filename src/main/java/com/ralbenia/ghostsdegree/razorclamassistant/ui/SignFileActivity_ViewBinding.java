/*
 * Binds SignFileActivity's title, back view, four images, sign button and a LinearLayout by id
 * from a root view. The back view and the sign button send clicks to onViewClicked through
 * debouncing listeners. unbind nulls all eight fields, removes both click listeners, and throws if
 * called a second time.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class SignFileActivity_ViewBinding implements Unbinder {
  private SignFileActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View ltBackView;
  private View asfSignButtonView;

  @UiThread
  public SignFileActivity_ViewBinding(SignFileActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignFileActivity_ViewBinding(final SignFileActivity target, View source) {
    this.target = target;

    View view;
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_back, "field 'ltBack' and method 'onViewClicked'");
    target.ltBack = Utils.castView(view, R.id.lt_back, "field 'ltBack'", TextView.class);
    ltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four images and asfShow are bound by type only and get no listeners.
    target.asfImage1 = Utils.findRequiredViewAsType(source, R.id.asf_image_1, "field 'asfImage1'", ImageView.class);
    target.asfImage2 = Utils.findRequiredViewAsType(source, R.id.asf_image_2, "field 'asfImage2'", ImageView.class);
    target.asfImage3 = Utils.findRequiredViewAsType(source, R.id.asf_image_3, "field 'asfImage3'", ImageView.class);
    target.asfImage4 = Utils.findRequiredViewAsType(source, R.id.asf_image_4, "field 'asfImage4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.asf_sign_button, "field 'asfSignButton' and method 'onViewClicked'");
    target.asfSignButton = Utils.castView(view, R.id.asf_sign_button, "field 'asfSignButton'", Button.class);
    asfSignButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.asfShow = Utils.findRequiredViewAsType(source, R.id.asf_show, "field 'asfShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFileActivity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltTitle = null;
    target.ltBack = null;
    target.asfImage1 = null;
    target.asfImage2 = null;
    target.asfImage3 = null;
    target.asfImage4 = null;
    target.asfSignButton = null;
    target.asfShow = null;

    // Goes through the saved views rather than target's fields, which were set to null just above.
    ltBackView.setOnClickListener(null);
    ltBackView = null;
    asfSignButtonView.setOnClickListener(null);
    asfSignButtonView = null;
  }
}
