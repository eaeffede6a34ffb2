/*
 * Connects ChatActivity's fields to views found under a root view and wires their events. Eight
 * views forward clicks to target.onViewClicked, and the text pad forwards editor actions to
 * target.onEditorAction. References to the views that carry listeners are kept, so unbind can
 * detach the listeners and null every bound field, after which the binding is spent. Construction
 * must come after the activity's layout is set, because every lookup is required and throws
 * otherwise.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbenia.ghostsdegree.razorclamassistant.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also serves as the guard against clearing twice.
   */
  private ChatActivity target;

  /**
   * The raw views that carry listeners are held apart from the target's typed fields, which unbind
   * nulls first, so the listeners can still be removed afterwards.
   */
  private View ltBackView;

  private View acTextPadView;

  private View acMoreView;

  private View acBPicView;

  private View acBPhotoView;

  private View acBSignView;

  private View acTFileView;

  private View acBLocationView;

  private View acBCardView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view throws an IllegalStateException naming the field described
    // in the string.
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", TextView.class);
    // Found as a plain View first because the same reference is needed for the listener and is
    // kept for unbind; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.lt_back, "field 'ltBack' and method 'onViewClicked'");
    target.ltBack = Utils.castView(view, R.id.lt_back, "field 'ltBack'", TextView.class);
    ltBackView = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a double tap calls
    // onViewClicked once; every clickable view here shares that one handler, which receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acRecycler = Utils.findRequiredViewAsType(source, R.id.ac_recycler, "field 'acRecycler'", RecyclerView.class);
    target.acSwipe = Utils.findRequiredViewAsType(source, R.id.ac_swipe, "field 'acSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_textPad, "field 'acTextPad' and method 'onEditorAction'");
    target.acTextPad = Utils.castView(view, R.id.ac_textPad, "field 'acTextPad'", EditText.class);
    acTextPadView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_more, "field 'acMore' and method 'onViewClicked'");
    target.acMore = Utils.castView(view, R.id.ac_more, "field 'acMore'", ImageView.class);
    acMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_b_pic, "field 'acBPic' and method 'onViewClicked'");
    target.acBPic = Utils.castView(view, R.id.ac_b_pic, "field 'acBPic'", TextView.class);
    acBPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_b_photo, "field 'acBPhoto' and method 'onViewClicked'");
    target.acBPhoto = Utils.castView(view, R.id.ac_b_photo, "field 'acBPhoto'", TextView.class);
    acBPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_b_sign, "field 'acBSign' and method 'onViewClicked'");
    target.acBSign = Utils.castView(view, R.id.ac_b_sign, "field 'acBSign'", TextView.class);
    acBSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_t_file, "field 'acTFile' and method 'onViewClicked'");
    target.acTFile = Utils.castView(view, R.id.ac_t_file, "field 'acTFile'", TextView.class);
    acTFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_b_location, "field 'acBLocation' and method 'onViewClicked'");
    target.acBLocation = Utils.castView(view, R.id.ac_b_location, "field 'acBLocation'", TextView.class);
    acBLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_b_card, "field 'acBCard' and method 'onViewClicked'");
    target.acBCard = Utils.castView(view, R.id.ac_b_card, "field 'acBCard'", TextView.class);
    acBCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom menu is bound without a listener, so unbind only nulls its field.
    target.acBottomMenu = Utils.findRequiredViewAsType(source, R.id.ac_bottom_menu, "field 'acBottomMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of silently acting on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbind.
    target.ltTitle = null;
    target.ltBack = null;
    target.acRecycler = null;
    target.acSwipe = null;
    target.acTextPad = null;
    target.acMore = null;
    target.acBPic = null;
    target.acBPhoto = null;
    target.acBSign = null;
    target.acTFile = null;
    target.acBLocation = null;
    target.acBCard = null;
    target.acBottomMenu = null;

    // Listeners are removed through the kept raw references, since the target's fields are already
    // null at this point.
    ltBackView.setOnClickListener(null);
    ltBackView = null;
    ((TextView) acTextPadView).setOnEditorActionListener(null);
    acTextPadView = null;
    acMoreView.setOnClickListener(null);
    acMoreView = null;
    acBPicView.setOnClickListener(null);
    acBPicView = null;
    acBPhotoView.setOnClickListener(null);
    acBPhotoView = null;
    acBSignView.setOnClickListener(null);
    acBSignView = null;
    acTFileView.setOnClickListener(null);
    acTFileView = null;
    acBLocationView.setOnClickListener(null);
    acBLocationView = null;
    acBCardView.setOnClickListener(null);
    acBCardView = null;
  }
}
