/*
 * Binds the views of ConversationsActivity's layout to its fields and routes clicks on five of
 * them to onViewClicked; unbind undoes both. The constructor finds each view by id under the
 * source view and fails if a required view is missing or has the wrong type. Clickable views are
 * also kept in private fields so unbind can detach their listeners. Because unbind clears target
 * first, a second call throws IllegalStateException.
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

public class ConversationsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ConversationsActivity target;

  /**
   * These five fields hold the clickable views separately from target's fields, because unbind
   * nulls target's fields before it removes the listeners.
   */
  private View ltMoreView;

  private View ac1TongxinluView;

  private View ac1BangongView;

  private View ac1ZixunView;

  private View ac1WodeView;

  @UiThread
  public ConversationsActivity_ViewBinding(ConversationsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationsActivity_ViewBinding(final ConversationsActivity target, View source) {
    this.target = target;

    View view;
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    // The untyped lookup is used here because the same view is both cast into the field and kept
    // in ltMoreView for its listener.
    view = Utils.findRequiredView(source, R.id.lt_more, "field 'ltMore' and method 'onViewClicked'");
    target.ltMore = Utils.castView(view, R.id.lt_more, "field 'ltMore'", ImageView.class);
    ltMoreView = view;
    // Each anonymous listener captures target, so it keeps the activity reachable until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ltBack = Utils.findRequiredViewAsType(source, R.id.lt_back, "field 'ltBack'", TextView.class);
    target.ac1Recycler = Utils.findRequiredViewAsType(source, R.id.ac1_recycler, "field 'ac1Recycler'", RecyclerView.class);
    target.ac1Swipe = Utils.findRequiredViewAsType(source, R.id.ac1_swipe, "field 'ac1Swipe'", SwipeRefreshLayout.class);
    // Bound as a field only, with no listener, matching its absence from the @OnClick list.
    target.ac1Liantian = Utils.findRequiredViewAsType(source, R.id.ac1_liantian, "field 'ac1Liantian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac1_tongxinlu, "field 'ac1Tongxinlu' and method 'onViewClicked'");
    target.ac1Tongxinlu = Utils.castView(view, R.id.ac1_tongxinlu, "field 'ac1Tongxinlu'", LinearLayout.class);
    ac1TongxinluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac1_bangong, "field 'ac1Bangong' and method 'onViewClicked'");
    target.ac1Bangong = Utils.castView(view, R.id.ac1_bangong, "field 'ac1Bangong'", LinearLayout.class);
    ac1BangongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac1_zixun, "field 'ac1Zixun' and method 'onViewClicked'");
    target.ac1Zixun = Utils.castView(view, R.id.ac1_zixun, "field 'ac1Zixun'", LinearLayout.class);
    ac1ZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac1_wode, "field 'ac1Wode' and method 'onViewClicked'");
    target.ac1Wode = Utils.castView(view, R.id.ac1_wode, "field 'ac1Wode'", LinearLayout.class);
    ac1WodeView = view;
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
    ConversationsActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltTitle = null;
    target.ltMore = null;
    target.ltBack = null;
    target.ac1Recycler = null;
    target.ac1Swipe = null;
    target.ac1Liantian = null;
    target.ac1Tongxinlu = null;
    target.ac1Bangong = null;
    target.ac1Zixun = null;
    target.ac1Wode = null;

    // Detaching the listeners drops their captured reference to the activity, then the views
    // themselves are released.
    ltMoreView.setOnClickListener(null);
    ltMoreView = null;
    ac1TongxinluView.setOnClickListener(null);
    ac1TongxinluView = null;
    ac1BangongView.setOnClickListener(null);
    ac1BangongView = null;
    ac1ZixunView.setOnClickListener(null);
    ac1ZixunView = null;
    ac1WodeView.setOnClickListener(null);
    ac1WodeView = null;
  }
}
