/*
 * Asks how many units of a chosen item inside a set card to exchange. It passes that number to
 * ChangeProjectActivity together with the commodity list, count map and positions it was started
 * with. onTextChanged caps entry at the item's available number, and the number must be positive
 * before submit. When the next screen returns RESULT_OK, its list and count map are copied into
 * this screen's result and the screen closes, so the original caller receives them under
 * RESULT_LIST and RESULT_MAP.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.et_change_number)
    EditText mEtChangeNumber;

    /**
     * Commodity list from the caller; the entry at groupPos is a LifeSetCardBean whose children
     * hold the per-item limits.
     */
    private ArrayList<BaseLifeCommodityListBean> commodities;
    /**
     * Count map handed on to the next screen as it was received.
     */
    private HashMap<Integer,Integer> commodityCounts;
    private int groupPos;
    private int childPos;
    public final static String EXTRA_LIST = "PARAM_LIST";
    public final static String EXTRA_MAP = "PARAM_MAP";
    public final static String EXTRA_POS = "PARAM_POS";
    public final static String EXTRA_CHANGE_POS = "PARAM_CHANGE_POS";
    public final static String RESULT_LIST = "RESULT_LIST";
    public final static String RESULT_MAP = "RESULT_MAP";
    /**
     * Launches with request code 101; groupPos selects the set card and childPos the item within
     * it.
     */
    public static void start(BaseActivity activity,
                             ArrayList<BaseLifeCommodityListBean> children
                            ,HashMap<Integer,Integer> countMap
                             ,int groupPos,int childPos){
        Intent intent = new Intent(activity,ChangeActivity.class);
        intent.putExtra(EXTRA_LIST,children);
        intent.putExtra(EXTRA_MAP,countMap);
        intent.putExtra(EXTRA_POS,groupPos);
        intent.putExtra(EXTRA_CHANGE_POS,childPos);
        activity.startActivityForResult(intent,101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_change;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        mTvTitleName.setText("调换");
        mTvRightButton.setText("确定");
        mTvRightButton.setTextColor(getResources().getColor(R.color.edt_bg));
        showViews(mIvBack,mTvRightButton);
        commodities = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        // The unchecked cast relies on the caller having put a HashMap under EXTRA_MAP.
        commodityCounts = (HashMap<Integer, Integer>) getIntent().getSerializableExtra(EXTRA_MAP);
        // Missing positions default to 0, the first card and its first item.
        groupPos = getIntent().getIntExtra(EXTRA_POS,0);
        childPos = getIntent().getIntExtra(EXTRA_CHANGE_POS,0);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_button:
                if (!validateNumber())
                    return;
                submit();
                break;
        }
    }

    private boolean validateNumber() {
        String content = mEtChangeNumber.getText().toString();
        // Empty input or a value of 0 or less is rejected with a toast, and the input stays as
        // typed.
        if (TextUtils.isEmpty(content) || Integer.parseInt(content) <= 0) {
            showToast("请输入大于0的数量");
            return false;
        }
        return true;
    }

    private void submit(){
        // Parses the text that validateNumber has just accepted.
        int number = Integer.parseInt(mEtChangeNumber.getText().toString());
        ChangeProjectActivity.start(activity,
                commodities,
                commodityCounts,
                groupPos,
                childPos,
                number);
    }

    /**
     * 是取消内部监听
     */
    public boolean suppressTextChange = false;

    /**
     * Caps the typed number at the item's available number. For example, with a limit of 5, typing
     * 8 replaces the text with "5". setText fires this callback again, and suppressTextChange
     * makes that nested call only clear the flag.
     */
    @OnTextChanged(value = R.id.et_change_number, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (suppressTextChange) {
            suppressTextChange = false;
        } else {
            if (!TextUtils.isEmpty(s.toString())) {
                LifeSetCardBean setCardBean = (LifeSetCardBean) commodities.get(groupPos);
                int maxNum = setCardBean.getChildren().get(childPos).getNumber();
                // Only values above the limit are changed; 0 or smaller values are left for
                // validateNumber to reject.
                if(Integer.parseInt(s.toString())>maxNum){
                    //设置输入框内容为最大值
                    suppressTextChange = true;
                    mEtChangeNumber.setText(""+setCardBean.getChildren().get(childPos).getNumber());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is forwarded regardless of request code; a canceled result keeps this
        // screen open so the number can be changed.
        if(resultCode == RESULT_OK){
            ArrayList<BaseLifeCommodityListBean> children = data.getParcelableArrayListExtra(RESULT_LIST);
            HashMap<Integer,Integer> countMap = (HashMap<Integer, Integer>) data.getSerializableExtra(RESULT_MAP);
            Intent intent = new Intent();
            intent.putExtra(RESULT_LIST,children);
            intent.putExtra(RESULT_MAP,countMap);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
