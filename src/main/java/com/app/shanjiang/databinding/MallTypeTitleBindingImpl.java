/*
 * Fills a mall type title row from model.getData(). It loads the icon URL, sets the title text,
 * and picks the background color, separator visibility, title text size and inner layout height
 * from the item's isHideSeparate and isFaShionShop flags. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, reads the model
 * only when bit 0x1 or 0x2 is set, then writes all six view properties together. sViewsWithIds is
 * null, so mapBindings finds every view by its tag.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.mall.model.MallTemplateBean;

public class MallTypeTitleBindingImpl extends MallTypeTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView2;

  /**
   * The constructor's invalidateAll call overwrites this -1 with 0x2 before the first binding
   * pass.
   */
  private long mDirtyFlags = -1L;

  public MallTypeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root layout 0, separator 1, inner layout 2, icon 3, title 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MallTypeTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order follows the superclass parameters: icon from 3, separator from 1, title from
    // 4.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.view.View) bindings[1], (android.widget.TextView) bindings[4]);
    this.iconIv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.titleSeparate.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. It sits inside the 0x3 mask that executeBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 21 is the variable id of model
    if (21 == variableId) {
      // A non-null value that is not a BaseBinddingViewTypeModel fails this cast with
      // ClassCastException.
      setModel((BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean> Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 marks the model as changed. 21 is the model's id for notifyPropertyChanged.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes made during binding trigger
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay in effect when the model or its data is null. A null model then gives a
    // visible separator, a white background, text_size_11, space_32 height, and a null title and
    // icon.
    java.lang.String modelDataIcon = null;
    boolean modelDataIsHideSeparate = false;
    boolean modelDataIsFaShionShop = false;
    BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean> model = mModel;
    MallTemplateBean.MallGoodsItemBean modelData = null;
    java.lang.String modelDataTitle = null;
    int titleSeparateAndroidViewViewGONEIntTitleSeparateAndroidViewVisibleIntTitleSeparateAndroidViewGONE = 0;
    float tvTitleAndroidTextSize13TvTitleAndroidTextSize11 = 0;
    int mboundView0AndroidColorMallGreyAndroidColorWhiteMboundView0JavaLangBooleanModelDataIsHideSeparateGetColor = 0;
    int mboundView2AndroidDimenSpace43MboundView2AndroidDimenSpace32JavaLangBooleanModelDataIsFaShionShopGetDim = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model or null data skips every read, and the defaults set above are used.
        if (model != null) {
          // read model.data
          modelData = model.getData();
        }


        if (modelData != null) {
          // read model.data.icon
          modelDataIcon = modelData.getIcon();
          // read model.data.isHideSeparate
          modelDataIsHideSeparate = modelData.isHideSeparate();
          // read model.data.title
          modelDataTitle = modelData.getTitle();
          // read model.data.isFaShionShop
          modelDataIsFaShionShop = modelData.isFaShionShop();
        }
      // These higher bits record which branch each flag took: 0x8/0x80 or 0x4/0x40 for the
      // separator, 0x20/0x200 or 0x10/0x100 for the shop flag. The view writes are gated only by
      // 0x3.
      if((dirtyFlags & 0x3L) != 0) {
        if(modelDataIsHideSeparate) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x40L;
        }
      }
      // The separator is GONE when isHideSeparate is true, otherwise VISIBLE.
      if((dirtyFlags & 0x3L) != 0) {
          // read model.data.isHideSeparate ? android.view.View.GONE : android.view.View.VISIBLE
          titleSeparateAndroidViewViewGONEIntTitleSeparateAndroidViewVisibleIntTitleSeparateAndroidViewGONE = ((modelDataIsHideSeparate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(modelDataIsFaShionShop) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x100L;
        }
      }
      // Colors are resolved against mboundView0. getDimension returns float pixels, and the cast
      // to int truncates the height: if space_43 resolved to 64.5px, the height would be 64.
      if((dirtyFlags & 0x3L) != 0) {
        // read model.data.isHideSeparate ? @color/mall_grey : @color/white
        mboundView0AndroidColorMallGreyAndroidColorWhiteMboundView0JavaLangBooleanModelDataIsHideSeparateGetColor = ((modelDataIsHideSeparate) ? (getColorFromResource(mboundView0, R.color.mall_grey)) : (getColorFromResource(mboundView0, R.color.white)));
        // read model.data.isFaShionShop ? @dimen/text_size_13 : @dimen/text_size_11
        tvTitleAndroidTextSize13TvTitleAndroidTextSize11 = ((modelDataIsFaShionShop) ? (tvTitle.getResources().getDimension(R.dimen.text_size_13)) : (tvTitle.getResources().getDimension(R.dimen.text_size_11)));
        // read model.data.isFaShionShop ? @dimen/space_43 : @dimen/space_32
        mboundView2AndroidDimenSpace43MboundView2AndroidDimenSpace32JavaLangBooleanModelDataIsFaShionShopGetDim = (int) ((modelDataIsFaShionShop) ? (mboundView2.getResources().getDimension(R.dimen.space_43)) : (mboundView2.getResources().getDimension(R.dimen.space_32)));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The null Drawable means no placeholder is passed. The URL itself may be null when data is
      // absent.
      BindingConfig.loadUrlImageNoIcon(this.iconIv, modelDataIcon, (Drawable) null);
      // The chosen color int is wrapped in a ColorDrawable and used as the background of the root
      // layout.
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColorMallGreyAndroidColorWhiteMboundView0JavaLangBooleanModelDataIsHideSeparateGetColor));
      // Receives the pixel height chosen above for the inner layout.
      com.app.shanjiang.bindingconfig.BindingConfig.setHeight(this.mboundView2, mboundView2AndroidDimenSpace43MboundView2AndroidDimenSpace32JavaLangBooleanModelDataIsFaShionShopGetDim);
      this.titleSeparate.setVisibility(titleSeparateAndroidViewViewGONEIntTitleSeparateAndroidViewVisibleIntTitleSeparateAndroidViewGONE);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelDataTitle);
      // The binding adapter applies this value as a pixel size, which fits the getDimension
      // result.
      android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, tvTitleAndroidTextSize13TvTitleAndroidTextSize11);
    }
  }
}
