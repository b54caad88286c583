/*
 * Downloads a picture over the shared NetManager client and shows it in an ImageView;
 * showCardImage instead decodes bytes already in memory. The download and the decoding run on
 * OkHttp's worker threads. The finished bitmap is posted through MAIN to the main thread, the only
 * thread allowed to touch views.
 */
package com.zenvarix.sjsy.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads pictures into image views. A picture that fails to load leaves the view as it was.
 */
public class ImageManager {
    /**
     * Created once against the main looper, so every post runs on the UI thread whatever thread
     * first loads the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showImage(String url, final ImageView imageView) {
        // A malformed url throws here, on the calling thread, before any request is sent.
        Request request = new Request.Builder().url(url).build();
        // Uses NetManager's client, so its interceptor adds the userId parameter to image requests
        // too.
        NetManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A reply with a non-success status is closed without touching the view.
                    if (response.isSuccessful()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        // The bitmap is built off the main thread, and only setting it on the view
                        // is handed to the UI thread.
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } finally {
                    // Closing in finally releases the connection on every path, whether the body
                    // was read or not.
                    response.close();
                }
            }
        });
    }

    public static void showCardImage(byte[] image, ImageView imageView) {
        // Decodes the whole array synchronously on the calling thread.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
    }
}
