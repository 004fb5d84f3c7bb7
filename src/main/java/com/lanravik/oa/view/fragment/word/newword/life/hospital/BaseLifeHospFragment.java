/*
 * Shared base for a screen with up to three filter tabs above a product list. initData first puts
 * each tab's views into arrays that use the same index. It then sets the tab titles from
 * getChooseLabels, builds the single-choice option list, loads one option list per tab from
 * string-array resources, and asks the subclass for the product adapter. Tapping a tab or the
 * panel backdrop goes through toggleFilter, which keeps selectedIndex as the one open tab and puts
 * that tab's options into the shared option list. Picking an option marks it chosen, copies its
 * text to the open tab's label, calls onStateSelected and closes the panel.
 */
package com.lanravik.oa.view.fragment.word.newword.life.hospital;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;

public abstract class BaseLifeHospFragment extends BaseFragment {

    @BindView(R.id.iv_product_p)
    ImageView mIvProductP;
    @BindView(R.id.v_product_state_p)
    View mVProductStateP;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;
    @BindView(R.id.ll_product_p)
    LinearLayout mLlProductP;
    @BindView(R.id.tv_brand_b)
    TextView mTvBrandB;
    @BindView(R.id.iv_brand_b)
    ImageView mIvBrandB;
    @BindView(R.id.v_brand_b)
    View mVBrandB;
    @BindView(R.id.ll_brand_b)
    LinearLayout mLlBrandB;
    @BindView(R.id.tv_series_s)
    TextView mTvSeriesS;
    @BindView(R.id.iv_series_s)
    ImageView mIvSeriesS;
    @BindView(R.id.v_series_s)
    View mVSeriesS;
    @BindView(R.id.ll_series_s)
    LinearLayout mLlSeriesS;
    @BindView(R.id.rv_state)
    RecyclerView mRvState;
    @BindView(R.id.v_state)
    FrameLayout mVState;
    @BindView(R.id.tv_product_type_p)
    TextView mTvProductTypeP;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    protected BaseQuickAdapter productAdapter;

    public BaseQuickAdapter stateAdapter;

    /**
     * Index of the tab whose option panel is open: -1 when closed, otherwise 0 to 2, which also
     * indexes the view arrays and chooseData.
     */
    protected int selectedIndex = -1;

    /**
     * One option list per tab, in the order the resource names are listed, so chooseData.get(i)
     * feeds tab i; loadChooseData only appends to it.
     */
    protected ArrayList<ArrayList<SimpleChoosedBean>> chooseData = new ArrayList<>();

