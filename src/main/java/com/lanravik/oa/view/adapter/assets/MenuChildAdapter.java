/*
 * Lists the child entries of a menu group, showing each entry's title and an icon resource that
 * MenuCache resolves from the entry's name.
 */
package com.lanravik.oa.view.adapter.assets;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.DataBean;
import com.lanravik.oa.utils.MenuCache;

public class MenuChildAdapter extends BaseQuickAdapter<DataBean.MenuListBean.ChildrenBean,BaseViewHolder> {

    public MenuChildAdapter() {
        super(R.layout.recycle_my_list_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean.MenuListBean.ChildrenBean item) {
        helper.setText(R.id.tv_item,item.getTitle());
        helper.setImageResource(R.id.iv_item, MenuCache.getMenuIconRes(item.getName()));

        // setGone with true makes v_line visible and false removes it, so every row but the last
        // gets a divider; with four children, only position 3 hides it.
        if(helper.getLayoutPosition() == getData().size() -1){
            helper.setGone(R.id.v_line,false);
        } else {
            helper.setGone(R.id.v_line,true);
        }
    }
}
