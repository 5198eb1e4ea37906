/*
 * Supplies FtuSliderModel slides to the ViewPager2 as one page per list entry. Each page is
 * inflated from the slider item layout and filled by its ViewHolder with a banner image, a title
 * and a description.
 */
package com.melnofen.mobile.android.bbkit.view.ftuslider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

public class FtuSliderAdapter extends RecyclerView.Adapter<FtuSliderAdapter.ViewHolder> {

    public final Context context;
    /**
     * A raw List: onBindViewHolder casts each entry to FtuSliderModel, so an entry of any other
     * type fails with a ClassCastException at bind time.
     */
    public List slides;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int slidePosition) {
        holder.bindView((FtuSliderModel) slides.get(slidePosition));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // so the view gets the right layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bbkit_ftu_slider_item_layout, parent, false);

        return new ViewHolder(view);
    }

    public FtuSliderAdapter(Context context, List<FtuSliderModel> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    /**
     * Only swaps the reference. From then on getItemCount and onBindViewHolder read the new list.
     */
    public void updateList(List<FtuSliderModel> slides) {
        this.slides = slides;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerView;
        public final BbKitTextView titleView;
        public final BbKitTextView descriptionView;

        /**
         * The three child views are looked up once here and reused on every bind.
         */
        public ViewHolder(@NonNull View itemView){
            super(itemView);

            bannerView = itemView.findViewById(R.id.iv_slider_banner);
            titleView = itemView.findViewById(R.id.tv_title_ftu_slider);
            descriptionView = itemView.findViewById(R.id.tv_desc_ftu_slider);
        }

        public void bindView(FtuSliderModel model) {
            bannerView.setImageResource(model.getBannerImageRes());
            titleView.setText(model.getFtuTitle());
            descriptionView.setText(model.getFtuDescription());
        }
    }
}