    public int pageNum = 1;
    public int pageSize = 15;
    /**
     * initViewArrays fills the four arrays below in the same tab order (product, brand, series),
     * so one index reaches a tab's label, underline, arrow and container.
     */
    private TextView[] labelViews;
    private View[] indicatorViews;
    private ImageView[] arrowViews;
    private View[] tabLayouts;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_life_product;
    }

    /**
     * Up to three tab titles; how many there are also decides how many tabs are shown.
     */
    protected abstract String[] getChooseLabels();

    /**
     * Id of a string array whose entries are names of further string-array resources, one per tab.
     */
    protected abstract int getChooseArrayRes();


    @Override
    public void initData() {
        // Must run first: setLabels and toggleFilter read the view arrays it builds.
        initViewArrays();
        setLabels(getChooseLabels());
        initStateList();
        // 加载筛选条件值数据
        loadChooseData();
        initProductList();
    }


    /**
     * More than three labels would index past labelViews. Example: two labels fill tabs 0 and 1
     * and make tab 2 INVISIBLE, so that tab keeps its space in the row.
     */
    private void setLabels(String labels[]) {
        for (int i = 0; i < labels.length; i++) {
            labelViews[i].setText(labels[i]);
        }
        for (int i = 0; i < 3; i++) {
            tabLayouts[i].setVisibility(labels.length >= (i + 1) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 加载筛选中数据
     */
    protected void loadChooseData() {
        String[] stringArray = getResources().getStringArray(getChooseArrayRes());
        if (stringArray == null || stringArray.length == 0) {
            return;
        }
        for (String res : stringArray) {
            // 根据文本数组的资源名称，首先找到该数组，然后以来遍历得到筛选项数据
            String[] data = getResources().getStringArray(getResources().getIdentifier(res, "array", ContextUtil.getPackageName()));
            ArrayList<SimpleChoosedBean> list = new ArrayList<>();
            for (String config : data) {
                // 使用 “,” 符号割接的文本源，共有两个或三个字段
                // 第一个是显示文案，第二个是选中状态，第三个是该项的值
                String[] split = config.split(",");
                if (split.length > 2) {
                    list.add(new SimpleChoosedBean(split[0], TextUtils.equals(split[1], "true"), split[2]));
                } else {
                    list.add(new SimpleChoosedBean(split[0], TextUtils.equals(split[1], "true")));
                }
            }
            chooseData.add(list);
        }
    }

    private void initViewArrays() {
        labelViews = new TextView[]{mTvProductTypeP, mTvBrandB, mTvSeriesS};
        indicatorViews = new View[]{mVProductStateP, mVBrandB, mVSeriesS};
        arrowViews = new ImageView[]{mIvProductP, mIvBrandB, mIvSeriesS};
        tabLayouts = new View[]{mLlProductP, mLlBrandB, mLlSeriesS};
    }


    private void initStateList() {

        mRvState.setLayoutManager(new LinearLayoutManager(activity));
        stateAdapter = new BaseQuickAdapter<SimpleChoosedBean, BaseViewHolder>(R.layout.recycler_hosp_choose_state) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleChoosedBean bean) {
                helper.setText(R.id.tv_value, bean.getValue());
                helper.setTextColor(R.id.tv_value, bean.isChoosed() ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.gray_Typeface));
                helper.setGone(R.id.iv_choosed, bean.isChoosed());
                // setGone and setVisible take a show flag here: the check icon shows only on the
                // chosen row, and the divider is INVISIBLE on the first row only.
                helper.setVisible(R.id.view_divider, helper.getAdapterPosition() != 0);
            }
        };
        mRvState.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<SimpleChoosedBean> data = (ArrayList<SimpleChoosedBean>) stateAdapter.getData();
                // Single choice: every other chosen row is cleared and the clicked row is set, so
                // exactly one row ends up chosen.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChoosed() && i != position) {
                        data.get(i).setChoosed(false);
                    } else if (i == position) {
                        data.get(i).setChoosed(true);
                    }
                }
                // 更改标题文字
                labelViews[selectedIndex].setText(data.get(position).getValue());
                onStateSelected(position);
                // selectedIndex still names the open tab, so passing it makes toggleFilter close
                // the panel. Example: tab 1 is open and row 2 is tapped; tab 1's label takes row
                // 2's text, onStateSelected(2) runs, then toggleFilter(1) sets selectedIndex back
                // to -1.
                toggleFilter(selectedIndex);
            }
        });

    }

    /**
     * Called when a item from the filter list is selected
     *
     * @param position
     */
    protected void onStateSelected(int position) {

    }

    private void initProductList() {
        mRvProduct.setLayoutManager(new LinearLayoutManager(activity));
        // createProductAdapter runs after initStateList and loadChooseData, so stateAdapter and
        // chooseData are already filled when a subclass builds its adapter.
        productAdapter = createProductAdapter();
        mRvProduct.setAdapter(productAdapter);
    }


    /**
     * Supplies the adapter for the main product list; initData calls it once.
     */
    protected abstract BaseQuickAdapter createProductAdapter();


    @OnClick({R.id.ll_product_p, R.id.ll_brand_b, R.id.ll_series_s, R.id.v_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_product_p:
                toggleFilter(0);
                break;
            // The brand tab opens its panel first, then runs the subclass hook.
            case R.id.ll_brand_b:
                toggleFilter(1);
                onBrandClicked();
                break;
            // The series tab only calls its hook and does not toggle a panel here; toggleFilter is
            // protected, so a subclass can do that from onSeriesClicked.
            case R.id.ll_series_s:
                onSeriesClicked();
                break;
            // Tapping the backdrop passes the open index, which closes the panel; with nothing
            // open, toggleFilter(-1) just keeps it closed.
            case R.id.v_state:
                toggleFilter(selectedIndex);
                break;
            default:
                break;
        }
    }

    /**
     * 点击了筛选项目，选中或取消
     *
     * @param pos
     */
    protected void toggleFilter(int pos) {

        // The tab that was open is restyled first, so at most one tab looks expanded whether this
        // call closes the panel or switches tabs.
        if (selectedIndex != -1) {
            // 折叠之前选中的筛选项
            labelViews[selectedIndex].setBackgroundResource(R.drawable.bg_gray_corner_5);
            indicatorViews[selectedIndex].setVisibility(View.INVISIBLE);
            arrowViews[selectedIndex].setImageResource(R.mipmap.ic_little_tria_down);
        }

        // Example: tab 0 is open and tab 1 is tapped; tab 0 collapses, selectedIndex becomes 1 and
        // the panel shows chooseData.get(1). Tapping tab 1 again collapses it and hides the panel.
        if (selectedIndex == pos) {
            // 重复选择同一个项，关闭筛选项
            selectedIndex = -1;
            mVState.setVisibility(View.GONE);
        } else {
            // 设定为当前选中项目
            selectedIndex = pos;
            mVState.setVisibility(View.VISIBLE);
            // 设定筛选列表数据
            stateAdapter.setNewData(chooseData.get(selectedIndex));
            labelViews[selectedIndex].setBackgroundResource(R.drawable.bg_gray_corner_5_top);
            indicatorViews[selectedIndex].setVisibility(View.VISIBLE);
            arrowViews[selectedIndex].setImageResource(R.mipmap.ic_little_tria_up);
        }
    }

    /**
     * 点击系列，供子类继承重写
     */
    protected void onSeriesClicked() {
    }

    /**
     * 点击品牌，供子类继承重写
     */
    protected void onBrandClicked() {
    }


}
