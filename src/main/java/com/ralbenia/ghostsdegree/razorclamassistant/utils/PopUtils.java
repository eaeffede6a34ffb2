/*
 * Inflates a layout into a focusable PopupWindow with a transparent background and shows it either
 * as a drop-down under an anchor view or at a gravity position in the anchor's window. The private
 * constructor builds the window and passes the builder to the ClickListener before either factory
 * shows it. The listener can therefore find views through getView and attach handlers that later
 * call dismiss.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup windows made from a layout. The caller wires the popup's views in ClickListener.
 */
public class PopUtils {

    /**
     * Callback that receives the builder after the popup's view is inflated but before the popup
     * appears on screen.
     */
    public interface ClickListener {
        void setUplistener(PopBuilder popBuilder);
    }

    public static class PopBuilder {
        private final View contentView;
        private final PopupWindow popupWindow;

        private PopBuilder(Context context, int layoutId, int width, int height, boolean outsideTouchable, ClickListener listener) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            // The last argument makes the popup focusable, so text fields in the layout can take
            // keyboard input.
            popupWindow = new PopupWindow(contentView, width, height, true);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Runs before the factory shows the popup, so handlers are attached before any click
            // can reach the popup's views.
            listener.setUplistener(this);
        }

        /** A menu dropped below the anchor; a touch outside closes it. */
        public static PopBuilder createPopupWindow(Context context, int layoutId, int width, int height, View anchor,
                                                   int gravity, int x, int y, ClickListener listener) {
            PopBuilder builder = new PopBuilder(context, layoutId, width, height, true, listener);
            // x and y offset the popup from the anchor's bottom-left corner, and gravity sets how
            // it aligns against the anchor.
            builder.popupWindow.showAsDropDown(anchor, x, y, gravity);
            return builder;
        }

        /** A popup placed at gravity in the anchor's window; outsideTouchable tells whether a touch outside closes it. */
        public static PopBuilder createPopupWindowC(Context context, int layoutId, int width, int height, View anchor,
                                                    int gravity, int x, int y, boolean outsideTouchable, ClickListener listener) {
            PopBuilder builder = new PopBuilder(context, layoutId, width, height, outsideTouchable, listener);
            builder.popupWindow.showAtLocation(anchor, gravity, x, y);
            return builder;
        }

        /**
         * Looks only inside the inflated layout, so an id from another layout gives null.
         */
        public View getView(int id) {
            return contentView.findViewById(id);
        }

        public void dismiss() {
            popupWindow.dismiss();
        }
    }
}
