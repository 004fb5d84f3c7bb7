/*
 * Shows a medical record form as one RecyclerView. Type 1 beans get the header layout, and every
 * other type gets an editable item layout. Item rows write what is typed straight into their
 * CaseItemBean, so the caller reads the form back through getItems. Taps on an item's choose
 * button and on the header's operation-time and template fields all go to one
 * OnItemChildClickListener with the bean's current index. The listener must be set before rows are
 * bound, because holders attach click handlers only if it exists at bind time.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.lanravik.oa.R;
import com.lanravik.oa.model.newword.MedicalRecordBean;
import com.lanravik.oa.model.word.CaseItemBean;
import com.lanravik.oa.view.activity.word.hosp.CreateCaseActivity;
import com.lanravik.oa.view.adapter.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A header row (type 1) followed by item rows. mode is handed to each holder when it is created.
 * In TYPE_ADD mode rows show the choose button and the adapter's section name; in other modes
 * the header shows the record's own data.
 */
public class CreateCaseAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * setItems can replace this list, even with null; getItem and getItemCount treat null or empty
     * as no rows.
     */
    private ArrayList<CaseItemBean> items = new ArrayList<>();
    private OnItemChildClickListener listener;
    private String sectionName;

    /**
     * Each holder copies mode when it is created, so changing this field later affects only
     * holders created afterwards.
     */
    public int mode;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        switch (viewType) {
            case 1:
                // The holder gets the adapter itself so it can read the listener, the section name
                // and the current list at bind and click time.
                holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_medical_template_header, parent, false),mode,this);
                break;
            default:
                holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_medical_template_item, parent, false),mode,this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseHolder) holder).bindData(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // A null bean at a position is treated as a header row (type 1).
        return getItem(position)==null? 1:getItem(position).getItemType();
    }

    public CaseItemBean getItem(int position) {
        return items == null || items.size() == 0 ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so the RecyclerView never calls
        // into them.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public static class ItemViewHolder extends BaseHolder<CaseItemBean> {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.et_content)
        EditText mEtContent;
        @BindView(R.id.tv_choose)
        TextView mTvChoose;
        CaseItemBean item;
        CreateCaseAdapterNew adapter;
        private int mode;
        public ItemViewHolder(View itemView,int mode,  CreateCaseAdapterNew adapter) {
            super(itemView);
            this.mode = mode;
            this.adapter = adapter;

        }

        @Override
        public void bindData(CaseItemBean data) {
            // item is assigned before setText below because setText fires the text watcher, which
            // writes into item; assigning first puts that value into the new bean and not the
            // previously bound one.
            item = data;
            // The listener is checked at bind time; one set later is attached only when the row is
            // rebound.
            if (adapter.getListener() != null) {
                mTvChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is looked up at click time, so it follows later inserts.
                        // indexOf returns the first equal bean, or -1 if the bean has left the
                        // list.
                        adapter.getListener().onItemChildClick(mTvChoose, adapter.getItems().indexOf(data));
                    }
                });
            }
            // A holder's mode never changes, so a recycled holder needs no reset. INVISIBLE keeps
            // the button's space, which keeps rows aligned.
            if (mode != CreateCaseActivity.TYPE_ADD) {
                mTvChoose.setVisibility(View.INVISIBLE);
            }
            mTvTitle.setText(item.getDetailName());
            mEtContent.setHint(item.getHint());
            mEtContent.setText(item.getRealValue());
            mEtContent.setTag(item);
            mEtContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (mEtContent.hasFocus()) {

                        // While the editor has focus, the parent is asked not to take the touch
                        // stream, so drags scroll the editor's text instead of the list. Returning
                        // false still lets the EditText handle the event as usual.
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                    }

                    return false;
                }
            });


        }
        @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void afterTextChanged(Editable editable) {
            // Every change, including the setText done during bindData, copies the full text into
            // the bean. That keeps the beans current for getItems.
            item.setRealValue(editable.toString());
        }
    }


    public static class HeaderViewHolder extends BaseHolder<CaseItemBean> {

        @BindView(R.id.tv_section)
        TextView mTvSection;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_case_time)
        TextView mTvCaseTime;
        @BindView(R.id.tv_ope_time)
        TextView mTvOpeTime;
        @BindView(R.id.v_case_time)
        View mVCaseTime;
        @BindView(R.id.tv_template)
        TextView mTvTemplate;
        private int mode;
        private CreateCaseAdapterNew adapter;

        public HeaderViewHolder(View itemView, int mode,  CreateCaseAdapterNew adapter) {
            super(itemView);
            this.mode = mode;
            this.adapter = adapter;
        }

        @Override
        public void bindData(CaseItemBean item) {
            if (adapter.getListener() != null) {
                mTvOpeTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.getListener().onItemChildClick(mTvOpeTime, adapter.getItems().indexOf(item));
                    }
                });
                mTvTemplate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.getListener().onItemChildClick(mTvTemplate, adapter.getItems().indexOf(item));
                    }
                });
            }
            MedicalRecordBean data = item.getData();
            // TYPE_ADD mode shows the adapter's section name and hides the case time. Other modes
            // fill the header from data when it exists and strip the drawables from the two
            // tappable fields.
            if (mode == CreateCaseActivity.TYPE_ADD) {
                // In TYPE_ADD mode the header does not read data, so data may be null here.
                mTvSection.setText(adapter.getSectionName());
                mVCaseTime.setVisibility(View.GONE);
            } else {
                if (data != null) {
                    mTvSection.setText(data.getSectionName());
                    mTvNumber.setText(data.getMedicalRecordNo());
                    mTvCaseTime.setText(data.getCreateDate());
                    mTvOpeTime.setText(data.getOperationTime());
                    mTvTemplate.setText(String.valueOf(data.getMedicalHistoryTemplateName()));
                }
                mTvOpeTime.setCompoundDrawables(null, null, null, null);
                mTvTemplate.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void setItems(ArrayList<CaseItemBean> items) {
        // setItems does not notify the RecyclerView, so the caller has to trigger a refresh after
        // replacing the list.
        this.items = items;
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }


    public OnItemChildClickListener getListener() {
        return listener;
    }

    /**
     * mode and sectionName are fixed here; sectionName may be null, because getSectionName maps
     * null to an empty string.
     */
    public CreateCaseAdapterNew(int mode,String sectionName) {
        this.mode = mode;
        this.sectionName = sectionName;
    }

    public void addItem(CaseItemBean bean) {
        getItems().add(bean);
        // The new row is the last one; with three rows, adding a bean gives four and notifies an
        // insert at index 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public ArrayList<CaseItemBean> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public void addItems(List<CaseItemBean> items) {
        getItems().addAll(items);
        // The start index is computed after the append: with two rows and three added, the size
        // becomes 5 and the range inserted is start 2, count 3.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public String getSectionName() {
        // Mapping null to an empty string keeps the header's section text from ever being set to
        // null.
        return sectionName == null ? "" : sectionName;
    }
}
