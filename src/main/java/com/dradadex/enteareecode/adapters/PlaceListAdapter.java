/*
 * Shows each place in the caller's list as a row holding only its title, inflated from item_place
 * with the adapter's own context. The row count is read from that same list on every call, so the
 * owner must notify the adapter after changing it. Each bound row gets a click handler that passes
 * the listener the tapped view, the position at bind time and the place. A listener must be set
 * before any row is tapped.
 */
package com.dradadex.enteareecode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.models.PlaceModel;

import java.util.ArrayList;

/**
 * One row per place, showing its title. A tap reports the row's view, position and place.
 */
public class PlaceListAdapter extends RecyclerView.Adapter<PlaceListAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so later changes to the caller's list show here once the adapter is
     * notified.
     */
    private ArrayList<PlaceModel> models;
    private OnItemClickListener onItemClickListener;

    public PlaceListAdapter(Context context, ArrayList<PlaceModel> models) {
        this.context = context;
        this.models = models;
    }

    /**
     * Replaces any earlier listener. Rows bound before this call also use the new one, because the
     * handler reads the field when tapped.
     */
    public void SetOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false gives the row the parent's layout params and leaves adding it to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_place, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PlaceModel model = models.get(position);
        holder.txtTitle.setText(model.title);
        // The row reports the place it shows, not a fresh lookup in the list at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so it matches the row only until the list
                // shifts and the row is bound again.
                onItemClickListener.onItemClick(v, position, model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, PlaceModel model);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }
}
