/*
 * Renders order bills as timeline cards, each with dynamically inflated product rows, approval
 * rejection reasons and role-dependent buttons. convert compares the bill's counselor id and
 * author with AppUtils.getStaffOrUserId, together with the order state, to decide which buttons
 * show and what tv_ope does. Rejection results are written back into the bean through setCanEdit,
 * which the tv_ope click handler reads later. Delete and confirm requests are signed with
 * SignUtils and, on success, only post BillChangedEvent; the adapter never changes its own data.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.event.BillChangedEvent;
import com.lanravik.oa.model.word.NewFormBillBean;
import com.lanravik.oa.model.word.PackageDetailBean;
import com.lanravik.oa.api.RetrofitClient;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.news.OpenBillConfirmRemindActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateProductActivityNew;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开单Adapter
 */
public class NewFormBillAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NewFormBillBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Used to start the edit and confirm screens, build the delete dialog and host the request
     * observers.
     */
    private Activity activity;

    /* 是否显示备注 */
    private boolean showRemark;

    public NewFormBillAdapter(Activity activity, boolean showRemark) {
        super(R.layout.recycler_bill_new_new);
        this.activity = activity;
        this.showRemark = showRemark;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, NewFormBillBean item) {

        // Captured once per bind; click handlers use it to find the bill. It also drives the
        // timeline: for three bills, position 0 gets no top divider and the green dot, and
        // position 2 gets no bottom divider.
        int adapterPosition = helper.getAdapterPosition();

        if (TextUtils.isEmpty(item.getOnlineName())) {
            helper.setGone(R.id.tv_online_order, false);
            helper.setGone(R.id.tv_online_order_name, false);
        } else {
            helper.setGone(R.id.tv_online_order, true);
            helper.setGone(R.id.tv_online_order_name, true);
            helper.setText(R.id.tv_online_order_name, item.getOnlineName());
        }

        helper.getView(R.id.tv_ope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branch order matters: the counselor-confirm case is checked first, then
                // editability, and anything else falls through to deletion. This matches the
                // button text set near the end of convert.
                if (TextUtils.equals(item.getCounselorId(), AppUtils.getStaffOrUserId()) && TextUtils.equals(item.getOrderState(), "待确认")) {
                    OpenBillConfirmRemindActivity.start(activity, String.valueOf(item.getId()));
                } else if (item.isCanEdit()) {
                    //如果是体验卡的话 点击编辑的时候直接进入体验卡编辑页面
                    int firstType = item.getDetailDTOList().get(0).getType() == 5 ? 5 : 101;
                    CreateProductActivityNew.start(activity, firstType, String.valueOf(item.getId()));
                } else {
                    showDeleteDialog(adapterPosition);
                }
            }
        });

        helper.getView(R.id.tv_doc_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(adapterPosition);
            }
        });

        helper.getView(R.id.tv_doc_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是体验卡的话 点击编辑的时候直接进入体验卡编辑页面
                int firstType = item.getDetailDTOList().get(0).getType() == 5 ? 5 : 101;
                CreateProductActivityNew.start(activity, firstType, String.valueOf(item.getId()));
            }
        });

        // 顶部分割线 除第一个item外都有
        helper.setVisible(R.id.v_divider_top, adapterPosition != 0);

        // 底部分割线 除最后一个item外都有
        helper.setVisible(R.id.v_divider_bottom, adapterPosition != getItemCount() - 1);

        // 时间线小圆点 除第一个item外都是灰色
        helper.setImageResource(R.id.iv_circle, adapterPosition == 0 ? R.drawable.shape_green_circular : R.drawable.shape_gray_circular);

        LinearLayout vProducts = helper.getView(R.id.v_products);
        // Recycled rows keep product views added by an earlier bind, so they are cleared before
        // rebuilding.
        vProducts.removeAllViews();

        //如果是优惠券的话 直接显示优惠券的样式
        if (item.getType() == 4) {
            // A type 4 bill shows one row built from the bill's own totals, not from detail
            // entries; the remark line is added only when showRemark is set.
            ViewGroup productLay = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.recycler_bill_item_product, vProducts, false);
            ((TextView) productLay.findViewById(R.id.tv_type)).setText(item.getTypeName());
            productLay.findViewById(R.id.tv_type).setVisibility(View.VISIBLE);

            String productString = "";
            if (showRemark) {
                productString = "金额：¥" + item.getOrderMoney() + "\n" + "增值金：¥" + item.getRechargeMoney() + "\n" + "备注: " + item.getRemark();
            } else {
                productString = "金额：¥" + item.getOrderMoney() + "\n" + "增值金：¥" + item.getRechargeMoney();
            }
            ((TextView) productLay.findViewById(R.id.tv_info)).setText(productString);
            productLay.findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
            productLay.findViewById(R.id.v_divider_dot).setVisibility(View.GONE);
            vProducts.addView(productLay);
        } else {
            // Each index holds the position of the first entry of its type, or -1 while none has
            // been seen; only the comparison with -1 is used.
            int indexProduct = -1, indexDeduct = -1, indexOnceDeduct = -1,   indexCard =
                    -1;

            // 动态添加product
            for (int i = 0; i < item.getDetailDTOList().size(); i++) {
                ViewGroup productLay = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.recycler_bill_item_product, vProducts, false);

                // For types [1, 1, 2, 1], the type label shows on entries 0 and 2 only, because
                // indexProduct is already set when the fourth entry is reached. Types without a
                // case never show a label.
                boolean isFirstItem;
                // 设置类型
                switch (item.getDetailDTOList().get(i).getType()) {
                    case 1: // 产品
                        if (indexProduct == -1) {
                            isFirstItem = true;
                            indexProduct = i;
                        } else {
                            isFirstItem = false;
                        }
                        break;

                    case 2: // 疗程
                        if (indexDeduct == -1) {
                            isFirstItem = true;
                            indexDeduct = i;
                        } else {
                            isFirstItem = false;
                        }
                        break;

                    case 3: // 套餐
                        if (indexOnceDeduct == -1) {
                            isFirstItem = true;
                            indexOnceDeduct = i;
                        } else {
                            isFirstItem = false;
                        }
                        break;

                    case 5: // 体验卡
                        if (indexCard == -1) {
                            isFirstItem = true;
                            indexCard = i;
                        } else {
                            isFirstItem = false;
                        }
                        break;

                    default:
                        isFirstItem = false;

                }

                ((TextView) productLay.findViewById(R.id.tv_type)).setText(item.getDetailDTOList().get(i).getTypeName());
                productLay.findViewById(R.id.tv_type).setVisibility(isFirstItem ? View.VISIBLE : View.GONE);

                String productString;
                // 套餐需要解析套餐内容
                if (item.getDetailDTOList().get(i).getType() == 3) {
                    // Package contents arrive as a JSON array string, which Gson parses into
                    // PackageDetailBean objects; the TypeToken keeps the generic list type.
                    String packageContent = item.getDetailDTOList().get(i).getPackageContent();
                    Type type = new com.google.gson.reflect.TypeToken<List<PackageDetailBean>>() {
                    }.getType();
                    List<PackageDetailBean> data = new ArrayList<>();
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    data = gson.fromJson(packageContent, type);
                    String packageContentName = "";
                    // Names are joined with "、" and no trailing separator, so [A, B, C] becomes
                    // "A、B、C".
                    for (int j = 0; j < data.size(); j++) {
                        if (j == data.size() - 1) {
                            packageContentName += data.get(j).getChineseName();
                        } else {
                            packageContentName += data.get(j).getChineseName() + "、";
                        }
                    }
                    productString = "名称：" + item.getDetailDTOList().get(i).getGoodsName() + "\n" + "套餐内容：" + packageContentName + "\n" + "原价：¥" + item.getDetailDTOList().get(i).getGoodsPrice() + "      " + "折后：¥" + item.getDetailDTOList().get(i).getGoodsDiscountMoney();
                } else {
                    // Course entries (type 2) label the price as a course price and add quantity
                    // and the recommending doctor, with "无" for an empty name. Types 1 and 5 add
                    // only quantity.
                    productString = "名称：" + item.getDetailDTOList().get(i).getGoodsName() + "\n" + (item.getDetailDTOList().get(i).getType() == 2 ? "疗程价格：¥" : "原价：¥") + item.getDetailDTOList().get(i).getGoodsPrice() + "      " + "折后：¥" + item.getDetailDTOList().get(i).getGoodsDiscountMoney();
                    if (item.getDetailDTOList().get(i).getType() == 2) {
                        productString += "\n数量：" + item.getDetailDTOList().get(i).getGoodsNumber();
                        productString += "\n推荐医生： " + (TextUtils.isEmpty(item.getDetailDTOList().get(i).getRecommendDoctorName()) ? "无" : item.getDetailDTOList().get(i).getRecommendDoctorName());
                    } else if (item.getDetailDTOList().get(i).getType() == 5 || item.getDetailDTOList().get(i).getType() == 1) {
                        productString += "\n数量：" + item.getDetailDTOList().get(i).getGoodsNumber();
                    }
                }

                ((TextView) productLay.findViewById(R.id.tv_info)).setText(productString);

                boolean showDotDivider;
                // A solid divider closes a run of same-type entries and a dotted one separates
                // entries inside a run. For types [1, 1, 2], entry 0 is dotted and entries 1 and 2
                // are solid.
                if (i == item.getDetailDTOList().size() - 1) {
                    showDotDivider = true;
                } else {
                    showDotDivider = item.getDetailDTOList().get(i).getType() != item.getDetailDTOList().get(i + 1).getType();
                }

                productLay.findViewById(R.id.v_divider).setVisibility(showDotDivider ? View.VISIBLE : View.GONE);
                productLay.findViewById(R.id.v_divider_dot).setVisibility(showDotDivider ? View.GONE : View.VISIBLE);

                vProducts.addView(productLay);
            }
        }



        // 动态添加拒绝原因
        helper.setVisible(R.id.v_reject, true);
        // Set by any of the four rejection blocks below; it then controls the rejection container,
        // the bean's canEdit flag and the operation button.
        boolean showReject = false;
        //欠费审批
        if (!TextUtils.equals(item.getArrearageApprovalStatus(), "B")) {
            helper.setGone(R.id.v_reject_f, false);
        } else {
            showReject = true;

            helper.setVisible(R.id.v_reject_f, true);
            ((TextView) helper.getView(R.id.v_reject_f).findViewById(R.id.tv_reject_title)).setText("欠费审批未通过原因：");
            ((TextView) helper.getView(R.id.v_reject_f).findViewById(R.id.tv_reject_des)).setText(item.getArrearageRemark());
        }

        //助诊审批
        if (!TextUtils.equals(item.getArtifactApprovalStatus(), "B")) {
            helper.setGone(R.id.v_reject_s, false);
        } else {
            showReject = true;

            helper.setVisible(R.id.v_reject_s, true);
            ((TextView) helper.getView(R.id.v_reject_s).findViewById(R.id.tv_reject_title)).setText("助诊审批未通过原因：");
            ((TextView) helper.getView(R.id.v_reject_s).findViewById(R.id.tv_reject_des)).setText(item.getArtifactRemark());
        }

        // 价格审批
        if (TextUtils.equals(item.getPriceApprovalStatus(), "B") && TextUtils.equals(item.getIsZero(), "N")) { // 未通过

            // Price and 改零 rejections share the price approval status and differ by isZero (N or
            // Y), so at most one of the two views shows.
            showReject = true;

            helper.setVisible(R.id.v_reject_t, true);
            ((TextView) helper.getView(R.id.v_reject_t).findViewById(R.id.tv_reject_title)).setText("价格审批未通过原因：");
            ((TextView) helper.getView(R.id.v_reject_t).findViewById(R.id.tv_reject_des)).setText(item.getPriceRemark());
        } else {
            helper.setGone(R.id.v_reject_t, false);
        }

        //改零审批
        if (TextUtils.equals(item.getPriceApprovalStatus(), "B") && TextUtils.equals(item.getIsZero(), "Y")) { // 未通过
            showReject = true;

            helper.setVisible(R.id.v_reject_four, true);
            ((TextView) helper.getView(R.id.v_reject_four).findViewById(R.id.tv_reject_title)).setText("改零审批未通过原因：");
            ((TextView) helper.getView(R.id.v_reject_four).findViewById(R.id.tv_reject_des)).setText(item
                    .getZeroRemark());
        } else {
            helper.setGone(R.id.v_reject_four, false);
        }

        //动态显示拒绝原因
        helper.setGone(R.id.v_reject, showReject);

        //如果存在未通过的条目 那么则依然显示可以编辑
        item.setCanEdit(showReject);



        helper.setText(R.id.tv_product_time, "开单时间：" + item.getOrderDate() + "  " + item.getOrderTime());

        helper.setText(R.id.tv_state, item.getOrderState());
        helper.setTextColor(R.id.tv_state, DisplayUtils.getPaymentStateColor(item.getOrderState()));
        helper.setText(R.id.tv_true_count, "总金额：¥" + item.getDiscountMoney());

        // 操作按钮文字
        if (TextUtils.equals(item.getCounselorId(), AppUtils.getStaffOrUserId()) && TextUtils.equals(item.getOrderState(), "待确认")) {
            helper.setGone(R.id.tv_ope, true);
            helper.setText(R.id.tv_ope, "确认订单");
        } else {
            // Outside the counselor case, the button shows only to the bill's author, and only
            // while payment is pending or an approval was rejected. Its text depends on whether
            // the state contains "未通过".
            boolean opeVisiable = DisplayUtils.isPendingPayment(item.getOrderState()) || showReject;
            helper.setGone(R.id.tv_ope, TextUtils.equals(String.valueOf(item.getAuthor()), AppUtils.getStaffOrUserId()) && opeVisiable);
            helper.setText(R.id.tv_ope, DisplayUtils.getOrderActionText(item.getOrderState().contains("未通过")));
        }

        // Cancel and edit appear when the current user authored the bill, is not its counselor,
        // and the bill awaits confirmation. Edit uses the same first-entry type rule as tv_ope.
        if (TextUtils.equals(String.valueOf(item.getAuthor()), AppUtils.getStaffOrUserId()) && !TextUtils.equals(item.getCounselorId(), AppUtils.getStaffOrUserId()) && TextUtils.equals(item.getOrderState(), "待确认")) {
            helper.setGone(R.id.tv_doc_cancel, true);
            helper.setGone(R.id.tv_doc_edit, true);
        } else {
            helper.setGone(R.id.tv_doc_cancel, false);
            helper.setGone(R.id.tv_doc_edit, false);
        }

        helper.setText(R.id.tv_bill_number, "订单号：" + item.getOrderNumber());

    }

    /**
     * 确认订单
     */
    private void confirmOrder(int position) {
        // position indexes getData at call time; on success only BillChangedEvent is posted and
        // the list is left as is.
        int orderId = getData().get(position).getId();

        // secret is put last so that SignUtils.sign sees the order id.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("orderFormId", String.valueOf(orderId));
        params.put("secret", SignUtils.sign(params));

        RetrofitClient.getApi().counselorConfirmOrder(params).compose(new SaveTransformer()).subscribe(new DefaultObserver<String>(activity) {
            @Override
            public void onNext(String s) {
                //发送EventBus事件
                org.greenrobot.eventbus.EventBus.getDefault().post(new BillChangedEvent());
            }
        });
    }

    /**
     * 弹出删除的dialog
     */
    private void showDeleteDialog(int position) {
        // Both buttons dismiss the dialog; the positive button starts the delete request first,
        // and dismissal does not wait for the response.
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("删除订单")
                .setTitle("你确定要删除该条订单吗?")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        deleteOrder(position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 删除订单
     */
    private void deleteOrder(int position) {

        // position was captured at bind time, so it must still point at the same bill in getData
        // when the user confirms.
        int orderId = getData().get(position).getId();

        HashMap<String, String> params = SignUtils.createParams();
        params.put("orderFormId", String.valueOf(orderId));
        params.put("secret", SignUtils.sign(params));

        // On success the only step is posting BillChangedEvent. The row is not removed here, so it
        // stays until the list data is replaced.
        RetrofitClient.getApi().deleteOrderForm(params).compose(new SaveTransformer()).subscribe(new DefaultObserver<String>(activity) {
            @Override
            public void onNext(String s) {
                //发送EventBus事件
                org.greenrobot.eventbus.EventBus.getDefault().post(new BillChangedEvent());
            }
        });
    }
}
