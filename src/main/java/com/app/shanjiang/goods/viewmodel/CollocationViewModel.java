/*
 * Drives the bundle-purchase screen where a main product can be bought together with one matching
 * item: the constructor reads both products from the Intent, binds them to the layout and asks the
 * server for the combined price. Price requests go through calculatedPrice, which runs again
 * whenever the bundle toggle flips or a spec is confirmed in a dialog, and only a successful
 * response replaces the bound price model. The two spec dialogs share one Dialog and one container
 * layout, and each open rebuilds the selection view and rewires the confirm button for the product
 * being edited. conllocationCart puts the main item, plus the matching item when the toggle is on,
 * into the app-wide cart list and opens the order screen.
 */
package com.app.shanjiang.goods.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsDetail;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.databinding.ActivityCollocationGoodsBinding;
import com.app.shanjiang.goods.model.CollocationGoodsDetailBean;
import com.app.shanjiang.goods.model.CollocationPriceBean;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderItemView;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollocationViewModel extends BaseViewModel<ActivityCollocationGoodsBinding> {

    private Context mContext;
    private Activity activity;
    private ActivityCollocationGoodsBinding binding;
    /**
     * Main product order line taken from the Intent; its gsId, specId and num go into every price
     * request and it is always the first cart entry.
     */
    private OrderItem item;//主商品
    private DataGoodsDetail detail;
    private DataGoodsNorms collocationGoods;
    private DataGoodsNorms[] mainGoodsNorms;
    private ChooseBean chooseBean;
    /**
     * Order line for the matching item, built in the constructor with quantity 1; a negative
     * specId means no spec is chosen yet, which blocks confirming or ordering while the item is
     * included.
     */
    private OrderItem conllocationItem;
    private CollocationGoodsDetailBean bean;
    /**
     * Created lazily by whichever spec dialog opens first, then reused by both.
     */
    private Dialog dialog;
    private LinearLayout mLayout;

    /**
     * The root view's context is cast to Activity, so the binding must be inflated with an
     * Activity context; the Intent must carry all four extras, because detail and bean are
     * dereferenced right away.
     */
    public CollocationViewModel(ActivityCollocationGoodsBinding binding, Intent intent) {
        super(binding);
        this.binding = binding;
        item = (OrderItem) intent.getSerializableExtra("main_goods");
        detail = (DataGoodsDetail) intent.getSerializableExtra("goods_detail");
        collocationGoods = (DataGoodsNorms) intent.getSerializableExtra("collocation_goods");
        bean = (CollocationGoodsDetailBean) intent.getSerializableExtra("collocation_item");
        mainGoodsNorms = detail.mainNormses;
        mContext = binding.getRoot().getContext();
        activity = (Activity) binding.getRoot().getContext();
        conllocationItem = new OrderItem();
        conllocationItem.gsId = bean.getGoodsId();
        conllocationItem.gsImgSmallUrl = bean.getImgUrl();
        conllocationItem.source = bean.getSource();
        conllocationItem.num = 1;
        // chooseBean must exist before initBindingModel binds it and calculatedPrice reads it; it
        // starts selected, so the first price request already includes the matching item.
        chooseBean = new ChooseBean();
        binding.colloPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰
        binding.colloPriceTv.getPaint().setAntiAlias(true);
        initBindingModel();
        calculatedPrice();
    }


    private void initBindingModel() {
        // With neither colors nor sizes the item has only one option, so attrs[0] is chosen at
        // once and the spec row is shown without opening a dialog; attrs must then hold at least
        // one entry.
        if (collocationGoods.colors == null && collocationGoods.sizes == null) {
            conllocationItem.specId = collocationGoods.attrs[0].specId;
            conllocationItem.num = 1;
            setCollocationSpecLayout();
            // These overwrite the color and size that setCollocationSpecLayout just copied from
            // conllocationItem, which has not yet received them from attrs[0].
            collocationGoods.color = collocationGoods.attrs[0].color;
            collocationGoods.skusize = collocationGoods.attrs[0].size;
        }
        try {
            this.collocationGoods.goodsNum = 1;
            // Keeps only the text before the marker; if the marker is missing, indexOf returns -1,
            // substring throws, and the catch leaves markupPirce as it was.
            this.collocationGoods.markupPirce = bean.getMarkupPrice().substring(0, bean.getMarkupPrice().indexOf("拼单"));
        } catch (Exception e) {
            Logger.e("markupPirce substring error ", e);
        }
        setMainGoodModel();
        binding.setCollcation(collocationGoods);
        binding.setChooseBean(chooseBean);
    }

    //设置搭配商品的规格
    private void setCollocationSpecLayout() {
        // Replaces the choose-spec prompt with the spec row and copies the chosen size and color
        // from conllocationItem into the bound model.
        binding.colloSpecLayout.setVisibility(View.VISIBLE);
        binding.chooseSpecTv.setVisibility(View.GONE);
        collocationGoods.skusize = conllocationItem.size;
        collocationGoods.color = conllocationItem.color;
        collocationGoods.goodsNum = 1;
        binding.setCollcation(collocationGoods);
    }

    /**
     * Bound to the bundle toggle; flipping it changes which goods go into the price request, so
     * the price is asked for again.
     */
    public void actionChoose() {
        chooseBean.setChoose(!chooseBean.isChoose());
        calculatedPrice();
    }

    //计算价格
    private void calculatedPrice() {
        Map<String, String> params = new HashMap<>();
        if (chooseBean.isChoose()) {
            params.put("goods_id", item.gsId + "," + conllocationItem.gsId);
            params.put("spec_id", item.specId + "," + conllocationItem.specId);
            params.put("num", item.num + "," + "1");
        } else {
            params.put("goods_id", item.gsId);
            params.put("spec_id", item.specId + "");
            params.put("num", item.num + "");
        }
        RxHttpUtils.createApi(ApiService.class)
                .collocationPrice(params)
                .compose(CommonTransformer.<CollocationPriceBean>switchSchedulers())
                .subscribe(new CommonObserver<CollocationPriceBean>(mContext) {
                    @Override
                    protected void onSuccess(CollocationPriceBean baseResultEntity) {
                        bindPriceModel(baseResultEntity);
                    }

                    protected void bindPriceModel(CollocationPriceBean t) {
                        // A null or unsuccessful response leaves the last bound price in place.
                        if (t != null && t.success()) {
                            binding.setPriceModel(t);
                        }
                    }
                });
    }

    /**
     * Refuses when the matching item is included but has no spec yet; its source is replaced with
     * the app's last page codes just before it is added.
     */
    public void conllocationCart() {
        if (chooseBean.isChoose() && conllocationItem.specId < 0) {
            Toast.makeText(mContext, mContext.getString(R.string.gs_choose_spec_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        final List<OrderItem> orderItems = new ArrayList<>();
        orderItems.add(item);
        if (chooseBean.isChoose()) {
            conllocationItem.source = MainApp.getAppInstance().getGoodsLastPageCodes();
            orderItems.add(conllocationItem);
        }
        MainApp.getAppInstance().addCollocationGoodsCartList(orderItems);
        startOrderView();
    }

    /**
     * The order screen is told whether a bundle is being ordered and is given a fixed page-name
     * string as its origin.
     */
    private void startOrderView() {
        Intent i = new Intent(mContext, OrderNewActivity.class);
        i.putExtra("OrderNewActivity_isShowNo", true);
        i.putExtra("collocation", chooseBean.isChoose());
        i.putExtra("fromPage", "商品详情页");
        mContext.startActivity(i);
    }

    /**
     * Copies the main item's size, color and quantity onto the first main spec entry, so
     * mainNormses must not be empty; if goodsPrice doesn't parse as a float, the error is logged
     * and crazyPrice keeps its old value.
     */
    private void setMainGoodModel() {
        detail.mainNormses[0].skusize = item.size;
        detail.mainNormses[0].color = item.color;
        detail.mainNormses[0].goodsNum = item.num;
        try {
            detail.mainNormses[0].crazyPrice = Float.parseFloat(detail.goodsPrice);
        } catch (Exception e) {
            Logger.e("parseFloat error ", e);
        }
        binding.setModel(detail.mainNormses[0]);
    }

    /**
     * Fills the screen width and the height below the status bar, taken as the top of the visible
     * frame: a 1920-pixel-high display with a 72-pixel bar gives 1848.
     */
    private void setParams(WindowManager.LayoutParams lp) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        lp.height = dm.heightPixels - statusBarHeight;
        lp.width = dm.widthPixels;
    }

    /**
     * Only the first call builds the dialog; showMainGoodsDialog shares the same instance. The
     * confirm listener below is installed on every call, replacing the one of showMainGoodsDialog.
     */
    public void showCollocationDialog() {
        if (dialog == null) {
            //准备要显示的dialog
            dialog = new Dialog(mContext, R.style.dialog_choose_attr);// 创建自定义样式dialog
            dialog.setContentView(R.layout.good_det_bg);
            android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            setParams(params);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.anim_pop_bottombar);  //添加动画
            window.setGravity(Gravity.BOTTOM);
            mLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout1);
            dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.findViewById(R.id.confir_layout).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.transparent_view).setVisibility(View.INVISIBLE);
        TextView tv = (TextView) dialog.findViewById(R.id.textView1);
        tv.setText(mContext.getString(R.string.sure));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative specId means no spec has been picked in the selection view, so the
                // dialog stays open.
                if (conllocationItem.specId < 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.gs_choose_spec_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // Refreshes the bound spec row before asking for the new price.
                setCollocationSpecLayout();
                calculatedPrice();
            }
        });
        ImageView img = (ImageView) dialog.findViewById(R.id.goods_pic);
        TextView priceTv = (TextView) dialog.findViewById(R.id.goods_price);
        TextView proposal = (TextView) dialog.findViewById(R.id.color_desc);

        try {
            // Shows the image of the last picked color when there is one, otherwise the default
            // 320-pixel image.
            if (StringUtils.isEmpty(collocationGoods.chooseSpecImagUrl)) {
                APIManager.loadUrlImage(collocationGoods.img320url, img);
            } else {
                APIManager.loadUrlImage(collocationGoods.chooseSpecImagUrl, img);
            }
            // Turns the leading plus of the markup text into a yuan sign, so "+39" shows as "¥39";
            // a null markupPirce is caught by the surrounding try.
            priceTv.setText(collocationGoods.markupPirce.replace("+", "¥"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StringUtils.isEmpty(bean.getProposal())) {
            proposal.setVisibility(View.GONE);
        } else {
            proposal.setVisibility(View.VISIBLE);
            proposal.setText(Html.fromHtml(bean.getProposal()));
        }

        // Each open builds a new selection view, so the old one is removed first to stop them
        // stacking in the shared container.
        mLayout.removeAllViews();
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Built from detail.normses with conllocationItem as the order line, so the spec picked
        // here is checked through conllocationItem.specId when confirming.
        OrderItemView itemView = new OrderItemView(mContext, detail.normses, false, conllocationItem, null, false, null);
        itemView.setOnColorSelectlistener(new OrderItemView.OnColorSelectlistener() {
            @Override
            public void onSelect(String url) {
                ImageView img = (ImageView) dialog.findViewById(R.id.goods_pic);

                if (!StringUtils.isEmpty(url)) {
                    // The chosen image is stored on collocationGoods so the next open shows it; an
                    // empty URL only shows the default image and keeps the stored one.
                    collocationGoods.chooseSpecImagUrl = url;
                    APIManager.loadUrlImage(url, img);
                } else {
                    APIManager.loadUrlImage(collocationGoods.img320url, img);
                }
            }
        });
        mLayout.addView(itemView.view, lp2);
        dialog.show();
    }

    public void showMainGoodsDialog() {
        if (dialog == null) {
            //准备要显示的dialog
            dialog = new Dialog(mContext, R.style.dialog_choose_attr);// 创建自定义样式dialog
            dialog.setContentView(R.layout.good_det_bg);
            android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            setParams(params);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.anim_pop_bottombar);  //添加动画
            window.setGravity(Gravity.BOTTOM);
            mLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout1);
            dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.findViewById(R.id.transparent_view).setVisibility(View.INVISIBLE);
        dialog.findViewById(R.id.confir_layout).setVisibility(View.VISIBLE);
        final ImageView goodsPic = (ImageView) dialog.findViewById(R.id.goods_pic);
        final TextView priceTv = (TextView) dialog.findViewById(R.id.goods_price);
        TextView proposal = (TextView) dialog.findViewById(R.id.color_desc);

        try {
            APIManager.loadUrlImage(item.chooseSpecImagUrl, goodsPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(detail.proposal)) {
            proposal.setVisibility(View.GONE);
        } else {
            proposal.setVisibility(View.VISIBLE);
            proposal.setText(Html.fromHtml(detail.proposal));
        }
        // Replaces the confirm listener that showCollocationDialog may have installed on the same
        // view.
        dialog.findViewById(R.id.textView1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without main specs the confirm does nothing and the dialog stays open.
                if (mainGoodsNorms == null) return;
                if (item.specId < 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.gs_choose_spec_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Updates the bound main model before asking for the price, so the request and the
                // display use the same selection.
                setMainGoodModel();
                calculatedPrice();
                dialog.dismiss();
            }
        });
        mLayout.removeAllViews();
        OrderItemView itemView = new OrderItemView(mContext, mainGoodsNorms, true, item, null, false, new OrderItemView.OnSpecSelectlistener() {
            @Override
            public void onSelect(String price) {
                // An empty price from the selection view keeps the text shown before.
                if (!StringUtils.isEmpty(price)) {
                    priceTv.setText(price);
                }
            }
        });
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemView.setOnColorSelectlistener(new OrderItemView.OnColorSelectlistener() {
            @Override
            public void onSelect(String url) {
                if (!StringUtils.isEmpty(url)) {
                    APIManager.loadUrlImage(url, goodsPic);
                    // Stored on the main order line so the next open of this dialog loads the same
                    // picture.
                    item.chooseSpecImagUrl = url;
                }
            }
        });
        mLayout.addView(itemView.view, lp2);
        dialog.show();
    }

    /**
     * Observable bundle flag bound to the layout; it starts true, so the matching item is included
     * unless the user turns it off.
     */
    public class ChooseBean extends BaseObservable implements Serializable {
        private boolean choose;

        public ChooseBean() {
            choose = true;
        }

        @Bindable
        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
            // Tells data binding to refresh views bound to this flag.
            notifyPropertyChanged(12);
        }

    }
}
