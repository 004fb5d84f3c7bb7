/*
 * Full-screen white overlay built in code: a vertical, horizontally centred column of a 120dp
 * image, a message and a reload label, placed in the centre of the frame. The three show methods
 * share showState, which swaps the image and falls back to a per-state default when the message is
 * null or empty. None of them touches visibility, which the caller controls. The reload label
 * forwards taps to whatever RefreshListener is set at that moment.
 */
package com.lanravik.oa.widget.stateLayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravik.oa.R;

/**
 * 状态布局: laid over a list, shown (VISIBLE) when the list has nothing to show, with an icon and a
 * message for the state — empty, error, no network — and a reload button that calls
 * {@link RefreshListener#onRefresh()}.
 */
public class StateLayout extends FrameLayout {

    private final ImageView stateImage;
    private final TextView stateText;
    private final TextView reloadButton;
    /**
     * May stay null; the reload tap then does nothing.
     */
    private RefreshListener refreshListener;

    public StateLayout(Context context) {
        // Both shorter constructors chain down to the three-argument one, so every construction
        // path builds the same children.
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // A clickable frame consumes touches, so taps on its empty area do not fall through to the
        // list underneath.
        setClickable(true);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        stateImage = new ImageView(context);
        // Ids from resources let other code find these children with findViewById.
        stateImage.setId(R.id.iv_state);
        content.addView(stateImage, new LinearLayout.LayoutParams(dp(120), dp(120)));

        stateText = new TextView(context);
        stateText.setId(R.id.tv_state);
        stateText.setTextColor(ContextCompat.getColor(context, R.color.gray));
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        content.addView(stateText, textParams);

        reloadButton = new TextView(context);
        reloadButton.setId(R.id.tv_state_reload);
        reloadButton.setText("重新加载");
        reloadButton.setTextColor(ContextCompat.getColor(context, R.color.text_green));
        reloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        reloadButton.setPadding(dp(16), dp(8), dp(16), dp(8));
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(12);
        content.addView(reloadButton, buttonParams);

        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts in the empty state; the empty message falls back to 暂无数据.
        showEmptyView("");
    }

    private int dp(float value) {
        // Converts dp to pixels for the current density and truncates; at density 3.0, dp(12) is
        // 36 px and dp(120) is 360 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showState(int imageRes, String message, String defaultMessage) {
        stateImage.setImageResource(imageRes);
        // TextUtils.isEmpty is true for both null and "", so either one shows the default text.
        stateText.setText(TextUtils.isEmpty(message) ? defaultMessage : message);
    }

    /**
     * 无数据; an empty message shows "暂无数据".
     */
    public void showEmptyView(String message) {
        showState(R.mipmap.ic_state_empty, message, "暂无数据");
    }

    /**
     * 加载出错; an empty message shows "加载失败，请重试".
     */
    public void showErrorView(String message) {
        showState(R.mipmap.ic_state_error, message, "加载失败，请重试");
    }

    /**
     * 无网络; an empty message shows "网络不给力，请检查网络设置".
     */
    public void showNoNetworkView(String message) {
        showState(R.mipmap.ic_state_no_network, message, "网络不给力，请检查网络设置");
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * onRefresh: the reload button was pressed, load again. onRetry: the screen's second action,
     * which the screens leave empty.
     */
    public interface RefreshListener {
        void onRefresh();

        void onRetry();
    }
}
