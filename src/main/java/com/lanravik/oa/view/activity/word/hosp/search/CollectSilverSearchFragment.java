/*
 * Searches charge customers for the collectSilver search type. Each load sends the keyword as
 * nameOrNo, the organ id under the key orginId, and the page position to listChargeCustomers.
 * Tag-change events rewrite matching rows in place, and a CollectMoneyChangedEvent reloads the
 * list.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.event.CollectMoneyChangedEvent;
import com.lanravik.oa.model.newword.CollectMoneyListBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.CollectingSilverAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectSilverSearchFragment extends BaseSearchCustomerFragment {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_customer;
	}

	@Override
	protected void initAdapter() {
		adapter = new CollectingSilverAdapter(activity);
	}

	@Override
	protected String getSearchType() {
		return "collectSilver";
	}

	@Override
	protected void loadData() {
		HashMap<String, String> params = SignUtils.createParams();
		params.put("nameOrNo", keyword);
		params.put("orginId", AppUtils.getOrganId2());
		params.put("pageNum", String.valueOf(pageIndex));
		params.put("pageSize", String.valueOf(pageSize));
		params.put("secret", SignUtils.sign(params));
		session.listChargeCustomers(params).compose(new PageTransformer(adapter, pageIndex, getStateLayout())).compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new DefaultObserver(activity, getStateLayout()));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangedLabel(NamePair pair) {
		List<CollectMoneyListBean> datas = adapter.getData();
		// Returning on an empty list skips the JSON parse when no row could match.
		if (datas == null || datas.size() == 0) {
			return;
		}
		// These rows keep tags as a list, so the pair's second value is parsed once as a JSON
		// string array; for example ["A","B"] becomes a two-item list set on every matching row.
		// Text that is not such an array makes Gson throw JsonSyntaxException.
		List<String> tagList = new Gson().fromJson(pair.getSecond(), new TypeToken<List<String>>() {
		}.getType());

		for (int i = 0; i < datas.size(); i++) {
			if (TextUtils.equals(String.valueOf(datas.get(i).getCustomerId()), pair.getFirst())) {
				datas.get(i).setTagsNameList(tagList);
				adapter.notifyItemChanged(i);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListChange(CollectMoneyChangedEvent event) {
		// A CollectMoneyChangedEvent reloads the list from the first page.
		onRefresh();
	}

}
