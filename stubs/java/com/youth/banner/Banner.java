/*
 * start rebuilds the banner from scratch. It creates and loads one ImageView per item, then puts
 * them, in list order, in a new ViewPager with no wrap-around.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Small working replacement for the youth Banner: a ViewPager with one image page per item, no autoplay. */
public class Banner extends FrameLayout {

    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private List<?> images = new ArrayList<Object>();

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener l) {
        this.listener = l;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<Object>() : images;
        return this;
    }

    public Banner start() {
        removeAllViews();
        final Context c = getContext();
        final List<View> pages = new ArrayList<View>();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            // With a non-empty list, setImageLoader must come before start, because each page is
            // created and filled here by the loader.
            ImageView iv = imageLoader.createImageView(c);
            imageLoader.displayImage(c, images.get(i), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the item's index in the list given to setImages, captured
                        // per page.
                        listener.OnBannerClick(position);
                    }
                }
            });
            pages.add(iv);
        }
        ViewPager pager = new ViewPager(c);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = pages.get(position);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }
}
