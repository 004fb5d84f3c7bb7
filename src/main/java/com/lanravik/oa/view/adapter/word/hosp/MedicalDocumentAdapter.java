/*
 * Lists medical documents in a single row layout, with the binding chosen by a type string fixed
 * at construction. TYPE_KNOWLEDGE rows show a signed or unsigned status. TYPE_OTHER and
 * TYPE_REPORT rows hide it. Each row registers a child click on v_container, so taps reach the
 * host through the adapter's child-click listener.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.MedicalDocumentBean;

/**
 * 电子病历类型，不同类型的item逻辑不一样
 */

public class MedicalDocumentAdapter extends BaseQuickAdapter<MedicalDocumentBean, BaseViewHolder> {

    /**
     * Read in a string switch during binding. An unmatched value binds only the divider, and null
     * throws NullPointerException.
     */
    private String type;

    public MedicalDocumentAdapter(String type) {
        super(R.layout.adapter_doc_normal);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalDocumentBean doc) {
        //最后一个item(position)的分隔线不显示
        int adapterPosition = helper.getAdapterPosition();
        // With 5 items, only the row at position 4 hides its divider. Dividers are decided only
        // when a row binds.
        if (adapterPosition == getItemCount() - 1) {
            helper.setVisible(R.id.v_divider, false);
        } else {
            helper.setVisible(R.id.v_divider, true);
        }

        //设置每个item的内容，根据类型显示不同的逻辑
        switch (type) {
            case "TYPE_OTHER":
                bindNormalDoc(helper, doc);
                break;
            case "TYPE_KNOWLEDGE":
                bindSignatureDoc(helper, doc);
                break;
            case "TYPE_REPORT":
                bindNormalDoc(helper, doc);
                break;
        }
    }

    /**
     * 绑定正常item，不显示签字状态
     */
    private void bindNormalDoc(BaseViewHolder helper, MedicalDocumentBean doc) {
        helper.addOnClickListener(R.id.v_container);
        //绑定基础信息
        helper.setGone(R.id.tv_signed, false);
        helper.setGone(R.id.iv_signed, false);
        helper.setText(R.id.tv_name, doc.getDocumentName());
    }

    /**
     * 绑定签字的item
     */
    private void bindSignatureDoc(BaseViewHolder helper, MedicalDocumentBean doc) {
        helper.addOnClickListener(R.id.v_container);
        //绑定基础信息
        helper.setText(R.id.tv_name, doc.getDocumentName());

        // Only 0 counts as unsigned. Any other value shows the signed icon and the green label.
        if (doc.getIsSignature() == 0) {
            //未签字
            helper.setGone(R.id.iv_signed, false);
            helper.setText(R.id.tv_signed, "未签字");
            helper.setTextColor(R.id.tv_signed, HeYiOaApp.getAppContext().getResources().getColor(R.color.new_grayTypeface));
        } else {
            //已签字
            helper.setGone(R.id.iv_signed, true);
            helper.setText(R.id.tv_signed, "已签字");
            helper.setTextColor(R.id.tv_signed, HeYiOaApp.getAppContext().getResources().getColor(R.color.text_green));
        }
    }
}
