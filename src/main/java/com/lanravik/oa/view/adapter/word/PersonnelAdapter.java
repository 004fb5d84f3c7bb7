/*
 * Binds one candidate row in a recycler list: a state icon, short and full name, gender icon, age
 * and a two-line description. It then picks which action views show from the employment state.
 * Taps on the two action views go to the adapter's item-child click listener, so the owner decides
 * what each label does.
 */
package com.lanravik.oa.view.adapter.word;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.PersonnelBean;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;

public class PersonnelAdapter extends BaseQuickAdapter<PersonnelBean, BaseViewHolder> {

    public PersonnelAdapter() {
        super(R.layout.recycler_personnel);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelBean item) {
        // Registers both action views for child clicks so the owner can tell them apart by view
        // id.
        helper.addOnClickListener(R.id.tv_ope1);
        helper.addOnClickListener(R.id.tv_ope2);
        helper.setImageResource(R.id.iv_state, DisplayUtils.getTalentStateIcon(item.getEmploymentState()));
        helper.setText(R.id.tv_name, CommonUtil.lastTwoChars(item.getName()));
        helper.setText(R.id.tv_full_name, item.getName());
        CommonUtil.setGenderIcon((ImageView) helper.getView(R.id.iv_sex), item.getSex());
        helper.setText(R.id.tv_age, String.valueOf(item.getAge()));
        // Keeps the first ten characters of createDate, so the value must be at least that long or
        // substring throws.
        helper.setText(R.id.tv_desc, "应聘时间：" + item.getCreateDate().substring(0, 10) + "\n应聘岗位：" + item.getPositionName());
        // Rows are recycled, so each branch sets the visibility it relies on. "N" shows one action
        // and hides tv_ope2, "H" and "D" show both actions, and any other state hides v_ope.
        switch (item.getEmploymentState()) {
            case "N":
                helper.setVisible(R.id.v_ope, true);
                helper.setVisible(R.id.tv_ope1, true);
                helper.setText(R.id.tv_ope1, "面试评估");
                helper.setGone(R.id.tv_ope2, false);
                break;
            case "H":
            case "D":
                helper.setVisible(R.id.v_ope, true);
                helper.setVisible(R.id.tv_ope1, true);
                helper.setText(R.id.tv_ope1, "拒绝入职");
                helper.setGone(R.id.tv_ope2, true);
                break;
            default:
                helper.setGone(R.id.v_ope, false);
                break;
        }
    }
}
