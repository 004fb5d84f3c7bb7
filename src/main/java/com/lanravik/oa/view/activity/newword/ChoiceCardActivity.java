/*
 * Lets the user pick card vouchers from a paged list and returns the chosen ids and their summed
 * money to the caller. A caller opens it through one of two starters, which put the request code
 * and the preselected ids in the Intent. initView reads those extras, and the request code then
 * sets the title and decides which signed query initListener sends. Each loaded page is checked
 * against the preselected ids to mark matches, and taps toggle a voucher's selection. The
 * determine button returns a result only when at least one voucher is selected. Paging is driven
 * by pageNo, which load more increments and refresh resets to 1.
 */
package com.lanravik.oa.view.activity.newword;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.newword.CardVoucherBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.PreciseMath;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.CardVoucherAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 选择卡券
 */
public class ChoiceCardActivity extends BaseActivity {

	/**
	 * Result key for the comma-joined ids of the selected vouchers; the summed money goes back
	 * under CARD_VOUCHER_TOTAL as a string.
	 */
	public static final String RESULT_CHOOSED_IDS_KEY = "RESULT_CHOOSED_IDS";
	public static final String EXTRA_CHOOSED_IDS = "PARAM_CHOOSED_IDS";
	@BindView(R.id.v_title_bar)
	View mVTitleBar;
	@BindView(R.id.tv_title_name)
	TextView mTvTitleName;
	@BindView(R.id.rv_card_voucher)
	RecyclerView mRvCardVoucher;

	@BindView(R.id.iv_back)
	ImageView mIvBack;
	@BindView(R.id.state_layout)
	StateLayout mStateLayout;

	private CardVoucherAdapter adapter;
	private int requestCode;
	public static final String EXTRA_REQUEST_CODE = "REQUEST_CODE_ADD";
	public static final String EXTRA_CUSTOMER_ID = "CUSTOMER_ID";
	public static final String EXTRA_ORDER_ID = "ORDER_ID";
	private String orderId;
	private String customerId;
	private String sourceType;
	public static final String EXTRA_SOURCE_TYPE = "PARAM_SOURCE_TYPE";

	private String chosenIds;
	private String[] chosenIdArray;

