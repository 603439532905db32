package com.dradadex.enteareecode.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.models.NewsModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Paged news rows: image, title, date and category. Binding the last row asks for the next page
 * once; no further request is made until notifyDataChanged reports that the load has finished,
 * and none at all after setMoreDataAvailable(false).
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private ArrayList<NewsModel> models;
    private OnClickListener onClickListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean isLoading = false, isMoreDataAvailable = true;

    public NewsAdapter(ArrayList<NewsModel> models) {
        this.models = models;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Call after the list has changed, once a load has finished (or came back empty); this also
     * allows the next load-more request.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Marked as loading before the call, so binding the last row again while the request is
        // pending does not ask a second time.
        if (position == getItemCount() - 1 && isMoreDataAvailable && !isLoading) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        final NewsModel model = models.get(position);
        holder.txtTitle.setText(model.title);
        holder.txtDate.setText(model.date);
        holder.txtCategory.setText(model.category);
        Picasso.get().load(model.image).into(holder.imgPhoto);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(position, model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnClickListener {
        void onClick(int position, NewsModel model);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        TextView txtTitle, txtDate, txtCategory;

        ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtCategory = itemView.findViewById(R.id.txtCategory);
        }
    }
}
