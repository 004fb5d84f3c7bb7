package com.lanravik.oa.view.adapter.items;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.lanravik.oa.R;
import com.lanravik.oa.model.CopyPeopleBean;

public class CopyPeopleAdapter extends c_2<CopyPeopleBean, e_2> {

    public CopyPeopleAdapter() {
        super(R.layout.recycler_copy_people_item);
    }

    @Override
    protected void a(e_2 helper, CopyPeopleBean item) {

        helper.b(R.id.iv_copy_pic,item.getPicture())
                .b(R.id.iv_copy_pic)
                .b(R.id.iv_delete_picture);
                // Only the last row, counted against getItemCount, gets the false flag on
                // iv_delete_picture.
                if (helper.getLayoutPosition() == getItemCount() - 1) {
                    helper.a(R.id.iv_delete_picture,false);
                }
    }
}
