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

import com.lanravik.oa.R;
import com.lanravik.oa.api.OaApiService;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public abstract class BaseFragment extends com.trello.rxlifecycle2.components.a.d_2 {

    private Unbinder unbinder;
    public View rootView;
    public Activity activity;
    public OaApiService session;
    protected com.bigkoo.pickerview.f.c_2 timePicker;
    protected HashMap<String, com.bigkoo.pickerview.f.b_2> optionsPickers = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        initArguments(getArguments());
    }

    public void initArguments(Bundle arguments) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        if (org.greenrobot.eventbus.c_2.a().b(this)) {
            org.greenrobot.eventbus.c_2.a().c(this);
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


    protected com.bigkoo.pickerview.f.c_2 getTimePicker() {
        if (timePicker == null) {
            timePicker = new com.bigkoo.pickerview.b.b_2(activity, new com.bigkoo.pickerview.d.g() {

                @Override
                public void a(Date date, View v) {
                    String dateStr = new SimpleDateFormat(getTimeFormat()).format(date);
                    ((TextView) v).setText(dateStr);
                }
            }).a(getTimeSelectType())
                    .b(getResources().getColor(R.color.text_green))
                    .c(getResources().getColor(R.color.text_green))
                    .a(CodeConstants.LINE_SPACING)
                    .a();//时间选择器
        }
        return timePicker;
    }

    protected String getTimeFormat() {
        return "yyyy-MM-dd";
    }

    protected boolean[] getTimeSelectType() {
        return new boolean[]{true,true,true,false,false,false};
    }

    public com.bigkoo.pickerview.f.b_2 getOptionsPicker(String type, ArrayList<String> optionsItems) {
        if (optionsPickers.get(type) == null) {
            com.bigkoo.pickerview.f.b_2 optionsPickerView = new com.bigkoo.pickerview.b.a_2(activity, new com.bigkoo.pickerview.d.e_2() {

                @Override
                public void a(int options1, int option2, int options3, View v) {
                    String cd = optionsItems.get(options1);
                    ((TextView) v).setText(cd);
                }
            }).a(getResources().getColor(R.color.text_green))
                    .b(getResources().getColor(R.color.text_green))
                    .a(CodeConstants.LINE_SPACING)
                    .a();//条件选择器
            optionsPickerView.a(optionsItems);
            optionsPickers.put(type, optionsPickerView);
        }
        return optionsPickers.get(type);
    }
}
