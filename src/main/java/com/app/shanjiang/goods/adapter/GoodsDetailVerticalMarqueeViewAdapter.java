package com.app.shanjiang.goods.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.view.marquee.XMarqueeViewAdapter;

import java.util.List;

/**
 * Supplies the rows of a vertical marquee: each row inflates the marquee item layout, loads the
 * model's image URL into the avatar view and shows its message, parsed as HTML, in the text view.
 */
public class GoodsDetailVerticalMarqueeViewAdapter extends XMarqueeViewAdapter<MarqueeGroupModel> {

  public GoodsDetailVerticalMarqueeViewAdapter(List<MarqueeGroupModel> dataList, Context context) {
    super(dataList, context);
  }

  @Override
  public View onCreateView(View parent) {
    // Inflated with no parent, so the root element's layout params are not applied here.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.user_group_marquee_item, null);
    return view;
  }

  @Override
  public void onBindView(View parent, View convertView, int position) {
    ImageView ivUserHead = (ImageView) convertView.findViewById(R.id.ivUserHead);
    APIManager.loadImage(getItem(position).getImgUrl(),ivUserHead);
    TextView tvGroupMessage = (TextView) convertView.findViewById(R.id.tvGroupMessage);
    // The message is parsed as HTML, so markup inside it styles the text.
    tvGroupMessage.setText(Html.fromHtml(getItem(position).getMessage()));
  }
}
