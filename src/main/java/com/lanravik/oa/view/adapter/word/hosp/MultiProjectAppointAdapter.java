/*
 * Keeps a list of appointment rows, each picking a project and then a doctor for the customer set
 * through setCustomerId. A project click records clickedPosition and opens the project picker with
 * the row's holder as listener. onProjectSelected writes the choice into the bean at
 * clickedPosition and calls loadDoctors, whose response fills that bean's doctor list and preset
 * doctor. A doctor click either opens the options picker at once or, for appeal rows with nothing
 * loaded yet, loads doctors first. The last row carries an add button and every other row a delete
 * button.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.oa.R;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.word.AppointmentDocBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.MultiProjectAppointBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.ProjectSelectFragment;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;

import java.util.HashMap;
import java.util.List;

public class MultiProjectAppointAdapter extends BaseQuickAdapter<MultiProjectAppointBean, MultiProjectAppointAdapter.ProjectViewHolder> {

    private BaseActivity mActivity;
    private String customerId;
    /**
     * Row of the latest project click. onProjectSelected and the doctor response read it when no
     * picker is opened, so it must be set before the project picker returns.
     */
    private int clickedPosition;

    public MultiProjectAppointAdapter(BaseActivity mActivity) {
        super(R.layout.recycler_add_project_appoint);
        this.mActivity = mActivity;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    protected void convert(ProjectViewHolder holder, final MultiProjectAppointBean bean) {
        // Listeners capture the position as of this bind and use it for later clicks.
        final int position = holder.getAdapterPosition();
        holder.getView(R.id.v_project).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedPosition = position;
                // The category item is cleared first, so the call below always passes null for it.
                bean.setmProjectCategoryItem(null);
                MultiSelectLauncher.showProjectFragment(System.currentTimeMillis() + "", bean.getmProjectCategoryItem(), holder, mActivity.getSupportFragmentManager());
                bean.setFirstProject(false);
            }
        });

        holder.getView(R.id.v_doctor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Doctors cannot be picked before a project is chosen. If doctors were already
                // loaded, the picker opens on them; otherwise an appeal row first fetches them
                // using its appeal object id.
                if (TextUtils.isEmpty(holder.mTvProject.getText())) {
                    AppUtils.showToast("请先选择项目");
                } else if (bean.ismHaveSetDoctor()) {
                    showDoctorPicker(bean, position);
                } else {
                    //申诉过来的，要先进行请求医生
                    if (TextUtils.equals(bean.getAppealType(), "1")) {
                        holder.loadDoctors(bean, true, position);
                    } else {
                        showDoctorPicker(bean, position);
                    }
                }
            }
        });
        holder.getView(R.id.v_add_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last row the button adds a row. With two rows, tapping row 1 appends row
                // 2 and rebinds row 1 so its icon turns into delete. Tapping any other row removes
                // it.
                if (position == getData().size() - 1) {
                    addData(new MultiProjectAppointBean());
                    notifyItemChanged(position);
                } else {
                    remove(position);
                }
            }
        });

        holder.setText(R.id.tv_content, bean.getProjectShowValue());
        holder.setText(R.id.tv_department, bean.getSectionName());
        // With no chosen doctor the text is emptied rather than left with a recycled name.
        holder.setText(R.id.tv_doctor, bean.getmChoosedDoctor() == null ? "" : bean.getmChoosedDoctor()
                .getDoctorName());

        if (position == getData().size() - 1) {
            holder.setImageResource(R.id.iv_add_delete, R.mipmap.ic_add_expense);
            holder.setText(R.id.tv_add_project, "增加预约项目");
            holder.setTextColor(R.id.tv_add_project, mActivity.getResources()
                    .getColor(R.color.green));
        } else {
            holder.setImageResource(R.id.iv_add_delete, R.mipmap.ic_delete_img);
            holder.setText(R.id.tv_add_project, "删除");
            holder.setTextColor(R.id.tv_add_project, mActivity.getResources()
                    .getColor(R.color.red_submit));
        }
    }

    /**
     * Reached both from a click and after a fetch. A null or empty doctor list shows a toast
     * instead of a picker.
     */
    private void showDoctorPicker(MultiProjectAppointBean bean, int position) {
        if (bean.getmDoctors() == null || bean.getmDoctors().size() == 0) {
            AppUtils.showToast("该项目下没有医生");
            return;
        }
        buildDoctorPicker(bean.getmDoctors(), bean, position)
                .show();
    }

    /**
     * Row holder that is also the project picker's listener; selections are written to the bean at
     * clickedPosition.
     */
    public class ProjectViewHolder extends BaseViewHolder implements ProjectSelectFragment.ProjectSelectListener {
        @BindView(R.id.tv_content)
        TextView mTvProject;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onProjectSelected(String showText, MasterCodeBean.MasterItem valueAndAllInfo, MasterCodeBean.MasterItem value) {
            MultiProjectAppointBean showBean = getData().get(clickedPosition);
            mTvProject.setText(showText);
            showBean.setProjectShowValue(showText);
            showBean.setmProjectItem(value);
            showBean.setmProjectCategoryItem(valueAndAllInfo);
            // With a project chosen, its name and section id fill the row and doctors are fetched
            // by the project item's id. A null value resets the section to -1 and drops the
            // doctors and the chosen doctor, so the next doctor click finds no loaded list and
            // only shows a toast.
            if (value != null) {
                showBean.setSectionName(value.getName());
                showBean.setmSectionId(value.getSectionId());

                loadDoctors(showBean, false, -1);
            } else {
                showBean.setSectionName(null);
                showBean.setmSectionId(-1);
                showBean.setmDoctors(null);
                showBean.setmHaveSetDoctor(false);
                showBean.setmChoosedDoctor(null);
                notifyItemChanged(clickedPosition);
            }
        }

        private void loadDoctors(MultiProjectAppointBean projectBean, final boolean fetchDocSelect, final int position) {
            HashMap<String, String> params = SignUtils.createParams();
            params.put("organId", AppUtils.getOrganId2());
            params.put("customerId", customerId);
            // fetchDocSelect decides which id is sent: the appeal object id for appeal rows,
            // otherwise the id of the chosen project item.
            params.put("projectId", fetchDocSelect ? projectBean.getAppealObjectId() : String.valueOf(projectBean.getmProjectItem()
                    .getId()));
            // secret is signed after every other parameter is in place.
            params.put("secret", SignUtils.sign(params));
            RetrofitClient.getApi()
                    .getDoctorByProject(params)
                    .compose(new SimpleTransformer<>())
                    .subscribe(new DefaultObserver<AppointmentDocBean>(mActivity) {
                        @Override
                        public void onNext(AppointmentDocBean result) {
                            onDoctorsLoaded(result);
                        }

                        public void onDoctorsLoaded(AppointmentDocBean response) {
                            // The fetched list is stored and marked as loaded. A doctorId in the
                            // response preselects that doctor, and an empty doctorId clears any
                            // earlier choice.
                            projectBean.setmDoctors(response.getList());
                            projectBean.setmHaveSetDoctor(true);
                            if (!TextUtils.isEmpty(response.getDoctorId())) {
                                projectBean.setmChoosedDoctor(new AppointmentDocBean.DoctorBean(response.getDoctorId(), response.getDoctorName()));
                            } else {
                                projectBean.setmChoosedDoctor(null);
                            }
                            projectBean.setDoctorName(response.getDoctorName());
                            // Refreshes the row at position when the picker opens, else the row at clickedPosition.
                            notifyItemChanged(fetchDocSelect ? position : clickedPosition);
                            // Only the appeal path opens the picker after loading; a project
                            // selection just refreshes the row.
                            if (fetchDocSelect) {
                                showDoctorPicker(projectBean, position);
                            }
                        }
                    });
        }
    }

    /**
     * Builds a picker over the given doctors. The raw list is expected to hold
     * AppointmentDocBean.DoctorBean items, because the first option index is read back from it and
     * cast.
     */
    public com.bigkoo.pickerview.view.OptionsPickerView buildDoctorPicker(final List doctors, final MultiProjectAppointBean projectBean, final int
            position) {
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mActivity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                AppointmentDocBean.DoctorBean item = ((AppointmentDocBean.DoctorBean) doctors.get(options1));
                projectBean.setmChoosedDoctor(item);
                // Refreshes the row captured when the picker was built, so its doctor text shows
                // the selection.
                notifyItemChanged(position);
            }
        }).setSubmitColor(mActivity.getResources()
                .getColor(R.color.text_green))
                .setCancelColor(mActivity.getResources()
                        .getColor(R.color.text_green))
                .setLineSpacingMultiplier(2.5f)
                .build();
        pvOptions.setPicker(doctors);
        return pvOptions;
    }
}
