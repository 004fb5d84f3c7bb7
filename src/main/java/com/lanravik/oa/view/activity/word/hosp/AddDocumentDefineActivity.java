/*
 * Shows each document field with an editable value, writes edits back into the beans, and on save
 * sends all name/value pairs as JSON to create the medical document PDF. The field list, the
 * document bean and the treatment status id all come from the starting Intent in initView;
 * initData then hands the list to the adapter, whose text watchers update each bean's real value
 * as the user types. On a successful reply it opens DocumentDetailActivity for the returned
 * document and posts KindHolder(1) on EventBus; this screen itself does not finish.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.KindHolder;
import com.lanravik.oa.model.word.AddDocumentDefineBean;
import com.lanravik.oa.model.word.DocumentDefineBean;
import com.lanravik.oa.model.word.MedicalDocumentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新增文书（自定义病历）  在诊疗状态下添加
 */
public class AddDocumentDefineActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;

    /**
     * Field list from the Intent, handed to the adapter in initData.
     */
    private ArrayList<DocumentDefineBean> documentList;
    private BaseQuickAdapter adapter;

    /**
     * Intent keys shared by start and initView; the list travels as Serializable and the document
     * bean as Parcelable.
     */
    private static final String EXTRA_DATA = "PARAM_DATA";
    private static final String EXTRA_DOCUMENT_BEAN = "PARAM_DOCUMENT_BEAN";
    private static final String EXTRA_TREATMENT_STATUS_ID = "PARAM_TREATMENT_STATUS_ID";

    private MedicalDocumentBean documentBean;
    private String treatmentStatusId;

    /**
     * Starts without a result; callers hear of a save only through the EventBus post.
     */
    public static void start(Activity activity, ArrayList<DocumentDefineBean> documentList, MedicalDocumentBean bean, String treatmentStatusId) {
        Intent intent = new Intent(activity, AddDocumentDefineActivity.class);
        intent.putExtra(EXTRA_DATA, documentList);
        intent.putExtra(EXTRA_DOCUMENT_BEAN, bean);
        intent.putExtra(EXTRA_TREATMENT_STATUS_ID, treatmentStatusId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_document_define;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        tvTitleName.setText("编辑文档内容");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(params);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // Unchecked cast; the extra must be the ArrayList put by start.
        documentList = (ArrayList<DocumentDefineBean>) getIntent().getSerializableExtra(EXTRA_DATA);

        documentBean = getIntent().getParcelableExtra(EXTRA_DOCUMENT_BEAN);
        treatmentStatusId = getIntent().getStringExtra(EXTRA_TREATMENT_STATUS_ID);
    }

    @Override
    public void initData() {
        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<DocumentDefineBean, BaseViewHolder>(R.layout.recycler_document_define) {

            @Override
            protected void convert(BaseViewHolder helper, final DocumentDefineBean bean) {
                helper.setText(R.id.tv_name, bean.getDetailName());
                EditText editText = (EditText) helper.getView(R.id.et_value);
                // Recycled rows keep their EditText and its last watcher in the tag. The old
                // watcher is removed before setText so that filling the row does not write this
                // value into the previous row's bean. The new watcher is stored for the next
                // rebind.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                editText.setText(bean.getRealValue());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Stores the text after every change, so saving reads the beans instead of
                        // the views.
                        bean.setRealValue(editable.toString());
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);
            }
        };
        mRvItems.setAdapter(adapter);
        adapter.setNewData(documentList);
    }


    @OnClick({R.id.iv_back, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                saveDocument();
                break;
        }
    }

    /**
     * Every parameter except secret is put before signing; detailDefind carries the JSON array of
     * fields.
     */
    private void saveDocument() {
        HashMap<String, String> params = SignUtils.createParams();
        // documentBean must have been supplied through start; its id and model fields identify the
        // document being filled in.
        params.put("id", documentBean.getId());
        params.put("medicalDocumentModelId", String.valueOf(documentBean.getMedicalDocumentModelId()));
        params.put("medicalDocumentType", String.valueOf(documentBean.getMedicalDocumentType()));
        params.put("treatmentStatusId", treatmentStatusId);
        params.put("detailDefind", buildDetailJson());
        params.put("secret", SignUtils.sign(params));
        session.createMedicalDocPdf(params).compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<MedicalDocumentBean>(activity) {
                    @Override
                    public void onNext(MedicalDocumentBean bean) {
                        setDocument(bean);
                    }

                    public void setDocument(MedicalDocumentBean medicalDocumentBean) {
                        // Opens the created document's detail page, then posts a KindHolder with
                        // value 1 to EventBus subscribers.
                        DocumentDetailActivity.start(activity, medicalDocumentBean);
                        EventBus.getDefault().post(new KindHolder(1));
                    }
                });
    }

    /**
     * Serialises each row as an AddDocumentDefineBean holding the name and the current value, in
     * list order; e.g. two rows give a two-element JSON array.
     */
    private String buildDetailJson() {
        ArrayList<AddDocumentDefineBean> resultList = new ArrayList<>();
        List<DocumentDefineBean> list = adapter.getData();
        if (list != null || list.size() != 0) {
            for (DocumentDefineBean defineBean : list) {
                resultList.add(new AddDocumentDefineBean(defineBean.getDetailName(), defineBean.getRealValue()));
            }
        }
        // Gson writes the list as a JSON array, e.g. [] when there are no rows.
        Gson gson = new Gson();
        return gson.toJson(resultList);
    }


}
