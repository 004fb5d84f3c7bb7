/*
 * Lists the medical documents of one category for the treatment status held by the host
 * MedicalDocActivity, and opens a document when a doctor taps its row. initArguments reads the
 * category and the doctor flag. initData wires the list and pull-to-refresh, and loadDocuments
 * sends the status id and category code and fills the adapter through ListTransformer. A doctor's
 * tap goes to openDocument, except for knowledge documents whose isSignature is not 2: these first
 * go through openDocumentDefine, which opens an editor when definitions exist. Each KindHolder
 * event reloads the list.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.KindHolder;
import com.lanravik.oa.model.word.DocumentDefineBean;
import com.lanravik.oa.model.word.MedicalDocumentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.MedicalDocumentAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 病历文书列表
 */

public class DocNormalFragment extends BaseFragment {
    /**
     * getDocumentTypeCode maps the three type values to document type codes 1, 2 and 3.
     */
    public static final String PARAMS_TYPE_KEY = "PARAMS_TYPE";
    public static final String IS_DOCTOR_KEY = "PARAMS_IS_DOCTOR";
    public static final String KNOWLEDGE_TYPE = "TYPE_KNOWLEDGE";
    public static final String REPORT_TYPE = "TYPE_REPORT";
    public static final String OTHER_TYPE = "TYPE_OTHER";
    public static final String DOCTOR_ID_KEY = "DOCTOR_ID";

    private String type = KNOWLEDGE_TYPE;
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Row taps open something only when this is true.
     */
    private boolean isDoctor;

    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;

    private MedicalDocumentAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (getArguments() != null) {
            type = (String) getArguments().get(PARAMS_TYPE_KEY);
            // The cast unboxes the flag, so whenever arguments are present the bundle must carry
            // IS_DOCTOR_KEY, or a missing value throws.
            isDoctor = (boolean) bundle.get(IS_DOCTOR_KEY);

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_doc_normal;
    }

    @Override
    public void initData() {

        mRvItems.setLayoutManager(new LinearLayoutManager(activity));
        // createAdapter must run before loadDocuments because ListTransformer is handed the
        // adapter field that createAdapter assigns.
        mRvItems.setAdapter(createAdapter());
        // Pull-to-refresh reloads the whole list; the retry callback has no action.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                loadDocuments();
            }

            @Override
            public void onRetry() {

            }
        });
        loadDocuments();


    }

    public void loadDocuments() {
        HashMap<String, String> maps = SignUtils.createParams();
        // Casts the host, so this fragment must live in MedicalDocActivity. No page fields are
        // sent with this request.
        maps.put("treatmentStatusId", ((MedicalDocActivity) activity).getStatusId());
        maps.put("medicalDocumentType", getDocumentTypeCode());
        maps.put("secret", SignUtils.sign(maps));
        session.listMedicalDocuments(maps)
                .compose(new ListTransformer(adapter, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    /**
     * KNOWLEDGE_TYPE gives "1", REPORT_TYPE "2" and OTHER_TYPE "3"; any other non-null type falls
     * through and yields "0".
     */
    private String getDocumentTypeCode() {
        int type = 0;
        switch (this.type) {
            case KNOWLEDGE_TYPE:
                type = 1;
                break;
            case REPORT_TYPE:
                type = 2;
                break;
            case OTHER_TYPE:
                type = 3;
                break;

        }

        return String.valueOf(type);

    }

    protected RecyclerView.Adapter createAdapter() {
        adapter = new MedicalDocumentAdapter(type);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the fragment's own adapter field, which is the same
                // instance the callback passes in as adapter.
                MedicalDocumentBean bean = DocNormalFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.v_container:
                        // Taps are ignored for non-doctors. For knowledge documents, isSignature 2
                        // opens directly and any other value goes through the define lookup;
                        // report and other categories always open directly.
                        if (isDoctor) {
                            if (TextUtils.equals(type, KNOWLEDGE_TYPE)) {
                                if (bean.getIsSignature() == 2) {
                                    openDocument(bean);
                                } else openDocumentDefine(bean);
                            } else {
                                openDocument(bean);
                            }
                        }
                        break;


                }

            }
        });
        return adapter;
    }


    private void openDocumentDefine(MedicalDocumentBean bean) {
        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("id", bean.getId());
        maps.put("medicalDocumentModelId", String.valueOf(bean.getMedicalDocumentModelId()));
        maps.put("medicalDocumentType", String.valueOf(bean.getMedicalDocumentType()));
        maps.put("secret", SignUtils.sign(maps));
        session.queryMedicalDocDefines(maps)
                .compose(new ListTransformer())
                .subscribe(new DefaultObserver(activity) {
                    @Override
                    public void onNext(Object bean) {
                        onDefinesLoaded((ArrayList<DocumentDefineBean>) bean);
                    }

                    public void onDefinesLoaded(ArrayList<DocumentDefineBean> datas) {
                        // Here bean is the tapped document from the enclosing method, not the
                        // response. A null or empty definition list falls back to opening it;
                        // otherwise AddDocumentDefineActivity gets the definitions, the document
                        // and the status id.
                        if (datas == null || datas.size() == 0)
                            openDocument(bean);
                        else {
                            AddDocumentDefineActivity.start(activity, datas, bean, ((MedicalDocActivity) activity).getStatusId());
                        }

                    }
                });
    }

    private void openDocument(MedicalDocumentBean bean) {
        // A type 1 document with an empty id is first sent to createMedicalDocPdf along with its
        // model, type and status id. The returned bean is what opens, and the list reloads so the
        // row reflects the change. Every other document opens as it is.
        if (bean.getMedicalDocumentType() == 1 && TextUtils.isEmpty(bean.getId())) {
            //获取文书内容
            HashMap<String, String> maps = SignUtils.createParams();
            maps.put("medicalDocumentModelId", String.valueOf(bean.getMedicalDocumentModelId()));
            maps.put("medicalDocumentType", String.valueOf(bean.getMedicalDocumentType()));
            maps.put("treatmentStatusId", ((MedicalDocActivity) activity).getStatusId());
            maps.put("secret", SignUtils.sign(maps));
            session.createMedicalDocPdf(maps)
                    .compose(new SimpleTransformer())
                    .subscribe(new DefaultObserver(activity) {
                        @Override
                        public void onNext(Object bean) {
                            onDocumentCreated((MedicalDocumentBean) bean);
                        }

                        public void onDocumentCreated(MedicalDocumentBean bean2) {
                            startDocumentDetail(bean2);
                            DocNormalFragment.this.loadDocuments();
                        }
                    });
        } else {
            startDocumentDetail(bean);
        }
    }

    private void startDocumentDetail(MedicalDocumentBean bean) {
        DocumentDetailActivity.start(activity, bean);

    }


    /**
     * DocumentDetailActivity posts KindHolder after a signature is saved, so this list picks up
     * the new signing state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAppointment(KindHolder message) {
        loadDocuments();
    }
}
