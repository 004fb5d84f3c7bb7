/*
 * Base for the app's fragments. onCreate stores the host activity and hands the arguments to
 * initArguments, and onCreateView inflates getLayoutId and binds views to it. onActivityCreated
 * fetches the API service before calling initData, so initData can use both the views and session.
 * On destroy it unbinds, leaves EventBus if registered and drops the service. Like BaseActivity,
 * it builds a reusable date picker and per-key option pickers that write the chosen value into the
 * TextView they are shown for.
 */
package com.lanravik.oa.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.lanravik.oa.R;
import com.lanravik.oa.api.OaApiService;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public abstract class BaseFragment extends RxFragment {

    private Unbinder unbinder;
    public View rootView;
    /**
     * Set in onCreate from getActivity; the pickers are built against it.
     */
    public Activity activity;
    public OaApiService session;
    protected TimePickerView timePicker;
    protected HashMap<String, OptionsPickerView> optionsPickers = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // getArguments is null when no arguments were set, so overrides of initArguments must
        // handle null.
        initArguments(getArguments());
    }

    public void initArguments(Bundle arguments) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(getLayoutId(), container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = RetrofitClient.getApi();
        initData();
    }

    public void initData() {
    }

    public abstract int getLayoutId();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (session != null) {
            session = null;
        }
    }


    /**
     * 所有显示Toast统一入口
     */
    public void showToast(String str) {
        AppUtils.showToast(str);
    }


    protected TimePickerView getTimePicker() {
        // Built once. It writes the formatted date into the TextView it is shown for and calls no
        // selection hook.
        if (timePicker == null) {
            timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {
                    String dateStr = new SimpleDateFormat(getTimeFormat()).format(date);
                    ((TextView) v).setText(dateStr);
                }
            }).setType(getTimeSelectType())
                    .setSubmitColor(getResources().getColor(R.color.text_green))
                    .setCancelColor(getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(CodeConstants.LINE_SPACING)
                    .build();//时间选择器
        }
        return timePicker;
    }

    protected String getTimeFormat() {
        return "yyyy-MM-dd";
    }

    protected boolean[] getTimeSelectType() {
        // Year, month and day only, matching the yyyy-MM-dd format.
        return new boolean[]{true,true,true,false,false,false};
    }

    public OptionsPickerView getOptionsPicker(String type, ArrayList<String> optionsItems) {
        // Cached by type, so the list from the first call for a key is the one the picker shows
        // and indexes, even if later calls pass another list.
        if (optionsPickers.get(type) == null) {
            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String cd = optionsItems.get(options1);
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
