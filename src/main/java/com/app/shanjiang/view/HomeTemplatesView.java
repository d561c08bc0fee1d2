/*
 * Builds the home page's template rows from server template data and adds them, in order, to a
 * given LinearLayout. Each image is sized from the "width:height" design sizes in its item so that
 * a row fills the screen width. updateTemplates installs a click listener, then for each template
 * getTempLayout picks a layout by the template's numeric type, scales and loads its images through
 * the width and height helpers, and tags each image with jump data built by pageData, which the
 * click listener reads back to open the target page. Some rows also get seckill or sale
 * countdowns, driven by callbacks registered with MainApp and collected in bargainTimes; stopTime
 * unregisters them.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.HomeTypeItem6Binding;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.viewmodel.BrandTemplatesViewModel;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.model.HomeResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.ThreadUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HomeTemplatesView {

    /**
     * Set by updateTemplates during construction. Each image's click handler reads this field at
     * click time, so a listener passed to setOnTemplateClickListener afterwards replaces the
     * default for images already built.
     */
    private OnTemplateClickListener onTemplateClickListener;
    /**
     * Container for the template rows; updateTemplates empties it before refilling it, and a
     * finished sale countdown invalidates it.
     */
    private LinearLayout typesLayout;
    /**
     * The current seckill slot found when a countdown is built. Each tick callback keeps its own
     * copy, which it reads and replaces.
     */
    HomeResponce.SeckillData seckill;
    /**
     * Current seckill slot found by addCountDownLayout, kept apart from seckill so the two
     * countdown kinds don't overwrite each other's starting slot; each tick callback copies it
     * when registered.
     */
    HomeResponce.SeckillData tSeckill;

    /**
     * Only the first constructor sets this; when it is null, clicks skip the reset-code report.
     */
    private GoodsFragment.OnResetCodeListener mOnResetCodeListener;
    /**
     * Context used to inflate every layout and create every view in this class.
     */
    Context mActivity;
    private int index = 1;
    private boolean shanYue = false;
    /**
     * The one-second listeners of this view's countdowns, kept until stopTime removes them.
     */
    private List<MainApp.UpdateTimeInterface> bargainTimes = new ArrayList<>();

    /**
     * Builds all rows at once. Clicks report the item's event code, content code and index to
     * onResetCodeListener, then open the page through CommJumpPage.JumpTo.
     */
    public HomeTemplatesView(Context mActivity, LinearLayout typesLayout, List<HomeResponce.Templates> templates, GoodsFragment.OnResetCodeListener onResetCodeListener) {
        this.mActivity = mActivity;
        this.typesLayout = typesLayout;
        mOnResetCodeListener = onResetCodeListener;
        updateTemplates(templates);
    }

    /**
     * Builds all rows at once. When shanYue is true, clicks open pages through
     * CommJumpPage.startYueActivity instead of the usual jump, and no reset-code listener is used.
     */
    public HomeTemplatesView(Context mActivity, LinearLayout typesLayout, List<HomeResponce.Templates> templates, boolean shanYue) {
        this.mActivity = mActivity;
        this.typesLayout = typesLayout;
        this.shanYue = shanYue;
        updateTemplates(templates);
    }

    private View createTitleView(HomeResponce.Templates templates) {

        View typeTitle = View.inflate(mActivity, R.layout.home_type_title, null);
        TextView tv_title = (TextView) typeTitle.findViewById(R.id.tv_title);
        tv_title.setText(templates.getTitle());
        tv_title.setVisibility(TextUtils.isEmpty(templates.getTitle()) ? View.GONE : View.VISIBLE);
        // The cast requires the root view of home_type_title to be a LinearLayout.
        return (LinearLayout) typeTitle;
    }

    private void updateTemplates(final List<HomeResponce.Templates> templateses) {
        // The listener is installed before any row is built. Its casts rely on every image's tag
        // being the JumpPageData set by pageData, and its index argument is not read.
        setOnTemplateClickListener(new OnTemplateClickListener() {
            @Override
            public void onClick(View v, int index) {
                if (shanYue) {
                    CommJumpPage.startYueActivity(mActivity, (JumpPageData) v.getTag());
                } else {
                    JumpPageData data = (JumpPageData) v.getTag();
                    if (mOnResetCodeListener != null) {
                        mOnResetCodeListener.onResetCode(data.getEventCode(), data.getContentCode(), data.getIndex());
                    }
                    // aspectOnClick runs after the codes are reported and before the jump, so an
                    // override sees the click before the new page opens.
                    aspectOnClick(v, (JumpPageData) v.getTag());
                    CommJumpPage.JumpTo(mActivity, (JumpPageData) v.getTag(), null);
                }
            }
        });
        // Removing the old children first lets the same container be rebuilt without stacking
        // rows; a null list then leaves it empty.
        typesLayout.removeAllViews();

        if (templateses == null)
            return;

        LinearLayout linearLayout;
        for (HomeResponce.Templates templates : templateses) {
            linearLayout = getTempLayout(templates);
            // getTempLayout returns null for an unknown type, so such templates are skipped and
            // the remaining rows keep their list order.
            if (linearLayout != null)
                typesLayout.addView(linearLayout);
        }
    }

    /**
     * Each branch inflates a different layout for one template type. The item list is used
     * directly, so it must be non-null, and for every type except TEMPTYPE6 and unknown types each
     * item's Wh must be two integers joined by a colon.
     */
    private LinearLayout getTempLayout(final HomeResponce.Templates templates) {
        LinearLayout linearLayout;
        // All the scaling below maps design sizes onto this pixel width.
        int width = MainApp.getAppInstance().getScreenWidth();
        List<HomeResponce.ItemData> itemDatas = templates.getItem();
        int tType = templates.gettType();
        // In TEMPTYPE the items share the width equally. A lone item switches to a different
        // layout that can carry a countdown.
        if (tType == TEMPTYPE) {//第一种
            linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.home_type_item, null);
            int height = getLayoutHeight(tType, itemDatas);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            int size = itemDatas.size();
            ViewGroup rl_gif_layout;
            GifImageView ivImage;

            // Item 0 is read before the size check, so an empty list fails here.
            HomeResponce.ItemData itemData = itemDatas.get(0);
            if (size == 1) {
                // This replaces the layout inflated above, so a single item returns
                // home_type_time_item; its first child is taken as the image container.
                linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.home_type_time_item, null);
                ivImage = new GifImageView(mActivity);
                ivImage.setImageResource(R.drawable.ic_default);
                ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
                int ivWidth = getIvWidth(tType, itemDatas, itemData);
                int ivHeight = getIvHeight(TEMPTYPE, itemDatas, itemData);
                FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(ivWidth, ivHeight);

                if (!TextUtils.isEmpty(itemData.getImgUrl())) {
                    // A URL ending in the SUFFIX letters, compared case-sensitively, is loaded as
                    // an animated GIF, and any other URL goes through loadUrlImage. A blank URL
                    // leaves the default drawable in place.
                    if (itemData.getImgUrl().endsWith(SUFFIX)) {
                        APIManager.loadGifImage(mActivity, itemData.getImgUrl(), ivImage);
                    } else {
                        APIManager.loadUrlImage(itemData.getImgUrl(), ivImage);
                    }
                }
                rl_gif_layout = (ViewGroup) linearLayout.getChildAt(0);

                JumpPageData pageData = pageData(itemData, itemData.getEventCode());
                // The title must be non-null here. Only when it equals this literal is the jump
                // data marked for a new user.
                if (templates.getTitle().equals("新客")) {
                    pageData.setNewUser(true);
                }

                ivImage.setTag(pageData);
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTemplateClickListener != null) {
                            // A lone image reports TEMPTYPE, which is 0, as its index. This is the
                            // same value the first image of a multi-image row reports.
                            onTemplateClickListener.onClick(v, TEMPTYPE);
                        }
                    }
                });
                // An item with sale-countdown data has its image wrapped in a RelativeLayout with
                // the countdown overlaid at the bottom. Otherwise a seckill countdown is tried,
                // which adds nothing when the item has no running slot.
                if (itemData.getCountDown() != null) {
                    final RelativeLayout relativeLayout = new RelativeLayout(mActivity);
                    relativeLayout.addView(ivImage, new RelativeLayout.LayoutParams(ivWidth, ivHeight));
                    rl_gif_layout.addView(relativeLayout, ivParams);
                    addActivityCountDownLayout(linearLayout, relativeLayout, itemDatas);
                } else {
                    // The countdown is added to the container before the image, so it is the
                    // earlier child.
                    addCountDownLayout(rl_gif_layout, itemData, ivWidth);
                    rl_gif_layout.addView(ivImage, ivParams);
                }
            } else {
                for (int j = 0; j < size; j++) {
                    itemData = itemDatas.get(j);
                    ivImage = new GifImageView(mActivity);
                    ivImage.setImageResource(R.drawable.ic_default);
                    ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Width is the screen width divided by the item count. Height is the item's
                    // design height over the summed design widths, times the screen width. For
                    // example, design widths 360 and 360 with height 200 on a 1080 px screen give
                    // each image 540 by 300.
                    int ivWidth = getIvWidth(tType, itemDatas, itemData);
                    int ivHeight = getIvHeight(TEMPTYPE, itemDatas, itemData);
                    LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ivWidth, ivHeight);
                    if (!TextUtils.isEmpty(itemData.getImgUrl())) {
                        if (itemData.getImgUrl().endsWith(SUFFIX)) {
                            APIManager.loadGifImage(mActivity, itemData.getImgUrl(), ivImage);
                        } else {
                            APIManager.loadUrlImage(itemData.getImgUrl(), ivImage);
                        }
                    }
                    // The same row params are set once per item. The row height comes from
                    // getLayoutHeight, which scales the first item's design height the same way.
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.addView(ivImage, ivParams);

                    JumpPageData pageData = pageData(itemData, itemData.getEventCode());
                    if (templates.getTitle().equals("新客")) {
                        pageData.setNewUser(true);
                    }

                    ivImage.setTag(pageData);
                    // j is copied into a final local so the anonymous handler can report this
                    // image's position.
                    final int finalJ = j;
                    ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTemplateClickListener != null) {
                                onTemplateClickListener.onClick(v, finalJ);
                            }
                        }
                    });

                }
            }
        } else if (tType == TEMPTYPE1) {//第二种
            linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.home_type_item1, null);
            int height = getLayoutHeight(tType, itemDatas);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            // TEMPTYPE1 takes three image slots from its layout, so at most three items can be
            // placed. The third image's height is the difference computed in getComImageH.
            List<GifImageView> ivImages = initImageViewList(linearLayout, TEMPTYPE);

            HomeResponce.ItemData itemData;
            int size = itemDatas.size();
            for (int j = 0; j < size; j++) {
                itemData = itemDatas.get(j);
                int ivWidth = getComImageW(tType, j, itemDatas, itemData);
                int ivHeight = getComImageH(tType, j, itemDatas, itemData);
                addImageToLayout(itemData, ivWidth, ivHeight, layoutParams, ivImages, j, linearLayout, itemData.getEventCode());
            }
        } else if (tType == TEMPTYPE2) {//第三种
            // TEMPTYPE2 takes four image slots and also positions a seckill countdown over its
            // first image.
            linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.home_type_item2, null);
            int height = getLayoutHeight(tType, itemDatas);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            List<GifImageView> ivImages = initImageViewList(linearLayout, TEMPTYPE4);

            HomeResponce.ItemData itemData;
            float h = 0;
            float w = 0;
            float fifheight = 0;
            float fifWidth = 0;
            int size = itemDatas.size();
            for (int j = 0; j < size; j++) {
                itemData = itemDatas.get(j);
                int ivWidth = getComImageW(tType, j, itemDatas, itemData);
                // For TEMPTYPE2 and TEMPTYPE4 the width is passed in the j position of
                // getComImageH. These types reach its last branch, which scales the item's design
                // height over the first two design widths.
                int ivHeight = getComImageH(tType, ivWidth, itemDatas, itemData);
                // Only the first item's sizes are kept. w ends up holding its scaled height and h
                // its scaled width, and updateCountDownView pairs each with the matching design
                // dimension.
                if (j == 0) {
                    fifheight = Float.parseFloat(itemDatas.get(0).getWh().split(":")[1].toString());
                    fifWidth = Float.parseFloat(itemDatas.get(0).getWh().split(":")[0].toString());
                    h = ivWidth;
                    w = ivHeight;
                }
                addImageToLayout(itemData, ivWidth, ivHeight, layoutParams, ivImages, j, linearLayout, itemData.getEventCode());
            }
            // A failure while building the countdown is logged, so the row is still returned
            // without it.
            try {
                updateCountDownView(linearLayout, itemDatas.get(0), fifheight, w, fifWidth, h);
            } catch (Exception e) {
                Logger.i("updateCountDownView  =======  width = ", e);
            }
        } else if (tType == TEMPTYPE3) {//第四种
            // TEMPTYPE3 takes three slots. Its third image's height is the second item's design
            // height minus the first's.
            linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.home_type_item3, null);
            int height = getLayoutHeight(tType, itemDatas);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            List<GifImageView> ivImages = initImageViewList(linearLayout, TEMPTYPE);

            HomeResponce.ItemData itemData;
            int size = itemDatas.size();
            for (int j = 0; j < size; j++) {
                itemData = itemDatas.get(j);
                int ivWidth = getComImageW(tType, j, itemDatas, itemData);
                int ivHeight = getComImageH(tType, j, itemDatas, itemData);
                addImageToLayout(itemData, ivWidth, ivHeight, layoutParams, ivImages, j, linearLayout, itemData.getEventCode());
            }
        } else if (tType == TEMPTYPE4) {//第五种
            // TEMPTYPE4 takes four slots and has no countdown. The widths of its third and later
            // images come from getComImageW's shortened list.
            linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.home_type_item4, null);
            int height = getLayoutHeight(tType, itemDatas);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            List<GifImageView> ivImages = initImageViewList(linearLayout, TEMPTYPE4);

            HomeResponce.ItemData itemData;
            int size = itemDatas.size();
            for (int j = 0; j < size; j++) {
                itemData = itemDatas.get(j);
                int ivWidth = getComImageW(tType, j, itemDatas, itemData);
                int ivHeight = getComImageH(tType, ivWidth, itemDatas, itemData);
                addImageToLayout(itemData, ivWidth, ivHeight, layoutParams, ivImages, j, linearLayout, itemData.getEventCode());
            }
        } else if (tType == TEMPTYPE5) {//第六种
            // TEMPTYPE5 takes five slots and scales over the first three design widths. For
            // example, three widths of 240 sum to 720, which on a 1080 px screen gives 360 px per
            // 240-wide item.
            linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.home_type_item5, null);
            int height = getLayoutHeight(tType, itemDatas);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            List<GifImageView> ivImages = initImageViewList(linearLayout, TEMPTYPE5);

            HomeResponce.ItemData itemData;
            int size = itemDatas.size();
            Logger.i("template9  =======  width = " + width + " height =" + height);
            for (int j = 0; j < size; j++) {
                itemData = itemDatas.get(j);
                int ivWidth = getComImageW(tType, j, itemDatas, itemData);
                int ivHeight = getComImageH(tType, j, itemDatas, itemData);
                addImageToLayout(itemData, ivWidth, ivHeight, layoutParams, ivImages, j, linearLayout, itemData.getEventCode());
            }
        } else if (tType == TEMPTYPE6) {

            // TEMPTYPE6 is built with data binding. Each item is copied into a
            // MallTemplateItemBean and the BrandTemplatesViewModel fills the binding; this branch
            // attaches no click listener and uses none of the size helpers.
            HomeTypeItem6Binding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.home_type_item6, null, false);
            linearLayout = (LinearLayout) itemBinding.getRoot();
            MallTemplateBean.MallTemplates mallTemplates = new MallTemplateBean.MallTemplates();

            List<MallTemplateItemBean> itemBeanList = new ArrayList<>();

            for (HomeResponce.ItemData item : templates.getItem()) {
                MallTemplateItemBean mallItemBean = new MallTemplateItemBean();
                mallItemBean.setImgUrl(item.getImgUrl());
                mallItemBean.setLink(item.getLink());
                mallItemBean.setName(item.getName());
                // The numeric item type is stored as its decimal string.
                mallItemBean.setType(item.getType() + "");
                mallItemBean.setWh(item.getWh());
                mallItemBean.setEventCode(item.getEventCode());

                itemBeanList.add(mallItemBean);
            }
            mallTemplates.setItem(itemBeanList);
            mallTemplates.setBrandTempViewModel(new BrandTemplatesViewModel(JumpPageData.FromType.HOME, null));
            mallTemplates.setTitle(templates.getTitle());
            itemBinding.setModel(new BaseBinddingViewTypeModel<>(mallTemplates, 0));

            mallTemplates.getBrandTempViewModel().setData(itemBinding, mallTemplates.getItem(), mallTemplates.getEventCode());
        } else {
            // Unknown types give null, which updateTemplates skips.
            linearLayout = null;
        }
        return linearLayout;
    }


    /**
     * Finds the slot running at the item's currentTime. Slot j matches when it starts at or before
     * currentTime and slot j+1 starts after it; the match gets its endTime set to the seconds
     * until slot j+1 starts, in place, and is returned. With starts 100, 200 and 300 and a time of
     * 150, slot 0 comes back with endTime 50. The last slot only bounds the one before it, so a
     * time of 300 or later, a time before the first start, or fewer than two slots all return
     * null. Callers check for a null list first.
     */
    private HomeResponce.SeckillData getCurrentSeckill(HomeResponce.ItemData data) {

        List<HomeResponce.SeckillData> seckillDatas = data.getSeckills();
        int size = seckillDatas.size();

        HomeResponce.SeckillData homeSeckillData;
        HomeResponce.SeckillData homeSeckillDataNext;
        long currentTime = data.getCurrentTime();

        for (int j = 0; j < size; j++) {
            homeSeckillData = seckillDatas.get(j);
            // size - 2 >= j keeps the read of j + 1 inside the list.
            if (size - 2 >= j) {
                homeSeckillDataNext = seckillDatas.get(j + 1);
                if (homeSeckillData.getTime() <= currentTime && homeSeckillDataNext.getTime() > currentTime) {

                    homeSeckillData.setEndTime(homeSeckillDataNext.getTime() - currentTime);
                    return homeSeckillData;
                }
            }
        }
        return null;
    }


    //倒计时布局
    private void updateCountDownView(final LinearLayout linearLayout, final HomeResponce.ItemData data, float fifheight, float w, float fifWidth, final float h) {
        // Shows the seckill countdown on TEMPTYPE2's first image. With no slots at all the
        // countdown area is hidden. If slots exist but none is running, the area is left as the
        // layout defines it and no callback is registered.
        List<HomeResponce.SeckillData> seckills = data.getSeckills();
        if (seckills == null || seckills.isEmpty()) {
            View countDown = linearLayout.findViewById(R.id.count_down_layout);
            countDown.setVisibility(View.GONE);
            return;
        }
        // Each build overwrites the outer seckill field; the tick callback below takes its own
        // copy of it.
        seckill = getCurrentSeckill(data);
        if (seckill == null) {
            return;
        }
        final View countDown = linearLayout.findViewById(R.id.count_down_layout);
        // The margins come from Util.getYScale and Util.getXScale, given the first item's design
        // height and width, its scaled height and width, and the constants 74 and 32.
        float y = Util.getYScale(fifheight, w, 74);
        float x = Util.getXScale(fifWidth, h, 32);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins((int) x, (int) y, 0, 0);
        countDown.setLayoutParams(params);
        countDown.setVisibility(View.VISIBLE);

        final TextView seckillTv = (TextView) linearLayout.findViewById(R.id.seckill_tv);
        seckillTv.setText(seckill.getSeckillTitle());
        ViewStub viewStub = (ViewStub) linearLayout.findViewById(R.id.time_layout);
        // A ViewStub inflates only once. Each call here works on a freshly inflated row, so the
        // stub is still present.
        viewStub.inflate();
        // The holder finds the digit views inflated from the stub through the row root and sets
        // them to 9 sp.
        final CountDownViewHolder holder = new CountDownViewHolder(linearLayout, true);
        holder.setTimeText(seckill.getEndTime());

        // The callback's field copies the slot found above, so rows built later don't change it.
        // Each update counts the slot down by one second and advances the item's currentTime by
        // one, so the next getCurrentSeckill lookup sees the moved clock.
        bargainTimes.add(MainApp.getAppInstance().refreshBargainTime(new MainApp.RefreshViewTimeCallBack() {
            HomeResponce.SeckillData seckill = HomeTemplatesView.this.seckill;
            @Override
            public void callback() {
                if (seckill == null) {
                    return;
                }
                // Expiry is checked before the decrement, so a slot reaching 0 shows 00:00:00 for
                // one update. For example, with starts 100 and 200, a time of 150 and endTime 50,
                // after 50 updates the time is 200; the next lookup finds no slot after 200, so
                // the countdown is hidden.
                if (seckill.getEndTime() == 0) {
                    seckill = getCurrentSeckill(data);
                    if (seckill == null) {
                        countDown.setVisibility(View.GONE);
                        return;
                    } else {
                        seckillTv.setText(seckill.getSeckillTitle());
                    }
                }
                seckill.setEndTime(seckill.getEndTime() - 1);
                data.setCurrentTime(data.getCurrentTime() + 1);
                holder.setTimeText(seckill.getEndTime());
            }
        }));
    }

    /**
     * Gives the digit box a filled rounded rectangle with a 5 dp radius and 3 by 2 dp padding.
     * Color.parseColor throws IllegalArgumentException on an unparseable string, which the calling
     * constructor catches.
     */
    private void setTimeBackgroup(TextView view, String colorStr) {
        int radius = Util.dip2px(null, 5);
        int color = Color.parseColor(colorStr);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        int dip2pxW = Util.dip2px(null, 3);
        int dip2pxH = Util.dip2px(null, 2);
        view.setPadding(dip2pxW, dip2pxH, dip2pxW, dip2pxH);
        view.setBackground(gradientDrawable);
    }

    /**
     * Holds the hour, minute and second digit views of one countdown layout, whose root must
     * contain time_hh_tv, time_mm_tv and time_ss_tv. It is an inner class because its colour setup
     * calls the outer instance's setTimeBackgroup.
     */
    public class CountDownViewHolder {
        public TextView hhTv;//时
        public TextView mmTv;//分
        public TextView ssTv;//秒
        /**
         * The separators between the digits, found only by the third constructor.
         */
        public TextView hhSpecTv;
        public TextView mmSpecTv;

        public CountDownViewHolder(View root) {
            this.hhTv = (TextView) root.findViewById(R.id.time_hh_tv);
            this.mmTv = (TextView) root.findViewById(R.id.time_mm_tv);
            this.ssTv = (TextView) root.findViewById(R.id.time_ss_tv);
        }

        /**
         * isSmall shrinks the digits to 9 sp; false keeps the size from the layout.
         */
        public CountDownViewHolder(View root, boolean isSmall) {
            this.hhTv = (TextView) root.findViewById(R.id.time_hh_tv);
            this.mmTv = (TextView) root.findViewById(R.id.time_mm_tv);
            this.ssTv = (TextView) root.findViewById(R.id.time_ss_tv);
            if (isSmall) {
                hhTv.setTextSize(9);
                mmTv.setTextSize(9);
                ssTv.setTextSize(9);
            }
        }

        /**
         * Also finds the two separators and applies the countdown's colours. The background colour
         * paints the digit boxes and the separators' text, and the font colour paints the digits;
         * an empty string skips its part.
         */
        public CountDownViewHolder(View root, boolean isSmall, HomeResponce.CountDownBean countDown) {
            this.hhTv = (TextView) root.findViewById(R.id.time_hh_tv);
            this.mmTv = (TextView) root.findViewById(R.id.time_mm_tv);
            this.ssTv = (TextView) root.findViewById(R.id.time_ss_tv);
            this.hhSpecTv = (TextView) root.findViewById(R.id.hh_spec_tv);
            this.mmSpecTv = (TextView) root.findViewById(R.id.mm_spec_tv);
            if (isSmall) {
                hhTv.setTextSize(9);
                mmTv.setTextSize(9);
                ssTv.setTextSize(9);
            }

            if (countDown != null) {
                String timeBgColor = countDown.getTimeBg();
                String timeFontColor = countDown.getTimeFontColor();
                try {
                    if (!TextUtils.isEmpty(timeBgColor)) {
                        setTimeBackgroup(hhTv, timeBgColor);
                        setTimeBackgroup(mmTv, timeBgColor);
                        setTimeBackgroup(ssTv, timeBgColor);
                        hhSpecTv.setTextColor(Color.parseColor(timeBgColor));
                        mmSpecTv.setTextColor(Color.parseColor(timeBgColor));
                    }
                    if (!TextUtils.isEmpty(timeFontColor)) {
                        hhTv.setTextColor(Color.parseColor(timeFontColor));
                        mmTv.setTextColor(Color.parseColor(timeFontColor));
                        ssTv.setTextColor(Color.parseColor(timeFontColor));
                    }
                } catch (Exception e) {
                    // An unparseable colour is logged, and any colours applied before the failing
                    // call stay in place.
                    Logger.e(e, "setColor error ");
                }
            }
        }

        /**
         * Splits seconds into hours, minutes and seconds, each padded to at least two digits, so
         * 3725 shows 01, 02 and 05. Hours are not capped, so 360000 shows 100 hours, and 0 shows
         * 00:00:00.
         */
        public void setTimeText(long seconds) {
            if (seconds <= 0) {
                mmTv.setText("00");
                ssTv.setText("00");
            }
            // In the else branch seconds are below 3600, so seconds / 60 equals the minute
            // remainder the first branch computes.
            long hh = seconds / 3600;
            if (hh > 0) {
                this.hhTv.setText(appendValue(hh));
                long mm = (seconds - hh * 3600) / 60;
                this.mmTv.setText(appendValue(mm));
            } else {
                this.hhTv.setText(appendValue(0));
                long mm = seconds / 60;
                this.mmTv.setText(appendValue(mm));
            }
            long ss = seconds % 60;
            this.ssTv.setText(appendValue(ss));

        }

        /**
         * Pads values below 10 to two characters, so 7 becomes "07".
         */
        private String appendValue(long v) {
            if (v < 10) {
                return "0" + v;
            } else {
                return String.valueOf(v);
            }
        }
    }

    /**
     * Overlays the first item's sale countdown at the bottom centre of relativeLayout, with a 16
     * px bottom margin. linearLayout is the whole template row.
     */
    private void addActivityCountDownLayout(final ViewGroup linearLayout, final ViewGroup relativeLayout, final List<HomeResponce.ItemData> itemDatas) {
        final View countDown = View.inflate(mActivity, R.layout.activity_countdown_layout, null);
        HomeResponce.ItemData itemData = itemDatas.get(0);
        final CountDownViewHolder holder = new CountDownViewHolder(countDown, false, itemData.getCountDown());

        // saleTime counts seconds, since one is subtracted per update below.
        long saleTime = itemData.getCountDown().getSaleTime();
        holder.setTimeText(saleTime);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 16;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        countDown.setLayoutParams(params);
        relativeLayout.addView(countDown);

        // Each update reads the first item's CountDownBean again, so the bean itself holds the
        // remaining time. At 0 the whole row's children are removed and the container is
        // invalidated on the UI thread. The callback stays registered, so every later update
        // repeats that branch until stopTime is called.
        bargainTimes.add(MainApp.getAppInstance().refreshBargainTime(new MainApp.RefreshViewTimeCallBack() {
            @Override
            public void callback() {
                HomeResponce.CountDownBean countDown = itemDatas.get(0).getCountDown();
                if (countDown.getSaleTime() == 0) {
                    linearLayout.removeAllViews();
                    linearLayout.invalidate();

                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            typesLayout.invalidate();
                        }
                    });
                } else {
                    countDown.setSaleTime(countDown.getSaleTime() - 1);
                    holder.setTimeText(countDown.getSaleTime());
                }
            }
        }));
    }

    /**
     * Adds a seckill countdown over a lone TEMPTYPE image when the item has a running slot.
     * Otherwise it adds nothing and registers no callback.
     */
    private void addCountDownLayout(final ViewGroup ivLayout, final HomeResponce.ItemData itemData, float ivWidth) {

        List<HomeResponce.SeckillData> seckills = itemData.getSeckills();
        if (seckills == null || seckills.isEmpty()) {
            return;
        }
        tSeckill = getCurrentSeckill(itemData);

        if (tSeckill == null) {
            return;
        }
        // o is the item's design width, taken from the part of Wh before the colon.
        float o = Float.parseFloat(itemData.getWh().split(":")[0].toString());

        final LinearLayout countDown = new LinearLayout(mActivity);
        countDown.setId(R.id.template_h_countdown_id);
        FrameLayout.LayoutParams countDownParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        countDown.setLayoutParams(countDownParams);
        // The left margin works out to 164 / o * (ivWidth - o) + 164 pixels: with o at 720 and
        // ivWidth at 1080 it is 164 / 720 * 360 + 164 = 246. setMargins changes the params object
        // the view already holds, so the margin still applies.
        countDownParams.setMargins((int) (164 / o * (ivWidth - 164 - (o - 164)) + 164), 0, 0, 0);
        countDown.setOrientation(LinearLayout.HORIZONTAL);
        countDown.setGravity(Gravity.CENTER_VERTICAL);


        // Inside the full-size horizontal container, the slot title sits on the left with a 5 dp
        // right margin, followed by the digits.
        final View countDownView = View.inflate(countDown.getContext(), R.layout.countdown_layout, null);
        final TextView seckillTv = new TextView(countDownView.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, Util.dip2px(mActivity, 5), 0);
        seckillTv.setLayoutParams(params);
        seckillTv.setGravity(Gravity.CENTER_VERTICAL);
        seckillTv.setText(tSeckill.getSeckillTitle());
        seckillTv.setTextSize(14);
        seckillTv.setTextColor(countDown.getContext().getResources().getColor(R.color.text_history));
        countDown.addView(seckillTv);


        CountDownViewHolder holder = new CountDownViewHolder(countDownView, true);
        holder.setTimeText(tSeckill.getEndTime());
        countDown.addView(countDownView);

        ivLayout.addView(countDown);

        final CountDownViewHolder countDownViewHolder = holder;
        // Runs the same update logic as updateCountDownView, over this callback's own copy of
        // tSeckill and over itemData. When endTime is 0 it switches to the next running slot and
        // retitles, or hides the countdown when none is left; otherwise it counts down one second
        // and advances currentTime.
        bargainTimes.add(MainApp.getAppInstance().refreshBargainTime(new MainApp.RefreshViewTimeCallBack() {
            HomeResponce.SeckillData tSeckill = HomeTemplatesView.this.tSeckill;
            @Override
            public void callback() {
                if (tSeckill == null) {
                    return;
                }
                if (tSeckill.getEndTime() == 0) {
                    tSeckill = getCurrentSeckill(itemData);
                    if (tSeckill == null) {
                        countDown.setVisibility(View.GONE);
                        return;
                    } else {
                        seckillTv.setText(tSeckill.getSeckillTitle());
                    }
                }
                tSeckill.setEndTime(tSeckill.getEndTime() - 1);
                itemData.setCurrentTime(itemData.getCurrentTime() + 1);//加1
                countDownViewHolder.setTimeText(tSeckill.getEndTime());
            }
        }));
    }

    /**
     * Returns the layout's image views in order from type_img1. edl sets the count by numeric
     * comparison with the type constants: below TEMPTYPE4 gives three, TEMPTYPE4 gives four, and
     * TEMPTYPE5 or higher gives five. A layout lacking one of these ids yields a null entry.
     */
    private List<GifImageView> initImageViewList(View linearLayout, int edl) {
        GifImageView ivImage1 = (GifImageView) linearLayout.findViewById(R.id.type_img1);
        GifImageView ivImage2 = (GifImageView) linearLayout.findViewById(R.id.type_img2);
        GifImageView ivImage3 = (GifImageView) linearLayout.findViewById(R.id.type_img3);
        GifImageView ivImage4 = (GifImageView) linearLayout.findViewById(R.id.type_img4);
        GifImageView ivImage5 = (GifImageView) linearLayout.findViewById(R.id.type_img5);

        List<GifImageView> ivImages = new ArrayList<>();
        ivImages.add(ivImage1);
        ivImages.add(ivImage2);
        ivImages.add(ivImage3);
        if (edl >= TEMPTYPE4) {
            ivImages.add(ivImage4);
        }
        if (edl >= TEMPTYPE5) {
            ivImages.add(ivImage5);
        }
        return ivImages;
    }

    /**
     * Loads the item into slot index, sizes that view by writing into its existing layout params,
     * tags it with jump data and routes its clicks to the shared listener with index. index must
     * be below the list's size, and the row params are set again on each call.
     */
    private void addImageToLayout(final HomeResponce.ItemData itemData, int ivWidth, int ivHeight, LinearLayout.LayoutParams layoutParams, List<GifImageView> ivImages, final int index, LinearLayout linearLayout, String eventCode) {
        if (!TextUtils.isEmpty(itemData.getImgUrl())) {
            if (itemData.getImgUrl().endsWith(SUFFIX)) {
                APIManager.loadGifImage(mActivity, itemData.getImgUrl(), ivImages.get(index));
            } else {
                APIManager.loadUrlImage(itemData.getImgUrl(), ivImages.get(index));
            }
        }
        linearLayout.setLayoutParams(layoutParams);
        GifImageView imageView = ivImages.get(index);
        imageView.getLayoutParams().width = ivWidth;
        imageView.getLayoutParams().height = ivHeight;
        imageView.setTag(pageData(itemData, eventCode));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTemplateClickListener != null) {
                    onTemplateClickListener.onClick(v, index);
                }
            }
        });
    }

    /**
     * For the third and later items of TEMPTYPE2 and TEMPTYPE4, widths come from a copy of the
     * list without its last two items. getTotalWidth still sums the first two entries of that
     * copy, so with four items the total equals that of the full list.
     */
    private int getComImageW(int tType, int j, List<HomeResponce.ItemData> itemDatas, HomeResponce.ItemData itemData) {
        int ivWidth;
        if ((tType == TEMPTYPE2 || tType == TEMPTYPE4) && j >= 2) {
            ivWidth = getIvWidth(tType, getDoubleItem(itemDatas, 2), itemData);
        } else {
            ivWidth = getIvWidth(tType, itemDatas, itemData);
        }
        return ivWidth;
    }

    /**
     * For the third image of TEMPTYPE1 the height is the first item's design height minus the
     * second's. TEMPTYPE3 reverses the order, so 400 and 150 give 250. This difference is scaled
     * to the screen like the other heights.
     */
    private int getComImageH(int tType, int j, List<HomeResponce.ItemData> itemDatas, HomeResponce.ItemData itemData) {

        int ivHeight;
        if (tType == TEMPTYPE1 && j == 2) {
            // On a 1080 px screen, with the first two design widths summing to 720, a difference
            // of 250 becomes 250 / 720 * 1080 = 375 px.
            int a = Integer.parseInt(itemDatas.get(0).getWh().split(":")[1].toString());
            int b = Integer.parseInt(itemDatas.get(1).getWh().split(":")[1].toString());
            ivHeight = Util.floatTransInt(Float.valueOf(a - b) / getTotalWidth(itemDatas, tType) * MainApp.getAppInstance().getScreenWidth());
        } else if (tType == TEMPTYPE3 && j == 2) {
            int a = Integer.parseInt(itemDatas.get(1).getWh().split(":")[1].toString());
            int b = Integer.parseInt(itemDatas.get(0).getWh().split(":")[1].toString());
            ivHeight = Util.floatTransInt(Float.valueOf(a - b) / getTotalWidth(itemDatas, tType) * MainApp.getAppInstance().getScreenWidth());
        } else if (tType == TEMPTYPE5) {
            // TEMPTYPE5 scales heights over the first three design widths. The other cases use
            // TEMPTYPE1's rule: the design height over the first two design widths, times the
            // screen width.
            ivHeight = getIvHeight(TEMPTYPE5, itemDatas, itemData);
        } else {
            ivHeight = getIvHeight(TEMPTYPE1, itemDatas, itemData);
        }
        return ivHeight;
    }


    /**
     * Copies the item's link, type, name, image, content code and index into jump data marked as
     * coming from the home templates. The event code is passed in separately.
     */
    private JumpPageData pageData(HomeResponce.ItemData itemData, String eventCode) {
        JumpPageData jumpPageData = new JumpPageData();
        jumpPageData.setLinkId(itemData.getLink());
        jumpPageData.setType(itemData.getType());
        jumpPageData.setName(itemData.getName());
        jumpPageData.setImgUrl(itemData.getImgUrl());
        jumpPageData.setEventCode(eventCode);
        jumpPageData.setContentCode(itemData.getContentCode());
        jumpPageData.setIndex(itemData.getIndex());
        jumpPageData.setFromType(JumpPageData.FromType.HOME);
        jumpPageData.setTemplates(true);
        return jumpPageData;
    }

    /**
     * Returns a new list with the last i items removed, leaving the input list unchanged; i must
     * not exceed its size.
     */
    private List<HomeResponce.ItemData> getDoubleItem(List<HomeResponce.ItemData> itemDatas, int i) {
        List<HomeResponce.ItemData> homeItems = new ArrayList<>();
        homeItems.addAll(itemDatas);
        for (int j = 0; j < i; j++) {
            homeItems.remove(homeItems.size() - 1);
        }
        return homeItems;
    }

    /**
     * 获取布局高度
     *
     * @param itemDatas
     * @return
     */
    private int getLayoutHeight(int tType, List<HomeResponce.ItemData> itemDatas) {
        // A null list gives a row height of 0.
        if (itemDatas == null) {
            return 0;
        }
        int iLayoutH;
        float fLayoutH;
        if (tType == TEMPTYPE) {
            HomeResponce.ItemData itemData = itemDatas.get(0);
            int h = 0;
            // A missing or unparsable design height leaves h at 0, which gives a row height of 0.
            try {
                h = Integer.parseInt(itemData.getWh().split(":")[1]);

            } catch (Exception e) {
            }

            // For example, a height of 200 over a total width of 720 on a 1080 px screen gives
            // 300.
            float y = Float.valueOf(h) / getTotalWidth(itemDatas, tType);
            fLayoutH = y * MainApp.getAppInstance().getScreenWidth();
            iLayoutH = Util.floatTransInt(fLayoutH);
        } else if (tType == TEMPTYPE1 || tType == TEMPTYPE2 || tType == TEMPTYPE5) {
            // Types 1, 2 and 5 need more than two items and use the first item's design height;
            // types 3 and 4 below use the second item's. Fewer items give 0.
            if (itemDatas.size() > 2) {
                int w = Integer.parseInt(itemDatas.get(0).getWh().split(":")[1]);
                float y = w / Float.valueOf(getTotalWidth(itemDatas, tType));
                fLayoutH = y * MainApp.getAppInstance().getScreenWidth();
                iLayoutH = Util.floatTransInt(fLayoutH);
            } else iLayoutH = 0;
        } else if (tType == TEMPTYPE3 || tType == TEMPTYPE4) {
            if (itemDatas.size() > 2) {
                int w = Integer.parseInt(itemDatas.get(1).getWh().split(":")[1]);
                float y = w / Float.valueOf(getTotalWidth(itemDatas, tType));
                fLayoutH = y * MainApp.getAppInstance().getScreenWidth();
                iLayoutH = Util.floatTransInt(fLayoutH);
            } else iLayoutH = 0;
        } else {
            iLayoutH = 0;
        }
        return iLayoutH;
    }

    /**
     * 获取图片的宽
     *
     * @param tType
     * @param itemDatas
     * @param itemData
     * @return
     */
    private int getIvWidth(int tType, List<HomeResponce.ItemData> itemDatas, HomeResponce.ItemData itemData) {

        // w here is the item count, not a width.
        int w = itemDatas.size();
        float fImafeW;
        int iimageW;
        if (tType == TEMPTYPE) {
            // Integer division gives equal shares, so 1080 px over 7 items is 154 each.
            iimageW = MainApp.getAppInstance().getScreenWidth() / w;
        } else if (tType == TEMPTYPE6) {
            // TEMPTYPE6 scales the design width by screen width over a fixed 720.
            fImafeW = Float.valueOf(MainApp.getAppInstance().getScreenWidth()) / 720;
            iimageW = Util.floatTransInt(Integer.parseInt(itemData.getWh().split(":")[0]) * fImafeW);
        } else {
            //总宽度
            int totalItemW = getTotalWidth(itemDatas, tType);
            // The item's share of the summed design widths: 360 out of 720 on a 1080 px screen
            // gives 540.
            fImafeW = Float.valueOf(MainApp.getAppInstance().getScreenWidth()) / Float.valueOf(totalItemW);

            iimageW = Util.floatTransInt(Integer.parseInt(itemData.getWh().split(":")[0]) * fImafeW);
        }
        return iimageW;
    }

    private int getIvHeight(int tType, List<HomeResponce.ItemData> itemDatas, HomeResponce.ItemData itemData) {

        int totalItemW = getTotalWidth(itemDatas, tType);
        float fImafeH;
        int iimageH;

        // TEMPTYPE divides by the design widths of all items.
        if (tType == TEMPTYPE) {
            fImafeH = Float.valueOf(itemData.getWh().split(":")[1]) / totalItemW;
            iimageH = Util.floatTransInt(MainApp.getAppInstance().getScreenWidth() * fImafeH);
        } else if (tType == TEMPTYPE6) {
            // TEMPTYPE6 scales the design height by screen height over a fixed 1280, not by the
            // width.
            fImafeH = Float.valueOf(MainApp.getAppInstance().getScreenHeight()) / 1280;
            iimageH = Util.floatTransInt(Integer.parseInt(itemData.getWh().split(":")[1]) * fImafeH);
        } else if (tType == TEMPTYPE1 || tType == TEMPTYPE5) {
            fImafeH = Float.valueOf(itemData.getWh().split(":")[1]) / totalItemW;
            iimageH = Util.floatTransInt(MainApp.getAppInstance().getScreenWidth() * fImafeH);
        } else {
            // TEMPTYPE2, 3 and 4 get 0 here, which is why getComImageH asks for TEMPTYPE1's rule
            // for them.
            iimageH = 0;
        }
        return iimageH;
    }

    /**
     * 获取图片总宽度
     *
     * @param itemDatas
     * @return
     */
    private int getTotalWidth(List<HomeResponce.ItemData> itemDatas, int tType) {
        // Sums design widths over all items for TEMPTYPE, the first three for TEMPTYPE5, and the
        // first two otherwise; the list must hold that many items.
        int totalItemW = 0;
        if (tType == TEMPTYPE) {
            for (int j = 0; j < itemDatas.size(); j++) {
                totalItemW = totalItemW + Integer.parseInt(itemDatas.get(j).getWh().split(":")[0]);
            }
        } else if (tType == TEMPTYPE5) {
            for (int j = 0; j < 3; j++) {
                totalItemW = totalItemW + Integer.parseInt(itemDatas.get(j).getWh().split(":")[0]);
            }
        } else {
            for (int j = 0; j < 2; j++) {
                totalItemW = totalItemW + Integer.parseInt(itemDatas.get(j).getWh().split(":")[0]);
            }
        }
        return totalItemW;
    }

    /**
     * Removes the countdowns' listeners, which otherwise run each second for as long as the app.
     */
    public void stopTime() {
        // The list is not cleared, so the removed callbacks stay referenced here.
        for (MainApp.UpdateTimeInterface bargainTime : bargainTimes) {
            MainApp.getAppInstance().removeUpdateTimeInterface(bargainTime);
        }
    }

    /**
     * Replaces the listener that every image handler reads, including the default one from
     * updateTemplates.
     */
    public void setOnTemplateClickListener(OnTemplateClickListener onTemplateClickListener) {
        this.onTemplateClickListener = onTemplateClickListener;
    }

    public interface OnTemplateClickListener {
        void onClick(View v, int index);
    }

    /**
     * Does nothing here. It receives the clicked view and its JumpPageData just before the jump.
     */
    protected void aspectOnClick(View v, Object o) {

    }

    /**
     * Compared with String.endsWith, so case matters and no dot is required.
     */
    public static final String SUFFIX = "gif";

    /**
     * Template type codes from the server data. initImageViewList compares them numerically, so
     * their order matters.
     */
    public static final int TEMPTYPE = 0;
    public static final int TEMPTYPE1 = 1;
    public static final int TEMPTYPE2 = 2;
    public static final int TEMPTYPE3 = 3;
    public static final int TEMPTYPE4 = 4;
    public static final int TEMPTYPE5 = 5;
    public static final int TEMPTYPE6 = 6;
}
