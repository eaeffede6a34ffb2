/*
 * Connects an InformationActivity to its title bar, its five bottom tabs and its web view. The
 * constructor looks up each view under the source view and writes it into the activity's field.
 * For the more button and the five tabs it also sets a click listener that calls onViewClicked.
 * Those six views are kept here so that unbind, which may run only once, can detach their
 * listeners and drop every field it set.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * A view that gets a listener is kept so that unbind can clear that listener. ltTitle, ltBack
   * and aiWeb get none, so they are not kept.
   */
  private View ltMoreView;

  private View acLiantianView;

  private View acTongxinluView;

  private View acBangongView;

  private View acZixunView;

  private View acWodeView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the activity window's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws an exception naming the field when the layout lacks that id, so the layout
    // must provide each of these ids.
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_more, "field 'ltMore' and method 'onViewClicked'");
    target.ltMore = Utils.castView(view, R.id.lt_more, "field 'ltMore'", ImageView.class);
    ltMoreView = view;
    // Debouncing drops a rapid repeat click. Each listener passes the clicked view on, so the one
    // onViewClicked receives which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ltBack = Utils.findRequiredViewAsType(source, R.id.lt_back, "field 'ltBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_liantian, "field 'acLiantian' and method 'onViewClicked'");
    target.acLiantian = Utils.castView(view, R.id.ac_liantian, "field 'acLiantian'", LinearLayout.class);
    acLiantianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_tongxinlu, "field 'acTongxinlu' and method 'onViewClicked'");
    target.acTongxinlu = Utils.castView(view, R.id.ac_tongxinlu, "field 'acTongxinlu'", LinearLayout.class);
    acTongxinluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_bangong, "field 'acBangong' and method 'onViewClicked'");
    target.acBangong = Utils.castView(view, R.id.ac_bangong, "field 'acBangong'", LinearLayout.class);
    acBangongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_zixun, "field 'acZixun' and method 'onViewClicked'");
    target.acZixun = Utils.castView(view, R.id.ac_zixun, "field 'acZixun'", LinearLayout.class);
    acZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_wode, "field 'acWode' and method 'onViewClicked'");
    target.acWode = Utils.castView(view, R.id.ac_wode, "field 'acWode'", LinearLayout.class);
    acWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view is only bound and gets no listener.
    target.aiWeb = Utils.findRequiredViewAsType(source, R.id.ai_web, "field 'aiWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity lives on.
    target.ltTitle = null;
    target.ltMore = null;
    target.ltBack = null;
    target.acLiantian = null;
    target.acTongxinlu = null;
    target.acBangong = null;
    target.acZixun = null;
    target.acWode = null;
    target.aiWeb = null;

    // Each stored view loses its listener, so it no longer refers to the activity.
    ltMoreView.setOnClickListener(null);
    ltMoreView = null;
    acLiantianView.setOnClickListener(null);
    acLiantianView = null;
    acTongxinluView.setOnClickListener(null);
    acTongxinluView = null;
    acBangongView.setOnClickListener(null);
    acBangongView = null;
    acZixunView.setOnClickListener(null);
    acZixunView = null;
    acWodeView.setOnClickListener(null);
    acWodeView = null;
  }
}
