/*
 * Binds each contact into a recycler_contact row: a short name of at most two characters, the full
 * name, the department, a divider and, in selection mode, a selection mark. The constructor fixes
 * the mode and the name to mark, and convert reads them for every row it binds.
 */
package com.lanravik.oa.view.adapter.assets.contacts;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.ContactsBean;
import com.lanravik.oa.view.activity.mine.newMine.contacts.ContactsActivity;

/**
 * ContactAdapter
 * 通讯录
 *
 */
public class ContactAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {

    /**
     * Mode passed by the caller and compared with ContactsActivity.TYPE_SELECT to decide whether
     * the right-hand icon is managed at all.
     */
    private int selectMode;
    /**
     * Name compared with TextUtils.equals against each contact, so a null here matches only a null
     * contact name.
     */
    private String selectedName;

    public ContactAdapter(int selectMode, String selectedName) {
        super(R.layout.recycler_contact);
        this.selectMode = selectMode;
        this.selectedName = selectedName;
    }


    @Override
    protected void convert(BaseViewHolder holder, ContactsBean bean) {
        // Names longer than two characters show only their last two, so "ABCD" becomes "CD"; names
        // of one or two characters are shown whole.
        if (bean.getName().length()>2){
            holder.setText(R.id.tv_short_name,bean.getName().substring(bean.getName().length()-2));
        }else {
            holder.setText(R.id.tv_short_name,bean.getName());
        }
        //全名
        holder.setText(R.id.tv_name, bean.getName());
        //部门/岗位
        holder.setText(R.id.tv_department, bean.getDeptName());
        int position = holder.getLayoutPosition();
        // setGone with false hides v_line, so the last data row draws no divider and every other
        // row shows one.
        if (position==getData().size()-1){
            holder.setGone(R.id.v_line,false);
        }else {
            holder.setGone(R.id.v_line,true);
        }
        // Only TYPE_SELECT sets iv_right. The match is by name, so every contact sharing
        // selectedName is marked.
        if (selectMode==ContactsActivity.TYPE_SELECT){
            //名称与selectedName一致时右边的图标显示选中状态
            if (TextUtils.equals(bean.getName(),selectedName)){
                holder.setImageResource(R.id.iv_right,R.mipmap.ic_remind_selected);
                holder.setVisible(R.id.iv_right,true);
            }else {
                holder.setVisible(R.id.iv_right,false);
            }
        }
    }
}
