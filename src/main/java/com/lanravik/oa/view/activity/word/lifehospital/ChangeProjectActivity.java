/*
 * Replaces part of one child entry in a set card with a product or project the user picks, then
 * hands the edited data back to the caller. start packs the item list, a map from product id to
 * quantity already reserved, the card's index, the child's index and the quantity to swap.
 * initData unpacks these, and loadSetCard derives totalNumber. addProduct checks stock against the
 * reserved map before calling addProductToCard, while addProject has no stock check. Both first
 * take the quantity out of the old child with removeFromCard, merge in the new entry, then return
 * the mutated list and map through setResult and close.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.life.BaseLifeCommodityListBean;
import com.lanravik.oa.model.life.LifeProductBean;
import com.lanravik.oa.model.life.LifeProjectBean;
import com.lanravik.oa.model.life.LifeSetCardBean;
import com.lanravik.oa.model.life.SetCardChildBean;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangeProjectActivity extends PublicLifeProjectListActivity {
     public static final String PARAM_LIST_KEY = "PARAM_LIST";
    public static final String PARAM_MAP_KEY = "PARAM_MAP";
    public static final String PARAM_POS_KEY = "PARAM_POS";
    public static final String PARAM_CHANGE_POS_KEY = "PARAM_CHANGE_POS";
    public static final String PARAM_CHANGE_NUM_KEY = "PARAM_CHANGE_NUM";

    public static final String RESULT_LIST_KEY = "RESULT_LIST";
    public static final String RESULT_MAP_KEY = "RESULT_MAP";

    private ArrayList<BaseLifeCommodityListBean> items;
    private HashMap<Integer, Integer> numberMap;
    private int position;
    private int changePosition;
    private int totalNumber;
    private int changeNumber;

    private LifeSetCardBean setCard;

    /**
     * The caller receives RESULT_LIST and RESULT_MAP in onActivityResult under request code 101.
     * OPERATION_TYPE is passed through to the list screen unchanged.
     */
    public static void start(BaseActivity activity,
                             ArrayList<BaseLifeCommodityListBean> items,
                             HashMap<Integer, Integer> numberMap,
                             int position,
                             int changePosition,
                             int changeNumber) {

        Intent intent = new Intent(activity, ChangeProjectActivity.class);
        intent.putExtra("OPERATION_TYPE", 112);
        intent.putExtra(PARAM_LIST_KEY, items);
        intent.putExtra(PARAM_MAP_KEY, numberMap);
        intent.putExtra(PARAM_POS_KEY, position);
        intent.putExtra(PARAM_CHANGE_POS_KEY, changePosition);
        intent.putExtra(PARAM_CHANGE_NUM_KEY, changeNumber);

        activity.startActivityForResult(intent, 101);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // All fields are filled from the intent before super.initData runs. loadSetCard needs
        // items, position and changeNumber.
        items = getIntent().getParcelableArrayListExtra(PARAM_LIST_KEY);
        numberMap = (HashMap<Integer, Integer>) getIntent().getSerializableExtra(PARAM_MAP_KEY);
        position = getIntent().getIntExtra(PARAM_POS_KEY, 0);
        changePosition = getIntent().getIntExtra(PARAM_CHANGE_POS_KEY, 0);
        changeNumber = getIntent().getIntExtra(PARAM_CHANGE_NUM_KEY, 0);
        super.initData();

        loadSetCard();
    }

    /**
     * The item at position must be a LifeSetCardBean, or the cast throws.
     */
    private void loadSetCard() {
        setCard = (LifeSetCardBean) items.get(position);
        // Example: a card whose number is 2 with changeNumber 3 reserves 2 × 3 = 6 units of the
        // new product.
        totalNumber = setCard.getNumber() * changeNumber;
    }

    /**
     * Stock must cover the units already reserved for this product plus totalNumber. Example:
     * storeNum 10, reserved 5, totalNumber 6 gives 10 < 11, so a toast names the product and
     * nothing changes. A missing or empty map counts as zero reserved.
     */
    public void addProduct(LifeProductBean data) {
        if (numberMap != null && numberMap.size() != 0) {
            Integer count = numberMap.get(data.getId());

            if (count == null) {
                if (data.getStoreNum() < totalNumber) {
                    showToast(data.getName() + "库存数不够");
                } else {
                    addProductToCard(data);
                }
            } else {
                if (data.getStoreNum() < count + totalNumber) {
                    showToast(data.getName() + "库存数不够");
                } else {
                    addProductToCard(data);
                }
            }
        } else {
            if (data.getStoreNum() < totalNumber) {
                showToast(data.getName() + "库存数不够");
            } else {
                addProductToCard(data);
            }
        }
    }

    /**
     * The old child loses changeNumber first. A child with the same product id then gains
     * changeNumber; if none exists, a new child with that quantity is added. The product's
     * reserved total then grows by totalNumber.
     */
    public void addProductToCard(LifeProductBean data) {
        ArrayList<SetCardChildBean> children;

        removeFromCard();

        /*从改变的项目中删除，加入选中的产品*/

        children = setCard.getChildren();

        boolean has = false;
        for (SetCardChildBean child : children) {
            if (child.getProductId() == data.getId()) {
                child.setNumber(child.getNumber() + changeNumber);
                has = true;
                break;
            }
        }

        if (!has) {
            // An empty price string becomes 0. A non-numeric one makes parseDouble throw
            // NumberFormatException.
            double price = TextUtils.isEmpty(data.getProductPrice()) ? 0 : Double.parseDouble(data.getProductPrice());

            children.add(new SetCardChildBean(price, changeNumber,
                    data.getId(), data.getName(), data.getProductNo(), data.getStoreNum(), "0", data.getTypeName(), 0));
        }

        // Reads the count after removeFromCard has already lowered it, if the removed child was
        // this same product.
        Integer count = numberMap.get(data.getId());

        if (count == null) {
            numberMap.put(data.getId(), totalNumber);
        } else {
            numberMap.put(data.getId(), count + totalNumber);
        }

        returnResult();
    }

    /**
     * Sends back the same list and map objects this screen edited, then finishes.
     */
    private void returnResult() {
        final Intent data = new Intent();
        data.putExtra(RESULT_LIST_KEY, items);
        data.putExtra(RESULT_MAP_KEY, numberMap);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /*减去对应的项目*/
    public void removeFromCard() {
        // changePosition must be a valid index into the card's children.
        ArrayList<SetCardChildBean> children = setCard.getChildren();

        SetCardChildBean changeBean = children.get(changePosition);

        // When the child holds exactly changeNumber it is removed; otherwise it is reduced.
        // Example: 5 with changeNumber 2 leaves 3.
        if (changeBean.getNumber() == changeNumber) {
            children.remove(changePosition);
        } else {
            changeBean.setNumber(changeBean.getNumber() - changeNumber);
        }

        // Only children of type "0" free up their reserved count. The count is lowered by
        // totalNumber, not changeNumber, matching what addProductToCard adds.
        if (TextUtils.equals(changeBean.getType(), "0")) {
            Integer count = numberMap.get(changeBean.getProductId());
            if (count != null) {
                numberMap.put(changeBean.getProductId(), count - totalNumber);
            }
        }
    }

    /**
     * Unlike products, a matching project must share both id and type. It gains 1 instead of
     * changeNumber, and numberMap is left untouched.
     */
    public void addProject(LifeProjectBean data) {
        ArrayList<SetCardChildBean> children;

        removeFromCard();

        /*从改变的项目中删除，加入选中的项目*/

        children = setCard.getChildren();

        boolean has = false;
        for (SetCardChildBean child : children) {
            if (child.getProductId() == data.getId() && child.getType() == data.getTypeId()) {
                child.setNumber(child.getNumber() + 1);
                has = true;
                break;
            }
        }

        if (!has) {
            double price = TextUtils.isEmpty(data.getPrice()) ? 0 : Double.parseDouble(data.getPrice());

            // Stock is set to Integer.MAX_VALUE, so projects never limit the quantity.
            children.add(new SetCardChildBean(price, 1,
                    data.getId(), data.getName(), data.getProjectNo(), Integer.MAX_VALUE, "0", data.getTypeName(), 0));
        }

        returnResult();
    }
}
