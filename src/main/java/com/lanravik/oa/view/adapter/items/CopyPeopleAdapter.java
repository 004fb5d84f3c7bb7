/*
 * Shows the copy-to people as picture tiles. Both the picture and its delete icon report taps
 * through the adapter's child click listener, and only the last tile hides its delete icon.
 */
package com.lanravik.oa.view.adapter.items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.CopyPeopleBean;

public class CopyPeopleAdapter extends BaseQuickAdapter<CopyPeopleBean, BaseViewHolder> {

    public CopyPeopleAdapter() {
        super(R.layout.recycler_copy_people_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyPeopleBean item) {

        helper.setImageResource(R.id.iv_copy_pic,item.getPicture())
                .addOnClickListener(R.id.iv_copy_pic)
                .addOnClickListener(R.id.iv_delete_picture);
                // setGone shows the view when given true. With three items, positions 0 and 1 get
                // a delete icon and position 2 does not.
                helper.setGone(R.id.iv_delete_picture,
                        helper.getLayoutPosition() != getItemCount() - 1);
    }
}
