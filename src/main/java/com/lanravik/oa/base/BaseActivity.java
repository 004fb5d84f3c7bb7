/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, binds views, fetches
 * the API service, then calls the initStatusBar, initView, initData and initListener hooks in that
 * order for subclasses to override. Image loading and analytics pause and resume with the
 * activity. On destroy it unbinds views and leaves EventBus. A touch outside a focused EditText
 * hides the soft keyboard. Time and option pickers are built on first use, kept for reuse, and
 * write the chosen value into the TextView they are shown for.
 */
package com.lanravik.oa.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.lanravik.oa.R;
import com.lanravik.oa.api.OaApiService;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.widget.statusbar.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity {
    private Unbinder unbinder;
    /**
     * Points to this instance. It is null until onCreate sets it, so helpers that read it must run
     * after onCreate.
     */
    public BaseActivity activity;


    public OaApiService session;
    protected TimePickerView timePicker;

    //  控制软键盘是否自动隐藏
    public boolean autoHideKeyboard = true;

    //当前的页码
    public int pageNo = 1;
    //每页的条数
    public int pageSize = 15;

    /**
     * Option pickers keyed by the caller's type string, so each key builds one picker for the
     * activity's lifetime.
     */
    protected HashMap<String, OptionsPickerView> optionsPickers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout must be set before ButterKnife.bind, which looks up bound views in it. The
        // API service is fetched before the hooks, so initView and later hooks can use session.
        setContentView(getLayoutId());
        activity = this;
        unbinder = ButterKnife.bind(activity);
        session = RetrofitClient.getApi();
        PushAgent.getInstance(activity).onAppStart();
        initStatusBar();
        initView();
        // Runs after initStatusBar and initView and replaces the decor view's whole flag set. It
        // asks for dark status bar icons and content drawn under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initData();
        initListener();
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    /**
     * 初始化view
     */
    public void initView() {
    }

    /**
     * 初始化data
     */
    public void initData() {
    }

    /**
     * 初始化Listener
     */
    protected void initListener() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Checked first, so subclasses that never registered with EventBus are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (session != null) {
            session = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scoped to the application context, so this pauses image requests for the whole app, not
        // just this activity. onResume resumes them.
        Glide.with(getApplicationContext()).pauseRequests();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(getApplicationContext()).resumeRequests();
        MobclickAgent.onResume(this);
    }

    /**
     * 隐藏view
     */
    protected void hideViews(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }

        for (View v : views) {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示view
     */
    protected void showViews(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }

        for (View v : views) {
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置状态栏padding
     */
    protected void setStatusBarPadding(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }

        for (View v : views) {
            if (v != null) {
                // Overwrites all four paddings: top becomes the status bar height, and left, right
                // and bottom become zero.
                v.setPadding(0, AppUtils.getStatusBarHeight(activity), 0, 0);
            }
        }
    }

    /**
     * 是否可见
     */
    protected boolean isViewVisible(View view) {

        // Only VISIBLE counts; INVISIBLE and GONE both give false. The view must not be null.
        return view.getVisibility() == View.VISIBLE;
    }


    /**
     * 关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down, the keyboard is hidden when autoHideKeyboard is set, the focused view
        // is an EditText and the touch falls outside it. The event is still dispatched normally
        // either way.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideView(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && autoHideKeyboard) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    public boolean isTouchOutsideView(View v, MotionEvent event) {
        boolean isOut = false;
        // Gives false for null and for any view that is not an EditText, so only a focused input
        // field can trigger hiding. This also keeps v non-null where the keyboard is hidden.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons make a touch on an edge count as outside. For example, an
            // EditText at left 100, top 200, 300 wide and 50 high keeps touches with 100 < x < 400
            // and 200 < y < 250, while (50, 220) is outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                isOut = false;
            } else {
                isOut = true;
            }
        }
        return isOut;
    }

    /**
     * 所有显示Toast统一入口
     */
    public void showToast(String str) {
        AppUtils.showToast(str);
    }

    public abstract int getLayoutId();


    public String formatString(int resourceId, Object... formatArgs) {
        return String.format(activity.getResources().getString(resourceId), formatArgs);
    }


    public TimePickerView getTimePicker() {
        // Built once and reused. getTimeSelectType is read only at that first build, while
        // getTimeFormat is read on every selection.
        if (timePicker == null) {
            timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {
                    // The view the picker was shown for is cast to TextView and gets the text
                    // before onTimeSelected runs, so it must be a TextView.
                    String dateStr = new SimpleDateFormat(getTimeFormat()).format(date);
                    ((TextView) v).setText(dateStr);
                    onTimeSelected(date, dateStr);
                }
            }).setType(getTimeSelectType())
                    .setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(CodeConstants.LINE_SPACING)
                    .build();//时间选择器
        }
        return timePicker;
    }

    public void onTimeSelected(Date date, String timeStr) {
    }

    protected boolean[] getTimeSelectType() {
        // Flags in year, month, day, hour, minute, second order, so everything except seconds can
        // be picked.
        return new boolean[]{true, true, true, true, true, false};
    }

    protected String getTimeFormat() {
        return "yyyy-MM-dd HH:mm";
    }

    public OptionsPickerView getOptionsPicker(String type, List optionsItems) {
        // The first call for a type builds the picker with that call's list. Later calls with the
        // same type return the cached picker and ignore their optionsItems.
        if (optionsPickers.get(type) == null) {
            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Entries must be Strings. The first-column index picks the text written into
                    // the TextView the picker was shown for.
                    String cd = (String) optionsItems.get(options1);
                    ((TextView) v).setText(cd);
                }
            }).setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(CodeConstants.LINE_SPACING)
                    .build();//条件选择器
            optionsPickerView.setPicker(optionsItems);
            optionsPickers.put(type, optionsPickerView);
        }
        return optionsPickers.get(type);
    }
}
