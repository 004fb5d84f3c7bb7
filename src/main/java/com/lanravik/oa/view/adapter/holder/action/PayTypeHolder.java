/*
 * Drives a payment-method list: it loads the available pay types from the server dictionary, shows
 * them as selectable rows, tracks which are chosen and answers the caller's questions about that
 * choice. Every constructor installs the list and its tap handling first; loadPayTypes then fills
 * it with a header row at index 0 and, outside mode 101, a balance row at index 1. The balance and
 * the amount due (total) decide how hasInvalidSelection treats a chosen balance row, and
 * onBalanceChanged updates the balance and clears choices when it drops to total or below.
 * getSelectedCodes turns the chosen rows into codes to submit.
 */
package com.lanravik.oa.view.adapter.holder.action;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.model.life.LifePayMultiBean;
import com.lanravik.oa.model.word.MasterCodeBeanLife;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.life.LifePayMethodAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayTypeHolder {
    /**
     * Mode used when none is given; mode 101 routes taps through selectOnly, every other mode
     * through toggleChoice.
     */
    public static final int DEFAULT_TYPE = 1;
    private double balance;
    private double total;

    private double currentBalance;
    private double addedValue;

    private LifePayMethodAdapter payAdapter;
    private Activity activity;
    private int mode;

    public PayTypeHolder(RecyclerView recyclerView, Activity activity, double balance, double total) {
        this(recyclerView, activity, balance, total, DEFAULT_TYPE);
    }

    public PayTypeHolder(RecyclerView recyclerView, Activity activity, double balance, double total, int mode) {
        setupList(recyclerView, activity);
        this.activity = activity;
        this.balance = balance;
        this.total = total;
        this.mode = mode;
    }

    /**
     * The amount due here is the sum of the two balance parts, e.g. 30 current plus 20 added gives
     * a total of 50; the parts are also kept for the balance row's label.
     */
    public PayTypeHolder(RecyclerView recyclerView, Activity activity, double balance, double currentBalance, double addedValue, int mode) {
        setupList(recyclerView, activity);
        this.activity = activity;
        this.balance = balance;
        this.total = currentBalance + addedValue;
        this.currentBalance = currentBalance;
        this.addedValue = addedValue;
        this.mode = mode;
    }

    /**
     * Leaves balance, total and the balance parts at 0 and mode at 0, so taps go through
     * toggleChoice.
     */
    public PayTypeHolder(RecyclerView recyclerView, Activity activity) {
        setupList(recyclerView, activity);
        this.activity = activity;
        //不关心余额大小
    }

    /**
     * 配置设置列表
     */
    public void setupList(RecyclerView recyclerView, Activity activity) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        payAdapter = new LifePayMethodAdapter();
        recyclerView.setAdapter(payAdapter);
        payAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_choosed:
                        // mode is read at tap time, so it already holds the value the constructors
                        // assign after setupList returns.
                        if (mode == 101) {
                            selectOnly(baseQuickAdapter, view, position);
                        } else {
                            toggleChoice(baseQuickAdapter, view, position);
                        }
                        break;
                }
            }
        });
    }

    private void selectOnly(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        //单选
        List<LifePayMultiBean> data = baseQuickAdapter.getData();
        for (int i1 = 0; i1 < data.size(); i1++) {
            // The tapped row flips its own choice and every other row is cleared, so at most one
            // row stays chosen; tapping the chosen row again leaves none chosen.
            data.get(i1).setChoosed(position == i1 ? !data.get(i1).isChoosed() : false);
        }
        payAdapter.notifyDataSetChanged();
    }

    private void toggleChoice(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List<LifePayMultiBean> data = baseQuickAdapter.getData();
        for (int i1 = 0; i1 < data.size(); i1++) {
            // Same rule as selectOnly: the tapped row flips and all others are cleared.
            data.get(i1).setChoosed(position == i1 ? !data.get(i1).isChoosed() : false);
        }
        payAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void onBalanceChanged(double changed) {
        //如果本来不可用，但是可用的时候
        boolean changedAvailable = isLessOrEqual(changed, total);
        // Both checks use total and run before balance is overwritten, so they describe the old
        // and the new balance.
        boolean currentAvailable = isLessOrEqual(balance, total);
        balance = changed;
        //都可用，或者本来可用，现在要禁用
        if (!(currentAvailable == false && changedAvailable == true)) {
            return;
        }
        //取消第三项起的所有选择
        List<LifePayMultiBean> data = payAdapter.getData();
        if (data == null || data.size() < 3) return;
        // Index 1 is where loadPayTypes puts the balance row; only when it is chosen are rows from
        // index 2 on unchosen, each redrawn individually.
        if(data.get(1).isChoosed()){
            for(int i = 2;i < data.size() ; i++){
                data.get(i).setChoosed(false);
                payAdapter.notifyItemChanged(i);
            }
        }

    }

    /**
     * a <= b
     */
    public boolean isLessOrEqual(double a, double b) {
        // Each double becomes its exact BigDecimal value before comparing, so equal doubles give 0
        // and count as less-or-equal.
        int compare = new BigDecimal(a).compareTo(new BigDecimal(b));
        return compare <= 0;
    }

    /**
     * 选中了非余额的方式，或选中余额且 balance 不大于 total 时返回 true
     */
    public boolean hasInvalidSelection() {
        List<LifePayMultiBean> data = payAdapter.getData();
        for (LifePayMultiBean lifePayMultiBean : data) {
            // Returns true at the first chosen row that is either not a balance row or a balance
            // row while balance is at most total; false only when nothing is chosen or every
            // chosen row is a balance row with balance above total.
            if (!lifePayMultiBean.isChoosed()) continue;
            if (!TextUtils.isEmpty(lifePayMultiBean.getDetailName()) && lifePayMultiBean.getDetailName().contains("余额")) {
                if (isLessOrEqual(balance, total)) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public void loadPayTypes() {
        // The header row (type 101) is added at index 0 before the request starts, so the pay
        // types loaded later always land after it.
        payAdapter.getData().add(new LifePayMultiBean(101));
        HashMap<String, String> map = SignUtils.createParams();
        map.put("organId", AppUtils.getOrganId2());
        map.put("masterCode", "pay_type");
        map.put("secret", SignUtils.sign(map));

        RetrofitClient.getApi().getDictList(map).compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object data) {
                        addPayTypes((ArrayList<MasterCodeBeanLife>) data);
                    }

                    public void addPayTypes(ArrayList<MasterCodeBeanLife> data) {
                        // The balance option is appended locally to the server's list with code 1,
                        // so the same loop handles it as the fetched types.
                        data.add(new MasterCodeBeanLife("1", "余额"));

                        for (MasterCodeBeanLife payType : data) {
                            // In mode 101 the balance option is dropped, so index 1 holds the
                            // first fetched type instead.
                            if(mode == 101 && TextUtils.equals(payType.getDetailName(),"余额")){
                                continue;
                            }
                            LifePayMultiBean lifePayMultiBean = new LifePayMultiBean(payType);
                            lifePayMultiBean.setType(102);
                            if(TextUtils.equals(payType.getDetailName(),"余额")){
                                // The balance row goes to index 1, right after the header, even
                                // though it comes last in the loop; the fetched types keep their
                                // server order after it.
                                payAdapter.getData().add(1, lifePayMultiBean);
                                // The label is changed before notifyDataSetChanged, so the row
                                // draws with the extended text; currentBalance and addedValue are
                                // 0 unless the six-argument constructor set them.
                                lifePayMultiBean.setDetailName("余额" + "（当前余额" + currentBalance +"， 增值金" + addedValue +"）");
                            }else{
                                payAdapter.getData().add(lifePayMultiBean);
                            }
                        }
                        payAdapter.notifyDataSetChanged();
                    }
                });
    }

    public String getSelectedCodes(){
        String codes = "";
        for(LifePayMultiBean lifePayMultiBean :payAdapter.getData()){
            if(lifePayMultiBean.isChoosed()){
                // Chosen rows' codes are joined with commas in list order, e.g. chosen codes 1 and
                // 3 give "1,3"; with nothing chosen the result is an empty string.
                if(TextUtils.isEmpty(codes)){
                    codes += lifePayMultiBean.getDetailCode();
                }else {
                    codes += "," + lifePayMultiBean.getDetailCode();
                }
            }
        }
        return codes;
    }
}
