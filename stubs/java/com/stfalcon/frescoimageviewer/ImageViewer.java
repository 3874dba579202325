// Stand-in for com.stfalcon.frescoimageviewer.ImageViewer: a full-screen dialog paging through images (Fresco views) from a start position.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ImageViewer {

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private int startPosition, backgroundColor = 0xFF000000;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int position) { startPosition = position; return this; }

        public Builder<T> setBackgroundColor(int color) { backgroundColor = color; return this; }

        public void show() {
            ViewPager pager = new ViewPager(context);
            pager.setBackgroundColor(backgroundColor);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() { return images.size(); }

                @Override
                public boolean isViewFromObject(View view, Object object) { return view == object; }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    SimpleDraweeView image = new SimpleDraweeView(context);
                    // Each item is loaded from its `String.valueOf`. The library instead maps
                    // custom item types to URLs through a formatter set on the builder, which this
                    // stub does not offer.
                    image.setImageURI(String.valueOf(images.get(position)));
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(startPosition);
            Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(pager);
            dialog.show();
        }
    }
}
