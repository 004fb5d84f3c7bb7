/*
 * Draws an option chip whose sub-choices, the source types, come from the server. Clicking an
 * unchosen chip selects it, clears the other chosen chip in its range, and writes its show value
 * and detail code to the title row at startPosition-1 with an empty source type. Every click then
 * requests first-level codes for the option. If the reply has a non-empty source_type list, a
 * wheel picker opens, and the picked entry's code is saved as realValue2 on the title row. bind
 * must run first, because the click path and saveValue read the stored list and position.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.filter.FilterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeSingleSourceHolder extends FilterBaseHolder {
    private FilterAdapter adapter;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    /**
     * Set by bind and read later by the click listener and saveValue, so they always refer to the
     * last bound row.
     */
    private ArrayList<HospFilterBean> filterList;
    private int position;

    public TypeSingleSourceHolder(View itemView, FilterAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bind(ArrayList<HospFilterBean> filterBeen, int position) {
        this.filterList = filterBeen;
        this.position = position;

        mTvValue.setText(filterList.get(position).getShowValue());
        mTvValue.setBackgroundResource(filterList.get(position).isChoosed()?
                R.drawable.shape_bg_green_corner_5:R.drawable.bg_gray_corner_5_border);
        mTvValue.setTextColor(filterList.get(position).isChoosed()?
                getColor4(R.color.white):getColor4(R.color.gray_Typeface));
        mTvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HospFilterBean hospFilterBean = filterList.get(position);
                boolean choosed = hospFilterBean.isChoosed();
                // A click on a chosen chip skips reselection but still falls through to
                // loadSourceTypes, so the sub-choice can be changed.
                if (!choosed){
                    hospFilterBean.setChoosed(!choosed);
                    adapter.notifyItemChanged(position);

                    int startPosition = hospFilterBean.getStartPosition();
                    int endPosition = hospFilterBean.getEndPosition();
                    for (int i = startPosition; i <= endPosition; i++) {
                        if (i == position){
                            continue;
                        }
                        if (filterList.get(i).isChoosed()){
                            filterList.get(i).setChoosed(false);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }

                    // Clears any earlier source type on the title row until a new one is picked.
                    saveValue(hospFilterBean.getShowValue(), hospFilterBean.getDetailCode(),"");
                }

                loadSourceTypes(hospFilterBean);
            }
        });
    }

    /**
     * Targets the title row at startPosition-1. For example, start 5 writes index 4: show value,
     * detail code as realValue, source type as realValue2. It then notifies that row to redraw.
     */
    private void saveValue(String showValue, String detailCode, String sourceType) {
        int start = filterList.get(position).getStartPosition();
        start = start -1;
        filterList.get(start).setShowValue(showValue);
        filterList.get(start).setRealValue(detailCode);
        filterList.get(start).setRealValue2(sourceType);
        adapter.notifyItemChanged(start);
    }

    /**
     * Resolves a color resource through the adapter's callback activity.
     */
    private int getColor4(int colorId) {
        return adapter.getCallback().getResources().getColor(colorId);
    }

    /**
     * 加载对应的渠道
     */
    private void loadSourceTypes(HospFilterBean hospFilterBean) {
        // The request carries masterCodes, detailCode and organId. secret is computed from the map
        // as it stands at that moment, so it is added after the other entries.
        HashMap<String,String> params = SignUtils.createParams();
        params.put("masterCodes",hospFilterBean.getMasterCode());
        params.put("detailCode",hospFilterBean.getDetailCode());
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret",SignUtils.sign(params));
        // The reply goes through SimpleTransformer into a DefaultObserver tied to the callback
        // activity; onNext hands it to handleResult.
        adapter.getCallback().session
                .getFirstLevelCodes(params)
                .compose(new SimpleTransformer<MasterCodeBean>())
                .subscribe(new DefaultObserver<MasterCodeBean>(adapter.getCallback()) {
                    @Override
                    public void onNext(MasterCodeBean t) {
                        handleResult(t);

                    }

                    public void handleResult(MasterCodeBean masterCodeBean){
                        List<MasterCodeBean.MasterItem> source_type = masterCodeBean.getSource_type();
                        // A null or empty source_type list opens no picker, so the title row keeps
                        // whatever the click stored.
                        if (source_type != null && source_type.size() > 0){
                            showSourcePicker(source_type,hospFilterBean);
                        }
                    }

                });
    }

    private void showSourcePicker(List<MasterCodeBean.MasterItem> sourceTypes, HospFilterBean hospFilterBean) {
        // Picker labels are built in the same order as sourceTypes.
        List<String> masterItems = new ArrayList<>();
        for (MasterCodeBean.MasterItem masterItem : sourceTypes){
            masterItems.add(masterItem.getDetailName());
        }

        OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(adapter.getCallback(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = masterItems.get(options1);
                // v is the view given to show below, mTvValue, so the chip text becomes the picked
                // name.
                TextView textView = (TextView) v;
                textView.setText(s);
                // Maps the picked name back to its item by name; with duplicate names the first
                // match wins.
                for (MasterCodeBean.MasterItem masterItem : sourceTypes){
                    if (TextUtils.equals(masterItem.getDetailName(),s)) {
                        // The title row shows the picked name and keeps the option's detail code
                        // as realValue, with the source type code as realValue2.
                        saveValue(s, hospFilterBean.getDetailCode(), masterItem.getDetailCode());
                        break;

                   }
                }

            }
        }).setSubmitColor(getColor4(R.color.text_green))
                .setCancelColor(getColor4(R.color.text_green))
                .setLineSpacingMultiplier(2.5f).build();
        // A new picker is built for every reply; none is cached.
        pvOptions.setPicker(masterItems);
        pvOptions.show(mTvValue);
    }
}
