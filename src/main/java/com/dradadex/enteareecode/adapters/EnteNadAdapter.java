/*
 * Shows EnteNaduModel entries from a list shared with the caller in rows of item_ente_nad. Each
 * bind sets the title, created value and details as received, and has Picasso load the image into
 * the row.
 */
package com.dradadex.enteareecode.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.models.EnteNaduModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per "Ente Nad" entry: image, title, created date and details. Rows are not tappable.
 */
public class EnteNadAdapter extends RecyclerView.Adapter<EnteNadAdapter.ViewHolder> {

    /**
     * The caller's list; EnteNadActivity refills it and then notifies this adapter.
     */
    private ArrayList<EnteNaduModel> models;

    public EnteNadAdapter(ArrayList<EnteNaduModel> models) {
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ente_nad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EnteNaduModel model = models.get(position);
        holder.txtTitle.setText(model.title);
        // The created value is shown unformatted, exactly as the model holds it.
        holder.txtDate.setText(model.created);
        holder.txtDetails.setText(model.details);
        // Picasso cancels any load still pending for this ImageView from the row's earlier
        // binding, so an old image does not land on the new row.
        Picasso.get().load(model.image).into(holder.imgPhoto);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        TextView txtTitle, txtDate, txtDetails;

        ViewHolder(View itemView) {
            super(itemView);
            // Children are found once per holder and reused on every bind.
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDetails = itemView.findViewById(R.id.txtDetails);
        }
    }
}
