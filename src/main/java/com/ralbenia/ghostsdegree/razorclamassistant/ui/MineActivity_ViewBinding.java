/*
 * Connects MineActivity's view fields and click handlers to an inflated layout, and later takes
 * them apart again. The constructor finds each view by id under a root view and stores it in the
 * matching activity field. For each clickable view it also keeps a private reference and attaches
 * a listener that forwards to onViewClicked, or to onViewLongClicked for the account row. unbind
 * undoes this once: it nulls the activity fields, detaches every listener through the kept
 * references, and throws if it is called again.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as proof that it has
   * already run.
   */
  private MineActivity target;

  /**
   * These are private copies of each view that carries a listener, held apart from the activity's
   * fields. unbind needs them to detach listeners, including on the account row, which has no
   * activity field.
   */
  private View ltMoreView;

  private View amLiantianView;

  private View amLiaotianguanliView;

  private View amTongxinluView;

  private View amTongziguanliView;

  private View amZixunView;

  private View amBangongView;

  private View amZhanghaoanquanView;

  private View amSettingView;

  private View amAccountView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set. A
    // layout missing any required id makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // ltBack and ltTitle are fields only here: they get no listener and no private copy, so unbind
    // just nulls them.
    target.ltBack = Utils.findRequiredViewAsType(source, R.id.lt_back, "field 'ltBack'", TextView.class);
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    // If lt_more is absent, the lookup throws IllegalStateException, with this description in its
    // message. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.lt_more, "field 'ltMore' and method 'onViewClicked'");
    target.ltMore = Utils.castView(view, R.id.lt_more, "field 'ltMore'", ImageView.class);
    ltMoreView = view;
    // Every DebouncingOnClickListener shares one enabled flag, which is re-enabled on the next
    // main-thread post. A second tap on any of these views before then is ignored, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ten clickable views here share the single onViewClicked handler, which must tell them apart
    // by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.am_liantian, "field 'amLiantian' and method 'onViewClicked'");
    target.amLiantian = Utils.castView(view, R.id.am_liantian, "field 'amLiantian'", LinearLayout.class);
    amLiantianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_liaotianguanli, "field 'amLiaotianguanli' and method 'onViewClicked'");
    target.amLiaotianguanli = Utils.castView(view, R.id.am_liaotianguanli, "field 'amLiaotianguanli'", LinearLayout.class);
    amLiaotianguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_tongxinlu, "field 'amTongxinlu' and method 'onViewClicked'");
    target.amTongxinlu = Utils.castView(view, R.id.am_tongxinlu, "field 'amTongxinlu'", LinearLayout.class);
    amTongxinluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_tongziguanli, "field 'amTongziguanli' and method 'onViewClicked'");
    target.amTongziguanli = Utils.castView(view, R.id.am_tongziguanli, "field 'amTongziguanli'", LinearLayout.class);
    amTongziguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_zixun, "field 'amZixun' and method 'onViewClicked'");
    target.amZixun = Utils.castView(view, R.id.am_zixun, "field 'amZixun'", LinearLayout.class);
    amZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_bangong, "field 'amBangong' and method 'onViewClicked'");
    target.amBangong = Utils.castView(view, R.id.am_bangong, "field 'amBangong'", LinearLayout.class);
    amBangongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // amWode is bound as a field with no listener, so tapping it does nothing through this
    // binding.
    target.amWode = Utils.findRequiredViewAsType(source, R.id.am_wode, "field 'amWode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.am_zhanghaoanquan, "field 'amZhanghaoanquan' and method 'onViewClicked'");
    target.amZhanghaoanquan = Utils.castView(view, R.id.am_zhanghaoanquan, "field 'amZhanghaoanquan'", LinearLayout.class);
    amZhanghaoanquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_setting, "field 'amSetting' and method 'onViewClicked'");
    target.amSetting = Utils.castView(view, R.id.am_setting, "field 'amSetting'", LinearLayout.class);
    amSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nickname and username are display fields only and get no listeners.
    target.amNickName = Utils.findRequiredViewAsType(source, R.id.am_nickname, "field 'amNickName'", TextView.class);
    target.amUserName = Utils.findRequiredViewAsType(source, R.id.am_username, "field 'amUserName'", TextView.class);
    // The account row has no field on the activity, only handlers, so its view is held only in
    // amAccountView.
    view = Utils.findRequiredView(source, R.id.am_account, "method 'onViewClicked' and method 'onViewLongClicked'");
    amAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a plain listener, not debounced. The boolean from onViewLongClicked goes back to
    // Android, and true marks the long press as consumed, so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first means a second unbind hits the null check and throws,
    // instead of touching the views twice.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltBack = null;
    target.ltTitle = null;
    target.ltMore = null;
    target.amLiantian = null;
    target.amLiaotianguanli = null;
    target.amTongxinlu = null;
    target.amTongziguanli = null;
    target.amZixun = null;
    target.amBangong = null;
    target.amWode = null;
    target.amZhanghaoanquan = null;
    target.amSetting = null;
    target.amNickName = null;
    target.amUserName = null;

    // Listeners come off through the kept copies. Each anonymous listener holds the activity, so
    // leaving one attached would keep the activity reachable from its view.
    ltMoreView.setOnClickListener(null);
    ltMoreView = null;
    amLiantianView.setOnClickListener(null);
    amLiantianView = null;
    amLiaotianguanliView.setOnClickListener(null);
    amLiaotianguanliView = null;
    amTongxinluView.setOnClickListener(null);
    amTongxinluView = null;
    amTongziguanliView.setOnClickListener(null);
    amTongziguanliView = null;
    amZixunView.setOnClickListener(null);
    amZixunView = null;
    amBangongView.setOnClickListener(null);
    amBangongView = null;
    amZhanghaoanquanView.setOnClickListener(null);
    amZhanghaoanquanView = null;
    amSettingView.setOnClickListener(null);
    amSettingView = null;
    // The account row carries both a click and a long-click listener, and both are removed.
    amAccountView.setOnClickListener(null);
    amAccountView.setOnLongClickListener(null);
    amAccountView = null;
  }
}
