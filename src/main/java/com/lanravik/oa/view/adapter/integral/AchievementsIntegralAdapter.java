/*
 * Deprecated adapter that inflates recycler_achievements_integral rows for a list of strings.
 */
package com.lanravik.oa.view.adapter.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;

@Deprecated
public class AchievementsIntegralAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public AchievementsIntegralAdapter(){
        super(R.layout.recycler_achievements_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the row at layout position 0 makes tv_share_activity visible; other positions leave
        // its visibility untouched.
        if(helper.getLayoutPosition() == 0){
            helper.setGone(R.id.tv_share_activity,true);
        }
    }
}
