/*
 * Applies popup settings to a PopupWindow and keeps its content view, which CustomPopupWindow
 * reads for measuring and sizing. PopupParams.apply drives it in order: content first, throwing if
 * there is none, then size, then the background with the touch and focus flags, then optional
 * alpha and animation.
 */
package com.lanravik.oa.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupController {
    private Context context;
    private PopupWindow popupWindow;
    private int layoutId;
    private View customView;
    private Window window;
    View contentView;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public void setContentLayoutId(int layoutId) {
        this.customView = null;
        this.layoutId = layoutId;
        updateContentView();
    }

    public void setCustomView(View customView) {
        this.customView = customView;
        this.layoutId = 0;
        updateContentView();
    }

    private void updateContentView() {
        if (layoutId != 0) {
            // Inflates a new view on every call with no parent, so the root's layout attributes
            // from the XML are not applied.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        // If neither a layout id nor a custom view is set, the current contentView, which may be
        // null, is set again.
        popupWindow.setContentView(contentView);
    }

    private void updateSize(int width, int height) {
        // A zero in either dimension makes both wrap content; e.g. setSize(300, 0) gives a
        // wrap-content popup, as does never calling setSize.
        if (width == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    void setWindowAlpha(float alpha) {
        // The context must be an Activity; the alpha applies to that activity's whole window, with
        // 1.0 fully opaque.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    private void setOutsideTouchableAndFocusable(boolean focusable) {

        // A transparent drawable gives the window a background without showing one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One flag drives both settings: with the background set, true lets an outside touch
        // dismiss the popup and also makes it focusable.
        popupWindow.setOutsideTouchable(focusable);
        popupWindow.setFocusable(focusable);
    }

    static class PopupParams {
        public int width;
        public int height;
        public float alpha;
        public boolean alphaEnabled;
        public Context context;
        public int layoutId;
        public View contentView;
        /**
         * Defaults to true, so a popup is focusable and closes on an outside touch unless
         * setFocusable(false) is called.
         */
        public boolean focusable = true;
        public int animationStyle;
        public boolean animationEnabled;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupController controller) {

            // custom view has high priority than layout id.
            if (contentView != null) {
                controller.setCustomView(contentView);
            } else if (layoutId != 0) {
                controller.setContentLayoutId(layoutId);
            } else {
                // Thrown before any other setting is applied, so build fails when no content
                // source was given.
                throw new IllegalArgumentException("PopupView's contentView is null");
            }

            controller.updateSize(width, height);

            // transparent background; outside touch and focus follow the flag
            controller.setOutsideTouchableAndFocusable(focusable);

            // Alpha and animation change only when the matching builder setter enabled them.
            if (alphaEnabled) {
                controller.setWindowAlpha(alpha);
            }

            if (animationEnabled) {
                controller.setAnimationStyle(animationStyle);
            }
        }
    }


}
