/*
 * Presents a search box above a wrapping list of earlier queries for one module, and hands the
 * chosen query back to the caller as the "searchText" result extra. Callers launch it with start,
 * which supplies the module and a page title. The module is the key under which
 * SharedPrefsListUtils stores the history, and the title picks the input hint. initView loads the
 * history into the adapter. A search action, a history tap or the back key each set RESULT_OK and
 * finish, and recentItems and the saved list are written together whenever a query is added or the
 * history is cleared.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.SharedPrefsListUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseLiseSearchActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete_recent)
    ImageView mIvdelete;
    @BindView(R.id.rv_recent_items)
    RecyclerView mRvRecentItems;
    /**
     * Intent key for the module name; its value also names the stored history list, so two callers
     * passing the same module share one history.
     */
    public final static String SEARCH_KEY_EXTRA = "SEARCH_kEY";
    private String module = "life";
    private String pageTitle = "";
    /**
     * Launches the screen for a result; the caller receives it in onActivityResult under
     * requestCode, with the query in the "searchText" extra.
     */
    public static void start(Activity activity,String module,String pageTitle,int requestCode){
        Intent intent = new Intent(activity,BaseLiseSearchActivity.class).putExtra(SEARCH_KEY_EXTRA,module).putExtra("title",pageTitle);
        activity.startActivityForResult(intent,requestCode);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_life_base_search;
    }

    @Override
    public void initView() {
        super.initView();
        module = getIntent().getStringExtra(SEARCH_KEY_EXTRA);
        pageTitle = getIntent().getStringExtra("title");
        // The hint depends on the exact title string; any other title leaves the hint from the
        // layout unchanged.
        if("价目表".equals(pageTitle)){
            mEtSearch.setHint("请输入拼音码/名称");
        }else if("消费".equals(pageTitle)){
            mEtSearch.setHint("请输入拼音码/名称");
        }else if("还款".equals(pageTitle)){
            mEtSearch.setHint("请输入订单编号/名称");
        }else if("退款".equals(pageTitle)){
            mEtSearch.setHint("请输入订单编号/名称");
        }else if("项目划卡".equals(pageTitle)){
            mEtSearch.setHint("请输入项目名称");
        }
        // Flexbox with wrapping lays history entries out as chips that flow left to right onto new
        // rows.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mRvRecentItems.setLayoutManager(flexboxLayoutManager);
        adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.recycler_flex_item,null){
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item,item);

            }
        };
        // Tapping a history entry returns that text as the query without adding it to the history
        // again.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("searchText",adapter.getData().get(position).toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mRvRecentItems.setAdapter(adapter);
        recentItems = new ArrayList<>();

        recentItems = SharedPrefsListUtils.loadStringList(this,module);
        // History is shown only when the loaded list has entries and its first entry is non-null;
        // otherwise the list is emptied so the adapter starts blank.
        if(recentItems.size()>0 && recentItems!=null && recentItems.get(0)!=null){
            adapter.setNewData(recentItems);
            adapter.notifyDataSetChanged();
        }else{
            recentItems.clear();
            adapter.setNewData(recentItems);
        }
    }
    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.iv_delete_recent, R.id.tv_cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing empties the in-memory list and writes the empty list back under module, so
            // the history is also gone on the next launch.
            case R.id.iv_delete_recent:
                recentItems.clear();
                adapter.setNewData(recentItems);
                adapter.notifyDataSetChanged();
                SharedPrefsListUtils.saveStringList(this,module,recentItems);
                break;
            // Cancel finishes without calling setResult, so the caller gets the default canceled
            // result rather than an empty query.
            case R.id.tv_cancel_search:
                finish();
                break;
        }
    }

    private List<String> recentItems;
    private BaseQuickAdapter adapter;
    /**
     * Only the IME search action is handled; returning false for other actions lets the EditText
     * process them normally.
     */
    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            // An empty box still returns RESULT_OK with "" as searchText, and nothing is saved to
            // history.
            if(TextUtils.isEmpty(mEtSearch.getText().toString())){
                Intent intent = new Intent();
                intent.putExtra("searchText","");
                setResult(RESULT_OK,intent);
                mEtSearch.setText("");
                finish();
            }else{
                // The query is appended as typed, so repeating a search adds a second identical
                // entry; the list is saved before the result is set.
                recentItems.add(v.getText().toString());
                adapter.setNewData(recentItems);
                adapter.notifyDataSetChanged();
                SharedPrefsListUtils.saveStringList(this,module,recentItems);
                Intent intent = new Intent();
                intent.putExtra("searchText",mEtSearch.getText().toString());
                setResult(RESULT_OK,intent);
                mEtSearch.setText("");
                finish();
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns RESULT_OK with an empty query, the same result as an empty search.
        if(keyCode == KeyEvent.KEYCODE_BACK){
                Intent intent = new Intent();
                intent.putExtra("searchText","");
                setResult(RESULT_OK,intent);
                mEtSearch.setText("");
                finish();
        }
        return false;
    }
}
