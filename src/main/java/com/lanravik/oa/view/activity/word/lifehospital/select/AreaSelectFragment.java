/*
 * Lets the user drill down a province, city and district hierarchy, fetching each level from the
 * server only after its parent is tapped, and then hands the chosen area to a callback. Each tap
 * records the item by level, writes its name into the last title tab and requests that item's
 * children. A non-empty reply opens a new title level and item list, while an empty reply only
 * redraws the titles, which ends the drill-down. Confirmation scans the per-level choice lists
 * from the deepest level upward and joins the stored names into the address text.
 */
package com.lanravik.oa.view.activity.word.lifehospital.select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.AreaBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectRvBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class AreaSelectFragment extends MultiSelectRvBaseFragment<AreaBean> {

    /**
     * These hold the item tapped at levels 0, 1 and 2. Picking at a higher level clears the lower
     * fields, so a city from an earlier province is never reported.
     */
    private AreaBean province;
    private AreaBean city;
    private AreaBean district;

    @Override
    public void initData() {
        super.initData();
        // A null parent makes loadAreas send pId "1", which fetches the top-level list.
        loadAreas(null);
    }

    @Override
    protected String getTitle() {
        return "选择地区";
    }

    @Override
    protected void onItemSelected(int choosedPosition, AreaBean bean, int level) {
        // A level above 2 changes none of the three fields but still loads that item's children.
        switch (level){
            case 0:
                province = bean;
                city = null;
                district = null;
                break;
            case 1:
                city = bean;
                district = null;
                break;
            case 2:
                district = bean;
                break;
        }
        // The deepest title shows the tapped name. Tapping a province at level 0, for example,
        // writes its name into the single title before any city level exists.
        titles.get( titles.size() -1 ).setContent( bean.getAreaName() );
        loadAreas( bean );
    }

    private void loadAreas(AreaBean superBean) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("pId", superBean == null ? "1" : String.valueOf( superBean.getId() ));
        // The signature is computed over the map as it stands, so every parameter must be put
        // before this line to be covered.
        params.put( "secret", SignUtils.sign( params ) );
        session.getLifeAreaList( params ).compose( new ListTransformer<>() )
                .subscribe( new DefaultObserver( activity ){

                    @Override
                    public void onNext(Object o) {
                        ArrayList<AreaBean> areas = (ArrayList<AreaBean>) o;
                        handleAreas( areas );
                    }

                    public void handleAreas(ArrayList<AreaBean> beans) {
                        // No children means the tapped item is a leaf. The title text set in
                        // onItemSelected still needs a redraw.
                        if( beans.size() == 0 ){
                            titleAdapter.notifyDataSetChanged();
                            return;
                        }
                        // The root load adds no title level, so its list goes under the title
                        // already present. Each child list gets its own new level.
                        if( superBean != null ){
                            addTitleLevel();
                        }
                        addItemList( beans );
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the new title text is still redrawn, even though no child
                        // level is added.
                        titleAdapter.notifyDataSetChanged();
                    }
                } );
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseQuickAdapter<AreaBean, BaseViewHolder>( R.layout.recycler_hosp_multi_select ) {
            @Override
            protected void convert(BaseViewHolder helper, AreaBean item) {
                helper.setText( R.id.tv_value, item.getAreaName() );
                helper.setTextColor(R.id.tv_value, item.isChoosed() ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
                helper.setGone( R.id.iv_choosed, item.isChoosed() );
            }
        };
    }

    /**
     * The text is the concatenated area names. City and district are null when the deepest choice
     * sits at a higher level.
     */
    public interface OnAreaSelectListener extends SelectCallback {

        void onAreaSelected(String text, AreaBean province, AreaBean city, AreaBean district);

    }

    @Override
    protected void onConfirm() {
        // The deepest level holding a chosen item decides the text. For example, i = 1 gives the
        // province name followed by the city name. The stored level fields must match the choice
        // lists, because their names are read without null checks.
        for (int i = choices.size() - 1; i >= 0; i--) {
            for (int j = 0; j < choices.get(i).size(); j++) {
                if( choices.get(i).get( j ).isChoosed() ){
                    String addr = "";
                    switch (i){
                        case 0:
                            addr = province.getAreaName();
                            break;
                        case 1:
                            addr = province.getAreaName() + city.getAreaName();
                            break;
                        case 2:
                            addr = province.getAreaName() + city.getAreaName() + district.getAreaName();
                            break;
                    }
                    // The callback is cast to OnAreaSelectListener, so a callback of any other
                    // type throws ClassCastException here.
                    dismissFragment( tag, fragmentManager );
                    ((OnAreaSelectListener) callback).onAreaSelected( addr, province, city, district );
                    return;
                }
            }
        }
        // Reached only when no item is chosen at any level, and the fragment then stays open.
        showToast("请先选择一个地区");
    }

}
