/*
 * Binds the views of FriendListActivity's layout to its fields and sends clicks on six of them to
 * onViewClicked; unbind reverses this. The lookups happen in the constructor under the source view
 * and fail if a required view is missing or of the wrong type. Clickable views are also stored in
 * private fields so their listeners can be removed later. Here the back button and the chat tab
 * are clickable but the contacts tab is not, the reverse of the conversations screen. A second
 * unbind throws IllegalStateException, because the first one clears target.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class FriendListActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; the null value is what detects a repeated
   * unbind.
   */
  private FriendListActivity target;

  /**
   * The six clickable views are held here because unbind clears target's fields before detaching
   * listeners.
   */
  private View ltMoreView;

  private View ltBackView;

  private View aflLiantianView;

  private View aflBangongView;

  private View aflZixunView;

  private View aflWodeView;

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    // The decor view is the search root, so the whole activity window is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    View view;
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_more, "field 'ltMore' and method 'onViewClicked'");
    target.ltMore = Utils.castView(view, R.id.lt_more, "field 'ltMore'", ImageView.class);
    ltMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike on the conversations screen, ltBack is clickable here and is routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lt_back, "field 'ltBack' and method 'onViewClicked'");
    target.ltBack = Utils.castView(view, R.id.lt_back, "field 'ltBack'", TextView.class);
    ltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ltCancel is bound only as a field; no click routing is set for it.
    target.ltCancel = Utils.findRequiredViewAsType(source, R.id.lt_cancel, "field 'ltCancel'", TextView.class);
    target.aflRecycler = Utils.findRequiredViewAsType(source, R.id.afl_recycler, "field 'aflRecycler'", RecyclerView.class);
    target.aflSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.afl_swipeRefresh, "field 'aflSwipeRefresh'", SwipeRefreshLayout.class);
    // The chat tab is clickable here and also goes through the shared onViewClicked dispatcher.
    view = Utils.findRequiredView(source, R.id.afl_liantian, "field 'aflLiantian' and method 'onViewClicked'");
    target.aflLiantian = Utils.castView(view, R.id.afl_liantian, "field 'aflLiantian'", LinearLayout.class);
    aflLiantianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contacts tab gets no listener, so tapping it on this screen reaches no handler.
    target.aflTongxinlu = Utils.findRequiredViewAsType(source, R.id.afl_tongxinlu, "field 'aflTongxinlu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.afl_bangong, "field 'aflBangong' and method 'onViewClicked'");
    target.aflBangong = Utils.castView(view, R.id.afl_bangong, "field 'aflBangong'", LinearLayout.class);
    aflBangongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afl_zixun, "field 'aflZixun' and method 'onViewClicked'");
    target.aflZixun = Utils.castView(view, R.id.afl_zixun, "field 'aflZixun'", LinearLayout.class);
    aflZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afl_wode, "field 'aflWode' and method 'onViewClicked'");
    target.aflWode = Utils.castView(view, R.id.afl_wode, "field 'aflWode'", LinearLayout.class);
    aflWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar container is bound last and only as a field.
    target.aflBottom = Utils.findRequiredViewAsType(source, R.id.afl_bottom, "field 'aflBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListActivity target = this.target;
    // Repeated unbind is rejected before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared, including the non-clickable ones, so the
    // activity no longer holds view references.
    target.ltTitle = null;
    target.ltMore = null;
    target.ltBack = null;
    target.ltCancel = null;
    target.aflRecycler = null;
    target.aflSwipeRefresh = null;
    target.aflLiantian = null;
    target.aflTongxinlu = null;
    target.aflBangong = null;
    target.aflZixun = null;
    target.aflWode = null;
    target.aflBottom = null;

    // Each listener captures target, so removing them drops the views' reference to the activity
    // before the stored views are released.
    ltMoreView.setOnClickListener(null);
    ltMoreView = null;
    ltBackView.setOnClickListener(null);
    ltBackView = null;
    aflLiantianView.setOnClickListener(null);
    aflLiantianView = null;
    aflBangongView.setOnClickListener(null);
    aflBangongView = null;
    aflZixunView.setOnClickListener(null);
    aflZixunView = null;
    aflWodeView.setOnClickListener(null);
    aflWodeView = null;
  }
}
