/*
 * Turns an image stream into a Drawable scaled down toward the width and height given at
 * construction. It reads only the image bounds first, then decodes with a sample size derived from
 * them.
 */
package com.app.shanjiang.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

public abstract class DrawableHandler extends DataHandler<Drawable> {

	private int width;
	private int height;
	
	public DrawableHandler(int width,int height){
		super();
		LogTag = "RES";
		this.width = width;
		this.height = height;
	}
	
	@Override
	protected Drawable convertToData(InputStream in) {
        return dealImage(in);
	}
	
	/**
	 * 处理图片，并里可以为空，因为有可能占用的内存过大。
	 * */
	public Drawable dealImage(InputStream in){
		try {
			 BufferedInputStream bis = new BufferedInputStream(in);
			 // An unlimited mark lets reset() rewind after the bounds pass, at the cost of
			 // buffering the whole stream.
			 bis.mark(Integer.MAX_VALUE);
			 
			 //得到图片的大小，设定获取图片大小参数
			 BitmapFactory.Options options = new BitmapFactory.Options();
			 options.inJustDecodeBounds = true;
			 BitmapFactory.decodeStream(bis, null, options);
			 Log.v("AsyncImageLoader", "width="+options.outWidth+"; height="+options.outHeight);
			 
			 //进行调整
			 int ow = Math.round(options.outWidth/width);
			 int oh = Math.round(options.outHeight/height);
			 int simpleSize = ow>oh?oh:ow;
			 // Images smaller than the target give 0, which is clamped to 1 so the image decodes
			 // at full size.
			 simpleSize = simpleSize<1?1:simpleSize;
			 options.inSampleSize = simpleSize;
			 Log.v("AsyncImageLoader","图片过大，被缩放 1/"+simpleSize);

			 options.inJustDecodeBounds = false;
			 bis.reset();
			 Bitmap x = BitmapFactory.decodeStream(bis, null, options);
			 in.close();
			 bis.close();
			 // A stream BitmapFactory cannot decode yields a null bitmap and therefore a null
			 // Drawable.
			 if(x == null){
				 return null;
			 }
			 return new BitmapDrawable(x);
		} catch (MalformedURLException e) {
			Log.v("AsyncImageLoader", "MalformedURLException");
			e.printStackTrace();
		} catch (IOException e) {
			Log.v("AsyncImageLoader", "IOException");
			e.printStackTrace();
		} finally {
			try {
				// The finally block closes in on every path, including after the success path has
				// already closed it.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached after an IOException is logged.
		return null;
	}
}
