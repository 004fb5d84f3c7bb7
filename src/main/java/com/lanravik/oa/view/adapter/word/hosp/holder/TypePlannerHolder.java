/*
 * Drives one filter row whose value is a staff member chosen from a fetched list shown in a wheel
 * picker. bind points the holder at the filter for its position and shows its display text. A tap
 * fetches staff when none are held and otherwise opens the picker. Each fetch replaces the staff
 * list and drops the cached picker, so the picker shown after a fetch lists the fresh names. A
 * pick writes the name as the display value and the matching staff id as the real value.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.HospFilterBean;
import com.lanravik.oa.model.word.StaffConditionBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypePlannerHolder extends FilterBaseHolder {

    @BindView(R.id.tv_conselor)
    TextView mTvConselor;

    /*filter*/
    private ArrayList<HospFilterBean> filterList;
    /*对应当前卡槽filter*/
    private HospFilterBean currentFilter;

    private OptionsPickerView pickerView;

    /**
     * Null or empty means the next tap fetches.
     */
    private List<StaffConditionBean> staffList;

    private BaseActivity activity;

    public TypePlannerHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
    }

    @Override
    public void bind(ArrayList<HospFilterBean> filterList, int position) {
        this.filterList = filterList;
        // Position 1 maps to index 0; position 0 must never reach this holder.
        currentFilter = filterList.get(position - 1);

        // An empty or null display value falls back to placeholder text.
        mTvConselor.setText(TextUtils.isEmpty(currentFilter.getShowValue()) ? "请选择" : currentFilter.getShowValue());

        mTvConselor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a fetch the picker opens from onNext, not from here.
                if (staffList == null || staffList.size() == 0) {
                    loadStaffList();
                } else {
                    buildPicker().show(mTvConselor);
                }
            }
        });

    }

    /**
     * Queries staff through queryStaffByCondition with the organ id and a fixed post name. Nothing
     * is stored or shown until onNext delivers the list.
     */
    public void loadStaffList() {
        HashMap<String, String> paramsMap = SignUtils.createParams();
        paramsMap.put("organId", AppUtils.getOrganId2());
        paramsMap.put("postName", "咨询师");
        // sign is called once organId and postName are in the map, and its result is added as
        // secret.
        paramsMap.put("secret",SignUtils.sign(paramsMap));
        activity.session.queryStaffByCondition(paramsMap)
                .compose(new ListTransformer<StaffConditionBean>())
                .subscribe(new DefaultObserver<ArrayList<StaffConditionBean>>(activity) {

                    @Override
                    public void onNext(ArrayList<StaffConditionBean> value) {
                        setStaffList(value);
                    }

                    public void setStaffList(ArrayList<StaffConditionBean> staffList) {
                        // The parameter shadows the outer field, hence the qualified name.
                        TypePlannerHolder.this.staffList = staffList;
                        // Dropping the picker makes buildPicker rebuild it from the list just
                        // stored.
                        TypePlannerHolder.this.pickerView = null;
                        TypePlannerHolder.this.buildPicker().show(mTvConselor);
                    }
                });
    }


    /**
     * Cached, and rebuilt after each staff load. The names are captured at build, and the first call needs
     * staffList to be non-null.
     */
    public OptionsPickerView buildPicker() {
        if (pickerView == null) {
            // The names are copied here, so the picker keeps them even if staffList changes later.
            List<String> names = new ArrayList<>();

            for (StaffConditionBean bean : staffList) {
                names.add(bean.getStaffName());
            }

            pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes names, which follow staffList order at build time; v is the
                    // view that was passed to show().
                    String name = names.get(options1);

                    ((TextView) v).setText(name);

                    // currentFilter is read at pick time, so the picker writes to whichever filter
                    // the holder is bound to now.
                    currentFilter.setShowValue(name);

                    // Looks the id up by name: the first match wins, and -1 is stored if none
                    // matches. Example: staff [id 3 'A', id 5 'B'], pick index 0 → display 'A',
                    // real value '3'.
                    int id = -1;
                    for (StaffConditionBean bean : staffList) {
                        if (TextUtils.equals(bean.getStaffName(), name)) {
                            id = bean.getId();
                            break;
                        }
                    }
                    currentFilter.setRealValue(String.valueOf(id));

                }
            })
                    .setSubmitColor(activity.getResources().getColor(R.color.text_green))
                    .setCancelColor(activity.getResources().getColor(R.color.text_green))
                    .setLineSpacingMultiplier(2.5f)
                    .build();

            // Only one wheel is filled.
            pickerView.setPicker(names);
        }
        return pickerView;
    }


}
