/*
 * Renders a view into a bitmap, and writes a bitmap as a PNG file at the external storage root.
 */
package com.app.shanjiang.retail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class View2ImageUtils {


    /**
     * The view must already be laid out, because createBitmap rejects a zero width or height.
     * RGB_565 has no alpha, so the canvas is filled white first to give transparent areas a white
     * background.
     */
    public static Bitmap view2Bitmap(View v) {

        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);

        v.draw(canvas);

        return bitmap;
    }

    public static File saveBitmap2Gallery(Bitmap bitmap, String name) {


        FileOutputStream out = null;

        String root = Environment.getExternalStorageDirectory() + File.separator;
        File file = null;

        try {

            file = new File(root, name+".png");
            String filename = file.toString();

            out = new FileOutputStream(filename);

            bitmap.compress(Bitmap.CompressFormat.PNG, 30, out);

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            try {
                if (out != null) {

                    out.close();
               }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The File is created before writing, so it is returned even when the write failed.
        return file;
    }

}
