/*
 * Maps the status codes and flags from list and order screens to Chinese labels, mipmap icons,
 * drawable backgrounds and resolved colour ints. Codes a method does not know get a default: "--",
 * "", NO_VALUE, or a fallback resource. Colour lookups go through getColor3, which reads the
 * application context, so they need no Activity. Other helpers join string lists and JSON tag
 * arrays with "、", filter and log request parameter maps, and set views for empty results, round
 * colour badges and logo-or-text display.
 */
package com.lanravik.oa.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.PagesBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DisplayUtils {

    /**
     * A sentinel that marks "no resource" in getArrivedIcon and getAcceptStateIcon. Callers must
     * check for it before using the result as a resource id.
     */
    public static final int NO_VALUE = -1;

    /**
     * @param arrivedFlag 实际到达标记
     * @return 到店状态文案
     */
    public static String getArrivedText(int arrivedFlag) {
        String text = "--";
        // Flags other than 0, 1 and 2 keep the "--" placeholder.
        switch (arrivedFlag) {
            case 0:
                text = "未到店";
                break;
            case 1:
                text = "已到店";
                break;
            case 2:
                text = "已离店";
                break;
        }
        return text;
    }

    /**
     * @param arriveState  到店状态
     * @param isEmergency 是否紧急（只在状态为2时有效）
     * @return 到店状态图标
     */
    public static int getArrivedIcon(int arriveState, boolean isEmergency) {
        // State 2 gets an icon only when isEmergency is true. Every other unmapped state stays
        // NO_VALUE. Note that -1 maps to arrived_state_3.
        int imageRes = NO_VALUE;
        switch (arriveState) {
            case -1:
                imageRes = R.mipmap.arrived_state_3;
                break;
            case 0:
                imageRes = R.mipmap.arrived_state_0;
                break;
            case 1:
                imageRes = R.mipmap.arrived_state_1;
                break;
        }
        if (arriveState == 2 && isEmergency) {
            imageRes = R.mipmap.arrived_state_2;
        }
        return imageRes;
    }

    /**
     * 状态背景
     */
    public static int getStatusBgDrawable(int status) {
        int bg = R.drawable.shape_bg_green;
        // Status 1 and any unknown status both give the green shape, so only 2 (gray) and 0 (red)
        // change the default.
        switch (status) {
            case 1:
                bg = R.drawable.shape_bg_green;
                break;
            case 2:
                bg = R.drawable.shape_bg_gray;
                break;
            case 0:
                bg = R.drawable.shape_bg_red;
                break;
        }
        return bg;
    }

    /**
     * 就诊类型
     */
    public static String getVisitTypeText(String visitType) {
        String text = "--";
        // Empty or null input returns "--" before parsing. Non-numeric text makes Integer.parseInt
        // throw NumberFormatException, which is not caught here. Numbers outside 1–5 keep "--".
        if (TextUtils.isEmpty(visitType)) return text;
        switch (Integer.parseInt(visitType)) {
            case 1:
                text = "初诊";
                break;
            case 2:
                text = "复诊";
                break;
            case 3:
                text = "复查";
                break;
            case 4:
                text = "再消费";
                break;
            case 5:
                text = "其他";
                break;
        }
        return text;
    }


    /**
     * 派单进度 图标
     */
    public static int getAcceptStateIcon(String acceptState) {
        int icon = NO_VALUE;
        // Same guard and parsing rules as getVisitTypeText. Empty input or a number outside 1–5
        // gives NO_VALUE.
        if (TextUtils.isEmpty(acceptState)) return icon;
        switch (Integer.parseInt(acceptState)) {
            case 1:
                icon = R.mipmap.accept_state_1;
                break;
            case 2:
                icon = R.mipmap.accept_state_2;
                break;
            case 3:
                icon = R.mipmap.accept_state_3;
                break;
            case 4:
                icon = R.mipmap.accept_state_4;
                break;
            case 5:
                icon = R.mipmap.accept_state_5;
                break;
        }
        return icon;
    }

    /**
     * 派单进度 背景
     */
    public static int getAcceptStateBg(String acceptState) {
        int bg = R.drawable.shape_bg_green;
        // Empty input returns green before parsing.
        if (TextUtils.isEmpty(acceptState)) return bg;
        switch (Integer.parseInt(acceptState)) {
            case 1:
                bg = R.drawable.shape_bg_green;
                break;
            case 2:
                bg = R.drawable.shape_bg_yellow;
                break;
            case 3:
                bg = R.drawable.shape_bg_orange;
                break;
            case 4:
                bg = R.drawable.shape_bg_red;
                break;
            // Any parsed value outside 1–4, including 5, falls to gray.
            default:
                bg = R.drawable.shape_bg_gray;
                break;
        }
        return bg;
    }


    public static int getTextColorRes(int status) {
        int textColor = R.color.transparent;
        // Codes 1–5 give green, yellow, orange, red and gray, the same order as the backgrounds in
        // getAcceptStateBg. Any other code stays transparent.
        switch (status) {
            case 1:
                textColor = R.color.text_green;
                break;
            case 2:
                textColor = R.color.stateYellow;
                break;
            case 3:
                textColor = R.color.orangeAcceptState;
                break;
            case 4:
                textColor = R.color.stateRed;
                break;
            case 5:
                textColor = R.color.grayAcceptState;
                break;
        }
        return textColor;
    }



    /**
     * 联系方式
     */
    public static String[] getSceneTypes() {
        // A new array is built on each call. Its order defines the contact codes 1 (现场), 2 (电话)
        // and 3 (短信).
        return new String[]{"现场", "电话", "短信"};
    }

    public static String getContactType(int contactType) {
        // Code 0 means "no contact type" and returns "". Codes 1–3 index the array at contactType
        // - 1. Any other value throws ArrayIndexOutOfBoundsException.
        return contactType == 0 ? "" : getSceneTypes()[contactType - 1];
    }

    public static void removeEmptyEntries(Map<String, String> paramsMap) {
        Iterator<Map.Entry<String, String>> iterator = paramsMap.entrySet().iterator();
        // Entries are removed through the iterator, not the map, so the ongoing iteration does not
        // throw ConcurrentModificationException. The map passed in must support removal. Both null
        // and "" values are dropped.
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String value = entry.getValue();
            if (value == null || TextUtils.isEmpty(value.toString())) {
                iterator.remove();
            }
        }
    }

    /**
     * Logs each request parameter as key=value.
     */
    public static void printParams(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each entry is a separate debug line under the tag "params", in the map's iteration
            // order.
            Log.d("params", entry.getKey() + "=" + entry.getValue());
        }
    }

    public static String getConsultStateText(int consultState) {
        String state = "";
        switch (consultState) {
            case 0:
                state = "待咨询";
                break;
            case 1:
                state = "咨询中";
                break;
            case 2:
                state = "已咨询";
                break;
        }
        return state;
    }

    public static int getConsultStateColor(int consultState) {
        int colorRes = NO_VALUE;
        // Codes 0, 1 and 2 give red, yellow and green. The resource id is resolved to a colour int
        // through the application context, the same as in getColor3.
        switch (consultState) {
            case 0:
                colorRes = R.color.stateRed;
                break;
            case 1:
                colorRes = R.color.yellow;
                break;
            case 2:
                colorRes = R.color.text_green;
                break;
        }
        return HeYiOaApp.getAppContext().getResources().getColor(colorRes);
    }


    public static String invertYesNo(String yn) {
        // Only an exact "Y" becomes "N". Everything else, including null and "y", becomes "Y".
        return TextUtils.equals(yn, "Y") ? "N" : "Y";
    }


    /**
     * 到店状态
     */
    public static String getArrivalStateText(String arrivalState) {
        // "1", "0", "3" and "2" each have a label. Null or any other string gives "".
        return TextUtils.equals(arrivalState, "1") ? "已到店" : TextUtils.equals(arrivalState, "0") ? "未到店"
                : TextUtils.equals(arrivalState, "3") ? "已取消" : TextUtils.equals(arrivalState, "2") ? "已离店" : "";
    }

    public static int getArrivalStateColor(String arrivalState) {
        // "0" and "2" are red. "1" and every other value, including "3" and null, fall through to
        // green.
        return TextUtils.equals(arrivalState, "1") ? getColor3(R.color.text_green) : TextUtils.equals(arrivalState, "0") ? getColor3(R.color.stateRed)
                : TextUtils.equals(arrivalState, "2") ? getColor3(R.color.stateRed) : getColor3(R.color.text_green);
    }

    /**
     * 待收费 和其他 颜色 待收费 -橙色， 已收费 绿色
     */
    public static int getPaymentStateColor(String paymentState) {
        // The labels are compared exactly. 已收费 is green, 待收费 orange, 审批中 yellow and 已取消 gray. Any
        // other text, including null, is red.
        return TextUtils.equals(paymentState, "已收费") ? getColor3(R.color.text_green) : TextUtils.equals(paymentState, "待收费") ? getColor3(R.color.orangeAcceptState) : TextUtils.equals(paymentState, "审批中") ? getColor3(R.color.stateYellow) :
                TextUtils.equals(paymentState, "已取消") ? getColor3(R.color.grayAcceptState) : getColor3(R.color.stateRed);
    }

    public static int getColor3(int colorRes) {
        // Resolves a colour resource id to a packed ARGB int through the application context, so
        // it works from code that holds no Activity.
        return HeYiOaApp.getAppContext().getResources().getColor(colorRes);
    }

    /**
     * 是否显示确认文案 取决于 到店/离店
     */
    public static boolean hasConfirmText(int param) {
        // True only for 0 and 1, because getConfirmText returns "" for every other value.
        return !TextUtils.isEmpty(getConfirmText(param));
    }


    public static String getTodayFlag(String currentOrderFlag) {
        String res = "";
        // The switch on a String needs a non-null flag. Only "TYPE_TODAY" maps to "Y", and
        // everything else gives "".
        switch (currentOrderFlag) {
            case "TYPE_TODAY"://今日任务
                res = "Y";
                break;
        }
        return res;
    }


    public static String getConfirmText(int param) {
        String res = "";
        switch (param) {
            case 0:
                res = "确认到店";
                break;
            case 1:
                res = "确认离店";
                break;
        }
        return res;
    }

    public static String getTypeCode(String currentOrderFlag) {
        String res = "";
        // Needs a non-null flag. The four list flags map to codes "1"–"4", and unknown flags give
        // "".
        switch (currentOrderFlag) {
            case "TYPE_WAITING_TRIAGE"://待预分诊
                res = "1";
                break;
            case "TYPE_WAITING_RECEIVE"://待接单
                res = "2";
                break;
            case "TYPE_ON_RECEIVE"://在途
                res = "3";
                break;
            case "TYPE_TODAY"://今日任务
                res = "4";
                break;
        }
        return res;
    }


    public static String getTypeLetter(String currentOrderFlag) {
        String res = "";
        // Uses a different set of flags from getTypeCode. Only TYPE_WAITING, TYPE_CONFIRM and
        // TYPE_TODAY have letters, and TYPE_TODAY gets the same "Y" as getTodayFlag.
        switch (currentOrderFlag) {
            case "TYPE_WAITING":
                res = "W";//待接单
                break;
            case "TYPE_CONFIRM"://待确认
                res = "Q";
                break;
            case "TYPE_TODAY"://今日任务
                res = "Y";
                break;
        }
        return res;
    }


    public static String getItemCategory(int planType) {
        String res = "";
        // Plan types 1–4 have labels, and 4 is 药品. Compare getProductPrefix, which uses 5 for the
        // drug prefix.
        switch (planType) {
            case 1:
                res = "产品";
                break;
            case 2:
                res = "项目";
                break;
            case 3:
                res = "套餐";
                break;
            case 4:
                res = "药品";
                break;
        }
        return res;
    }

    public static String getTodayCode(String todayCode) {
        String res = "";
        // Gives the same mapping as getTodayFlag: "TYPE_TODAY" becomes "Y" and anything else
        // becomes "". The argument must not be null.
        switch (todayCode) {
            case "TYPE_TODAY":
                res = "Y";
                break;
        }
        return res;
    }


    public static String getServiceType(int serviceType) {
        String s = "";
        // Service types 1–6 have labels. Others give "".
        switch (serviceType) {
            case 1:
                s = "术后";
                break;
            case 2:
                s = "电话";
                break;
            case 3:
                s = "上门";
                break;
            case 4:
                s = "网络";
                break;
            case 5:
                s = "纠纷";
                break;
            case 6:
                s = "修复";
                break;
        }
        return s;
    }

    public static String joinTags(String tags) {
        // parseTags returns null for empty or bracket-less input, and that gives "" here. For
        // example, "[\"A\",\"B\"]" gives "A、B".
        List<String> categoryList = parseTags(tags);
        String categaoryText = "";
        if (categoryList != null && categoryList.size() != 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                // The separator goes after every item except the last, so there is no trailing
                // "、".
                if (i != categoryList.size() - 1) {
                    categaoryText += categoryList.get(i) + "、";
                } else {
                    categaoryText += categoryList.get(i);
                }
            }
        }
        return categaoryText;
    }

    public static ArrayList<String> parseTags(String tags) {
        ArrayList<String> tagsList = null;
        // JSON is only attempted when the text contains "[". Otherwise the result stays null.
        if (!TextUtils.isEmpty(tags) && tags.contains("[")) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = new Gson();
            // The empty list is set before parsing, so malformed JSON, which is caught and logged,
            // returns an empty list instead of null.
            tagsList = new ArrayList<>();
            try {
                tagsList = gson.fromJson(tags, type);
            } catch (Exception e) {
                Log.e("tags error", tags);
            }
        }
        return tagsList;
    }


    public static String getTodoCode(String currentOrderFlag) {
        String res = "";
        // Needs a non-null flag. TYPE_TODO becomes "W" and TYPE_HANDLED becomes "F", the same
        // letters getProcessingText reads.
        switch (currentOrderFlag) {
            case "TYPE_TODO":
                res = "W";
                break;
            case "TYPE_HANDLED":
                res = "F";
                break;
        }
        return res;
    }

    public static String getProcessingText(String processingState) {
        String res = "";
        // Needs a non-null state. W, D and F have labels, and others give "".
        switch (processingState) {
            case "W":
                res = "待处理";
                break;
            case "D":
                res = "处理中";
                break;
            case "F":
                res = "已处理";
                break;
        }
        return res;
    }


    public static String getMyProcessingText(String processingState) {
        String res = "";
        // Only W and F have labels, so D gives "" here, unlike in getProcessingText.
        switch (processingState) {
            case "W":
                res = "待我处理";
                break;
            case "F":
                res = "我已处理";
                break;
        }
        return res;
    }


    public static int getProcessingColor(String processingState) {
        // Green is the default, so unknown states look the same as "F". W is red and D is yellow.
        int color = getColor3(R.color.text_green);
        switch (processingState) {
            case "W":
                color = getColor3(R.color.stateRed);
                break;
            case "D":
                color = getColor3(R.color.stateYellow);
                break;
            case "F":
                color = getColor3(R.color.text_green);
                break;
        }
        return color;
    }

    public static int getHandledColor(String processingState) {
        // This has no D case, so D stays green here while getProcessingColor shows it as yellow.
        int color = getColor3(R.color.text_green);
        switch (processingState) {
            case "W":
                color = getColor3(R.color.stateRed);
                break;
            case "F":
                color = getColor3(R.color.text_green);
                break;
        }
        return color;
    }

    public static String getUrgencyText(int urgencyDegree) {
        String res = "";
        // Degrees 1–3 have labels. Others give "".
        switch (urgencyDegree) {
            case 1:
                res = "轻";
                break;
            case 2:
                res = "缓";
                break;
            case 3:
                res = "急";
                break;
        }
        return res;
    }

    public static String getSatisfactionText(int satisfactionDegree) {
        String res = "";
        // Only 1 and 2 have labels. Others give "".
        switch (satisfactionDegree) {
            case 1:
                res = "满意";
                break;
            case 2:
                res = "不满意";
                break;
        }
        return res;
    }


    public static String joinList(List<String> items) {
        String text = "";
        // Joins with the same rule as joinTags. Null or empty gives "". For example, ["a","b","c"]
        // gives "a、b、c".
        if (items != null && items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (i != items.size() - 1) {
                    text += items.get(i) + "、";
                } else {
                    text += items.get(i);
                }
            }
        }
        return text;
    }

    /**
     * @param arrivedFlag     到店标志
     * @param hasCompleteInfo 是否完善信息
     * @return 按钮文案
     */
    public static String getConfirmStatusText(int arrivedFlag, int hasCompleteInfo) {
        String text = "";
        // The "complete info" label takes precedence over the arrival flag. Otherwise flags 0 and
        // 1 give the confirm labels, and all other flags give "".
        if (hasCompleteInfo == 1) {
            return "完善信息";
        }
        switch (arrivedFlag) {
            case 0:
                text = "确认到店";
                break;
            case 1:
                text = "确认离店";
                break;
        }
        return text;
    }

    public static boolean isPendingPayment(String paymentState) {
        // True for both 待收费 and 审批中, so a payment awaiting approval counts as pending.
        return TextUtils.equals(paymentState, "待收费") || TextUtils.equals(paymentState, "审批中");
    }


    public static String getOrderActionText(boolean isEdit) {

        // Returns the edit label when isEdit is true and the cancel label otherwise.
        return isEdit ? "编辑订单" : "取消订单";
    }

    /**
     * 查询无记录 toast 提示
     *
     * @param pageNum
     * @param pagesBean
     */

    public static void showEmptyToast(int pageNum, PagesBean pagesBean) {
        // The toast shows only on the first page. Later pages that come back empty stay silent, so
        // loading more does not repeat it.
        if (pageNum == 1 && (pagesBean == null || pagesBean.getTotal() == 0)) {
            AppUtils.showToast("查无记录");
        }
    }


    /**
     * 按颜色值设置圆形背景
     */
    public static void setColorBackground(View view, String colorString) {

        // colorString must be a color string that Color.parseColor accepts, such as "#FF4081". An
        // unparsable value throws IllegalArgumentException, which is caught and logged, leaving
        // the old background in place.
        if (!TextUtils.isEmpty(colorString)) {
            try {
                // A new oval drawable is built on each call, so views never share one mutable
                // background.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(Color.parseColor(colorString));

                view.setBackground(drawable);
            } catch (Exception e) {
                Log.e("TAG", "颜色转换异常: " + colorString);
            }
        }
    }

    public static int getTalentStateIcon(String classify) {
        // The switch needs a non-null classify. Codes other than D, Y, H, F and R keep the
        // talent_state_n icon.
        int imgRes = R.mipmap.talent_state_n;
        switch (classify) {
            case "D":
                imgRes = R.mipmap.talent_state_d;
                break;
            case "Y":
                imgRes = R.mipmap.talent_state_y;
                break;
            case "H":
                imgRes = R.mipmap.talent_state_h;
                break;
            case "F":
                imgRes = R.mipmap.talent_state_f;
                break;
            case "R":
                imgRes = R.mipmap.talent_state_r;
                break;
        }

        return imgRes;
    }

    public static String getProductPrefix(int planType) {
        String text = "";
        // Types 1, 2, 3 and 5 map to prefix strings. Type 4 and any others give "".
        switch (planType) {
            case 1:
                text = HeYiOaApp.getAppContext().getResources().getString(R.string.product_prefix);
                break;
            case 2:
                text = HeYiOaApp.getAppContext().getResources().getString(R.string.project_prefix);
                break;
            case 3:
                text = HeYiOaApp.getAppContext().getResources().getString(R.string.package_prefix);
                break;
            case 5:
                text = HeYiOaApp.getAppContext().getResources().getString(R.string.drug_prefix);
                break;
        }
        return text;
    }


    /**
     * @param totalPrice 原价
     * @param currentPrice 现价（折后价）
     * @return 计算折扣，保留一位小数，最大为10
     */
    public static double calcDiscount(String totalPrice, String currentPrice) {
        // The current price is a fraction of the total on a 10-point scale. For "100" and "85",
        // the discount is 8.5. A total that parses to 0 gives Infinity, which the cap below turns
        // into 10.
        double discount = NumberUtils.parseDoubleSafe(currentPrice) * 10 /
                NumberUtils.parseDoubleSafe(totalPrice);
        discount = Math.min(discount, 10);
        // The value is rounded to one place HALF_UP and then parsed back. For example, 0.85
        // formats as ".9", which parses to 0.9.
        String s = DecimalUtils.formatDouble(discount);
        return Double.parseDouble(s);
    }

    public static String formatDiscount(int discount) {
        // Appends the unit directly, so 8 gives "8折".
        return discount+"折";
    }

    public static String nonEmptyOrFallback(String fallback, String value) {
        // The fallback applies to both null and "".
        return TextUtils.isEmpty(value) ? fallback : value;
    }


    //有图片的显示图片，没有图片的显示文字
    public static void showImageOrText(String logoUrl, String name, ImageView ivLogo, TextView tvFirstChar) {
        // The hidden view is INVISIBLE, not GONE, so it keeps its space and the layout does not
        // shift between the two modes.
        if (TextUtils.isEmpty(logoUrl)) {
            tvFirstChar.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.INVISIBLE);
            tvFirstChar.setText(CommonUtil.lastTwoChars(name));
        } else {
            tvFirstChar.setVisibility(View.INVISIBLE);
            ivLogo.setVisibility(View.VISIBLE);
            ImageLoader.loadImageNoCache(logoUrl, ivLogo);
        }
    }

}
