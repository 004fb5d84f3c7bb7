/*
 * Builds a PopupWindow through a Builder that collects settings in PopupController.PopupParams.
 * build creates the window with its own PopupController, applies the params, calls the inflation
 * listener for layout-based content and measures the content. getWidth and getHeight then report
 * that measured content size, and dismiss restores the activity window's alpha.
 */
package com.lanravik.oa.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {

    final PopupController controller;

    @Override
    public int getWidth() {
        // Returns the content's measured width, not the width the window was configured with, so
        // it reflects the measurement taken in build.
        return controller.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.contentView.getMeasuredHeight();
    }

    private CustomPopupWindow(Context context) {
        super();
        controller = new PopupController(context, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets alpha to 1 on every dismiss, whether or not the popup dimmed anything, so the
        // context given to the Builder must be an Activity.
        controller.setWindowAlpha(1.0f);
    }

    public static class Builder {

        private final PopupController.PopupParams params;
        private OnContentInflatedListener contentListener;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public Builder setContentLayoutId(int layoutId) {
            // A layout id and a custom view replace each other, so whichever setter is called last
            // wins.
            params.contentView = null;
            params.layoutId = layoutId;
            return this;
        }

        public Builder setContentView(View view) {
            params.contentView = view;
            params.layoutId = 0;
            return this;
        }

        public Builder setOnInflatedListener(OnContentInflatedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            params.alphaEnabled = true;
            params.alpha = dimAmount;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            params.focusable = focusable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            params.animationEnabled = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            CustomPopupWindow popupWindow = new CustomPopupWindow(params.context);
            params.apply(popupWindow.controller);
            // Only layout-inflated content triggers the listener, since a caller using
            // setContentView already holds its view; apply has run by now, so contentView is set.
            if (contentListener != null && params.layoutId != 0) {
                contentListener.onContentInflated(popupWindow.controller.contentView, params.layoutId);
            }
            measureView(popupWindow.controller.contentView);
            return popupWindow;
        }

        public static void measureView(View view) {
            // UNSPECIFIED specs let the view take its natural size, which getWidth and getHeight
            // then return.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    public interface OnContentInflatedListener {
        void onContentInflated(View view, int layoutId);
    }

}
