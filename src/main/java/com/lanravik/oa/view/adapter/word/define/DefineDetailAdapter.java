/*
 * Lays out a detail form in four parts: the first beforeCount template fields, one detail row per
 * multi detail, the remaining template fields, then one closing row. getItemViewType and getItem
 * apply the same position split. getItemCount refreshes the cached counts each time it runs, and
 * both methods call it while reading them. Example: 5 fields, beforeCount 2 and 3 details give 9
 * rows. Rows 0–1 are fields 0–1, rows 2–4 are details 0–2, rows 5–7 are fields 2–4, and row 8 is
 * the closing row.
 */
package com.lanravik.oa.view.adapter.word.define;

import android.content.Context;
import android.view.ViewGroup;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.view.adapter.holder.BaseHolder;
import com.lanravik.oa.view.adapter.holder.TypeDetailsHolder;
import com.lanravik.oa.view.adapter.holder.TypeMoneyCountHolder;

public class DefineDetailAdapter extends BaseDefineAdapter {


    /**
     * getItemCount rewrites this and tempFieldCount only when their lists are non-empty.
     */
    private int multiDetailCount = 0;
    private int tempFieldCount;
    private int beforeCount;
    /**
     * Holds the type-53 holder so refreshMoneyCount can recalculate the total without a rebind. It
     * is null until that row is created.
     */
    private TypeMoneyCountHolder moneyCountHolder;
    private String title;

    public DefineDetailAdapter(Context context, String title) {
        super(context);
        // The stored title always has the detail suffix appended.
        this.title = title+"明细";
    }



    @Override
    protected BaseHolder createExtraHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case 52:
                holder = new TypeDetailsHolder(inflateItemView(parent, R.layout.holder_type_detail), this);
                break;
            case 53: // 总金额
                moneyCountHolder = new TypeMoneyCountHolder(inflateItemView(parent, R.layout.holder_type_money_count));
                holder = moneyCountHolder;
                break;
        }
        return holder;
    }

    @Override
    protected Object getItem(int position) {
        // Image rows (type 10) receive the whole bean rather than a single field.
        if (getItemViewType(position) == 10) {
            return getDefineInfo();
        } else if (getDefineInfo().getMultiDetails().size() > 0) {
            if (position < beforeCount) {
                return getDefineInfo().getTempFields().get(position);
            } else if (position < getItemCount() - 1 - (tempFieldCount - beforeCount)) {
                // detail rows get their index within the multi details
                return position - beforeCount;
            } else if (position < getItemCount() - 1) {
                // Subtracting multiDetailCount skips the detail rows; in the example, position 5
                // with 3 details reads field 2.
                return getDefineInfo().getTempFields().get(position - multiDetailCount);
            }
        } else if (position < tempFieldCount) {
            return getDefineInfo().getTempFields().get(position);
        }
        // The closing row, and any position outside the ranges above, binds the whole bean.
        return getDefineInfo();
    }

    @Override
    public int getItemCount() {
        if (getDefineInfo() == null) {
            return 0;
        }
        if (getDefineInfo().getTempFields() != null && getDefineInfo().getTempFields().size() > 0) {
            tempFieldCount = getDefineInfo().getTempFields().size();
        }
        if (getDefineInfo().getMultiDetails() != null && getDefineInfo().getMultiDetails().size() > 0) {
            multiDetailCount = getDefineInfo().getMultiDetails().size();
        }
        // The extra 1 is the closing row, typed 51.
        return tempFieldCount + 1 + multiDetailCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (getDefineInfo().getMultiDetails().size() > 0) {
            if (position < beforeCount) {
                return getDefineInfo().getTempFields().get(position).getFieldTypeId();
            } else if (position < getItemCount() - 1 - (tempFieldCount - beforeCount)) {
                // Detail rows end before the trailing fields and the closing row; with 9 rows and
                // 3 trailing fields they stop at position 4.
                return 52;
            } else if (position < getItemCount() - 1) {
                return getDefineInfo().getTempFields().get(position - multiDetailCount).getFieldTypeId();
            }
        } else if (position < tempFieldCount) {
            return getDefineInfo().getTempFields().get(position).getFieldTypeId();
        }
        return 51;
    }

    @Override
    public void setDefineInfo(DefineInfoBean defineInfo) {
        // Set before calling super so the rebind triggered there reads the new split point.
        beforeCount = defineInfo.getUauslFiedlsBeforeCount();
        super.setDefineInfo(defineInfo);
    }

    public void refreshMoneyCount() {
        // Does nothing until the total row has been created.
        if (moneyCountHolder != null) {
            moneyCountHolder.calculateTotal(getDefineInfo());
        }
    }

    public String getTitle(){
        return title==null?"":title;
    }
}
