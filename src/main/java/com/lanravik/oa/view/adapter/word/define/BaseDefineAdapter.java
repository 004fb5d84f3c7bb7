/*
 * Base for form adapters whose rows are built from a numeric field-type id. createTypeHolder maps
 * each id to a holder class and layout, and any id it does not list goes to createExtraHolder for
 * subclasses. Binding casts every holder to BaseHolder and hands it whatever getItem returns for
 * the position, so subclasses decide both the type layout and the per-row data. Holders also reach
 * back into the adapter for shared state: the current DefineInfoBean, a picture callback, an
 * EditText slot and two lazily built helpers.
 */
package com.lanravik.oa.view.adapter.word.define;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanravik.oa.R;
import com.lanravik.oa.model.word.DefineInfoBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.activity.word.define.BaseMultiTypeActivity;
import com.lanravik.oa.view.adapter.holder.BaseHolder;
import com.lanravik.oa.view.adapter.holder.CustomTypeTopHolder;
import com.lanravik.oa.view.adapter.holder.TypeChooseHolder;
import com.lanravik.oa.view.adapter.holder.TypeEditTextHolder;
import com.lanravik.oa.view.adapter.holder.TypeImgHolder;
import com.lanravik.oa.view.adapter.holder.TypeManagerHolder;
import com.lanravik.oa.view.adapter.holder.action.DateRangeHandler;
import com.lanravik.oa.view.adapter.holder.action.ShiftAdjustHandler;
import com.lanravik.oa.view.adapter.word.DefineInfoView;

public abstract class BaseDefineAdapter extends RecyclerView.Adapter implements DefineInfoView {

    /**
     * Passed into the choose, image and manager holders when they are created.
     */
    public Context context;
    /**
     * Set whenever a type-10 holder is created, so it refers to the most recently created picture
     * holder. It is null until then.
     */
    private BaseMultiTypeActivity.MediaSelectListener pictureCallback;
    private DefineInfoBean defineInfo;
    private EditText editText;
    private DateRangeHandler chooseHelper;
    private ShiftAdjustHandler itemHelper;

    public BaseDefineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTypeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires every holder from createTypeHolder to extend BaseHolder.
        bindHolder((BaseHolder) holder, position);
    }

    public BaseHolder createTypeHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new TypeEditTextHolder(inflateItemView(parent, R.layout.holder_type_edittext));
                break;
            case 2:
                holder = new TypeEditTextHolder(inflateItemView(parent, R.layout.holder_type_edittext_multi));
                break;
            case 3:
            case 14:
                holder = new TypeEditTextHolder(inflateItemView(parent, R.layout.holder_type_edittext), 2, this);
                break;
            case 4:
            case 13:
                holder = new TypeChooseHolder(inflateItemView(parent, R.layout.holder_type_choose), context, this);
                ((TypeChooseHolder) holder).setSelectedFlags(getColumnFlags(viewType));
                break;
            case 10:
                holder = new TypeImgHolder(inflateItemView(parent, R.layout.public_choice_picture_item), context);
                // Keeps the image holder as the media listener so getPictureCallback can route
                // picked media back to it.
                pictureCallback = (BaseMultiTypeActivity.MediaSelectListener) holder;
                break;
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
                holder = new TypeChooseHolder(inflateItemView(parent, R.layout.holder_type_choose), context, this);
                break;
            case 51:
                holder = new TypeManagerHolder(inflateItemView(parent, R.layout.holder_type_manager), context);
                break;
            case 54:
                holder = new CustomTypeTopHolder(inflateItemView(parent, R.layout.holder_custom_type_leave));
                break;
            default:
                // Unlisted types fall through here, and the default returns null. A subclass must
                // therefore override this for every extra id its getItemViewType can return.
                holder = createExtraHolder(parent, viewType);
                break;
        }
        return holder;
    }

    protected BaseHolder createExtraHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected View inflateItemView(ViewGroup parent, @LayoutRes int layoutRes) {
        // attachToRoot is false so the RecyclerView attaches the view itself. Inflating from the
        // parent's context keeps the parent's theme.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public void bindHolder(BaseHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    protected abstract Object getItem(int position);

    // type 4 enables only the first three flags
    private boolean[] getColumnFlags(int viewType) {
        // Type 13 and any other caller get all six flags set.
        return viewType == 4
                ? new boolean[]{true, true, true, false, false, false}
                : new boolean[]{true, true, true, true, true, true};
    }

    public DefineInfoBean getDefineInfo() {
        return defineInfo;
    }

    /**
     * Subclasses that override this must call super, which stores the bean and triggers a full
     * rebind.
     */
    @CallSuper
    public void setDefineInfo(DefineInfoBean defineInfo) {
        this.defineInfo = defineInfo;
        notifyDataSetChanged();
    }

    public BaseMultiTypeActivity.MediaSelectListener getPictureCallback() {
        return pictureCallback;
    }

    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    /**
     * Holds a single EditText reference that holders share; a later call replaces it.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public EditText getEditText() {
        return editText;
    }
    public DateRangeHandler getChooseHelper() {
        // Built on the first request and then reused for the adapter's lifetime, so every holder
        // works with the same instance.
        if (chooseHelper == null) {
            chooseHelper = DateRangeHandler.create(this);
        }
        return chooseHelper;
    }

    public ShiftAdjustHandler getItemHelper() {
        // Uses the same lazy single instance as getChooseHelper.
        if (itemHelper == null) {
            itemHelper = ShiftAdjustHandler.create(this);
        }
        return itemHelper;
    }

}
