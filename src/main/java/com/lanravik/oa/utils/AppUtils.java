/*
 * Gathers static helpers for the app: reading and updating the logged-in user kept as JSON under
 * the "login" preferences key, string checks and formatting, OkHttp request bodies, a toast that
 * suppresses quick repeats, and fixed option lists for menus and pickers. Every user getter parses
 * the stored JSON afresh on each call. There is no cache, so a change saved by setMobile or
 * setUsername is seen by the next read. The only mutable state shared across calls is the two
 * toast fields and the public timeout value. The class cannot be instantiated.
 */
package com.lanravik.oa.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.base.CodeConstants;
import com.lanravik.oa.model.IntelligenceBean;
import com.lanravik.oa.model.ScheduleRemindBean;
import com.lanravik.oa.model.ScheduleRepeatBean;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.model.newword.PublicDetailsBean;
import com.lanravik.oa.model.newword.ScreenStateBean;
import com.luck.picture.lib.tools.ScreenUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementing CodeConstants lets this class use that interface's constants without qualification,
 * and lets callers reach them through AppUtils.
 */
public class AppUtils implements CodeConstants {

    /**
     * Throwing here means no instance can be made even through reflection, so every member is used
     * statically.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Because the root is null, the view is not attached to a parent. The layout_ attributes on
     * the layout's root element take no effect until the view is added to one.
     */
    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Public, static and not final, so a change made by any caller is seen by all others.
     */
    public static int timeout = 300;

