/*
 * Searches pickup records through queryPickUpList, sending the keyword as textParam, the staff or
 * user id as loginId, and the page position. Tag changes are applied to rows already loaded; no
 * event reloads this list.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.text.TextUtils;

import com.lanravik.oa.R;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.PickupGoodsBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.PickupGoodsAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickupGoodsSearchFragment extends BaseSearchCustomerFragment {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_customer;
	}

	@Override
	protected void initAdapter() {
		adapter = new PickupGoodsAdapter(activity);
	}

	@Override
	protected String getSearchType() {
		return "pickup_goods";
	}

	@Override
	protected void loadData() {
		HashMap<String, String> params = SignUtils.createParams();
		params.put("textParam", keyword);
		params.put("loginId", AppUtils.getStaffOrUserId());
		params.put("pageNum", String.valueOf(pageIndex));
		params.put("pageSize", String.valueOf(pageSize));
		// Signing happens after every field is in the map and before secret is added, so any field
		// put later would not be covered by the signature.
		params.put("secret", SignUtils.sign(params));
		session.queryPickUpList(params).compose(new PageTransformer(adapter, pageIndex, getStateLayout())).compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new DefaultObserver(activity, getStateLayout()));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangedLabel(NamePair pair) {
		List<PickupGoodsBean> datas = adapter.getData();
		if (datas == null || datas.size() == 0) {
			return;
		}

		for (int i = 0; i < datas.size(); i++) {
			// Rows here are matched on their own id, not a customer id, so pair.getFirst() must
			// carry that row id; for example, id 15 matches "15".
			if (TextUtils.equals(String.valueOf(datas.get(i).getId()), pair.getFirst())) {
				datas.get(i).setTags(pair.getSecond());
				adapter.notifyItemChanged(i);
			}
		}
	}

}
