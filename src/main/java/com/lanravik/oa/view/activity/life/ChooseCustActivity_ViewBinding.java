/*
 * Extends the base search screen's binding with one extra click hook: the tv_right_button view
 * calls ChooseCustActivity.onViewClick. The superclass binds the shared views first. unbind
 * releases this class's listener and then hands off to the superclass.
 */
package com.lanravik.oa.view.activity.life;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.hosp.BaseSearchActivity_ViewBinding;

public class ChooseCustActivity_ViewBinding extends BaseSearchActivity_ViewBinding {

    private ChooseCustActivity target;

    private View rightButtonView;

    @UiThread
    public ChooseCustActivity_ViewBinding(ChooseCustActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCustActivity_ViewBinding(ChooseCustActivity target, View source) {
        super(target, source);
        this.target = target;
        // The lookup throws if the layout has no tv_right_button; the view is kept so unbind can
        // clear its listener.
        rightButtonView = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onViewClick'");
        rightButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        // Called last, so the base binding is cleared after this subclass's own references.
        super.unbind();
    }
}
