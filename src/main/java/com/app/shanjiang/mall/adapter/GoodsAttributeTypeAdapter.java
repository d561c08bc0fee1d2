/*
 * Binds a list of attribute-filter rows, each with a title, a grid of name choices, an expand
 * arrow and, for the price row, a minimum/maximum price bar, and keeps each grid's checked state
 * in step with the AttributeTypeBean model. The defaultSelected flag decides which side wins in
 * getView. While it is true, each row is forced back to its first name, or to an empty price row.
 * After an item click, a price-field touch or setCurrentSelectedPositions clears it, grids are
 * rebuilt from the names' selected flags. Item clicks change the name flags first and then derive
 * the row's comma-joined ids and positions from them, while the price row's two edit texts are
 * kept in shared fields for the price getters and resets.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.AttributeName;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.ui.CustomFilterGridVeiw;
import com.orhanobut.logger.Logger;

import java.util.List;

public class GoodsAttributeTypeAdapter extends BaseAdapter {

    private List<AttributeTypeBean> datas;
    private Context mContext;
    /**
     * These point at the price row's edit texts from the most recent getView bind of that row, and
     * stay null until that bind happens.
     */
    private EditText minimumPriceEdit, highestPriceEdit;
    /**
     * A row counts as the price row when its type string equals this value; see isPriceType.
     */
    private String priceType = "3";
    /**
     * This is true until the first user interaction or setCurrentSelectedPositions. After that,
     * getView stops forcing first-item defaults and restores checks from the model flags instead.
     */
    private boolean defaultSelected = true;

    public GoodsAttributeTypeAdapter(Context context, List<AttributeTypeBean> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    public List<AttributeTypeBean> getDatas() {
        return datas;
    }

    public void setDatas(List<AttributeTypeBean> datas) {
        this.datas = datas;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    /**
     * The arrow is shown only when a row has more than nine names: ten names give true, while nine
     * names, an empty list or a null list give false.
     */
    private boolean isViewArrowPressView(List<AttributeName> attributeNames) {
        return attributeNames == null || attributeNames.isEmpty() ? false : attributeNames.size() > 9;
    }

    /**
     * This resets the model only. Non-price rows get their first name selected, positions {0} and
     * that name's id, and the price row is emptied with its text cleared. It calls setText on the
     * shared price fields directly, so the price row must have been bound by getView before this
     * runs. Grids are not touched here, and the defaultSelected flag is left as it is.
     */
    public void setDefaultSelected() {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (AttributeTypeBean attributeTypeBean : datas) {
            if (!isPriceType(attributeTypeBean)) {
                attributeTypeBean.setPositions(new int[]{0});
                // Every flag is cleared before item 0 is marked, so item 0 is the only name left
                // selected.
                clearAttriteSeleted(attributeTypeBean.getAttr());
                List<AttributeName> datas = attributeTypeBean.getAttr();
                if (datas != null && !datas.isEmpty()) {
                    attributeTypeBean.setAttriTypeIds(datas.get(0).getTypeId());
                    datas.get(0).setSelected(true);
                }
            } else {
                clearAttriteSeleted(attributeTypeBean.getAttr());
                attributeTypeBean.setPositions(null);
                attributeTypeBean.setAttriTypeIds(null);
                minimumPriceEdit.setText("");
                highestPriceEdit.setText("");
                attributeTypeBean.setPriceSeleted(false);
            }
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public AttributeTypeBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FilterItemHolder filterItemHolder;
        if (convertView == null) {
            filterItemHolder = new FilterItemHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_attribute_type_filter,
                    null);
            filterItemHolder.attributeNameGridView =
                    (CustomFilterGridVeiw) convertView.findViewById(R.id.attribute_name_gridview);
            filterItemHolder.attributeTypeNameTv = (TextView) convertView.findViewById(R.id.attribute_type_name_tv);
            filterItemHolder.arrowPressView = (ImageView) convertView.findViewById(R.id.arrow_press);
            //价格start
            filterItemHolder.priceBarLayout = convertView.findViewById(R.id.price_bar_layout);
            filterItemHolder.minimumPriceEdit = (EditText) convertView.findViewById(R.id.minimum_price_edit);
            filterItemHolder.highestPriceEdit = (EditText) convertView.findViewById(R.id.highest_price_edit);
            filterItemHolder.minimumPriceEdit.setOnTouchListener(new PriceEditTouchListener(filterItemHolder.attributeNameGridView));
            filterItemHolder.highestPriceEdit.setOnTouchListener(new PriceEditTouchListener(filterItemHolder.attributeNameGridView));
            //价格end
            convertView.setTag(filterItemHolder);
        } else {
            filterItemHolder = (FilterItemHolder) convertView.getTag();
        }
        AttributeTypeBean attributeTypeBean = getItem(position);
        // A fresh name adapter is built on every bind from the row's names and spread flag. Its
        // getGridView is overridden to return this holder's grid.
        GoodsAttributeNameAdapter adapter = new GoodsAttributeNameAdapter(mContext, attributeTypeBean.getAttr(),
                attributeTypeBean.isSpread()) {
            @Override
            public GridView getGridView() {
                return filterItemHolder.attributeNameGridView;
            }
        };
        filterItemHolder.attributeNameGridView.setAdapter(adapter);
        // The choice mode follows the row: multi-choice rows allow several checked names, and
        // other rows allow one.
        if (attributeTypeBean.isMultiple()) {
            filterItemHolder.attributeNameGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        } else {
            filterItemHolder.attributeNameGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        }
        List<AttributeName> names = attributeTypeBean.getAttr();
        // Outside default mode, this re-checks every name whose model flag is set. The loop
        // condition stops at once while defaultSelected is true.
        for (int i = 0; !defaultSelected && names != null && i < names.size(); i++) {
            if (names.get(i).isSelected()) {
                filterItemHolder.attributeNameGridView.setItemChecked(i, true);
            }
        }
        if (isViewArrowPressView(attributeTypeBean.getAttr())) {
            filterItemHolder.arrowPressView.setVisibility(View.VISIBLE);
        } else {
            filterItemHolder.arrowPressView.setVisibility(View.GONE);
        }
        if (isPriceType(attributeTypeBean)) {
            filterItemHolder.minimumPriceEdit.setTag(attributeTypeBean);
            filterItemHolder.highestPriceEdit.setTag(attributeTypeBean);
            // This row's edit texts are remembered in the shared fields used by getMinimumPrice,
            // getHighestPrice, proofPriceRange and setDefaultSelected().
            minimumPriceEdit = filterItemHolder.minimumPriceEdit;
            highestPriceEdit = filterItemHolder.highestPriceEdit;
            filterItemHolder.priceBarLayout.setVisibility(View.VISIBLE);
        } else {
            filterItemHolder.priceBarLayout.setVisibility(View.GONE);
        }
        if (defaultSelected) {
            // In default mode the grid's own checked positions decide. None checked means
            // first-time setup, and a lowest checked key other than 0 means the row has left its
            // default. SparseBooleanArray keys are sorted, so keyAt(0) is the smallest; for
            // example, a grid with only position 3 checked gives 3 and is reset to item 0.
            SparseBooleanArray selected = filterItemHolder.attributeNameGridView.getCheckedItemPositions();
            int count = selected == null ? 0 : selected.size();
            if (selected == null || count == 0) {
                if (!isPriceType(attributeTypeBean)) {
                    filterItemHolder.attributeNameGridView.setItemChecked(0, true);
                    attributeTypeBean.setPositions(new int[]{0});
                    List<AttributeName> attrs = attributeTypeBean.getAttr();
                    if (attrs != null && !attrs.isEmpty()) {
                        attributeTypeBean.setAttriTypeIds(attrs.get(0).getTypeId());
                        attrs.get(0).setSelected(true);
                    }
                } else {
                    // The price row has no default choice, so its positions, ids, grid checks,
                    // field text and price-selected flag are all cleared.
                    attributeTypeBean.setPositions(null);
                    attributeTypeBean.setAttriTypeIds(null);
                    filterItemHolder.attributeNameGridView.clearChoices();
                    minimumPriceEdit.setText("");
                    highestPriceEdit.setText("");
                    attributeTypeBean.setPriceSeleted(false);
                }
            } else if (selected.keyAt(0) != 0) {
                filterItemHolder.attributeNameGridView.clearChoices();
                filterItemHolder.attributeNameGridView.setItemChecked(0, true);
                attributeTypeBean.setPositions(new int[]{0});
                List<AttributeName> attrs = attributeTypeBean.getAttr();
                if (attrs != null && !attrs.isEmpty()) {
                    attributeTypeBean.setAttriTypeIds(attrs.get(0).getTypeId());
                }
            }
        } else if (!isPriceType(attributeTypeBean) && !isPriceType(attributeTypeBean) && getCheckedItemCount(attributeTypeBean.getAttr()) < 1) {
            filterItemHolder.attributeNameGridView.setItemChecked(0, true);
            attributeTypeBean.setPositions(new int[]{0});
            List<AttributeName> attrs = attributeTypeBean.getAttr();
            if (attrs != null && !attrs.isEmpty()) {
                attributeTypeBean.setAttriTypeIds(attrs.get(0).getTypeId());
                attrs.get(0).setSelected(true);
            }
        }
        filterItemHolder.attributeTypeNameTv.setText(attributeTypeBean.getName());
        // Listeners are recreated on each bind so that they capture the current row's bean and
        // grid rather than those of a recycled view.
        filterItemHolder.arrowPressView.setOnClickListener(new SpreadClickListener(filterItemHolder.attributeNameGridView,
                attributeTypeBean));
        filterItemHolder.attributeNameGridView.setOnItemClickListener(new AttributeItemClickListener(filterItemHolder.attributeNameGridView, attributeTypeBean));
        return convertView;
    }

    /**
     * This compares the row's type string with priceType; a null type yields false.
     */
    private boolean isPriceType(AttributeTypeBean attributeTypeBean) {
        return priceType.equals(attributeTypeBean.getType());
    }

    private void clearAttriteSeleted(List<AttributeName> attributeNames) {
        if (attributeNames != null && !attributeNames.isEmpty()) {
            for (AttributeName attributeName : attributeNames) {
                attributeName.setSelected(false);
            }
        }
    }

    /**
     * Names are counted by their model flag, not by grid state; a null or empty list gives 0.
     */
    private int getCheckedItemCount(List<AttributeName> attributeNames) {
        int count = 0;
        if (attributeNames != null && !attributeNames.isEmpty()) {
            for (AttributeName attributeName : attributeNames) {
                if (attributeName.isSelected()) count++;
            }
        }
        return count;
    }

    @Nullable
    private String getSelectedAttributeNameIds(List<AttributeName> attributeNames) {
        StringBuilder selectedAttributeNameIds = new StringBuilder(0);
        if (attributeNames != null && !attributeNames.isEmpty()) {
            for (AttributeName attributeName : attributeNames) {
                if (attributeName.isSelected()) {
                    selectedAttributeNameIds.append(attributeName.getTypeId()).append(",");
                }
            }
        } if(selectedAttributeNameIds.toString().endsWith(",")) {
            selectedAttributeNameIds.delete(selectedAttributeNameIds.length() - 1, selectedAttributeNameIds.length());
        }
        return selectedAttributeNameIds.toString();
    }

    /**
     * Returns the indices of selected names only: a list with items 0 and 2 selected gives {0, 2}.
     */
    @Nullable
    private int[] getSelectedPositions(List<AttributeName> attributeNames) {
        // The array length equals the selected-flag count, so j stays in bounds as long as no flag
        // changes during the loop.
        int[] positions = new int[getCheckedItemCount(attributeNames)];
        if (attributeNames != null && !attributeNames.isEmpty()) {
            int count = attributeNames.size();
            for (int i = 0, j = 0; i < count; i++) {
                if (attributeNames.get(i).isSelected()) {
                    positions[j++] = i;
                }
            }
        }
        return positions;
    }

    /**
     * The array holds only the positions of true entries in the checked array. For example,
     * {2:true, 5:false} gives {2}. Returns null when there are no entries.
     */
    @Nullable
    private int[] getSelectedPositions(GridView attributeNameGridView) {
        SparseBooleanArray positions = attributeNameGridView.getCheckedItemPositions();
        int count = 0;
        if (positions != null) {
            count = positions.size();
        }
        if (positions != null && count != 0) {
            int selectedCount = 0;
            // This makes two passes over the checked array. The first counts true values to size
            // the result, and the second copies their keys in ascending order.
            for (int i = 0; i < count; i++) {
                if (positions.get(positions.keyAt(i))) {
                    selectedCount++;
                }
            }
            int[] selectedAttributeNamePositions = new int[selectedCount];
            for (int i = 0, j = 0; i < count; i++) {
                if (positions.get(positions.keyAt(i))) {
                    selectedAttributeNamePositions[j++] = positions.keyAt(i);
                }
            }
            return selectedAttributeNamePositions;
        }
        return null;
    }

    @Nullable
    private String getSelectedAttributeNameIds(GridView attributeNameGridView) {
        SparseBooleanArray positions = attributeNameGridView.getCheckedItemPositions();
        int count = 0;
        if (positions != null) {
            count = positions.size();
        }
        if (positions != null && count != 0) {
            StringBuilder selectedAttributeNameIds = new StringBuilder(0);
            for (int i = 0; i < count; i++) {
                if (positions.get(positions.keyAt(i))) {
                    selectedAttributeNameIds.append(((AttributeName) attributeNameGridView.getAdapter().
                            getItem(positions.keyAt(i))).getTypeId()).append(",");
                }
            }
            if(selectedAttributeNameIds.toString().endsWith(",")) {
                selectedAttributeNameIds.delete(selectedAttributeNameIds.length() - 1, selectedAttributeNameIds.length());
            }
            return selectedAttributeNameIds.toString();
        }
        return null;
    }

    /**
     * This swaps the two fields when the minimum exceeds the maximum, so 500 and 100 become 100
     * and 500. An empty field skips the check, but non-empty fields must hold integer text because
     * parseInt is called here without a guard.
     */
    public void proofPriceRange() {
        String minimumPrice = getMinimumPrice();
        String highestPrice = getHighestPrice();
        if (!TextUtils.isEmpty(minimumPrice) && !TextUtils.isEmpty(highestPrice) && Integer.parseInt(minimumPrice) > Integer.parseInt(highestPrice)) {
            highestPriceEdit.setText(minimumPrice);
            minimumPriceEdit.setText(highestPrice);
        }
    }

    public String getMinimumPrice() {
        return getString(minimumPriceEdit);
    }

    public String getHighestPrice() {
        return getString(highestPriceEdit);
    }

    /**
     * This returns an empty string when the price row has not been bound yet.
     */
    @NonNull
    private String getString(EditText editText) {
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";
    }

    /**
     * This copies each row's current positions and ids into its previous ones, and copies the
     * typed price range into the price row's bean. It also leaves default mode, so later binds
     * restore checks from the model.
     */
    public void setCurrentSelectedPositions() {
        setDefaultSelected(false);
        for (AttributeTypeBean attributeTypeBean : datas) {
            attributeTypeBean.setPreviousPositions(attributeTypeBean.getPositions());
            attributeTypeBean.setPreviousAttriTypeIds(attributeTypeBean.getAttriTypeIds());
            if (isPriceType(attributeTypeBean)) {
                attributeTypeBean.setHighestPrice(getHighestPrice());
                attributeTypeBean.setMinimumPrice(getMinimumPrice());
            }
        }
    }

    @Deprecated
    public void setGridViewSelectedPositions(ViewGroup filterMenuTypeItem) {
        setDefaultSelected(false);
        int count = filterMenuTypeItem.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = filterMenuTypeItem.getChildAt(i);
            if (view instanceof ViewGroup) {
                view = ((ViewGroup) view).getChildAt(1);
                if (view instanceof CustomFilterGridVeiw) {
                    getItem(i).setPreviousPositions(getSelectedPositions((CustomFilterGridVeiw) view));
                }
            }
        }
    }

    /**
     * This caches each row's views. The holder is stored as the row view's tag and reused when the
     * view is recycled.
     */
    static class FilterItemHolder {
        private CustomFilterGridVeiw attributeNameGridView;
        private TextView attributeTypeNameTv;
        private ImageView arrowPressView;
        private View priceBarLayout;
        private EditText minimumPriceEdit, highestPriceEdit;
    }

    private class AttributeItemClickListener implements AdapterView.OnItemClickListener {

        CustomFilterGridVeiw attributeNameGridView;
        AttributeTypeBean attributeTypeBean;
        /**
         * A selection that brings the selected count up to this value is undone, so a multi-choice
         * row holds at most five selected names, which is the number shown in the hint.
         */
        int maxCheckedCount = 6;

        public AttributeItemClickListener(CustomFilterGridVeiw attributeNameGridView,
                                          AttributeTypeBean attributeTypeBean) {
            this.attributeNameGridView = attributeNameGridView;
            this.attributeTypeBean = attributeTypeBean;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setDefaultSelected(false);
            if (attributeTypeBean.isMultiple()) {
                // Item 0 is exclusive in a multi-choice row: clicking it clears every other check
                // and flag and selects only itself.
                if (position == 0) {
                    attributeNameGridView.clearChoices();
                    clearAttriteSeleted(attributeTypeBean.getAttr());
                    attributeTypeBean.getAttr().get(position).setSelected(true);
                    attributeNameGridView.setItemChecked(position, true);
                } else {
                    // Any other item unchecks item 0 and toggles its own flag. The grid check
                    // itself has already been toggled by the grid's multi-choice click handling.
                    attributeNameGridView.setItemChecked(0, false);
                    attributeTypeBean.getAttr().get(0).setSelected(false);
                    AttributeName attributeName = attributeTypeBean.getAttr().get(position);
                    if (attributeName.isSelected()) {
                        attributeName.setSelected(false);
                    } else {
                        attributeName.setSelected(true);
                    }
                    // The limit is checked after toggling. With five names selected, a sixth makes
                    // the count 6, so that check and flag are reverted and the hint shows 6 - 1 =
                    // 5.
                    if (getCheckedItemCount(attributeTypeBean.getAttr()) >= maxCheckedCount) {
                        attributeNameGridView.setItemChecked(position, false);
                        attributeTypeBean.getAttr().get(position).setSelected(false);
                        Toast.makeText(mContext, String.format(mContext.getString(R.string.max_checked_count_hint), maxCheckedCount-1), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (!isPriceType(attributeTypeBean)) {
                clearAttriteSeleted(attributeTypeBean.getAttr());
                attributeTypeBean.getAttr().get(position).setSelected(true);
            }
            updatePriceRange(attributeTypeBean, position);
            attributeTypeBean.setAttriTypeIds(getSelectedAttributeNameIds(attributeTypeBean.getAttr()));
            attributeTypeBean.setPositions(getSelectedPositions(attributeTypeBean.getAttr()));
            ((GoodsAttributeNameAdapter)parent.getAdapter()).notifyDataSetChanged();
        }

        /**
         * This runs only for a single-choice price row and reads the checked name's id from the
         * grid. If the id contains a dash, it is split into minimum and maximum, so "100-200"
         * fills the fields with 100 and 200. Clicking the range that is already selected deselects
         * it and clears the fields and grid checks, while clicking another range selects only that
         * one. An id without a dash resets the range.
         */
        private void updatePriceRange(AttributeTypeBean attributeTypeBean, int position) {
            if (!attributeTypeBean.isMultiple() && attributeTypeBean.getType().equals(priceType)) {
                try {
                    String priceAttri = getSelectedAttributeNameIds(attributeNameGridView);
                    if (priceAttri.contains("-")) {
                        String[] s = priceAttri.split("-");
                        minimumPriceEdit.setText(s[0]);
                        highestPriceEdit.setText(s[1]);
                        attributeTypeBean.setMinimumPrice(s[0]);
                        attributeTypeBean.setHighestPrice(s[1]);
                        List<AttributeName> datas = attributeTypeBean.getAttr();
                        if (datas != null && !datas.isEmpty()) {
                            AttributeName attributeName = datas.get(position);
                            if (attributeName.isSelected()) {
                                attributeName.setSelected(false);
                                resetPriceRange(attributeTypeBean);
                            } else {
                                clearAttriteSeleted(datas);
                                attributeName.setSelected(true);
                                attributeTypeBean.setPriceSeleted(true);
                            }
                        }
                    } else {
                        resetPriceRange(attributeTypeBean);
                    }
                } catch (Exception e) {
                    Logger.e("setPriceRangeTextValue ERROR ", e);
                }
            }
        }

        /**
         * This clears both price fields, the price-selected flag and every grid check of the row;
         * name flags are left to the caller.
         */
        private void resetPriceRange(AttributeTypeBean attributeTypeBean) {
            minimumPriceEdit.setText("");
            highestPriceEdit.setText("");
            attributeTypeBean.setPriceSeleted(false);
            attributeNameGridView.clearChoices();
        }
    }

    /**
     * Touching a price field moves the row from preset ranges to typed input.
     */
    private class PriceEditTouchListener implements View.OnTouchListener {

        CustomFilterGridVeiw attributeNameGridView;

        public PriceEditTouchListener(CustomFilterGridVeiw attributeNameGridView) {
            this.attributeNameGridView = attributeNameGridView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // This leaves default mode and shows the soft keyboard for the touched field. It then
            // drops any preset range, using the bean that getView stored as the field's tag.
            setDefaultSelected(false);
            try {
                InputMethodManager systemService = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    v.requestFocus();
                    systemService.showSoftInput(v, 0);
                }
            } catch (Exception e) {
                Logger.e("showSoftInput error ", e);
            }
            AttributeTypeBean attributeTypeBean = (AttributeTypeBean) v.getTag();
            if (attributeTypeBean != null) {
                clearAttriteSeleted(attributeTypeBean.getAttr());
                resetPriceRange(attributeTypeBean);
                ((GoodsAttributeNameAdapter) attributeNameGridView.getAdapter()).notifyDataSetChanged();
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles focus and
            // cursor placement itself.
            return false;
        }

        /**
         * Unlike the item listener's reset, this keeps the field text so typing can continue.
         */
        private void resetPriceRange(AttributeTypeBean attributeTypeBean) {
            attributeTypeBean.setPriceSeleted(false);
            attributeNameGridView.clearChoices();
        }
    }

    /**
     * This toggles a row between its collapsed and spread states.
     */
    private class SpreadClickListener implements View.OnClickListener {

        AttributeTypeBean attributeTypeBean;
        CustomFilterGridVeiw attributeNameGridView;

        public SpreadClickListener(CustomFilterGridVeiw attributeNameGridView,
                                   AttributeTypeBean attributeTypeBean) {
            this.attributeTypeBean = attributeTypeBean;
            this.attributeNameGridView = attributeNameGridView;
        }

        @Override
        public void onClick(View v) {
            if (attributeTypeBean != null) {
                // The icon shows the state being entered: leaving the spread state shows the down
                // arrow, and entering it shows the up arrow.
                if (attributeTypeBean.isSpread()) {
                    ((ImageView) v).setImageResource(R.drawable.sort_down_press);
                } else {
                    ((ImageView) v).setImageResource(R.drawable.sort_up_press);
                }
                attributeTypeBean.setSpread(!attributeTypeBean.isSpread());
                // This rebinds every row, so getView builds a new name adapter with the flipped
                // spread flag.
                notifyDataSetChanged();
            }
        }
    }
}
