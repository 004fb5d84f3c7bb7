/*
 * Shows a list of selectable dates, colouring the chosen one. Each ChooseDateBean carries its own
 * chosen flag; selectDate sets that flag on at most one entry and refreshes the whole list, and
 * bindDateViewHolder turns the flag into a text colour. Taps only report positions to an
 * ItemClickListener; this adapter changes the selection only through selectDate.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.ChooseDateBean;

import java.util.List;

public class ChooseDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ChooseDateBean> dates;

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDateViewHolder((DateViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createDateViewHolder(parent, viewType);
    }
    /*- Listener --------------------------------------------------------------------------------------*/

    public void setOnItemClickListener(ItemClickListener mOnItemClickListener) {
        this.listener = mOnItemClickListener;
    }

    public ChooseDateAdapter(Context context, List<ChooseDateBean> dates) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dates = dates;
    }


    @Override
    public int getItemCount() {
        return dates.size();
    }

    public DateViewHolder createDateViewHolder(ViewGroup parent, int viewType) {
      View  view = inflater.inflate(R.layout.item_add_appointment_life_rv, parent, false);
            DateViewHolder viewHolder=new DateViewHolder(view);
            viewHolder.dateView = (TextView) view.findViewById(R.id.tv_date1);
            // Default colour for a new row; bindDateViewHolder sets the colour again on every
            // bind.
            viewHolder.dateView.setTextColor(ContextCompat.getColor(context, R.color.dataChoose));
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    public void bindDateViewHolder(final DateViewHolder holder, int position) {
        holder.dateView.setText(dates.get(position).getData());
        // Both branches set a colour because holders are recycled: without the else a row that
        // once showed the selected colour would keep it.
        if (dates.get(position).isChoose()) {
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.dataChooseSelect));
        } else {
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.dataChoose));
        }
        // Listeners are attached only when one is registered at bind time; each bind replaces the
        // previous pair on this holder.
        if (null != listener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    // Read at click time, so the reported position follows the row if items shift.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    listener.onItemLongClick(holder.itemView, pos);
                    // Not consuming the long press lets the click listener fire too when the
                    // finger lifts.
                    return false;
                }
            });
        }

    }

    /**
     * Any index outside 0 to size-1, such as -1, leaves no date chosen. With three dates,
     * selectDate(1) gives false, true, false, then rebinds every row.
     */
    public void selectDate(int index) {
        for (int i = 0; i < dates.size(); i++) {
            if (i == index) {
                dates.get(i).setChoose(true);
            } else {
                dates.get(i).setChoose(false);
            }
        }
        notifyDataSetChanged();
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;

        public DateViewHolder(View itemView) {
            super(itemView);
        }
    }
    private ItemClickListener listener;

    public interface ItemClickListener {
        public void onItemClick(View view, int postion);

        public void onItemLongClick(View view, int postion);
    }
}
