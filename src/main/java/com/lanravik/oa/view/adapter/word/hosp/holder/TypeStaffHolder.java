/*
 * Draws a row for picking a staff member for a filter entry. bind edits the entry at position-1
 * and shows its value, or the placeholder when that value is empty. The first click fetches the
 * organization's staff contacts and then opens a picker. Later clicks reuse the loaded list and a
 * picker built once. A selection writes the staff name as show value and the staff id as real
 * value onto that entry, and sets the name on the clicked text view.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.ContactsBean;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeStaffHolder extends FilterBaseHolder {
    private BaseActivity activity;
    @BindView(R.id.tv_conselor)
    TextView mTvStaff;
    /**
     * Built lazily on the first getStaffPicker call and reused afterwards; its names are fixed
     * from staffList at that time.
     */
    private OptionsPickerView staffPicker;
    private List<ContactsBean> staffList;
    private ArrayList<HospFilterBean> filterList;
    private HospFilterBean currentFilter;


    public TypeStaffHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
    }

    @Override
    public void bind(ArrayList<HospFilterBean> filterBeen, int position) {

        filterList = filterBeen;
        // The edited entry is the one before this row. For example, position 7 edits index 6.
        currentFilter = filterList.get(position - 1);
        mTvStaff.setText(TextUtils.isEmpty(currentFilter.getShowValue()) ? "请选择" : currentFilter.getShowValue());

        mTvStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty list triggers a fetch, and the picker opens once the data
                // arrives. An empty reply leaves staffList empty, so the next click fetches again.
                if (staffList == null || staffList.size() == 0) {
                    loadStaff();
                    return;
                }

                getStaffPicker().show(mTvStaff);
            }
        });
    }


    public void loadStaff() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("organId", AppUtils.getOrganId2());
        // secret is signed over the params present at this point, so it is put last.
        params.put("secret", SignUtils.sign(params));

        activity.session.listStaffContacts(params)
                .compose(new ListTransformer<ContactsBean>())
                .subscribe(new DefaultObserver<ArrayList<ContactsBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ContactsBean> t) {
                        handleStaffList(t);
                    }

                    public void handleStaffList(ArrayList<ContactsBean> data) {
                        staffList = data;
                        getStaffPicker().show(mTvStaff);
                    }

                });

    }

    /**
     * Requires staffList to be non-null on the first call, because the names are read from it only
     * when the picker is built.
     */
    public OptionsPickerView getStaffPicker() {
        if (staffPicker == null) {
            List<String> names = new ArrayList<>();
            for (ContactsBean worker : staffList) {
                names.add(worker.getStaffName());
            }

            staffPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String s = names.get(options1);
                    TextView textView = (TextView) v;
                    textView.setText(s);
                    // The show value is set before the id lookup, so it changes even when no id is
                    // found.
                    currentFilter.setShowValue(s);
                    String realValue = "";
                    // Looks up the id by name, and the first match wins. If nothing matches,
                    // realValue stays "".
                    for (ContactsBean worker : staffList) {
                        if (TextUtils.equals(worker.getStaffName(), s)) {
                            realValue = worker.getStaffId();
                            break;
                        }
                    }

                    currentFilter.setRealValue(realValue);

                }
            }).setSubmitColor(activity.getResources().getColor(R.color.text_green))
                    .setCancelColor(activity.getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f).build();

            staffPicker.setPicker(names);
        }

        return staffPicker;
    }
}
