/*
 * Popup notice shown either as text or as a picture. Each time the dialog starts, init inflates
 * the layout, binds views and listeners, then shows the text panel if the response has words, and
 * otherwise shows the picture panel sized to the screen. Tapping the picture opens a goods,
 * special or promotion page chosen by the picture's type and link id, then dismisses; the close
 * icons only dismiss. The constructor that takes cancelable leaves noticeResponce null, so it
 * always shows the picture form.
 */
package com.app.shanjiang.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.model.NoticeResponce;

import java.io.IOException;

public class NoticeDialog extends Dialog {
	private Context context;
	private TextView contentTv;
	private TextView titleTv;
	private ImageView close;
	private NoticeResponce noticeResponce;
	private Bitmap picNotice;
	private ImageView imageNoticeIv;
	private ImageView imageClose;
	private LinearLayout contentLin;
	private LinearLayout picLin;
	
	public NoticeDialog(Context context, NoticeResponce noticeResponce) {
		super(context);
		this.context = context;
		this.noticeResponce = noticeResponce;
	}


	public NoticeDialog(Context context, int theme, NoticeResponce noticeResponce,Bitmap pic) {
		super(context, theme);
		this.context = context;
		this.noticeResponce = noticeResponce;
		this.picNotice = pic;
	}
	
	public NoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}
	
	protected void onStart() {
		super.onStart();
		
		try {
			// Runs on every onStart, so the content view and the listeners are rebuilt each time
			// the dialog is shown again.
			init();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void init() throws IOException {
		View root = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
		setContentView(root);
		setCanceledOnTouchOutside(true);
		if (getWindow() != null)
			getWindow().setWindowAnimations(0);
		// initView must run before initListener and before the content setup, because both use the
		// fields it fills.
		initView(root);
		initListener();
		// The text form hides the picture panel; the picture form hides the text panel and its
		// close icon, so imageClose or a touch outside closes it.
		if(noticeResponce != null && noticeResponce.getWords() != null){
			titleTv.setText(noticeResponce.getWords().getTitle());
			contentTv.setText(noticeResponce.getWords().getContent());
			picLin.setVisibility(View.GONE);
		}else{
			contentLin.setVisibility(View.GONE);
			close.setVisibility(View.GONE);
			picLin.setVisibility(View.VISIBLE);
			if(picNotice != null){
				// Picture takes 80% of the screen width, keeping its aspect ratio
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Width is 80% of the screen and height keeps the bitmap's aspect ratio. Example:
				// a 1080 px screen gives 864 px, and a 600x300 bitmap then gets 864*300/600 = 432
				// px; FIT_XY stretches the image to exactly that box.
				params.width = (int)(MainApp.getAppInstance().getScreenWidth() * 0.8);
				params.height = params.width * picNotice.getHeight() / picNotice.getWidth();
				imageNoticeIv.setScaleType(ImageView.ScaleType.FIT_XY);
				imageNoticeIv.setLayoutParams(params);
				imageNoticeIv.setImageBitmap(picNotice);
			}
		}
	}
	
	private void initListener(){
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		imageClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		imageNoticeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = null;
				// Types 1 and 3 both open the special goods page. Any other type opens nothing but
				// still dismisses. Link ids are passed as strings, except type 2, which passes
				// getLinkId() unchanged as the promotion URL extra.
				switch (noticeResponce.getPicture().getType()){
				case 0:
					intent = new Intent(context, GoodsDetailActivity.class);
					intent.putExtra("fromPage", "公告");
					intent.putExtra("GoodsDetailActivity_gsId",noticeResponce.getPicture().getLinkId()+"");
					break;
				case 1:
					intent = new Intent(context, SpecialGoodsActivity.class);
					intent.putExtra("fromType", context.getString(R.string.notice));
					intent.putExtra("SpecialGoodsActivity_gsId",noticeResponce.getPicture().getLinkId()+"");
					// SINGLE_TOP reuses a SpecialGoodsActivity already at the top of the stack
					// instead of stacking a copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					break;
				case 2:
					intent = new Intent(context, PromotionDetailActivity.class);
					intent.putExtra("PromotionDetailActivity_activeUrl",noticeResponce.getPicture().getLinkId());
					break;
				case 3:
					intent = new Intent(context, SpecialGoodsActivity.class);
					intent.putExtra("fromType", context.getString(R.string.notice));
					intent.putExtra("SpecialGoodsActivity_gsId",noticeResponce.getPicture().getLinkId()+"");
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					break;
				}
				if (intent != null)
					context.startActivity(intent);
				dismiss();
			}
		});
	}
	
	protected void initView(View root){
		contentTv = (TextView) root.findViewById(R.id.dialog_notice_text);
		titleTv = (TextView) root.findViewById(R.id.dialog_notice_title);
		close = (ImageView) root.findViewById(R.id.dialog_notice_close);
		imageNoticeIv = (ImageView) root.findViewById(R.id.dialog_notice_pic);
		contentLin = (LinearLayout) root.findViewById(R.id.dialog_notice_text_lin);
		picLin = (LinearLayout) root.findViewById(R.id.dialog_notice_pic_lin);
		imageClose = (ImageView) root.findViewById(R.id.dialog_notice_pic_close);
	}
}
