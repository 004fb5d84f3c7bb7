/*
 * Walks the read-only 价目表 screen: its tab fragments, taken by index 0 to 2 in the fragment
 * manager's order, their filter drop-downs, the search screen and the product, project and
 * set-card detail screens. list picks a tab's RecyclerView by index, and count reads that list's
 * adapter data. failedReplies, read from the log, is checked to be empty after loads and searches.
 * Searching needs the activity controller, because the search screen covers the list, which is
 * sent to the back and brought to the front again around the result.
 */
package com.lanravik.oa.lifebook;

import static com.lanravik.oa.AppTestSupport.*;
import static com.lanravik.oa.lifebook.LifeBook.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.lifehospital.BaseLiseSearchActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ProductDetailsActivity;
import com.lanravik.oa.view.activity.word.lifehospital.ProjectDetailsAvtivity;
import com.lanravik.oa.view.activity.word.lifehospital.PublicLifeProjectListActivity;
import com.lanravik.oa.view.activity.word.lifehospital.SetCardDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** The price list (价目表), read-only, with its tabs, filters, search and detail pages. */
@RunWith(RobolectricTestRunner.class)
public class PriceListTest {

    @Test
    public void browsesThePriceListWithItsTabsSearchAndDetails() {
        // The controller is kept, not only the activity, because searchFor sends the screen to the
        // back and brings it to the front again.
        ActivityController<PublicLifeProjectListActivity> screen = openItemController("价目表", PublicLifeProjectListActivity.class);
        PublicLifeProjectListActivity prices = screen.get();
        assertEquals("价目表", text(prices, R.id.tv_title_name));
        // every tab's first load and its reload on coming to the front are answered
        assertEquals(new ArrayList<String>(), failedReplies());
        // The list is read-only, so the add-to-cart icon in the title is hidden.
        assertFalse(visible(prices, R.id.iv_add_shop_cart));
        // 产品: the organ's products on sale, no cart button
        RecyclerView products = list(prices, 0);
        View rose = row(products, "玫瑰精油");
        assertTrue(shows(rose, "¥368"));
        assertFalse(rose.findViewById(R.id.iv_shop_cart).getVisibility() == View.VISIBLE);
        click(rose);
        // next runs the activity that prices started, here the product details.
        ProductDetailsActivity product = next(prices, ProductDetailsActivity.class);
        assertEquals("玫瑰精油", ((TextView) product.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("悦肤", ((TextView) product.findViewById(R.id.tv_product_brand)).getText().toString());

        // 单次项目 and 套卡
        click(prices.findViewById(R.id.tv_single_time_project));
        // settle lets the newly chosen tab finish its load before its rows are read.
        settle();
        click(row(list(prices, 1), "深层清洁护理"));
        ProjectDetailsAvtivity project = next(prices, ProjectDetailsAvtivity.class);
        // shows searches the whole window for the duration text 60分.
        assertTrue(shows(project.getWindow().getDecorView(), "60分"));
        click(prices.findViewById(R.id.tv_set_card));
        settle();
        click(row(list(prices, 2), "焕颜套卡"));
        SetCardDetailsActivity card = next(prices, SetCardDetailsActivity.class);
        assertTrue(shows(card.getWindow().getDecorView(), "焕颜套卡"));
        // The card lists the product it contains as 玫瑰精油, two spaces, then 1瓶.
        assertTrue(shows(card.getWindow().getDecorView(), "玫瑰精油  1瓶"));

        // search the 产品 tab: a name finds its product, another finds none
        click(prices.findViewById(R.id.tv_product));
        settle();
        // 玫瑰 leaves one product in the 产品 tab, and 檀香 leaves none. count reads the adapter's data.
        searchFor(screen, "玫瑰");
        assertEquals(1, count(list(prices, 0)));
        searchFor(screen, "檀香");
        assertEquals(0, count(list(prices, 0)));
        // Checked again, because each return to the front made new requests.
        assertEquals(new ArrayList<String>(), failedReplies());
    }

    @Test
    public void filtersProductsByBrandSeriesAndTypeAndProjectsByCategory() {
        PublicLifeProjectListActivity prices = openItem("价目表", PublicLifeProjectListActivity.class);
        View products = page(prices, 0);
        // a series belongs to a brand: the brand first
        assertEquals("请先选择产品品牌", toastOf(products.findViewById(R.id.ll_series_s)));
        choose(products, R.id.ll_brand_b, "悦肤");
        assertEquals("悦肤", ((TextView) products.findViewById(R.id.tv_brand_b)).getText().toString());
        // 悦肤 leaves one product. The series 玫瑰系列 keeps the count at one, and choosing the same
        // series a second time must not change it.
        assertEquals(1, count(list(prices, 0)));
        choose(products, R.id.ll_series_s, "玫瑰系列");
        assertEquals(1, count(list(prices, 0)));
        // the series already chosen, chosen again
        choose(products, R.id.ll_series_s, "玫瑰系列");
        assertEquals(1, count(list(prices, 0)));
        choose(products, R.id.ll_product_p, "精油");
        assertTrue(shows(list(prices, 0), "玫瑰精油"));

        click(prices.findViewById(R.id.tv_single_time_project));
        settle();
        // On tab 1, the ll_product_p filter holds the project categories.
        choose(page(prices, 1), R.id.ll_product_p, "面部护理");
        assertTrue(shows(list(prices, 1), "深层清洁护理"));
        assertEquals(new ArrayList<String>(), failedReplies());
    }

    /** Opens a filter of the tab and picks the choice that shows this text. */
    private static void choose(View page, int filter, String choice) {
        // Opens the filter and lets its choices load into rv_state, then taps the row that shows
        // the choice and settles so the list reloads.
        click(page.findViewById(filter));
        settle();
        click(row(page.findViewById(R.id.rv_state), choice));
        settle();
    }

    /** 搜索: the search screen covers the list, hands back the text, and the list comes to the front. */
    private static void searchFor(ActivityController<PublicLifeProjectListActivity> screen, String text) {
        PublicLifeProjectListActivity prices = screen.get();
        click(prices.findViewById(R.id.iv_search1));
        // The request is taken before toBack, so the search runs while the list is stopped with
        // its state saved. The result is handed back while the list is in the back, and only then
        // does toFront resume it.
        ShadowActivity.IntentForResult request = nextForResult(prices);
        toBack(screen);
        BaseLiseSearchActivity search = start(BaseLiseSearchActivity.class, request.intent);
        search(search.findViewById(R.id.et_search), text);
        handBack(prices, request, search);
        toFront(screen);
    }

    static View page(PublicLifeProjectListActivity prices, int tab) {
        // Tabs are taken by their place in the fragment manager's list: 0 is products, 1 is single
        // projects, 2 is set cards.
        return prices.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    static RecyclerView list(PublicLifeProjectListActivity prices, int tab) {
        // Tab 2 uses rv_set_card, and tabs 0 and 1 both use rv_product.
        return page(prices, tab).findViewById(tab == 2 ? R.id.rv_set_card : R.id.rv_product);
    }

    static int count(RecyclerView list) {
        // Counting the adapter's data, not the laid-out children, includes rows that are off
        // screen.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
