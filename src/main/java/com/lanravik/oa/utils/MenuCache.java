/*
 * Parses a menu tree stored as JSON in the WORK_MENU preferences under functionMenus, keeps the
 * top-level list in a static field, and picks branches by exact name matches. Lookups go four
 * levels deep, from MenuListBean through ChildrenBean and TwoChildrenBean to ThreeChildrenBean,
 * each level found by scanning for an entry whose name equals a fixed label. Most getters return
 * null rather than an empty list when the stored string, the branch or its children are missing;
 * getWorkChildren can still return an empty list. Once parsed, the list is served from memory
 * until clearCache runs. getIconResId and getMenuIconRes turn a menu entry into an icon resource
 * id.
 */
package com.lanravik.oa.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.DataBean;

import java.lang.reflect.Type;
import java.util.List;

public class MenuCache {

    /**
     * Set only when a parse gave a non-empty list; null means nothing is cached, so an empty or
     * missing stored string is read from preferences again on every call.
     */
    private static List<DataBean.MenuListBean> cachedMenus = null;

    /**
     * Makes the next getMenuList parse the stored JSON again; without this a rewritten preference
     * value is never picked up, since nothing else refreshes the static copy.
     */
    public static void clearCache() {
        cachedMenus = null;
    }

    /**
     * Returns the cached list when present, otherwise parses the preference string; a parsed empty
     * list is reported as null and is not cached.
     */
    public static List<DataBean.MenuListBean> getMenuList() {
        List<DataBean.MenuListBean> menuList = null;
        if (cachedMenus == null) {
            String funcMenuStr = SPUtils.getInstance("WORK_MENU").getString("functionMenus");
            // TextUtils.isEmpty covers both null and "", so a missing value skips parsing and the
            // result stays null.
            if (!TextUtils.isEmpty(funcMenuStr)) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // MenuListBean objects instead of generic maps.
                Type type = new TypeToken<List<DataBean.MenuListBean>>() {
                }.getType();
                // Malformed JSON makes Gson throw, and nothing in this method catches it; a JSON
                // null gives a null list, which the next check turns into a null result.
                menuList = new Gson().fromJson(funcMenuStr, type);
                if (menuList != null && menuList.size() != 0) {
                    cachedMenus = menuList;
                } else {
                    menuList = null;
                }
            }
        } else {
            menuList = cachedMenus;
        }
        return menuList;
    }

    /**
     * Returns the children of the first top-level menu named exactly "工作", or null if there is
     * none. Unlike the other getters, the child list is passed through unchecked, so it may be
     * null or empty even when the entry exists.
     */
    public static List<DataBean.MenuListBean.ChildrenBean> getWorkChildren() {
        List<DataBean.MenuListBean.ChildrenBean> workChildrenList = null;
        List<DataBean.MenuListBean> menuList = getMenuList();
        if (menuList != null) {
            for (DataBean.MenuListBean menuListBean : menuList) {
                if (TextUtils.equals(menuListBean.getName(), "工作")) {
                    workChildrenList = menuListBean.getChildren();
                    break;
                }
            }
        }
        return workChildrenList;
    }

    /**
     * Checks every top-level entry named "我的", not just the first, and returns the first one with
     * non-empty children, so a later duplicate can win over an earlier empty one.
     */
    public static List<DataBean.MenuListBean.ChildrenBean> getMyChildren() {
        List<DataBean.MenuListBean> menuList = getMenuList();
        if (menuList != null) {
            for (DataBean.MenuListBean menuListBean : menuList) {
                if (TextUtils.equals(menuListBean.getName(), "我的")) {
                    List<DataBean.MenuListBean.ChildrenBean> myChildrenList = menuListBean.getChildren();
                    if (myChildrenList != null && myChildrenList.size() != 0) {
                        return myChildrenList;
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Finds the TwoChildrenBean list under the second-level entry "院内工作" inside the "工作" branch.
     * getWorkChildren is called twice, once for the check and once for the loop; when the first
     * call succeeds the menu list is already cached, so the second call does not parse again.
     */
    public static List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> getOfficeWorkChildren() {
        if (getWorkChildren() != null) {
            for (DataBean.MenuListBean.ChildrenBean childrenBean : getWorkChildren()) {
                if (TextUtils.equals(childrenBean.getName(), "院内工作")) {
                    List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> officeWorkChildrenList = childrenBean.getChildren();
                    // An empty list here does not end the search; the loop keeps looking for a
                    // later entry with the same name.
                    if (officeWorkChildrenList != null && officeWorkChildrenList.size() != 0) {
                        return officeWorkChildrenList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * One level deeper: inside the "院内工作" branch, returns the children of the first entry whose
     * name equals childrenName and whose children are non-empty. A null childrenName matches only
     * an entry whose name is also null, because TextUtils.equals treats two nulls as equal.
     */
    public static List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean.ThreeChildrenBean> getSubChildren(String childrenName) {
        if (getOfficeWorkChildren() != null) {
            for (DataBean.MenuListBean.ChildrenBean.TwoChildrenBean twoChildren : getOfficeWorkChildren()) {
                if (TextUtils.equals(twoChildren.getName(), childrenName)) {
                    List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean.ThreeChildrenBean> threeChildren = twoChildren.getChildren();
                    if (threeChildren != null && threeChildren.size() != 0) {
                        return threeChildren;
                    }
                }
            }
        }
        return null;
    }

    /**
     * This and the five getters after it repeat the getOfficeWorkChildren scan with a different
     * second-level name: null when the "工作" branch is missing, when no entry matches, or when
     * every matching entry has empty children.
     */
    public static List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> getSmartOfficeChildren() {
        if (getWorkChildren() != null) {
            for (DataBean.MenuListBean.ChildrenBean childrenBean : getWorkChildren()) {
                if (TextUtils.equals(childrenBean.getName(), "智能内外勤")) {
                    List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> smartOfficeChildren = childrenBean.getChildren();
                    if (smartOfficeChildren != null && smartOfficeChildren.size() != 0) {
                        return smartOfficeChildren;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same two-step scan, with the label "高效工作".
     */
    public static List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> getEfficientWorkChildren() {
        if (getWorkChildren() != null) {
            for (DataBean.MenuListBean.ChildrenBean childrenBean : getWorkChildren()) {
                if (TextUtils.equals(childrenBean.getName(), "高效工作")) {
                    List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> efficientWorkChildren = childrenBean.getChildren();
                    if (efficientWorkChildren != null && efficientWorkChildren.size() != 0) {
                        return efficientWorkChildren;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same two-step scan, with the label "管理工作".
     */
    public static List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> getManagementChildren() {
        if (getWorkChildren() != null) {
            for (DataBean.MenuListBean.ChildrenBean childrenBean : getWorkChildren()) {
                if (TextUtils.equals(childrenBean.getName(), "管理工作")) {
                    List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> managementChildren = childrenBean.getChildren();
                    if (managementChildren != null && managementChildren.size() != 0) {
                        return managementChildren;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same two-step scan, with the label "财务管理".
     */
    public static List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> getFinanceChildren() {
        if (getWorkChildren() != null) {
            for (DataBean.MenuListBean.ChildrenBean childrenBean : getWorkChildren()) {
                if (TextUtils.equals(childrenBean.getName(), "财务管理")) {
                    List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> financeChildren = childrenBean.getChildren();
                    if (financeChildren != null && financeChildren.size() != 0) {
                        return financeChildren;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same two-step scan, with the label "人事行政".
     */
    public static List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> getHrAdminChildren() {
        if (getWorkChildren() != null) {
            for (DataBean.MenuListBean.ChildrenBean childrenBean : getWorkChildren()) {
                if (TextUtils.equals(childrenBean.getName(), "人事行政")) {
                    List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> hrAdminChildren = childrenBean.getChildren();
                    if (hrAdminChildren != null && hrAdminChildren.size() != 0) {
                        return hrAdminChildren;
                    }
                }
            }
        }
        return null;
    }

    /**
     * "其他" is matched as an exact name like the others; entries whose names match no getter are
     * not collected here.
     */
    public static List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> getOtherChildren() {
        if (getWorkChildren() != null) {
            for (DataBean.MenuListBean.ChildrenBean childrenBean : getWorkChildren()) {
                if (TextUtils.equals(childrenBean.getName(), "其他")) {
                    List<DataBean.MenuListBean.ChildrenBean.TwoChildrenBean> otherChildren = childrenBean.getChildren();
                    if (otherChildren != null && otherChildren.size() != 0) {
                        return otherChildren;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Chooses how a menu icon is found from resourceType. For type 2 the icon string is looked up
     * by name among mipmaps at runtime, and getIdentifier returns 0 when no such resource exists,
     * so the caller can get 0 rather than the default icon.
     */
    public static int getIconResId(Context context, String icon, String menuName, int resourceType) {
        int id;

        // Type 2 names its mipmap directly; other types map the menu name to an icon
        if (resourceType == 2) {
            if (!TextUtils.isEmpty(icon)) {
                id = context.getResources().getIdentifier(icon, "mipmap", context.getPackageName());
            } else {
                // Type 2 with an empty icon name falls back to the default icon.
                id = R.mipmap.ic_default_icon;
            }
        } else {
            // Any other type, for example 1, ignores icon and uses the fixed name table.
            id = getMenuIconRes(menuName);
        }

        return id;
    }

    /**
     * Maps an exact menu name to a bundled mipmap; Java's switch on a String compares with equals,
     * so "sop" does not match "SOP" and a name with extra spaces matches nothing.
     */
    public static int getMenuIconRes(String str) {
        // The fallback is a drawable rather than a mipmap and covers an empty name and any name
        // not listed below.
        int id = R.drawable.shape_bg_green;

        // Needed before the switch, because switching on a null String throws a
        // NullPointerException.
        if (!TextUtils.isEmpty(str)) {
            switch (str) {
                case "价目表":
                    id = R.mipmap.ic_price_list;
                    break;
                case "护理日志":
                    id = R.mipmap.ic_nursing;
                    break;
                case "录用确认申请":
                    id = R.mipmap.ic_employee;
                    break;
                case "人才库":
                    id = R.mipmap.ic_talent_pool;
                    break;
                case "备用金申请":
                    id = R.mipmap.ic_spare_gold;
                    break;
                case "转正申请":
                    id = R.mipmap.ic_turn_just;
                    break;
                case "加班":
                    id = R.mipmap.ic_overtime;
                    break;
                case "出差":
                    id = R.mipmap.ic_business_travel;
                    break;
                case "调薪申请":
                    id = R.mipmap.ic_change_salary;
                    break;
                case "我的资产":
                    id = R.mipmap.ic_my_assets;
                    break;
                case "我的培训":
                    id = R.mipmap.ic_my_training;
                    break;
                case "SOP":
                    id = R.mipmap.ic_my_sop;
                    break;
                case "我的信箱":
                    id = R.mipmap.ic_my_email;
                    break;
                case "工作团队":
                    id = R.mipmap.ic_my_contacts;
                    break;
                case "我的客户":
                    id = R.mipmap.ic_my_customer;
                    break;
                case "总经理信箱":
                    id = R.mipmap.ic_manager_mailbox;
                    break;
                case "换机申请":
                    id = R.mipmap.ic_replacement_apply;
                    break;
                case "离职申请":
                    id = R.mipmap.ic_new_quit_apply;
                    break;
                case "采购申请":
                    id = R.mipmap.ic_purchase_apply;
                    break;
                case "用章申请":
                    id = R.mipmap.ic_chapter_apply;
                    break;
                case "办公物品申领":
                    id = R.mipmap.ic_goods_apply;
                    break;
                case "付款申请":
                    id = R.mipmap.ic_payment_apply;
                    break;
                case "合同申请":
                    id = R.mipmap.ic_contract_apply;
                    break;
                case "费用报销":
                    id = R.mipmap.ic_cost_reimbursement;
                    break;
                case "排班管理":
                    id = R.mipmap.ic_scheduling_admin;
                    break;
                case "抄送给我":
                    id = R.mipmap.ic_delivery;
                    break;
                case "待我审批":
                    id = R.mipmap.ic_wait_examination;
                    break;
                case "我审批的":
                    id = R.mipmap.ic_my_examination;
                    break;
                case "培训报名":
                    id = R.mipmap.ic_train_enrolment;
                    break;
                case "我的日程":
                    id = R.mipmap.ic_my_schedule;
                    break;
                case "工作计划":
                    id = R.mipmap.ic_work_plan;
                    break;
                case "工作日志":
                    id = R.mipmap.ic_work_daily;
                    break;
                case "调班":
                    id = R.mipmap.ic_off;
                    break;
                case "班次":
                    id = R.mipmap.ic_shift;
                    break;
                case "外出":
                    id = R.mipmap.ic_go_out;
                    break;
                case "请假":
                    id = R.mipmap.ic_intelligence_leave;
                    break;
                case "外出签到":
                    id = R.mipmap.ic_goout_sign;
                    break;
                case "考勤打卡":
                    id = R.mipmap.ic_punch_clock;
                    break;
                case "案例库":
                    id = R.mipmap.ic_case_base;
                    break;
                case "反馈":
                    id = R.mipmap.ic_feedback;
                    break;
                case "回访":
                    id = R.mipmap.ic_visit;
                    break;
                case "收银":
                    id = R.mipmap.ic_collecting_silver;
                    break;
                case "接待":
                    id = R.mipmap.ic_reception;
                    break;
                case "预约":
                    id = R.mipmap.ic_reserve;
                    break;
                case "诊疗":
                    id = R.mipmap.ic_treatment;
                    break;
                case "电网":
                    id = R.mipmap.ic_power_grid;
                    break;
                case "商品":
                    id = R.mipmap.ic_carry_goods;
                    break;
                case "咨询":
                    id = R.mipmap.ic_consultation;
                    break;
            }
        }

        return id;
    }
}