	/**
	 * The request code passed here also selects the query in initListener, so sourceType is used
	 * only when it is 101.
	 */
	public static void startBySourceType(Activity activity, int requestCode, String chosenCardVoucherIds, String sourceType) {
		Intent intent = new Intent(activity, ChoiceCardActivity.class);
		intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
		intent.putExtra(EXTRA_CHOOSED_IDS, chosenCardVoucherIds);
		intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Used for the customer query, which any request code other than 101 selects;
	 * chosenCardVoucherIds may be null or empty to start with nothing selected.
	 */
	public static void startByCustomer(Activity activity, int requestCode, String chosenCardVoucherIds, String customerId, String orderId) {
		Intent intent = new Intent(activity, ChoiceCardActivity.class);
		intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
		intent.putExtra(EXTRA_CHOOSED_IDS, chosenCardVoucherIds);
		intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
		intent.putExtra(EXTRA_ORDER_ID, orderId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_choice_card;
	}

	@Override
	public void initView() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
		layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
		mVTitleBar.setLayoutParams(layoutParams);
		showViews(mIvBack);

		chosenIds = getIntent().getStringExtra(EXTRA_CHOOSED_IDS);

		sourceType = getIntent().getStringExtra(EXTRA_SOURCE_TYPE);
		// Defaults to 0 when the extra is absent, which gives the second title and the customer
		// query.
		requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
		customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
		if (requestCode == 101) {
			mTvTitleName.setText("选择卡券");
		} else {
			mTvTitleName.setText("可用卡券");
		}

		parseChosenIds();
	}

	/**
	 * Splits "12,15" into {"12", "15"}; a null or empty string leaves chosenIdArray null, so
	 * nothing is preselected. Ids are matched as exact strings, so a space after a comma would
	 * stop a match.
	 */
	public void parseChosenIds() {
		if (!TextUtils.isEmpty(chosenIds)) {
			chosenIdArray = chosenIds.split(",");
		}
	}

	@Override
	public void initData() {
		mRvCardVoucher.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new CardVoucherAdapter();

		mRvCardVoucher.setAdapter(adapter);


		// The toggle changes the bean in the adapter's own list, which is the state onViewClicked
		// reads later; notifyDataSetChanged then redraws every row.
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				CardVoucherBean cardVoucherBean = ChoiceCardActivity.this.adapter.getData().get(position);
				cardVoucherBean.setSelected(!cardVoucherBean.isSelected());
				ChoiceCardActivity.this.adapter.notifyDataSetChanged();
			}
		});

		// pageNo is raised before the request, so after a refresh has set it to 1 the next load
		// more asks for page 2.
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				pageNo++;
				initListener();
			}
		}, mRvCardVoucher);


		mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh starts paging again from the first page.
				pageNo = 1;
				initListener();
			}

			@Override
			public void onRetry() {

			}
		});
	}

	@Override
	protected void initListener() {

		// 请求码 101 按来源类型查询卡券，否则查询客户的卡券
		if (requestCode == 101) {
			requestCardsBySource();
		} else {
			requestCardsByCustomer();
		}
	}

	private void requestCardsByCustomer() {
		// Every parameter must be put before sign is called, because sign receives the map as
		// filled at that point and the secret is added afterwards.
		HashMap<String, String> requestParams = SignUtils.createParams();
		requestParams.put("customerId", String.valueOf(customerId));
		requestParams.put("orderId", String.valueOf(orderId));
		requestParams.put("pageNum", String.valueOf(pageNo));
		requestParams.put("pageSize", String.valueOf(pageSize));
		String secret = SignUtils.sign(requestParams);
		requestParams.put("secret", secret);
		// The adapter, current page and state layout go to PageTransformer; onNext here only marks
		// preselected beans on the page it receives.
		session.queryUseCardTickets(requestParams)
				.compose(new PageTransformer<>(adapter, pageNo, mStateLayout))
				.subscribe(new DefaultObserver<PagesBean<CardVoucherBean>>(activity, mStateLayout) {
					@Override
					public void onNext(PagesBean<CardVoucherBean> pagesBean) {
						for (CardVoucherBean cardVoucherBean : pagesBean.getData()) {

							// Each bean's id is turned into a string and compared with every
							// preselected id until the first match. A bean that matches nothing
							// keeps the selected state it arrived with.
							if (chosenIdArray != null && chosenIdArray.length > 0) {
								for (int i = 0; i < chosenIdArray.length; i++) {
									if (TextUtils.equals(String.valueOf(cardVoucherBean.getId()), chosenIdArray[i])) {
										cardVoucherBean.setSelected(true);
										break;
									}
								}
							}

						}
					}
				});
	}

	private void requestCardsBySource() {
		HashMap<String, String> requestParams = SignUtils.createParams();
		requestParams.put("pageNum", String.valueOf(pageNo));
		requestParams.put("pageSize", String.valueOf(pageSize));
		requestParams.put("sourceType", sourceType);
		String secret = SignUtils.sign(requestParams);
		requestParams.put("secret", secret);
		session.queryGiftCardTickets(requestParams)
				.compose(new PageTransformer<>(adapter, pageNo, mStateLayout))
				.subscribe(new DefaultObserver<PagesBean<CardVoucherBean>>(activity, mStateLayout) {

					@Override
					public void onNext(PagesBean<CardVoucherBean> pagesBean) {
						for (CardVoucherBean cardVoucherBean : pagesBean.getData()) {

							if (chosenIdArray != null && chosenIdArray.length > 0) {
								for (int i = 0; i < chosenIdArray.length; i++) {
									if (TextUtils.equals(String.valueOf(cardVoucherBean.getId()), chosenIdArray[i])) {
										cardVoucherBean.setSelected(true);
										break;
									}
								}
							}

						}
					}

				});
	}

	@OnClick({ R.id.iv_back, R.id.tv_determine })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_determine:
				// hasSelectedCard shows its own toast when nothing is selected, so the screen
				// stays open with no result set.
				if (hasSelectedCard()) {
					String ids = "";
					List<CardVoucherBean> data = adapter.getData();
					double cardTotalMoney = 0;
					for (int i = 0; i < data.size(); i++) {
						if (data.get(i).isSelected()) {
							// Each selected id is followed by a comma, so ids 3 and 7 give "3,7,".
							// The substring below drops that last comma, and hasSelectedCard
							// guarantees at least one id, so the string is never empty there.
							ids += data.get(i).getId() + ",";
							cardTotalMoney = PreciseMath.add2(cardTotalMoney,
									data.get(i).getCardMoney());
						}
					}
					Intent intent = new Intent();
					intent.putExtra(RESULT_CHOOSED_IDS_KEY, ids.substring(0, ids.length() - 1));
					intent.putExtra("CARD_VOUCHER_TOTAL", String.valueOf(cardTotalMoney));
					setResult(RESULT_OK, intent);
					finish();

				}
				break;
			default:
				break;
		}
	}

	/**
	 * Stops at the first selected bean. With nothing selected, including an empty list, it shows a
	 * toast and returns false.
	 */
	private boolean hasSelectedCard() {
		boolean result = false;
		List<CardVoucherBean> data = adapter.getData();
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).isSelected()) {
				result = true;
				break;
			}
		}
		if (!result) {
			showToast("请至少选择一张券");
		}
		return result;
	}
}
