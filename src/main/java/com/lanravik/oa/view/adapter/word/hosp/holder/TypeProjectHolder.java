/*
 * Draws one option chip of a filter group and drives a project picker from it. Clicking an
 * unchosen chip marks it chosen, clears the other chosen chip in the group's range, and writes its
 * name and code onto the group's title row (the entry just before startPosition). It then opens
 * the project picker with that item preset. Clicking an already chosen chip keeps it chosen and
 * opens the picker with no preset. When the picker reports back through onProjectSelected, the
 * title row gets the shown value, the category code and the project id. bind must run before any
 * click or callback, because those read filterList and position.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.ProjectSelectFragment.ProjectSelectListener;
import com.lanravik.oa.view.adapter.word.hosp.filter.FilterAdapter;

import java.util.ArrayList;

public class TypeProjectHolder extends FilterBaseHolder implements ProjectSelectListener{
    private FilterAdapter adapter;
    @BindView(R.id.tv_value)
    TextView mTvValue;


    private ArrayList<HospFilterBean> filterList;
    private int position;
    /**
     * Item handed to the picker as its preset; it is null when the clicked chip was already
     * chosen.
     */
    private MasterCodeBean.MasterItem selectedItem;

    public TypeProjectHolder(View itemView, FilterAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bind(ArrayList<HospFilterBean> filterList, int position) {
        this.filterList = filterList;
        this.position = position;
        mTvValue.setText(this.filterList.get(position).getShowValue());
        mTvValue.setBackgroundResource(this.filterList.get(position).isChoosed()?
                R.drawable.shape_bg_green_corner_5: R.drawable.bg_gray_corner_5_border);
        // A chosen chip gets white text on the green background; any other chip gets gray text on
        // the bordered gray background.
        mTvValue.setTextColor(this.filterList.get(position).isChoosed()?
                adapter.getCallback().getResources().getColor(R.color.white):adapter.getCallback().getResources().getColor(R.color.gray_Typeface));
        mTvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HospFilterBean hospFilterBean = filterList.get(position);
                boolean choosed = hospFilterBean.isChoosed();
                if (!choosed){
                    hospFilterBean.setChoosed(!choosed);
                    adapter.notifyItemChanged(position);

                    int startPosition = hospFilterBean.getStartPosition();
                    int endPosition = hospFilterBean.getEndPosition();
                    // The group spans startPosition..endPosition inclusive. The loop stops at the
                    // first other chosen entry, so it keeps at most one choice per group. Example:
                    // start 3, end 6, click on 5 with 4 chosen: i=3 is not chosen, i=4 is cleared,
                    // then break.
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

                    selectedItem = hospFilterBean.toMasterItem();
                    saveValue(hospFilterBean.getDetailName(), hospFilterBean.getDetailCode(),"");

                }else {
                    // A second click does not unchoose the chip; it only reopens the picker
                    // without a preset.
                    selectedItem = null;
                }

                showSelectFragment();
            }
        });

    }

    private void showSelectFragment() {
        MultiSelectLauncher.showProjectFragment(getCategoryTitle(), selectedItem, this,
                adapter.getCallback().getSupportFragmentManager());
    }

    /**
     * The title row sits one index before the group range. For example, startPosition 3 gives the
     * title at index 2.
     */
    private String getCategoryTitle() {
        int start = filterList.get(position).getStartPosition();
        start = start - 1;
        return filterList.get(start).getTitle();
    }

    @Override
    public void onProjectSelected(String value, MasterCodeBean.MasterItem category, MasterCodeBean.MasterItem project) {
        Log.e("TAG","value: "+value +" category: "+category.toString() +" project: "+ (project == null ? "": project.toString()));
        String realValue2 = "";
        if (project != null){
            realValue2 = String.valueOf(project.getId());
        }
        saveValue(value,category.getDetailCode(), realValue2);
    }

    /**
     * Writes to the title row rather than this chip, and notifies that row so it redraws its
     * detail text.
     */
    private void saveValue(String showValue, String realValue, String realValue2){
        Log.e("TAG","showValue: "+ showValue +" realValue: "+ realValue + " realValue2: "+ realValue2);
        int start = filterList.get(position).getStartPosition();
        start = start -1;
        filterList.get(start).setShowValue(showValue);
        filterList.get(start).setRealValue(realValue);
        filterList.get(start).setRealValue2(realValue2);
        adapter.notifyItemChanged(start);
    }
}
