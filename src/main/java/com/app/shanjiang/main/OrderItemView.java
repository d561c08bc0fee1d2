/*
 * Builds the spec picker for one OrderItem. The constructor looks up the item's DataGoodsNorms and
 * inflates a layout. addChild then lays the size and color options out as wrapped rows of TextView
 * tiles, and wires each tile to a SpecSelector. The two selectors are linked, so picking one
 * dimension greys out options in the other that have no stocked attr. Once both are picked,
 * item.specId is resolved through attrIsExit. The selection is mirrored into the OrderItem
 * (specId, sizeIndex, colorIndex and the cl_sizes/cl_colors state arrays), so a later instance
 * built on the same item restores it. Price changes go out through setPriceText to the
 * OnSpecSelectlistener.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.DataGoodsNormsAttr;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class OrderItemView {

    /**
     * Root of the inflated layout; stays null when the constructor returns early because no norms
     * match item.gsId.
     */
    public View view;
    private Context ctx;
    private OrderItem item;
    private TextView tvPrice, tvSynopsis;
    private DataGoodsNorms norm;
    private OnColorSelectlistener mOnColorSelectlistener;
    public interface OnColorSelectlistener {
        void onSelect(String imgUrl);
    }
    private OnSpecSelectlistener mOnSpecSelectlistener;
    public interface OnSpecSelectlistener {
        void onSelect(String price);
    }
    /**
     * Chooses the layout (good_det_dialog when true, good_attr otherwise) and whether the quantity
     * buttons are wired.
     */
    public boolean isSeleNum;
    private TextView tvNum;
    public void setClickTv(TextView tv) {
        mClickTv = tv;
    }

    private TextView mClickTv;

    public void setOnColorSelectlistener(OnColorSelectlistener l) {
        mOnColorSelectlistener = l;
    }

    public void setOnSpecSelectlistener(OnSpecSelectlistener l) {
        mOnSpecSelectlistener = l;
    }
    /**
     * When set, every tile click is replayed on the tile with the same index in this other
     * instance, keeping two pickers in step.
     */
    public OrderItemView otherView;

    /**
     * Each selector stays null when its dimension is absent or the goods are in a sold state, so
     * callers check for null first.
     */
    SpecSelector sizeClick = null;
    SpecSelector colorClick = null;

    void countAllPrice() {

    }

    void showDialog(View v, OrderItem item) {

    }

    /**
     * Resets both grids and the stored selection on item. Any exception is logged and not
     * rethrown.
     */
    public void clearSelectedData() {
        try {
            if (gvColor != null) {
                ViewGroup grid = gvColor;
                setChildTextViewUnSelected(grid);
            }
            if (gvSize != null) {
                ViewGroup grid = gvSize;
                setChildTextViewUnSelected(grid);
            }

            // -1 is the "no spec resolved" marker that getSelectPriceForSpec and
            // updateColorSizeNum test for.
            item.specId = -1;
            // The state arrays on item are reset too, so a view rebuilt from the same item does
            // not repaint the old selection.
            if(item.cl_sizes != null){
                for (int i = 0; i < item.cl_sizes.length; i++)
                    item.cl_sizes[i] = color_un_sele;
            }
            if(item.cl_colors != null){
                for (int i = 0; i < item.cl_colors.length; i++)
                    item.cl_colors[i] = color_un_sele;
            }

            item.colorIndex = -1;
            item.sizeIndex = -1;
            if (sizeClick != null)
                sizeClick.selectedIndex = -1;
            if (colorClick != null)
                colorClick.selectedIndex = -1;

        } catch (Exception e) {
            Logger.e("clearSelectedData error", e);
        }
    }

    /**
     * Recurses because addChild puts tiles inside per-row child layouts, not directly in the grid;
     * it only repaints, leaving tags and the item's state arrays as they are.
     */
    private void setChildTextViewUnSelected(ViewGroup grid) {
        int count = grid.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = grid.getChildAt(i);
            if (child instanceof ViewGroup) {
                setChildTextViewUnSelected((ViewGroup) child);
            }

            if (child instanceof TextView) {
                setBackgroundColor((TextView) child, color_un_sele);
            }
        }
    }

    /**
     * Paints every tile of both grids in the unavailable style, visually only; tags, selectors and
     * the item's arrays are not changed.
     */
    public void setAllGridNotSele() {
        if(norm == null){
            return;
        }
        if(norm.sizes != null ){
            setGridNotSele(gvSize,norm.sizes.length);
        }
        if(norm.colors != null ){
            setGridNotSele(gvColor,norm.colors.length);
        }
    }

    private void setGridNotSele(ViewGroup grid,int count) {
        if(grid == null){
            return;
        }
        for (int i = 0; i < count; i++) {
            // findViewById also searches the row layouts, so id i finds the i-th tile, because
            // addChild set each tile's id to its index.
            View v = grid.findViewById(i);
            setBackgroundColor((TextView) v,color_not_sele);
        }

    }

    /**
     * Everything after the norms lookup depends on norm. If it is null, nothing is inflated and
     * view stays null.
     */
    public OrderItemView(Context activity, DataGoodsNorms[] infos, final boolean isSeleNum, OrderItem info, String imgUrl, boolean numberEnable, OnSpecSelectlistener l) {
        ctx = activity;
        item = info;
        this.isSeleNum = isSeleNum;
        mOnSpecSelectlistener = l;
        norm = MainApp.getDataGoodsNormsById(item.gsId, infos);
        if (norm == null)
            return;
        //inflate order item view
        int total = MainApp.getAppInstance().getScreenWidth();
        int width;

        // Row width budget for addChild. For example, a 1080 px screen with isSeleNum true gives
        // 1080 minus 50dp in pixels, while a 720 px screen gives 720 minus 220dp.
        if (total > 720)
            width = total - Util.dip2px(null, isSeleNum ? 50 : 80);
        else
            width = total - Util.dip2px(null, 220);
        boolean isSold = isSold(norm.state);

        view = View.inflate(ctx, isSeleNum ? R.layout.good_det_dialog : R.layout.good_attr, null);
        view.setTag(item);

        if(numberEnable && isSeleNum){
            view.findViewById(R.id.button1).setBackgroundResource(R.drawable.spec_minus_dis);
            view.findViewById(R.id.button2).setBackgroundResource(R.drawable.spec_plus_dis);
        }

        // A num of 0 means unset and is replaced by the minimum buy count, then capped at
        // buyup_num. For example, num 0 with buydown_num 2 becomes 2, and num 12 with buyup_num 10
        // becomes 10 and shows a toast.
        final int minNum = norm.buydown_num;
        if(item.num == 0) {
            item.num = minNum;
        }

        if(item.num > norm.buyup_num){
            item.num = norm.buyup_num;
            Toast.makeText(ctx,String.format(ctx.getString(R.string.limit_buy_sum),norm.buyup_num) ,Toast.LENGTH_SHORT).show();
        }

        // The size-chart link is visible only when an image URL was given; a click opens it in
        // showSizeDialog.
        view.findViewById(R.id.textView6).setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.textView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSizeDialog(ctx,imgUrl);
            }
        });
        // A grid reference is null when its dimension array is null; an empty array still gets a
        // reference but no tiles.
        gvSize = norm.sizes == null ? null : (LinearLayout) view.findViewById(R.id.linearLayout5);
        gvColor = norm.colors == null ? null : (LinearLayout) view.findViewById(R.id.linearLayout6);

        if (norm.sizes != null && norm.sizes.length > 0) {
            view.findViewById(R.id.linearLayout4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearLayout5).setVisibility(View.VISIBLE);
            gvSize.setVisibility(View.VISIBLE);

            // Allocated only once per item, so colors already stored on the item survive
            // rebuilding the view.
            if (item.cl_sizes == null) {
                item.cl_sizes = new int[norm.sizes.length];
                for (int i = 0; i < item.cl_sizes.length; i++) {
                    item.cl_sizes[i] = color_un_sele;
                }
            }

            // Sold-state products get no selector, so their tiles are display-only.
            if (!isSold) {
                // count is the number of size tiles; otherCount is the number of color tiles, or 0
                // when there is no color grid.
                sizeClick = new SpecSelector(gvSize, gvColor, true, norm.sizes.length, gvColor == null ? 0 : norm.colors.length);
            }

            // attrs are passed only when sizes are the sole dimension, so addChild marks
            // out-of-stock tiles up front. With two dimensions, stock is checked per pair in
            // onSpecClick instead.
            if (norm.colors == null) {
                addChild(gvSize, norm.sizes, item.cl_sizes, width, Util.dip2px(null, 5), Util.dip2px(null, 8), Util.dip2px(null, 10), sizeClick, norm.attrs, isSold);
            }else{
                addChild(gvSize, norm.sizes, item.cl_sizes, width, Util.dip2px(null, 5), Util.dip2px(null, 8), Util.dip2px(null, 10), sizeClick, null, isSold);
            }

        } else {
            view.findViewById(R.id.linearLayout4).setVisibility(View.GONE);
        }

        if (norm.colors != null && norm.colors.length > 0) {
            view.findViewById(R.id.textView5).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearLayout6).setVisibility(View.VISIBLE);
            gvColor.setVisibility(View.VISIBLE);

            if (item.cl_colors == null) {
                item.cl_colors = new int[norm.colors.length];
                for (int i = 0; i < item.cl_colors.length; i++) {
                    item.cl_colors[i] = color_un_sele;
                }
            }

            if (!isSold)
                colorClick = new SpecSelector(gvColor, gvSize, false, norm.colors.length, gvSize == null ? 0 : norm.sizes.length);
            if (norm.sizes == null) {
                addChild(gvColor, norm.colors, item.cl_colors, width, Util.dip2px(null, 50), Util.dip2px(null, 8), Util.dip2px(null, 10), colorClick, norm.attrs, isSold);
            }else{
                addChild(gvColor, norm.colors, item.cl_colors, width, Util.dip2px(null, 50), Util.dip2px(null, 8), Util.dip2px(null, 10), colorClick, null, isSold);
            }
        }
        // Cross-linking lets each selector read the other's selectedIndex when it resolves a spec
        // from a size/color pair.
        if (sizeClick != null && colorClick != null) {
            sizeClick.otherSelector = colorClick;
            colorClick.otherSelector = sizeClick;
        }
        // With no dimensions at all, the item resolves directly to the first attr's spec.
        if (norm.sizes == null && norm.colors == null){

            item.specId = norm.attrs[0].specId;
        }


        if(mOnSpecSelectlistener !=null){
            // Initial price report: with nothing selected, it falls back to the first attr's spec
            // so the listener gets a price string at once.
            mOnSpecSelectlistener.onSelect(getSelectPriceForSpec(item.specId == -1 ? norm.attrs[0].specId:item.specId));
        }
        if (gvSize == null && gvColor == null) {
            return;
        }

        // Quantity controls exist only in the dialog layout.
        if(!isSeleNum) return;

        //set number of goods
        edit = (TextView)view.findViewById(R.id.editText1);
        // Shows the larger of the stored quantity and the minimum.
        edit.setText(String.valueOf(item.num < minNum ? minNum : item.num));
        edit.setOnKeyListener(null);

        // When numberEnable is true, the buttons keep the disabled drawables set earlier and get
        // no listeners.
        if(!numberEnable) {
            view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = edit.getText().toString();
                    if (TextUtils.isEmpty(s))
                        return;
                    int num = Integer.parseInt(s);
                    // Decrements only while above the minimum. With minNum 2, a field showing 3
                    // becomes 2; a field showing 2 only shows the toast.
                    if (num > minNum) {
                        edit.setText(String.valueOf(num - 1));
                        item.num = num - 1;
                        setPriceText(tvPrice, norm.getPrice(item.specId), item.num);
                        setNumText(tvNum, item.num);
                        countAllPrice();
                    } else {
                        Toast.makeText(ctx, minNum + ctx.getString(R.string.how_sale), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            view.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = edit.getText().toString();
                    if (TextUtils.isEmpty(s))
                        return;
                    final int num = Integer.parseInt(s);
                    // count is the figure MainApp reports for this gsId; it is added to the field
                    // value before comparing with the cap.
                    int count = MainApp.getAppInstance().countnumById(item.gsId);
                    // Strict comparison. With buyup_num 5 and count 2, a field of 2 gives 4 < 5
                    // and goes to 3; a field of 3 gives 5, which is not below 5, so the toast
                    // shows.
                    if (num + count < norm.buyup_num) {
                        edit.setText(String.valueOf(num + 1));
                        item.num = num + 1;
                        setPriceText(tvPrice, norm.getPrice(item.specId), item.num);
                        setNumText(tvNum, item.num);
                        countAllPrice();
                    } else {
                        Toast.makeText(ctx, ctx.getString(R.string.limit_buy) + norm.buyup_num + ctx.getString(R.string.gs_yard), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if (gvSize != null && gvColor != null){
            return;
        }

    }

    /**
     * State "1" or "2" makes every tile display-only; any other value, including null, gives
     * false.
     */
    private boolean isSold(String state) {
        boolean isSold = "1".equals(state) || "2".equals(state);
        return isSold;
    }

    /**
     * Fills the size and color labels of the given view from the resolved spec; nothing is written
     * while specId is -1.
     */
    void updateColorSizeNum( View view) {
        if (norm.sizes != null) {
            if (item.specId > -1) {
                final TextView tvSize = (TextView) view.findViewById(R.id.textView91);
                setSizeText(tvSize, norm.getSize(item.specId));
            }
        }

        if (norm.colors != null) {
            if (item.specId > -1) {
                final TextView tvSize = (TextView) view.findViewById(R.id.textView8);
                setColorText(tvSize, norm.getColor(item.specId));
            }

        }
    }

    /**
     * Handles one dimension's tiles. selectedIndex starts from the index stored on item, so a
     * rebuilt view keeps its pick. A null otherGroup means this is the only dimension.
     */
    class SpecSelector {
        public int selectedIndex = -1;
        ViewGroup group;
        ViewGroup otherGroup;
        boolean isSize;
        int count;
        int otherCount;


        SpecSelector otherSelector;

        public SpecSelector(ViewGroup g, ViewGroup g1, boolean isSize, int count, int otherCount) {
            otherGroup = g1;
            this.isSize = isSize;
            selectedIndex = this.isSize ? item.sizeIndex : item.colorIndex;
            this.count = count;
            this.otherCount = otherCount;
            group = g;
        }

        void saveSelectedIndex(){
            if(this.isSize)
                item.sizeIndex = selectedIndex;
            else
                item.colorIndex = selectedIndex;
        }
        public void onSpecClick(View v) {
            // reset every selectable size to unselected

            if(isSize){
                for (int i = 0; i < item.cl_sizes.length; i++){
                    if(item.cl_sizes[i] != color_not_sele)
                        item.cl_sizes[i] = color_un_sele;
                }
            }
            int id = v.getId();


            // Single dimension: every tile is repainted. Tiles with no stocked attr get the
            // unavailable color, the clicked tile toggles, and the rest are unselected. For
            // example, with sizes S, M, L and M selected, clicking M clears specId to -1; clicking
            // L selects it and takes L's specId.
            if (otherGroup == null) {
                for (int i = 0; i < count; i++) {
                    TextView tv = (TextView) group.findViewById(i);
                    if(tv == null) continue;
                    int specId = this.isSize ? attrIsExit(norm, null, norm.sizes[i]) : attrIsExit(norm, norm.colors[i],null);
                    if(specId == -1){
                        setBackgroundColor(tv, color_not_sele, isSize ? item.cl_sizes : item.cl_colors, i);
                    }else if (i == id) {
                        if (id == selectedIndex) {
                            setBackgroundColor(tv, color_un_sele, isSize ? item.cl_sizes : item.cl_colors, i);
                            item.specId = -1;
                            selectedIndex = -1;
                            saveSelectedIndex();
                        } else {
                            setBackgroundColor(tv, color_sele, isSize ? item.cl_sizes : item.cl_colors, i);
                            selectedIndex = id;
                            item.specId = specId;
                            saveSelectedIndex();
                        }
                        setPriceText(tvPrice, norm.getPrice(item.specId), item.num);
                        countAllPrice();

                    } else {
                        setBackgroundColor(tv, color_un_sele, isSize ? item.cl_sizes : item.cl_colors, i);
                    }
                }
                return;
            }

            // Second click on the current pick deselects it. Options in the other grid that were
            // tagged as unavailable are untagged and repainted unselected, so they become
            // clickable again.
            if (id == selectedIndex) {
                setBackgroundColor((TextView) v, color_un_sele, isSize ? item.cl_sizes : item.cl_colors, id);

                if (otherGroup != null) {
                    for (int i = 0; i < otherCount; i++) {
                        View vOther = otherGroup.findViewById(i);
                        if (vOther.getTag() != null) {
                            vOther.setTag(null);
                            setBackgroundColor((TextView) vOther, color_un_sele, isSize ? item.cl_colors : item.cl_sizes, i);
                        }
                    }
                }
                item.specId = -1;
                selectedIndex = -1;
                // Also clears the chosen size or color text on item, in step with the index.
                if(isSize)
                    item.size = null;
                else
                    item.color = null;
                saveSelectedIndex();
                setPriceText(tvPrice, norm.getPrice(item.specId), item.num);
                countAllPrice();
                return;
            }

            for (int i = 0; i < count; i++) {
                View tv = group.findViewById(i);
                if (tv == null) {
                    continue;
                }

                // A tag marks a tile unavailable for the other dimension's current pick, so it is
                // neither painted nor selectable here.
                if (tv.getTag() != null) {
                    continue;
                }

                if (id == i) {
                    if (selectedIndex > -1) {
                        View tv1 = group.findViewById(selectedIndex);
                        if (tv1 != null) {
                            setBackgroundColor((TextView) tv1, color_un_sele, isSize ? item.cl_sizes : item.cl_colors, i);
                        }
                    }
                    selectedIndex = i;
                    saveSelectedIndex();
                    setBackgroundColor((TextView) tv, color_sele, isSize ? item.cl_sizes : item.cl_colors, i);

                    // For every option in the other grid, looks for a stocked attr with this pick.
                    // None found means the option is greyed and tagged, so setTVClick ignores it;
                    // otherwise it is untagged and unselected, unless it is the other selector's
                    // current pick. For example, if only (M, red) is stocked, picking M greys blue
                    // and leaves red usable.
                    int specId = -1;
                    for(int k=0;k<otherCount;k++){
                        int n = isSize ? attrIsExit(norm, norm.colors[k], norm.sizes[id]) : attrIsExit(norm, norm.colors[id], norm.sizes[k]);
                            if(n<0){
                                View vOther = otherGroup.findViewById(k);
                                setBackgroundColor((TextView) vOther, color_not_sele, isSize ? item.cl_colors : item.cl_sizes, k);
                                vOther.setTag(new Object());
                            }else{
                                if(k != otherSelector.selectedIndex){
                                    View vOther = otherGroup.findViewById(k);
                                    setBackgroundColor((TextView) vOther, color_un_sele, isSize ? item.cl_colors : item.cl_sizes, k);
                                    vOther.setTag(null);

                                }
                            }

                    }
                    // A spec resolves only when the other dimension also has a pick; otherwise
                    // specId stays -1 and the price string is empty.
                    if(otherSelector.selectedIndex > -1)
                        specId = isSize ? attrIsExit(norm, norm.colors[otherSelector.selectedIndex], norm.sizes[selectedIndex]) : attrIsExit(norm, norm.colors[selectedIndex], norm.sizes[otherSelector.selectedIndex]);

                    item.specId = specId;
                    if(isSize)
                        item.size = norm.sizes[id];
                    else
                        item.color = norm.colors[id];
                    setPriceText(tvPrice, norm.getPrice(item.specId), item.num);
                    countAllPrice();

                } else {
                    setBackgroundColor((TextView) tv, color_un_sele, isSize ? item.cl_sizes : item.cl_colors, i);
                }
            }

        }
    }


    /**
     * Returns the specId of the first attr with nonzero stockNum that matches the size alone, the
     * color alone, or both when both are given. It returns -1 when nothing matches or both
     * arguments are null.
     */
    int attrIsExit(DataGoodsNorms norm, String color, String size) {
        if (color == null && size == null) {
            return -1;
        }
        for (DataGoodsNormsAttr a : norm.attrs) {
            if (a == null) continue;
            if (a.stockNum == 0) {
                continue;
            }
            if (color == null) {
                if (a.size == null)
                    continue;
                if (a.size.equals(size))
                    return a.specId;

            } else if (size == null) {
                if (a.color == null)
                    continue;
                if (a.color.equals(color))
                    return a.specId;

            } else if (a.color != null && a.size != null && a.color.equals(color) && a.size.equals(size))
                return a.specId;
        }

        return -1;
    }

    private LinearLayout gvSize, gvColor;

    /**
     * Flow layout: each tile gets its index as id and is added to the current horizontal row
     * layout. A new row starts when the tile count or width limit is hit. The limits depend on
     * screen width: up to 540 px allows 4 tiles and total + 100dp; up to 720 px allows 5 and total
     * + 140dp; wider screens allow 5 and require width + wText + rightMargin < total.
     */
    private void addChild(LinearLayout linearLayout,  final String[] infos, int[] backColors, int total, int minWidth, int rightMargin, int bottomMargin, final SpecSelector mClick, DataGoodsNormsAttr[] attrs,boolean isSold) {
        int width = 0;
        LinearLayout childLayout = new LinearLayout(ctx);
        childLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams paramsChild = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayout.addView(childLayout);
        paramsChild.rightMargin = rightMargin;
        paramsChild.bottomMargin = bottomMargin;

        // Holds the texts already in the current row; it is cleared whenever a new row starts.
        ArrayList<String> strs = new ArrayList<String>();
        for (int i = 0; i < infos.length; ++i) {
            TextView tv = (TextView)View.inflate(ctx, R.layout.atrr_view, null);

            if (isSold){
                tv.setClickable(false);
                tv.setFocusable(false);
            }
            tv.setText(infos[i]);
            tv.setId(i);
            if(!isSold)
                setTVClick(mClick, tv, i);
            if (attrs != null){
                for (int j = 0; j < attrs.length; j++) {
                    // Compares the tile text with the attr's color or size, depending on which
                    // grid this is; a match with stockNum below 1 makes the tile unavailable and
                    // unclickable.
                    if (infos[i].equals(linearLayout == gvColor ? attrs[j].color : attrs[j].size)) {
                        if (attrs[j].stockNum < 1) {
                            backColors[i] = color_not_sele;
                            tv.setClickable(false);
                            tv.setFocusable(false);
                        }
                    }
                }
            }
            setBackgroundColor(tv,backColors[i]);
            if (backColors[i] == color_not_sele) {

                // The tag marks the tile unavailable, so setTVClick returns early and onSpecClick
                // skips it.
                tv.setTag(new Object());

            }

            // Tile width is the text width plus 5dp, raised to minWidth; this is 5dp for sizes and
            // 50dp for colors.
            float wText = tv.getPaint().measureText(infos[i]) + Util.dip2px(null, 5);
            if (wText < minWidth)
                wText = minWidth;
            // A tile at least as wide as the whole budget goes straight into the grid on its own,
            // and a fresh row is opened for the tiles after it.
            if (wText >= total) {

                tv.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.addView(tv, paramsChild);
                strs.clear();
                childLayout = new LinearLayout(ctx);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(childLayout);
                continue;
            }

            // Row width is rebuilt from scratch each pass. For example, on a wide screen with
            // total 900, row texts of 100 and 120 and rightMargin 20 give width 260; a new tile of
            // 150 gives 260 + 150 + 20 = 430 < 900, and with 2 tiles in the row it stays on this
            // row.
            for (String s : strs) {
                width += tv.getPaint().measureText(s) + rightMargin;
            }
            int width2 = MainApp.getAppInstance().getScreenWidth();
            if (width2 <= 540) {
                if(strs.size() < 4 && width + wText < Util.dip2px(ctx, 100) + total){
                    childLayout.addView(tv, paramsChild);
                }else{
                    childLayout = new LinearLayout(ctx);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.addView(childLayout);
                    childLayout.addView(tv, paramsChild);
                    strs.clear();
                }
            } else if (width2 <= 720) {
                if(strs.size() < 5 && width + wText < Util.dip2px(ctx, 140) + total){
                    childLayout.addView(tv, paramsChild);
                }else{
                    childLayout = new LinearLayout(ctx);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.addView(childLayout);
                    childLayout.addView(tv, paramsChild);
                    strs.clear();
                }
            }else{
                if (strs.size() < 5 && (width + wText + rightMargin) < total) {
                    childLayout.addView(tv, paramsChild);
                } else {
                    childLayout = new LinearLayout(ctx);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.addView(childLayout);
                    childLayout.addView(tv, paramsChild);

                    strs.clear();
                }
            }

            strs.add(infos[i]);
            width = 0;
        }

    }

    /**
     * Tagged tiles ignore clicks. After its own selector runs, the click is repeated on
     * otherView's selector for the same index. Any exception is printed and swallowed, so a click
     * never crashes the view.
     */
    private void setTVClick(final SpecSelector mClick, final TextView tv, final int i) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(tv.getTag() != null){
                        return;
                    }
                    mClick.onSpecClick(tv);
                    if(otherView != null){
                        if(mClick.isSize){
                            otherView.sizeClick.onSpecClick(otherView.sizeClick.group.findViewById(i));
                        }else{
                            otherView.colorClick.onSpecClick(otherView.colorClick.group.findViewById(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * These three values serve as state markers in the item's arrays as well as colors, and
     * setBackgroundColor compares against them by value, so they must stay distinct.
     */
    final static int color_sele =  Color.parseColor("#fff29e");
    final static int color_un_sele = Color.parseColor("#ffffff") ;
    final static int color_not_sele = Color.parseColor("#f8f8f8");

    /**
     * Records the state in the array slot before painting. Selecting a color reports the image of
     * the attr at the same index, but only when that index is within attrs.
     */
    void setBackgroundColor(TextView tv, int color, int[] colors, final int idx) {
        colors[idx] = color;
        setBackgroundColor(tv, color);
        if(color == color_sele){ //set current show image
            if(mOnColorSelectlistener != null) {
                if(colors == item.cl_colors && idx < norm.attrs.length){
                    mOnColorSelectlistener.onSelect(norm.attrs[idx].smallImgUrl);
                }
            }
        }
    }

    /**
     * Maps each state marker to a drawable and text color; any other value gets the unselected
     * style.
     */
    void setBackgroundColor(TextView tv, int color) {
        if (color == color_sele) {
            tv.setBackgroundResource(R.drawable.shape_color_select);
            tv.setTextColor(Color.parseColor("#333333"));
        }else if(color == color_not_sele){
            tv.setBackgroundResource(R.drawable.shape_color_not_select);
            tv.setTextColor(Color.parseColor("#b4b4b4"));
        }else {
            tv.setBackgroundResource(R.drawable.shape_zan_bg);
            tv.setTextColor(Color.parseColor("#333333"));
        }


    }

    private TextView edit;
    /**
     * The listener is notified first with the flash price for item.specId, whatever the price
     * argument and even when tv is null.
     */
    void setPriceText(TextView tv, float price, int count) {
        if(mOnSpecSelectlistener !=null){
            mOnSpecSelectlistener.onSelect(getSelectPriceForSpec(item.specId));
        }
        if (tv == null) {
            return;
        }

        SpannableString valueSpanned;
        // Below 2, the whole string uses one style. Otherwise, for count 3, the string is the
        // price, the currency text, then "  x3", and the second style starts at the first "x".
        if(count < 2){
            String s = Util.floatTrans(price) + ctx.getString(R.string.gs_yuan);
            valueSpanned = new SpannableString(s);
            valueSpanned.setSpan(new TextAppearanceSpan(
                    tv.getContext(), R.style.orderPrice), 0,
                    s.length(), 0);
        }  else{

            String s = Util.floatTrans(price) + ctx.getString(R.string.gs_yuan) + "  x" + count;
            valueSpanned = new SpannableString(s);
            int pos = s.indexOf("x");
            valueSpanned.setSpan(new TextAppearanceSpan(
                    tv.getContext(), R.style.orderPrice), 0,
                    pos, 0);
            valueSpanned.setSpan(new TextAppearanceSpan(
                    tv.getContext(), R.style.orderPriceNum), pos,
                    s.length(), 0);
        }

        tv.setText(valueSpanned);

    }

    /**
     * An unresolved spec gives an empty string; otherwise the result is "¥" followed by the
     * formatted flash price for that spec.
     */
    public String getSelectPriceForSpec(int specId) {
        if(specId == -1){
            return "";
        }
        return  "¥" + Util.floatTrans(norm.getFlashPrice(specId));
    }

    /**
     * The label is made visible and filled through the order_size2 format string.
     */
    void setSizeText(TextView tv, String size) {
        if (tv == null)
            return;
        tv.setVisibility(View.VISIBLE);
        tv.setText(String.format(ctx.getString(R.string.order_size2), size));
    }

    /**
     * The label is made visible and filled through the order_color2 format string.
     */
    void setColorText(TextView tv, String color) {
        if (tv == null)
            return;
        tv.setVisibility(View.VISIBLE);
        tv.setText(String.format(ctx.getString(R.string.order_color2), color));
    }

    /**
     * Unlike the size and color setters, this leaves visibility unchanged.
     */
    void setNumText(TextView tv, int num) {
        if (tv == null)
            return;
        tv.setText(String.format(ctx.getString(R.string.order_num2), num));
    }

    /**
     * Opens a dialog showing the image at imgUrl, loaded through APIManager into the dialog
     * layout's image view.
     */
    void showSizeDialog(final Context context, String imgUrl){
        CustomDialog dialog = new CustomDialog(context, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.size_dialog_view, null);
        APIManager.loadUrlImage(imgUrl, (ImageView) layout.findViewById(R.id.imageView1));
        dialog.setContentView(layout);
        dialog.show();
    }

}
