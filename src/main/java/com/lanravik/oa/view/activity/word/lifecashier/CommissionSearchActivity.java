/*
 * Lists the organisation's commission staff and returns the picked ones to the caller through
 * setResult. initView reads the caller's earlier selection, goodsId and type from the Intent and
 * sets up the list. initListener, also run by the refresh listener and the event handler, fetches
 * the staff and marks those already selected. Typing resets the list to the full fetch, and the
 * search action filters by name into a new adapter. Submit gathers chosen entries from
 * searchResults, adapterList and the earlier selection, drops repeated ids and returns them with
 * goodsId. In "appointmentSelect" mode a single tap returns that person's name and id at once.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.AppointmentLifeSearchChangedEvent;
import com.lanravik.oa.model.life.CustomerCcondition;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.life.CustomerSearchAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommissionSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_layout_title)
    LinearLayout mRlayoutTitle;
    @BindView(R.id.et_search)
    EditText mEdtSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.rv)
    RecyclerView mRvCommissionSearch;
    private CustomerSearchAdapter adapter;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private String keyword = "";
    /**
     * Matches from the latest name search; empty until a search runs.
     */
    private List<CustomerCcondition> searchResults = new ArrayList<>();
    /**
     * The full fetched list; null until the first non-empty response.
     */
    private List<CustomerCcondition> allCustomers;
    /**
     * Submit reads the isChoosed flags from this list. It starts as the fetched list and is
     * re-read from the tapped adapter on each tap in the first adapter.
     */
    private List<CustomerCcondition> adapterList = new ArrayList<>();
    /**
     * The caller's earlier choice from the "selectDatas" extra; null when that extra is absent.
     */
    private List<CustomerCcondition> selectedDatas = new ArrayList<>();
    private String goodsId;
    List<CustomerCcondition> resultList = new ArrayList<>();
    private String type;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CommissionSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_search_layout;
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mRlayoutTitle.getLayoutParams();
        // Adds a raw 140 pixels, not dp, to the status bar height. For example, a 72 px status bar
        // gives 212.
        params1.height = AppUtils.getStatusBarHeight(activity.getApplicationContext()) + 140;
        mRlayoutTitle.setLayoutParams(params1);
        showViews(ivBack);
        selectedDatas = getIntent().getParcelableArrayListExtra("selectDatas");
        goodsId = getIntent().getStringExtra("goodsId");
        type = getIntent().getStringExtra("type");
        initRecyclerView();
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence variables, int x, int x1, int x2) {
        // Any text change, including a clear, puts the full fetched list back into whichever
        // adapter the field holds, dropping a search filter.
        adapter.setNewData(allCustomers);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        mRvCommissionSearch.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CustomerSearchAdapter();
        mRvCommissionSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerCcondition customerCcondtion = (CustomerCcondition) adapter.getData().get(position);
                // "appointmentSelect" ends the screen at once with one person's name and id as a
                // string. Every other type toggles the row for a multi-select.
                if (type.equals("appointmentSelect")) {
                    Intent intent = new Intent();
                    intent.putExtra("name", customerCcondtion.getName());
                    intent.putExtra("staffId", customerCcondtion.getId() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Snapshots the adapter's data so that submit sees the flags this tap changes.
                    adapterList = adapter.getData();
                    CommissionSearchActivity.this.adapter.toggleChoosed(position);
                }
            }
        });
        // Pull-to-refresh fetches the list again; retry does nothing.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                initListener();
            }

            @Override
            public void onRetry() {
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Chosen entries from the latest search are collected first.
                if (searchResults != null && searchResults.size() != 0) {
                    for (int i = 0; i < searchResults.size(); i++) {
                        if (searchResults.get(i).isChoosed) {
                            resultList.add(searchResults.get(i));
                        }
                    }
                    // Entries of the caller's earlier selection that are not in the fetched list
                    // are merged only when a search has produced results.
                    if (selectedDatas != null && selectedDatas.size() != 0) {
                        for (int i = 0; i < selectedDatas.size(); i++) {
                            if (!isListed(selectedDatas.get(i))) {
                                resultList.add(selectedDatas.get(i));
                            }
                        }
                    }
                }
                // Chosen entries from the full list are added next, so a person chosen in both
                // lists appears twice here. removeDuplicates later keeps one copy per id.
                if (adapterList != null && adapterList.size() != 0) {
                    for (int i = 0; i < adapterList.size(); i++) {
                        if (adapterList.get(i).isChoosed) {
                            resultList.add(adapterList.get(i));
                        }
                    }
                }
                // The hint shows only when nothing at all was chosen.
                if (resultList == null || resultList.size() == 0) {
                    showToast("请选中提成人！");
                } else {
                    List<CustomerCcondition> optimizationList = new ArrayList<>();
                    optimizationList = resultList;
                    optimizationList = removeDuplicates(optimizationList);
                    Intent intent1 = new Intent();
                    // The cast holds because removeDuplicates returns an ArrayList.
                    intent1.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) optimizationList);
                    intent1.putExtra("goodsId", goodsId);
                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                }
                break;
            case R.id.iv_clear:
                // Clearing the text also fires onTextChanged, which sets the same full list.
                if (!TextUtils.isEmpty(mEdtSearch.getText())) {
                    mEdtSearch.getText().clear();
                    adapter.setNewData(allCustomers);
                }
                break;
        }
    }

    private List<CustomerCcondition> removeDuplicates(List<CustomerCcondition> employees) {
        // Deduplicates by id, ordered by the id's string form
        Set<CustomerCcondition> set = new TreeSet(new Comparator<CustomerCcondition>() {
            @Override
            public int compare(CustomerCcondition o1, CustomerCcondition o2) {
                return compareById(o1, o2);
            }

            private int compareById(CustomerCcondition e1, CustomerCcondition e2) {
                return String.valueOf(e1.getId()).compareTo(String.valueOf(e2.getId()));
            }
        });
        // The TreeSet keeps the first element added for each id. Ordering compares the ids'
        // strings, so ids 2 and 10 come out as 10, then 2.
        set.addAll(employees);
        final List<CustomerCcondition> newEmployees = new ArrayList<CustomerCcondition>(set);
        return newEmployees;
    }

    /**
     * Matches on getId() with ==. It returns false when nothing has been fetched, so in that case
     * every earlier selection is merged on submit.
     */
    private boolean isListed(CustomerCcondition item) {
        if (allCustomers != null) {
            for (CustomerCcondition customer : allCustomers) {
                if (customer.getId() == item.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops entries that CustomerCcondition's equals and hashCode treat as equal, keeping the
     * first one of each in order. It rewrites the passed list in place and also returns the new
     * copy.
     */
    public static List<CustomerCcondition> clearList(List<CustomerCcondition> duplicatedList) {
        Set<CustomerCcondition> set = new HashSet<>();

        List<CustomerCcondition> newList = new ArrayList<>();
        Iterator<CustomerCcondition> iter = duplicatedList.iterator();
        while (iter.hasNext()) {
            CustomerCcondition element = iter.next();
            if (set.add(element)) {
                newList.add(element);
            }
        }
        duplicatedList.clear();
        duplicatedList.addAll(newList);
        return newList;

    }

    /**
     * Loads the organisation's commission staff. It runs again on pull-to-refresh and on
     * AppointmentLifeSearchChangedEvent.
     */
    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        // projectId goes out only for types other than "appointmentSelect" and "pay". A null type
        // throws here.
        if (!type.equals("appointmentSelect") && !type.equals("pay")) {
            params.put("projectId", goodsId);
        }
        // The secret is computed over every other entry, so it must be put in last.
        params.put("secret", SignUtils.sign(params));
        session.listLifeStaff(params).compose(new SimpleTransformer<>()).subscribe(new DefaultObserver(activity) {
            @Override
            public void onNext(Object s) {
                handleResult((ArrayList<CustomerCcondition>) s);
            }

            public void handleResult(ArrayList<CustomerCcondition> customerCcondtions) {
                // A null or empty response leaves the shown list, allCustomers and adapterList
                // unchanged.
                if (customerCcondtions != null && customerCcondtions.size() != 0) {
                    if (selectedDatas != null && selectedDatas.size() != 0) {
                        for (int i = 0; i < selectedDatas.size(); i++) {
                            for (int j = 0; j < customerCcondtions.size(); j++) {
                                // Marks each fetched entry whose id matches an earlier selection,
                                // so previous choices show as chosen. Flags are only set here,
                                // never cleared.
                                if (selectedDatas.get(i).getId() == customerCcondtions.get(j).getId()) {
                                    customerCcondtions.get(j).setChoosed(true);
                                }
                            }
                        }
                    }
                    // Both fields and the adapter share this one list object, so a tap's toggle is
                    // seen through each of them.
                    allCustomers = customerCcondtions;
                    adapterList = customerCcondtions;
                    adapter.setNewData(customerCcondtions);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppointmentLifeSearchEvent(AppointmentLifeSearchChangedEvent refreshEvent) {
        initListener();
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isFocused = false;
        // Only the search action is handled and consumed; any other action returns false and gets
        // the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = mEdtSearch.getText().toString();
            if (TextUtils.isEmpty(mEdtSearch.getText())) {
                showToast("请输入搜索内容");
            } else {
                String keyword = mEdtSearch.getText().toString();
                List<CustomerCcondition> results = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Filters the current adapter's data, so a second search narrows the previous
                    // results. contains is case-sensitive; for example, "Li" matches both "Wang
                    // Li" and "Li Na".
                    if (adapter.getData().get(i).getName().contains(keyword)) {
                        results.add(adapter.getData().get(i));
                    }
                }
                searchResults = results;
                // Replaces the adapter field, so later text changes and the clear button act on
                // this new adapter. Its tap handler does not update adapterList, so choices made
                // here reach submit through searchResults.
                adapter = new CustomerSearchAdapter();
                adapter.setNewData(results);
                mRvCommissionSearch.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CustomerCcondition customerCcondtion = (CustomerCcondition) adapter.getData().get(position);
                        if (type.equals("appointmentSelect")) {
                            Intent intent = new Intent();
                            intent.putExtra("name", customerCcondtion.getName());
                            intent.putExtra("staffId", customerCcondtion.getId() + "");
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            CommissionSearchActivity.this.adapter.toggleChoosed(position);
                        }
                    }
                });
            }
            isFocused = true;
        }
        return isFocused;
    }
}
