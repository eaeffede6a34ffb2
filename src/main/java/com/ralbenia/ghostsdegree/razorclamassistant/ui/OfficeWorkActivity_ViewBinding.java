/*
 * Wires OfficeWorkActivity to its layout. The two title-bar text views go into the activity's
 * fields. The four entry views have no fields; each gets a debounced listener that forwards to
 * onViewClicked. Their views are kept privately so unbind can detach those listeners after nulling
 * the fields, and unbind may run only once.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class OfficeWorkActivity_ViewBinding implements Unbinder {
  private OfficeWorkActivity target;

  /**
   * The four entries exist here only as these references; the activity sees them only as the
   * clicked view passed to onViewClicked.
   */
  private View aowLiantianView;

  private View aowTongxinluView;

  private View aowZixunView;

  private View aowWodeView;

  @UiThread
  public OfficeWorkActivity_ViewBinding(OfficeWorkActivity target) {
    // The search starts from the decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeWorkActivity_ViewBinding(final OfficeWorkActivity target, View source) {
    this.target = target;

    View view;
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    target.ltBack = Utils.findRequiredViewAsType(source, R.id.lt_back, "field 'ltBack'", TextView.class);
    // Throws if aow_liantian is absent from the layout. The four ids here must stay in step with
    // the @OnClick list and the switch in OfficeWorkActivity.
    view = Utils.findRequiredView(source, R.id.aow_liantian, "method 'onViewClicked'");
    aowLiantianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aow_tongxinlu, "method 'onViewClicked'");
    aowTongxinluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aow_zixun, "method 'onViewClicked'");
    aowZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aow_wode, "method 'onViewClicked'");
    aowWodeView = view;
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
    OfficeWorkActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltTitle = null;
    target.ltBack = null;

    aowLiantianView.setOnClickListener(null);
    aowLiantianView = null;
    aowTongxinluView.setOnClickListener(null);
    aowTongxinluView = null;
    aowZixunView.setOnClickListener(null);
    aowZixunView = null;
    aowWodeView.setOnClickListener(null);
    aowWodeView = null;
  }
}
