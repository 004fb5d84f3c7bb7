/*
 * Binds bill detail lines whose item type picks the layout: types 1 and 2 show a project name with
 * specification and quantity, and type 3 shows only a quantity plus one inflated row per package
 * entry parsed from JSON. Every row then shows the original and discount prices, and the divider
 * is hidden on the last row.
 */
package com.lanravik.oa.view.adapter.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanravik.oa.R;
import com.lanravik.oa.model.word.FormBillBean;
import com.lanravik.oa.model.word.PackageDetailBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 开单adapter
 *
 */
public class OpenBillAdapter extends BaseQuickAdapter<FormBillBean.DetailDTOList, BaseViewHolder> {

    public OpenBillAdapter() {
        super(R.layout.recycler_open_bill_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, FormBillBean.DetailDTOList bean) {
       // Type 3 hides the project name and adds child views, so each bind first shows the name
       // again and empties ll_set_meal_name before refilling it.
       holder.setGone(R.id.tv_project_name, true);
       ((ViewGroup) holder.getView(R.id.ll_set_meal_name)).removeAllViews();
       // Item types other than 1, 2 and 3 match no case and fall straight through to the price
       // lines.
       switch (bean.getItemType()){
           // Types 1 and 2 are bound the same way, for example "规格: S      数量: 2".
           case 1:
               //项目
               holder.setText(R.id.tv_project_name,bean.getGoodsName())
                       //规格数量
                       //规格
                       .setText(R.id.tv_specifications_number, "规格: " + bean.getSpecification() + "      数量: " + bean.getGoodsNumber());
              break;
           case 2:
               //项目
               holder.setText(R.id.tv_project_name,bean.getGoodsName())
                       //规格数量
                       //规格
                       .setText(R.id.tv_specifications_number, "规格: " + bean.getSpecification() + "      数量: " + bean.getGoodsNumber());
               break;
           // A package hides the project name and shows only its quantity, since its contents are
           // listed below instead.
           case 3:
               //套餐名
               LinearLayout llSetMealName = holder.getView(R.id.ll_set_meal_name);
               holder.setGone(R.id.tv_project_name,false)
                       //不需要规格
               //规格数量
                             //数量
               .setText(R.id.tv_specifications_number, "数量: " + bean.getGoodsNumber());
               // packageContent is read by Gson as a JSON array of PackageDetailBean, so the list
               // built on the line below is replaced by the parsed one.
               String packageContent = bean.getPackageContent();
               Type type = new TypeToken<List<PackageDetailBean>>() {}.getType();
               List<PackageDetailBean> detailBeans = new ArrayList<PackageDetailBean>();
               detailBeans = new Gson().fromJson(packageContent, type);
               // One child row is added per package entry, so a three-entry array yields three
               // rows in ll_set_meal_name.
               for (int posi = 0; posi < detailBeans.size(); posi++) {
                   // Inflated with attachToRoot false so that addView can attach it once, with the
                   // parent's layout params applied.
                   ViewGroup from = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.recycler_set_meal_name_item, llSetMealName, false);
                   TextView viewById = from.findViewById(R.id.tv_set_meal_name);
                   viewById.setText(detailBeans.get(posi).getChineseName());
                   llSetMealName.addView(from);
               }
               // After the switch, every type gets both prices, and the divider is hidden when the
               // adapter position equals the last item index.
               break;
       }
        //原价
        holder.setText(R.id.tv_original_price, "原价: " + bean.getGoodsPrice())
        //折扣价
        .setText(R.id.tv_discount_price, "折扣价格: " + bean.getGoodsDiscountMoney());
        //底部横线
        holder.setVisible(R.id.v_line, holder.getAdapterPosition()!=getItemCount()-1);

    }
}
