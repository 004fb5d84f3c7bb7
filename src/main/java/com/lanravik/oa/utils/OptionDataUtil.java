/*
 * Supplies the fixed option lists behind pickers and maps the chosen labels or status codes to
 * numeric codes, display text and colours. Each getter builds a new list on every call, so callers
 * can change entries without affecting other callers. The numeric codes follow list order:
 * feedback types map to 1..6 and urgency levels to 1..3, in the order the lists are built.
 * Reordering or renaming a list entry therefore needs the matching switch case changed too.
 * Colours are resolved through DisplayUtils.getColor3, with green as the default.
 */
package com.lanravik.oa.utils;

import android.text.TextUtils;

import com.lanravik.oa.R;
import com.lanravik.oa.model.life.ScreenBean;
import com.lanravik.oa.model.life.VisitModeBean;
import com.lanravik.oa.model.newword.ComTypeBean;

import java.util.ArrayList;
import java.util.List;

public class OptionDataUtil {
    /**
     * Only the first entry is constructed with true.
     */
    public static List<ComTypeBean> getFeedbackTypes() {
        List<ComTypeBean> items = new ArrayList<>();
        items.add(new ComTypeBean(true, "术后反馈"));
        items.add(new ComTypeBean(false, "电话反馈"));
        items.add(new ComTypeBean(false, "上门反馈"));
        items.add(new ComTypeBean(false, "网络反馈"));
        items.add(new ComTypeBean(false, "纠纷反馈"));
        items.add(new ComTypeBean(false, "修复反馈"));
        return items;
    }

    public static List<ComTypeBean> getUrgencyLevels() {
        List<ComTypeBean> items = new ArrayList<>();
        items.add(new ComTypeBean(true, "轻"));
        items.add(new ComTypeBean(false, "缓"));
        items.add(new ComTypeBean(false, "急"));
        return items;
    }

    /**
     * Codes are the 1-based positions of the labels in getFeedbackTypes, and any other label gives
     * 0. A switch on a String throws NullPointerException for null, so type must be non-null.
     */
    public static int feedbackTypeToCode(String type) {
        int result = 0;
        switch (type) {
            case "术后反馈":
                result = 1;
                break;
            case "电话反馈":
                result = 2;
                break;
            case "上门反馈":
                result = 3;
                break;
            case "网络反馈":
                result = 4;
                break;
            case "纠纷反馈":
                result = 5;
                break;
            case "修复反馈":
                result = 6;
                break;
        }
        return result;
    }

    /**
     * Same scheme as getUrgencyLevels: 轻 gives 1, 缓 gives 2, 急 gives 3 and anything else gives 0.
     * urgency must be non-null.
     */
    public static int urgencyToCode(String urgency) {
        int result = 0;
        switch (urgency) {
            case "轻":
                result = 1;
                break;
            case "缓":
                result = 2;
                break;
            case "急":
                result = 3;
                break;
        }
        return result;
    }

    /**
     * A null or empty state returns green before the switch, which cannot take null. Unknown codes
     * also stay green, so "Y" and unrecognised codes look the same.
     */
    public static int getStateColor(String state) {
        if (TextUtils.isEmpty(state)) {
            return DisplayUtils.getColor3(R.color.text_green);
        }
        int color = DisplayUtils.getColor3(R.color.text_green);
        switch (state) {
            case "D":
                color = DisplayUtils.getColor3(R.color.stateGray);
                break;
            case "N":
                color = DisplayUtils.getColor3(R.color.stateYellow);
                break;
            case "B":
                color = DisplayUtils.getColor3(R.color.stateRed);
                break;
            case "Y":
                color = DisplayUtils.getColor3(R.color.text_green);
                break;
        }
        return color;
    }

    /**
     * There is no empty check here: a null state throws NullPointerException from the switch, and
     * an unknown code gives "". "Q" has a text, but getChargeColor has no case for it, so it shows
     * in the default green.
     */
    public static String getChargeStatusText(String state) {
        String result = "";
        switch (state) {
            case "W":
                result = "待收费";
                break;
            case "Y":
                result = "已收费";
                break;
            case "D":
                result = "欠费";
                break;
            case "T":
                result = "退款中";
                break;
            case "F":
                result = "已退款";
                break;
            case "Q":
                result = "已取消";
                break;
        }
        return result;
    }

    /**
     * Uses the same codes as getChargeStatusText except "Q". Null, empty and unknown codes keep
     * green.
     */
    public static int getChargeColor(String state) {
        int color = DisplayUtils.getColor3(R.color.text_green);
        if (TextUtils.isEmpty(state)) {
            return color;
        }

        switch (state) {
            case "W":
                color = DisplayUtils.getColor3(R.color.stayCharge);
                break;
            case "Y":
                color = DisplayUtils.getColor3(R.color.charge);
                break;
            case "D":
                color = DisplayUtils.getColor3(R.color.arrears);
                break;
            case "T":
                color = DisplayUtils.getColor3(R.color.refunds);
                break;
            case "F":
                color = DisplayUtils.getColor3(R.color.refund);
                break;
        }
        return color;
    }

    /**
     * Only 0 is red; 1 and every other value are green.
     */
    public static int getStatusColor(int status) {
        int color = DisplayUtils.getColor3(R.color.text_green);
        switch (status) {
            case 0:
                color = DisplayUtils.getColor3(R.color.stateRed);
                break;
            case 1:
                color = DisplayUtils.getColor3(R.color.text_green);
                break;
        }
        return color;
    }

    public static ArrayList<VisitModeBean> getVisitModes() {
        ArrayList<VisitModeBean> list = new ArrayList<>();
        list.add(new VisitModeBean("QQ"));
        list.add(new VisitModeBean("微信"));
        list.add(new VisitModeBean("电话"));
        list.add(new VisitModeBean("邮件"));
        return list;
    }

    /**
     * Only the first option, 全部, is constructed with true.
     */
    public static ArrayList<ScreenBean> getScreenOptions() {
        ArrayList<ScreenBean> list = new ArrayList<>();
        list.add(new ScreenBean("全部", true));
        list.add(new ScreenBean("面部护理", false));
        list.add(new ScreenBean("身体护理", false));
        list.add(new ScreenBean("眼部护理", false));
        return list;
    }

    /**
     * Returns plain strings, so unlike the bean lists these options carry no flag.
     */
    public static ArrayList<String> getContactMethods() {
        ArrayList<String> list = new ArrayList<>();
        list.add("电话");
        list.add("微信");
        list.add("短信");
        list.add("QQ");
        return list;
    }
}
