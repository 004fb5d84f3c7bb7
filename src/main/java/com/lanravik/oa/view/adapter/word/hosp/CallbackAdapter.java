/*
 * Binds return-visit rows for a RecyclerView. convert fills every field of a row and wires its
 * clicks, and onBindViewHolder lets a change sent with payload 1 redraw only the tag label.
 * provideSelected walks the same data to report which rows are ticked. Tick state and patch mode
 * are read from each bean, so the tick icon follows the data at every bind.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.HeYiOaApp;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.CallbackBean;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.PatchModeController.SelectedNamesProvider;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.AddLabelActivity;

import java.util.ArrayList;
import java.util.List;

public class CallbackAdapter extends BaseQuickAdapter<CallbackBean, BaseViewHolder> implements SelectedNamesProvider {

    /**
     * Context for starting the label and customer screens from row clicks.
     */
    private Activity activity;


    public CallbackAdapter(Activity activity) {
        super(R.layout.recycler_hosp_return_visit);
        this.activity = activity;

    }

    @Override public void onBindViewHolder(@NonNull BaseViewHolder helper, int position,
            @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which ends in convert. Only the first payload
        // is read, and any value other than 1 leaves the row unchanged.
        if (payloads.isEmpty()){
            super.onBindViewHolder(helper, position, payloads);
        } else {
            CallbackBean data = getData().get(position);
            switch ((int) payloads.get(0)) {
                case 1:// tags changed: refresh only the tag label
                    ((TextView) helper.getView(R.id.tv_label)).setText(DisplayUtils.joinTags(data.getCustTags()));
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final CallbackBean dealBean) {
        // These clicks go to the adapter's item-child click listener, so the host screen handles
        // them.
        helper.addOnClickListener(R.id.iv_phone);
        helper.addOnClickListener(R.id.iv_choosed);
        // A new listener is set at each bind and captures this row's bean, so a recycled view
        // never acts on the previous row.
        helper.getView(R.id.iv_add_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLabelActivity.start(activity, DisplayUtils.parseTags(dealBean.getCustTags()),
                        String.valueOf(dealBean.getCustId()));
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDataActivity.start(activity, "回访", String.valueOf(dealBean.getCustId()),false);
            }
        });

        helper.setText(R.id.tv_source,"计划人："+dealBean.getPlannerName());
        helper.setText(R.id.tv_deal_state,dealBean.getIsCallbackStr());
        helper.setTextColor(R.id.tv_deal_state, HeYiOaApp.getAppContext().getResources().getColor(dealBean.getIsCallbackRes()));
        helper.setText(R.id.tv_label,DisplayUtils.joinTags(dealBean.getCustTags()));
        // Shows the tick icon only in patch mode; otherwise the icon is removed from layout.
        helper.setGone(R.id.iv_choosed,dealBean.isShowPatch());
        helper.setImageResource(R.id.iv_choosed,dealBean.isChoosed()?R.mipmap.ic_patch_item_choosed:R.mipmap.ic_patch_item_not_choosed);
        helper.setText(R.id.tv_cust_name,dealBean.getCustName());
        helper.setText(R.id.tv_name,dealBean.getCustNameShort());
        DisplayUtils.setColorBackground(helper.getView(R.id.tv_name),dealBean.getCustColor());
        // An empty level hides the badge but keeps its space, unlike the accept-state icon below,
        // which is removed.
        if(TextUtils.isEmpty(dealBean.getCustLevel())){
            helper.setVisible(R.id.tv_level,false);
        } else {
            helper.setVisible(R.id.tv_level,true);
            helper.setText(R.id.tv_level,dealBean.getCustLevel());
        }
        CommonUtil.setGenderIcon((ImageView) helper.getView(R.id.iv_sex),dealBean.getCustSex());
        helper.setText(R.id.tv_age,String.valueOf(dealBean.getCustAge()));
        int acceptState = DisplayUtils.getAcceptStateIcon(String.valueOf(dealBean.getAcceptsState()));
        // -1 means there is no icon for this accept state.
        if(acceptState!=-1){
            helper.setGone(R.id.iv_accept_state,true).setImageResource(R.id.iv_accept_state,acceptState);
        }else{
            helper.setGone(R.id.iv_accept_state,false);
        }
        helper.setText(R.id.tv_member_card_number, "卡号："+dealBean.getCustCardNo());
        helper.setText(R.id.tv_detail,"回访时间："+dealBean.getPlanTime()+"\n回访方式："+ DisplayUtils.getContactType(dealBean.getCallbackWay())+"\n回访类型："+dealBean.getCallbackTypeName());

    }

    /**
     * Appends the customer id of each ticked row to ids in list order and names at most three of
     * them. With A to E ticked it returns A、B、C等5人, and with none ticked it returns an empty
     * string. The switch counts with ids.size(), so ids is expected to arrive empty.
     */
    @Override public String provideSelected(ArrayList<String> ids) {
        ArrayList<CallbackBean> callbackBeans = (ArrayList<CallbackBean>) getData();
        String selectedNames = "";
        for (CallbackBean callbackBean:callbackBeans){
            if(callbackBean.isChoosed()) {
                ids.add(String.valueOf(callbackBean.getCustId()));
                switch (ids.size()) {
                    case 1:
                        selectedNames += callbackBean.getCustName();
                        break;
                    case 2:
                    case 3:
                        selectedNames += ("、" + callbackBean.getCustName());
                        break;
                }
            }


        }
        // The total is added only past three, since up to three names are already spelled out.
        if(ids.size()>3)
            selectedNames += ("等" + ids.size() + "人");
        return selectedNames;
    }

}
