/*
 * Builds a JS-driven image pager. createInstance makes a Banner adapter that owns its ViewPager
 * and hands the pager to JS as the instance. invoke gets the adapter back from that pager to
 * change the data, the page or the callbacks. The adapter is also the pager's page listener, so
 * pager events go through call to whichever JSCallback JS set last, and callbacks that are unset
 * are skipped.
 */
package com.didi.hummerx.comp;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.JSCallback;
import com.didi.hummer.context.NativeModule;

import java.util.ArrayList;
import java.util.List;

/**
 * JS class Banner: a pager of images, one per data item (a file or content uri). onPageChange,
 * onPageScroll and onPageScrollStateChange get the pager's events; onItemView gets the position of
 * each item that comes into view, and onItemClick the position of a clicked item.
 */
public class BannerModule implements NativeModule {

    /**
     * One object is both the pager's adapter and its page listener, so the item list, the pager
     * and the five callbacks all live together here.
     */
    static class Banner extends PagerAdapter implements ViewPager.OnPageChangeListener {
        final ViewPager pager;
        final List<Object> data = new ArrayList<>();
        JSCallback onPageChange, onPageScroll, onPageScrollStateChange, onItemClick, onItemView;

        Banner(Context context) {
            pager = new ViewPager(context);
            pager.setAdapter(this);
            pager.addOnPageChangeListener(this);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing
            // references is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            // Each item becomes text through String.valueOf before it is parsed as a uri. A null
            // item, for example, becomes the text "null".
            image.setImageURI(Uri.parse(String.valueOf(data.get(position))));
            // The lambda keeps the position the page was built for, and a click reports that
            // index.
            image.setOnClickListener(v -> call(onItemClick, position));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The offset is a float fraction of the page, and the pixel count is an int. For
            // example, halfway from page 2 the callback gets (2, 0.5, 540) on a screen 1080 pixels
            // wide.
            call(onPageScroll, position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Selecting a page fires onPageChange and then onItemView with the same position.
            call(onPageChange, position);
            call(onItemView, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            call(onPageScrollStateChange, state);
        }

        private static void call(JSCallback callback, Object... args) {
            if (callback != null) {
                callback.call(args);
            }
        }
    }

    @Override
    public String getJSClassName() {
        return "Banner";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return new Banner(context.getContext()).pager;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        // The JS instance is the pager from createInstance, so its adapter is this Banner; any
        // other object throws ClassCastException.
        Banner banner = (Banner) ((ViewPager) object).getAdapter();
        switch (method) {
            case "setData":
                // setData replaces the whole list instead of appending, and args[0] must be a
                // List. notifyDataSetChanged then makes the pager read getCount again.
                banner.data.clear();
                banner.data.addAll((List<?>) args[0]);
                banner.notifyDataSetChanged();
                return null;
            case "setCurrentItem":
                // A JS number may arrive as any Number type, so intValue narrows it; 2.7, for
                // example, becomes 2.
                banner.pager.setCurrentItem(((Number) args[0]).intValue());
                return null;
            case "onPageChange":
                // Each on* call replaces the earlier callback. Passing null stores null, and call
                // then skips that event.
                banner.onPageChange = (JSCallback) args[0];
                return null;
            case "onPageScroll":
                banner.onPageScroll = (JSCallback) args[0];
                return null;
            case "onPageScrollStateChange":
                banner.onPageScrollStateChange = (JSCallback) args[0];
                return null;
            case "onItemClick":
                banner.onItemClick = (JSCallback) args[0];
                return null;
            case "onItemView":
                banner.onItemView = (JSCallback) args[0];
                return null;
            default:
                // An unknown method name throws instead of quietly returning null.
                throw new IllegalArgumentException("Banner has no method " + method);
        }
    }
}
