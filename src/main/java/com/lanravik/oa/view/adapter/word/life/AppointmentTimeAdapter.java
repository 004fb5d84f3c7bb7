/*
 * Lists appointment time slots, striking through slots that conflict or are closed to
 * pre-registration and making the rest clickable. The caller supplies the list and may register a
 * TimeItemClickListener; createTimeViewHolder inflates and colours each row, and
 * bindTimeViewHolder resets a recycled row before deciding its state, so any row can swing between
 * struck and clickable. Clicks report the row's current layout position back to the listener.
 */
package com.lanravik.oa.view.adapter.word.life;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.model.life.AddAppointmentLifeBean;

import java.util.List;

public class AppointmentTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<AddAppointmentLifeBean> times;
    /**
     * Points at the most recently created holder; each createTimeViewHolder call overwrites it.
     */
    private TimeViewHolder lastHolder;
    private int selectedPosition ;
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTimeViewHolder((TimeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTimeViewHolder(parent, viewType);
    }

    /*- Listener --------------------------------------------------------------------------------------*/

    public void setOnItemClickListener(TimeItemClickListener mOnItemClickListener) {
        this.listener = mOnItemClickListener;
    }

    public AppointmentTimeAdapter(Context context, List<AddAppointmentLifeBean> times) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.times = times;
    }


    @Override
    public int getItemCount() {
        return times.size();
    }

    public TimeViewHolder createTimeViewHolder(ViewGroup parent, int viewType) {
        View  view = inflater.inflate(R.layout.item_time_add_appointment_life_rv, parent, false);
        lastHolder = new TimeViewHolder(view);
        lastHolder.timeView = (TextView) view.findViewById(R.id.tv_date);
        lastHolder.timeView.setTextColor(ContextCompat.getColor(context, R.color.timeChoose));
        return lastHolder;
    }

    @SuppressLint("ResourceAsColor")
    public void bindTimeViewHolder(final TimeViewHolder holder, int position) {
        holder.timeView.setText(times.get(position).getTime());
        // Clears only the strike-through bit left by a previous binding of this recycled holder,
        // keeping the other paint flags.
        holder.timeView.setPaintFlags(holder.timeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Listeners from an earlier, clickable binding are removed so a struck slot does not
        // respond to taps.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        // A conflict wins over the pre-registration flag: with isConflict "1" the slot is struck
        // whatever getIsPreregistration returns. Both values are compared by calling equals on
        // them, so neither may be null.
        if (times.get(position).getIsConflict().equals("1")) {
            // Replaces the whole paint flag set with strike-through plus anti-aliasing.
            holder.timeView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线
        } else if (times.get(position).getIsPreregistration().equals("0")) {
            holder.timeView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线
        } else {
            // Rows bound before setOnItemClickListener is called stay unclickable until they are
            // bound again.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it stays correct after items move
                        // without a rebind.
                        selectedPosition = holder.getLayoutPosition();
                        listener.onItemClick(holder.itemView, selectedPosition);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        selectedPosition = holder.getLayoutPosition();
                        listener.onItemLongClick(holder.itemView, selectedPosition);
                        // Returning false leaves the long press unconsumed, so the view can still
                        // fire its click listener when the touch ends.
                        return false;
                    }
                });
            }
        }
    }


    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;

        public TimeViewHolder(View itemView) {
            super(itemView);
        }
    }
    private TimeItemClickListener listener;

    public interface TimeItemClickListener {
        public void onItemClick(View view, int postion);

        public void onItemLongClick(View view, int postion);
    }

}
