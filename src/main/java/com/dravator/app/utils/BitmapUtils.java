/*
 * Bitmap helpers: downloading and decoding an image over HTTP, decoding a drawable resource, and
 * cutting a bitmap into a grid of equal tiles. getBitmap does blocking network I/O, so on Android
 * it must run off the main thread, and it reports every failure by returning null.
 */
package com.dravator.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class BitmapUtils {

    /**
     * 从一个url地址获取bitmap位图
     */
    public static Bitmap getBitmap(String path) {
        InputStream is = null;
        ByteArrayOutputStream byteOS = null;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Only the read timeout is set; the connect step uses the connection's default
            // timeout.
            conn.setReadTimeout(2000);
            conn.connect();

            int responseCode = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, falls through to the null
            // return.
            if (responseCode == 200) {
                is = conn.getInputStream();

                byteOS = new ByteArrayOutputStream();
                // The whole body is buffered in memory in 8 KB chunks, because decodeByteArray
                // needs the complete data at once.
                byte[] bytes = new byte[1024 * 8];
                int len;
                while ((len = is.read(bytes)) != -1) {
                    byteOS.write(bytes, 0, len);
                }
                byte[] data = byteOS.toByteArray();
                // decodeByteArray itself returns null when the bytes are not a decodable image;
                // the finally block still closes both streams before this value reaches the
                // caller.
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteOS != null) {
                try {
                    byteOS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 从本地资源图片中获取bitmap
     */
    public static Bitmap resToBitmap(Context context, int resId) {
        Resources resource = context.getResources();
        return BitmapFactory.decodeResource(resource, resId, null);
    }

    /**
     * 将一张大图切割为xPiece*yPiece张相同大小的小图
     *
     * @param bitmap 原图
     * @param xPiece 横向数量
     * @param yPiece 纵向数量
     * @param width  切割后的宽度
     * @param height 切割后的高度
     * @return 切割完成的图片
     */
    public static ArrayList<Bitmap> split(Bitmap bitmap, int xPiece, int yPiece, int width, int height) {
        // Tiles are added row by row. For xPiece 2, yPiece 2, width 50 and height 40, the origins
        // are (0,0), (50,0), (0,40) and (50,40). createBitmap throws IllegalArgumentException if
        // any tile reaches past the source bitmap's edges.
        ArrayList<Bitmap> pieces = new ArrayList<>(xPiece * yPiece);
        for (int j = 0; j < yPiece; j++) {
            for (int i = 0; i < xPiece; i++) {
                int xValue = i * width;
                int yValue = j * height;
                Bitmap bitmapPiece = Bitmap.createBitmap(bitmap, xValue, yValue, width, height);
                pieces.add(bitmapPiece);
            }
        }
        return pieces;
    }
}