    public static String getVersionName(Context context) {
        // Returned when the package lookup throws. The exception is only printed, so callers
        // always get a non-null name.
        String versionName = "1.0.0";
        try {
            PackageInfo pi;
            // The class lock serializes only the lookups made through this helper, not other
            // PackageManager calls.
            synchronized (AppUtils.class) {
                pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Builds a new list on each call holding the strings "0" to "4" in order.
     */
    public static List<String> getDigitStrings() {
        List<String> mDatas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mDatas.add(i + "");
        }
        return mDatas;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Stays 0 below API 21 (Lollipop). From 21 on, the picture library's measurement is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        }
        return statusBarHeight;
    }


    /**
     * 去除buy的小数后0
     */
    public static String stripTrailingZeros(String buy) {
        // Null or empty input becomes "0", so callers never get null back.
        if (TextUtils.isEmpty(buy)) {
            buy = "0";
        } else {
            // Strings without a dot are returned unchanged, so "100" keeps its zeros.
            if (buy.contains(".")) {
                // Removes a run of trailing zeros together with any dot just before it: "12.500"
                // becomes "12.5", "12.00" becomes "12" and "100.00" becomes "100".
                buy = buy.replaceAll("\\.*0*$", "");
            }
        }
        return buy;
    }

    /**
     * 验证金额
     */
    public static boolean isValidMoney(String money) {
        // The integer part is either a single 0 or starts with 1-9, and up to two decimals may
        // follow a dot. So "0.5" and "12." pass, while "01" and "1.234" fail.
        Pattern p = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
        // A null money throws NullPointerException here instead of returning false.
        Matcher m = p.matcher(money);
        return m.matches();
    }

    public interface StringCallback {
        void onResult(String result);
    }


    /**
     * The previous message passed to showToast, whether shown or not. It is compared with the next
     * one to suppress repeats.
     */
    private static String lastToastMessage;
    /**
     * Time in milliseconds of the last toast actually shown. Suppressed calls leave it unchanged,
     * so the two-second window is counted from the last display.
     */
    private static long lastToastTime;

    /**
     * 实现形状背景
     */
    public static Map<String, Integer> getShapeDrawableMap() {
        // A new map is built on each call, so callers may change it freely. The keys are the 26
        // capital letters plus "休". Any other key, such as a lowercase letter, looks up to null.
        Map<String, Integer> shapeMap = new HashMap<String, Integer>();

        shapeMap.put("A", R.drawable.shape_a);
        shapeMap.put("B", R.drawable.shape_b);
        shapeMap.put("C", R.drawable.shape_c);
        shapeMap.put("D", R.drawable.shape_d);
        shapeMap.put("E", R.drawable.shape_e);
        shapeMap.put("F", R.drawable.shape_f);
        shapeMap.put("G", R.drawable.shape_g);
        shapeMap.put("H", R.drawable.shape_h);
        shapeMap.put("I", R.drawable.shape_i);
        shapeMap.put("J", R.drawable.shape_j);
        shapeMap.put("K", R.drawable.shape_k);
        shapeMap.put("L", R.drawable.shape_l);
        shapeMap.put("M", R.drawable.shape_m);
        shapeMap.put("N", R.drawable.shape_n);
        shapeMap.put("O", R.drawable.shape_o);
        shapeMap.put("P", R.drawable.shape_p);
        shapeMap.put("Q", R.drawable.shape_q);
        shapeMap.put("R", R.drawable.shape_r);
        shapeMap.put("S", R.drawable.shape_s);

        shapeMap.put("T", R.drawable.shape_t);
        shapeMap.put("U", R.drawable.shape_u);
        shapeMap.put("V", R.drawable.shape_v);
        shapeMap.put("W", R.drawable.shape_w);
        shapeMap.put("X", R.drawable.shape_x);
        shapeMap.put("Y", R.drawable.shape_y);
        shapeMap.put("Z", R.drawable.shape_z);
        shapeMap.put("休", R.drawable.shape_rest);
        return shapeMap;
    }

    /**
     * 获取员工ID，员工ID为空时取用户ID
     */
    public static String getStaffOrUserId() {
        // With nothing stored under "login", the method returns an empty string. Stored text that
        // is not valid JSON makes Gson throw instead.
        String userJSON = SPUtils.getInstance().getString("login");
        String staffId = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            // String.valueOf never returns empty for a null field (it gives "null"). So the user
            // ID is used when the staff ID is null or converts to an empty string.
            if (newUser.getStaffId() == null || TextUtils.isEmpty(String.valueOf(newUser.getStaffId()))) {
                staffId = String.valueOf(newUser.getUserId());
            } else {
                staffId = String.valueOf(newUser.getStaffId());
            }
        }
        return staffId;
    }

    /**
     * 获取新人标识
     */
    public static String getNewPerson2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String newPerson = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            // String.valueOf turns a missing field into the text "null". So a stored user without
            // this flag gives "null", not an empty string.
            newPerson = String.valueOf(newUser.getNewPerson());
        }
        return newPerson;
    }

    /**
     * 获取Token2
     */
    public static String getToken2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String token = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            // Returned as-is, so a stored user without a token yields null, unlike the empty
            // string returned when no user is stored.
            token = newUser.getToken();
        }
        return token;
    }

    /**
     * 获取组织机构ID2
     */
    public static String getOrganId2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String organId = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            // As in getNewPerson2, a missing field comes back as the text "null". The same holds
            // for the other getters that wrap their field in String.valueOf.
            organId = String.valueOf(newUser.getOrganId());
        }
        return organId;
    }

    /**
     * 获取科室ID2
     */
    public static String getSectionId2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String sectionId = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            sectionId = String.valueOf(newUser.getSectionId());
        }
        return sectionId;
    }

    /**
     * 获取岗位ID2
     */
    public static String getPostId2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String postId = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            postId = String.valueOf(newUser.getPostId());
        }
        return postId;
    }

    /**
     * 获取岗位名称2
     */
    public static String getPostName2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String postName = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            postName = String.valueOf(newUser.getPostName());
        }
        return postName;
    }

    /**
     * 获取联系方式
     */
    public static String getMobile2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String mobile = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            mobile = String.valueOf(newUser.getMobile());
        }
        return mobile;
    }

    /**
     * 修改联系方式
     */
    public static void setMobile(String mobile) {
        String userJSON = SPUtils.getInstance().getString("login");
        // Does nothing when no user is stored, so calling this before login saves nothing.
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean user = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            user.setMobile(mobile);
            // The round trip through UserBean writes back only the fields that class declares. Any
            // key in the stored JSON that UserBean lacks is dropped from the saved value.
            String newUserJson = new Gson().toJson(user);
            // Replacing the whole stored JSON is what lets the next getMobile2 call, which
            // reparses it, see the new number.
            SPUtils.getInstance().put("login", newUserJson);
        }
    }

    /**
     * 修改用户名称
     */
    public static void setUsername(String username) {
        String userJSON = SPUtils.getInstance().getString("login");
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean user = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            // Same read, change and write-back as setMobile, with the same loss of undeclared
            // keys.
            user.setUsername(username);
            String newUserJson = new Gson().toJson(user);
            SPUtils.getInstance().put("login", newUserJson);
        }
    }

    /**
     * 获取用户名称2
     */
    public static String getUsername2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String username = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            username = String.valueOf(newUser.getUsername());
        }
        return username;
    }

    /**
     * 获取部门名称2
     */
    public static String getDeptName2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String deptName = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            deptName = String.valueOf(newUser.getDeptName());
        }
        return deptName;
    }

    /**
     * 获取部门ID2
     */
    public static String getDeptId2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String deptId = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            deptId = String.valueOf(newUser.getDeptId());
        }
        return deptId;
    }

    /**
     * 获取组织LOGO2
     */
    public static String getOrganLogo2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String organLogo = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            organLogo = String.valueOf(newUser.getOrganLogo());
        }
        return organLogo;
    }

    /**
     * 获取登录名称
     */
    public static String getLoginName2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String loginName = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            loginName = String.valueOf(newUser.getLoginName());
        }
        return loginName;
    }

    /**
     * 获取登录组织名称
     */
    public static String getOrganName2() {
        String userJSON = SPUtils.getInstance().getString("login");
        String organName = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean newUser = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            // Not wrapped in String.valueOf, so a missing name stays null rather than becoming
            // "null".
            organName = newUser.getOrganName();
        }
        return organName;
    }

    /**
     * 获取用户显示名称
     *
     * @return 用户名称
     */
    public static String getDisplayUsername() {
        String userJSON = SPUtils.getInstance().getString("login");
        String displayUsername = "";
        if (!TextUtils.isEmpty(userJSON)) {
            DataBean.UserBean user = new Gson().fromJson(userJSON, DataBean.UserBean.class);
            // Reads the same field as getUsername2 but returns it unconverted, so a missing name
            // is null here and "null" there.
            displayUsername = user.getUsername();
        }
        return displayUsername;
    }

    public static String md5(String string) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that encoding
            // for non-ASCII input. A null string throws NullPointerException.
            byte[] bs = md.digest(string.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : bs) {
                // Masking with 0xFF stops negative bytes from sign-extending. Without it, byte
                // 0xF0 would print as "fffffff0".
                String hex = Integer.toHexString(0xFF & b);
                // Single-digit hex is padded so each byte gives two characters. For example, byte
                // 0x0A gives "0a", and the result is always 32 lowercase hex digits.
                if (hex.length() == 1) {
                    hexString.append('0').append(hex);
                } else {
                    hexString.append(hex);
                }
            }
            result = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return result;
    }

    public static String formatMonthDayTime(String longTime) {
        // Uses the device's default time zone and locale. A new formatter is made on each call, so
        // no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        // longTime must be epoch milliseconds written as decimal text. Null or non-numeric input
        // throws NumberFormatException.
        long l = new Long(longTime);
        return sdf.format(new Date(l));
    }

    public static String formatDateTime(String longTime) {
        // Same parsing and time-zone rules as formatMonthDayTime, with the year added to the
        // output.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long l = new Long(longTime);
        return sdf.format(new Date(l));
    }

    /**
     * 显示网络请求失败的提示
     */
    public static void showRequestFailedToast() {
        ToastUtils.showShort("网络请求失败...");
    }

    public static RequestBody createHtmlBody(String value) {
        // This media type carries no charset, so OkHttp encodes the string as UTF-8 and appends
        // charset=utf-8 to the content type.
        return RequestBody.create(MediaType.parse("text/html"), value);
    }

    /**
     * Names the charset explicitly, so OkHttp encodes the JSON body in UTF-8 under this exact
     * content type.
     */
    public static final String mediaTypeJson = "application/json;charset=utf-8";

    public static RequestBody createJsonBody(String value) {
        return RequestBody.create(MediaType.parse(mediaTypeJson), value);
    }

    /**
     * Carries no charset, so text bodies get the same UTF-8 default and appended charset as HTML
     * bodies.
     */
    public static final String mediaTypeText = "text/plain";

    public static RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse(mediaTypeText), value);
    }

    /**
     * 字符串转换成Unicode码
     *
     * @return String
     */
    public static String toUnicodeEscape(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            sb.append("\\u" + Integer.toHexString(str.charAt(i)));
        }
        // Every backslash is then replaced with "0x", so "A" ends as "0xu41" and "中" (U+4E2D) as
        // "0xu4e2d". Input characters never add backslashes because each one is already written as
        // hex.
        return sb.toString().replaceAll("\\\\", "0x");
    }

    /**
     * 相同message在2秒内只显示一次
     */
    public static void showToast(String message) {
        // A null message throws NullPointerException. A message that differs from the previous
        // call is always shown.
        if (!message.equals(lastToastMessage)) {
            Toast.makeText(HeYiOaApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
            lastToastTime = System.currentTimeMillis();
        } else {
            // Trace for one message "A": shown at 0 ms, suppressed at 1500 ms, shown again at 2100
            // ms because 2100 - 0 > 2000.
            if (System.currentTimeMillis() - lastToastTime > 2000) {
                Toast.makeText(HeYiOaApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
                lastToastTime = System.currentTimeMillis();
            }
        }
        // Only the single previous message is remembered. Alternating messages such as A, B, A are
        // therefore each shown, however close together.
        lastToastMessage = message;
    }

    /**
     * 获取考勤模块子项
     */
    public static List<IntelligenceBean> getAttendanceItems() {
        // Each call returns a new list that pairs an icon resource with its label in insertion
        // order. The other module lists below follow the same pattern.
        List<IntelligenceBean> items = new ArrayList<>();
        items.add(new IntelligenceBean(R.mipmap.ic_punch_clock, "考勤打卡"));
        items.add(new IntelligenceBean(R.mipmap.ic_goout_sign, "外出签到"));
        items.add(new IntelligenceBean(R.mipmap.ic_intelligence_leave, "请假"));
        items.add(new IntelligenceBean(R.mipmap.ic_go_out, "外出"));
        items.add(new IntelligenceBean(R.mipmap.ic_shift, "班次"));
        items.add(new IntelligenceBean(R.mipmap.ic_off, "调班"));
        return items;
    }

    /**
     * 获取工作模块子项
     */
    public static List<IntelligenceBean> getWorkItems() {
        List<IntelligenceBean> items = new ArrayList<>();
        items.add(new IntelligenceBean(R.mipmap.ic_work_daily, "工作日志"));
        items.add(new IntelligenceBean(R.mipmap.ic_work_plan, "工作计划"));
        items.add(new IntelligenceBean(R.mipmap.ic_my_schedule, "我的日程"));
        items.add(new IntelligenceBean(R.mipmap.ic_train_enrolment, "培训报名"));
        return items;
    }

    /**
     * 获取审批模块子项
     */
    public static List<IntelligenceBean> getApprovalItems() {
        List<IntelligenceBean> items = new ArrayList<>();
        items.add(new IntelligenceBean(R.mipmap.ic_wait_examination, "待我审批"));
        items.add(new IntelligenceBean(R.mipmap.ic_my_examination, "我审批的"));
        items.add(new IntelligenceBean(R.mipmap.ic_delivery, "抄送给我"));
        items.add(new IntelligenceBean(R.mipmap.ic_scheduling_admin, "排班管理"));
        return items;
    }

    /**
     * 获取统计报表模块子项
     */
    public static List<IntelligenceBean> getReportItems() {
        List<IntelligenceBean> items = new ArrayList<>();
        items.add(new IntelligenceBean(R.mipmap.ic_work_form, "工作量报表"));
        items.add(new IntelligenceBean(R.mipmap.ic_stock_form, "库存报表"));
        items.add(new IntelligenceBean(R.mipmap.ic_finance_form, "财务报表"));
        items.add(new IntelligenceBean(R.mipmap.ic_sale_form, "销售报表"));
        items.add(new IntelligenceBean(R.mipmap.ic_enterprise_daily, "企业报表"));
        return items;
    }

    /**
     * 获取费用模块子项
     */
    public static List<IntelligenceBean> getExpenseItems() {
        List<IntelligenceBean> items = new ArrayList<>();
        items.add(new IntelligenceBean(R.mipmap.ic_cost_reimbursement, "费用报销"));
        items.add(new IntelligenceBean(R.mipmap.ic_contract_apply, "合同申请"));
        items.add(new IntelligenceBean(R.mipmap.ic_payment_apply, "付款申请"));
        return items;
    }

    /**
     * 获取申领模块子项
     */
    public static List<IntelligenceBean> getRequisitionItems() {
        List<IntelligenceBean> items = new ArrayList<>();
        items.add(new IntelligenceBean(R.mipmap.ic_goods_apply, "物品申领"));
        items.add(new IntelligenceBean(R.mipmap.ic_chapter_apply, "用章申请"));
        items.add(new IntelligenceBean(R.mipmap.ic_purchase_apply, "采购申请"));
        return items;
    }

    /**
     * 获取其他模块子项
     */
    public static List<IntelligenceBean> getOtherItems() {
        List<IntelligenceBean> items = new ArrayList<>();
        items.add(new IntelligenceBean(R.mipmap.ic_new_quit_apply, "离职申请"));
        items.add(new IntelligenceBean(R.mipmap.ic_replacement_apply, "换机申请"));
        items.add(new IntelligenceBean(R.mipmap.ic_manager_mailbox, "总经理信箱"));
        return items;
    }

    /**
     * 获取筛选
     */
    public static List<ScreenStateBean> getScreenStates() {
        // The first entry, "全部", comes before the three category labels.
        List<ScreenStateBean> states = new ArrayList<>();
        states.add(new ScreenStateBean("全部"));
        states.add(new ScreenStateBean("请假"));
        states.add(new ScreenStateBean("物品申领"));
        states.add(new ScreenStateBean("采购申请"));
        return states;
    }

    /**
     * 获取公共详情示例
     */
    public static List<PublicDetailsBean> getPublicDetailsSample() {
        List<PublicDetailsBean> publicDetails = new ArrayList<>();
        // Fixed sample values, not read from stored data or the network.
        publicDetails.add(new PublicDetailsBean("审批编号：", "1324654326876321"));
        publicDetails.add(new PublicDetailsBean("所属部门：", "技术部"));
        publicDetails.add(new PublicDetailsBean("请假类型：", "事假"));
        publicDetails.add(new PublicDetailsBean("开始时间：", "2017-11-18 08:32"));
        publicDetails.add(new PublicDetailsBean("结束时间：", "2017-12-18 08:32"));
        publicDetails.add(new PublicDetailsBean("时长：", "10小时"));
        publicDetails.add(new PublicDetailsBean("请假事由：", "去参加阿里巴巴峰会，了解移动智能办公，为团队赋能。"));
        return publicDetails;
    }

    /**
     * 获取日程提醒选项
     *
     * @param allDay 区别点击的是全天日程课时日程
     */
    public static List<ScheduleRemindBean> getRemindOptions(boolean allDay) {
        List<ScheduleRemindBean> remindBeans = new ArrayList<>();
        // An all-day schedule gets four day-based choices. A timed schedule gets six choices
        // counted back from its start.
        if (allDay) {
            remindBeans.add(new ScheduleRemindBean("日程当天（上午9时）"));
            remindBeans.add(new ScheduleRemindBean("1天前（上午9时）"));
            remindBeans.add(new ScheduleRemindBean("2天前（上午9时）"));
            remindBeans.add(new ScheduleRemindBean("1周前"));
        } else {
            remindBeans.add(new ScheduleRemindBean("日程开始时"));
            remindBeans.add(new ScheduleRemindBean("提前5分钟"));
            remindBeans.add(new ScheduleRemindBean("提前15分钟"));
            remindBeans.add(new ScheduleRemindBean("提前30分钟"));
            remindBeans.add(new ScheduleRemindBean("提前1小时"));
            remindBeans.add(new ScheduleRemindBean("提前1天"));
        }
        return remindBeans;
    }

    /**
     * 获取日程重复选项
     */
    public static List<ScheduleRepeatBean> getRepeatOptions() {
        // Returns a new list each call with five fixed repeat choices, from daily to yearly.
        List<ScheduleRepeatBean> repeatBeans = new ArrayList<>();
        repeatBeans.add(new ScheduleRepeatBean("每天"));
        repeatBeans.add(new ScheduleRepeatBean("每周"));
        repeatBeans.add(new ScheduleRepeatBean("每两周"));
        repeatBeans.add(new ScheduleRepeatBean("每月"));
        repeatBeans.add(new ScheduleRepeatBean("每年"));
        return repeatBeans;
    }

    /**
     * 获取联系方式
     */
    public static ArrayList<String> getContactMethods() {
        ArrayList<String> contactMethods = new ArrayList<>();
        contactMethods.add("现场");
        contactMethods.add("电话");
        contactMethods.add("短信");
        return contactMethods;
    }

    /**
     * 获取Password: the MD5 of the last login's password, as login sends it
     */
    public static String getPassword() {
        // Reads its own preferences key, not the "login" JSON that the user getters above parse.
        return SPUtils.getInstance().getString("password");
    }

    /**
     * 获取MobilePhone
     */
    public static String getMobilePhone() {
        // Like getPassword, this reads a separate key, so it can differ from the mobile number
        // inside the "login" JSON that getMobile2 returns.
        return SPUtils.getInstance().getString("mobilePhone");
    }

    /**
     * 获取手机mac
     */
    public static String getPhoneMac() {
        return SPUtils.getInstance().getString("phoneMac");
    }
}
