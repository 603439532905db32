/*
 * Turns each slider item into a pager page. instantiateItem builds a center-cropped ImageView,
 * starts a Picasso load of the item's image into it, adds it to the container and returns the view
 * itself as the page key. isViewFromObject then matches by identity, and destroyItem removes that
 * same view. A tap on a page passes its position and item to the listener.
 */
package com.dradadex.enteareecode.adapters;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradadex.enteareecode.models.SliderItemModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Slider pages, one ImageView per slide, built in code. The count follows the list, so the owner
 * must call notifyDataSetChanged after changing it.
 */
public class SliderViewPagerAdapter extends PagerAdapter {

    private ArrayList<SliderItemModel> models;
    private OnClickListener onClickListener;

    public SliderViewPagerAdapter(ArrayList<SliderItemModel> models) {
        this.models = models;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final SliderItemModel model = models.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so the listener may be set after pages exist but
                // must be set before the first tap.
                onClickListener.onClick(position, model);
            }
        });
        Picasso.get().load(model.image).into(imageView);
        // The pager expects this method to add the page to the container; destroyItem undoes
        // exactly this step.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnClickListener {
        void onClick(int position, SliderItemModel model);
    }
}
