/*
 * Lets the user pick products, single-visit projects and set cards from three pages, and builds a
 * cart that is kept in two forms: a product-id-to-quantity map and a list of commodity beans, plus
 * a badge counter. The list, map and count arrive through the extras that start writes. The three
 * fragments grow them through their callbacks, and a request-100 result can replace the list. In
 * consumption mode they go back to the caller when back is pressed. The operation type picks the
 * title and which controls show, and a ShoppingOrderPaidEvent on the default EventBus closes the
 * screen.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.ShoppingOrderPaidEvent;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.CustomerDetail;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.model.life.SetCardChildBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.setcard.ProductPagerAdapter;
import com.lanravik.oa.view.fragment.word.newword.life.hospital.ProductListFragment;
import com.lanravik.oa.view.fragment.word.newword.life.hospital.ProjectListFragment;
import com.lanravik.oa.view.fragment.word.newword.life.hospital.SetCardFragment;
import com.lanravik.oa.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消费-项目及产品选择界面
 * 调换-项目及产品选择界面
 * 项目价目表
 */

public class PublicLifeProjectListActivity extends BaseActivity implements SetCardFragment.OnCardSelectedListener, ProductListFragment.ProductCartListener, ProjectListFragment.ProjectCartListener {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_search1)
    ImageView mIvSearch;
    @BindView(R.id.my_viewpager)
    MyViewPager mMyViewpager;
    @BindView(R.id.tv_product)
    TextView mTvProduct;
    @BindView(R.id.tv_single_time_project)
    TextView mTvSingleTimeProject;
    @BindView(R.id.tv_course_treatment)
    TextView mTvCourseTreatment;
    @BindView(R.id.tv_set_card)
    TextView mTvSetCard;
    @BindView(R.id.iv_add_shop_cart)
    ImageView mIvAddShopCart;
    @BindView(R.id.tv_shop_cart_number)
    TextView mTvShopCartNumber;
    @BindView(R.id.ll_set_card)
    LinearLayout mLlSetCard;
    /**
     * Tab titles for the pager adapter; index 0, 1 and 2 match the fragments list and the values
     * used for position.
     */
    private String[] mString = {"产品", "单次项目", "套卡"};
    private ProductPagerAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    private ProductListFragment mFragment1;
    private ProjectListFragment mFragment2;
    private SetCardFragment mFragment3;
    /**
     * Tab labels in page order, so changeItemView can highlight one label by page index.
     */
    private  TextView[] listTabText;

    //这是一个map类型的购物车
    public HashMap<Integer, Integer> shopProductMap = new HashMap<>();
    //这是一个list类型的购物车
    public static ArrayList<BaseLifeCommodityListBean> shopCartList;
    /**
     * Map received from the launching intent; initView copies its entries into shopProductMap, and
     * only that map changes afterwards.
     */
    private HashMap<Integer, Integer> intentProductMap;
    private static final String CUSTOMER_EXTRA_KEY = "PARAM_CUST";
    /**
     * 消费列表KEY
     */
    public static final String CONSUMPTION_LIST_KEY = "CONSUMPTION_LIST";
    /**
     * 购物车list集合的key
     */
    private static final String SHOP_CART_LIST_KEY = "SHOP_CART_LIST";
    private static final String SHOP_PRODUCT_MAP_KEY = "SHOP_PRODUCT_MAP";
    private static final String SHOP_CART_NUMBER_KEY = "SHOP_CART_NUMBER";
    /**
     * Counts add actions, not quantities: updateCartBadge raises it by one for each new entry and
     * for each quantity bump. A request-100 result resets it to the list size.
     */
    private int shopCartCount = 0;
    //消费调换操作类型  110消费   112调换
    public static final int OP_CONSUMPTION = 110;
    public static final int OP_EXCHANGE = 112;
    public static final String OPERATION_TYPE_KEY = "OPERATION_TYPE";
    /**
     * Read in initData and defaulting to 0 when the extra is missing; only 109, OP_CONSUMPTION and
     * OP_EXCHANGE change the title or controls.
     */
    private int mOPType;

    /**
     * Sent to every fragment in its arguments bundle; a search result replaces it later.
     */
    private String searchText = "";
    //0是产品， 1是单次项目，2是套卡
    private int position;
    /**
     * Taken from the intent and only passed on to the cart screen.
     */
    private CustomerDetail customerDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that a ShoppingOrderPaidEvent closes this screen.
        EventBus.getDefault().register(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_price_list;
    }

    @Override
    public void initView() {
        //为View设置状态栏距离  android5以上
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Makes the spacer as tall as the status bar, so the title bar starts below it.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        showViews(mIvSearch,mIvBack);

        customerDetail = getIntent().getParcelableExtra(CUSTOMER_EXTRA_KEY);
        // The field is static, so this assignment replaces the list for every instance of the
        // class. It is null when the extra is absent.
        shopCartList = getIntent().getParcelableArrayListExtra(SHOP_CART_LIST_KEY);
        intentProductMap = (HashMap<Integer, Integer>) getIntent().getSerializableExtra(SHOP_PRODUCT_MAP_KEY);
        shopCartCount = getIntent().getIntExtra(SHOP_CART_NUMBER_KEY,0);
        // The badge is shown only for a positive count; otherwise it keeps its layout state.
        if(shopCartCount > 0){
            showViews(mTvShopCartNumber);
            mTvShopCartNumber.setText(String.valueOf(shopCartCount));
        }

        // The map extra may be absent, so it is merged only when present.
        if (null != intentProductMap) {
            shopProductMap.putAll(intentProductMap);
        }

        mMyViewpager.setNoScroll(true);
    }

    @Override
    public void initData() {

        // A mode of 0 or any other unknown value sets no title and shows no cart icon.
        mOPType = getIntent().getIntExtra(OPERATION_TYPE_KEY, 0);

        //109 价目表
        if (mOPType == 109) {
            mTvTitleName.setText("价目表");
        } else if (mOPType == OP_CONSUMPTION) {
            mTvTitleName.setText("消费");
            // The cart icon, and with it the cart screen, is made visible only in consumption
            // mode.
            showViews(mIvAddShopCart);
        } else if (mOPType == OP_EXCHANGE) {
            mTvTitleName.setText("调换");
            // Exchange mode hides the set-card tab group.
            hideViews(mLlSetCard);
        }

        //三个控件一组
        listTabText =
                new TextView[]{mTvProduct, mTvSingleTimeProject, mTvSetCard};

        // Must run after mOPType is read, because the fragments get the mode in their arguments.
        setupViewPager();

    }

    /**
     * 配置viewpager
     */
    private void setupViewPager() {
        mFragments = new ArrayList<>();
        mFragment1 = new ProductListFragment();
        // This one Bundle instance becomes the arguments of all three fragments, carrying the mode
        // and the current search text.
        Bundle bundle = new Bundle();
        bundle.putInt(OPERATION_TYPE_KEY, mOPType);
        bundle.putString("searchText", searchText);
        mFragment1.setArguments(bundle);

        mFragment2 = new ProjectListFragment();
        mFragment2.setArguments(bundle);

        mFragment3 = new SetCardFragment();
        mFragment3.setArguments(bundle);

        mFragments.add(mFragment1);
        mFragments.add(mFragment2);
        mFragments.add(mFragment3);
        mAdapter = new ProductPagerAdapter(getSupportFragmentManager(), mString, mFragments);

        mMyViewpager.setAdapter(mAdapter);
        //全部预加载
        mMyViewpager.setOffscreenPageLimit(3);
        mMyViewpager.setCurrentItem(0);
        // Highlights the first tab to match page 0, since changeItemView is not called at start.
        mTvProduct.setTextColor(getResources().getColor(R.color.appointmenNum));

    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns the live map, so callers see and make changes to the same cart.
     */
    public HashMap<Integer, Integer> getShopProductMap() {
        return shopProductMap;
    }

    /**
     * Colors the label at position with appointmenNum and all others black; for example, position
     * 1 highlights the single-project tab and resets the product and set-card tabs.
     */
    private void changeItemView(int position){
        for (int i = 0; i < listTabText.length; i++) {
            if (position == i) {
                listTabText[i].setTextColor(getResources().getColor(R.color.appointmenNum));
            } else {
                listTabText[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * 跳转的方法
     *
     * @param activity
     * @param OPType
     * @param customerDetail
     * @param shopCartList
     * @param intentProductMap
     * @param mShopCartCount
     */
    public static void start(Activity activity, int OPType,
                             CustomerDetail customerDetail,
                             ArrayList<BaseLifeCommodityListBean> shopCartList,
                             HashMap intentProductMap,
                             int mShopCartCount) {
        // Launched with request code 101; the caller receives the result that the back button sets
        // in consumption mode.
        Intent intent = new Intent(activity, PublicLifeProjectListActivity.class);
        intent.putExtra(OPERATION_TYPE_KEY, OPType);
        intent.putExtra(CUSTOMER_EXTRA_KEY, customerDetail);
        intent.putParcelableArrayListExtra(SHOP_CART_LIST_KEY, shopCartList);
        intent.putExtra(SHOP_PRODUCT_MAP_KEY, intentProductMap);
        intent.putExtra(SHOP_CART_NUMBER_KEY,mShopCartCount);
        activity.startActivityForResult(intent, 101);
    }







    @OnClick({R.id.iv_add_shop_cart,R.id.iv_back,R.id.iv_search1,R.id.tv_product,R.id.tv_set_card,R.id.tv_single_time_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_shop_cart:
                //跳转购物车界面，传入list、map、客户和当前tab
                ShoppingListActivity.start(activity, shopCartList, shopProductMap,customerDetail,position);

                break;

            case R.id.iv_back:
                // Only consumption mode sets a result, with the list, map and count under their
                // own keys. In other modes the screen finishes without setting one, so the caller
                // gets RESULT_CANCELED.
                if (mOPType == OP_CONSUMPTION) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(CONSUMPTION_LIST_KEY, shopCartList);
                    intent.putExtra("consumptionMap", shopProductMap);
                    intent.putExtra("ShopCartNumber", shopCartCount);
                    setResult(RESULT_OK, intent);
                }
                finish();

                break;
            case R.id.iv_search1:
                // Opens search with request 11, which onActivityResult handles; a title extra is
                // added only for modes 109 and OP_CONSUMPTION.
                Intent intent = new Intent(activity, BaseLiseSearchActivity.class);
                intent.putExtra("SEARCH_kEY", "consumption");
                if (mOPType == 109) {
                    intent.putExtra("title", "价目表");
                } else if (mOPType == OP_CONSUMPTION) {
                    intent.putExtra("title", "消费");
                }
                activity.startActivityForResult(intent, 11);
                break;
            case R.id.tv_product:
                // Each tab click highlights its label, switches the page, records position for
                // search and the cart screen, and then calls that page's resetSearch.
                changeItemView(0);
                mMyViewpager.setCurrentItem(0);
                this.position = 0;
                mFragment1.resetSearch();
                break;
            case R.id.tv_set_card:
                changeItemView(2);
                mMyViewpager.setCurrentItem(2);
                this.position = 2;
                mFragment3.resetSearch();
                break;
            case R.id.tv_single_time_project:
                changeItemView(1);
                mMyViewpager.setCurrentItem(1);
                this.position = 1;

                mFragment2.resetSearch();
                break;

        }
    }





    @Override
    public void onProductAdd(LifeProductBean product) {
        // Counts units per product id; for example, id 5 goes from absent to 1, then to 2 on the
        // next add. addItemToCart then updates the list form.
        Integer amount = shopProductMap.get(product.getId());
        if (amount == null) {
            shopProductMap.put(product.getId(), 1);
            Log.e("TAG", "产品 新增条目" + shopProductMap.toString());
        } else {
            shopProductMap.put(product.getId(), ++amount);
            Log.e("TAG", "产品 " + shopProductMap.toString());
        }
        addItemToCart(product);
    }

    /**
     * 添加条目到购物车
     *
     * @param product
     */
    private void addItemToCart(BaseLifeCommodityListBean product) {
        // When the list has no entries, the bean goes in with number 1 and no search is made.
        if (shopCartList == null || shopCartList.size() == 0) {
            //直接添加到下边
            product.setNumber(1);
            appendToCart(product);
        }else{
            //假设原来的购物车中已经有了该条目，就给他叠加
            BaseLifeCommodityListBean orgnProduct = null;
            // An entry matches only when both type and id are equal, and the first match wins.
            for (BaseLifeCommodityListBean tempItem : shopCartList) {
                if(tempItem.getType() == product.getType() && tempItem.getId() == product.getId()){
                    orgnProduct = tempItem;
                    break;
                }
            }
            if(orgnProduct != null){
                // The stored entry's number goes up by one, the passed bean is not kept, and the
                // badge still counts the add.
                orgnProduct.setNumber(orgnProduct.getNumber() + 1);
                updateCartBadge();
            }else{
                product.setNumber(1);
                appendToCart(product);
            }
        }
    }

    @Override
    public void onProjectAdd(BaseLifeCommodityListBean projectBean) {
        // Projects are appended as given: no merge with an equal entry, no map change, and number
        // is not set here.
        appendToCart(projectBean);
    }

    @Override
    public void onCardSelected(LifeSetCardBean cardBean) {
        //1、套卡中type为0的子项，数量累加到map中
        if(cardBean.getChildren() != null && cardBean.getChildren().size() > 0){
            for (SetCardChildBean setCardChildBean : cardBean.getChildren()) {
                if (TextUtils.equals(setCardChildBean.getType(), "0")) {
                    Integer amount = shopProductMap.get(setCardChildBean.getProductId());
                    if (amount == null) {
                        shopProductMap.put(setCardChildBean.getProductId(), setCardChildBean.getNumber());
                    } else {
                        shopProductMap.put(setCardChildBean.getProductId(), setCardChildBean.getNumber() + amount);
                    }
                }
            }
        }
        //2、记录套卡
        addItemToCart(cardBean);
    }

    /**
     * 直接加入list购物车
     */
    private void appendToCart(BaseLifeCommodityListBean bean) {
        // Each append also raises the badge by one.
        shopCartList.add(bean);
        updateCartBadge();
    }

    /**
     * 购物车数量加一并刷新角标
     */

    public void updateCartBadge() {
        shopCartCount++;

        showViews(mTvShopCartNumber);
        // Counts above 99 are capped in the display, so 100 shows "99+"; the field keeps the real
        // count.
        if (shopCartCount > 99) {
            mTvShopCartNumber.setText("99+");
        } else {
            mTvShopCartNumber.setText(String.valueOf(shopCartCount));
        }
    }





    //监听结束我们自己的event，销毁当前activity
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreFilterConfirmed(ShoppingOrderPaidEvent event) {
        // Any ShoppingOrderPaidEvent posted on the default bus closes this screen, delivered on the main
        // thread.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    // Only the current page's fragment gets the new text. The new bundle replaces
                    // its arguments and holds only searchText, so the operation type key is no
                    // longer in them.
                    searchText = data.getStringExtra("searchText");
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("searchText", searchText);
                        mFragment1.setArguments(bundle);
                    } else if (position == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("searchText", searchText);
                        mFragment2.setArguments(bundle);
                    } else if (position == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("searchText", searchText);
                        mFragment3.setArguments(bundle);
                    }
                    break;

                case 100:
                    // The returned list replaces the cart list. The count becomes its number of
                    // entries, not the summed quantities, and an empty list hides the badge.
                    shopCartList= data.getParcelableArrayListExtra("mAddShopCartList");

                    if (shopCartList.size() == 0) {
                        shopCartCount = 0;
                        mTvShopCartNumber.setVisibility(View.GONE);
                    } else {
                        mTvShopCartNumber.setVisibility(View.VISIBLE);
                        shopCartCount = shopCartList.size();
                        mTvShopCartNumber.setText(shopCartList.size() + "");
                    }

                    break;
                default:
                    break;
            }
        }
    }





}
