package com.lanravik.oa.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanravik.oa.view.adapter.word.DefineInfoView;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements DefineInfoView{

    public BaseHolder(View itemView) {
        super(itemView);
        // Binding happens in the base constructor, so @BindView fields are set before a subclass
        // constructor continues.
        ButterKnife.bind(this,itemView);
    }

    /**
     * A subclass that names T gets its bean directly; a raw subclass casts the object to the type
     * it expects.
     */
    public abstract void bindData(T object);
}
