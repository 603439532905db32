/*
 * Adapts a caller-owned list of BloodDonorModel to rows inflated from item_blood_donor. The
 * adapter keeps the list reference it was given, so the caller edits the list and then notifies
 * the adapter. Each bind fills the texts, loads the photo with Picasso and installs a listener
 * that passes the position and donor to the listener from setOnClickListener. That listener must
 * be set before a row is tapped.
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
import com.dradadex.enteareecode.models.BloodDonorModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per blood donor: photo, name, place and both phone numbers. A tap reports the donor.
 */
public class BloodContactAdapter extends RecyclerView.Adapter<BloodContactAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy; getItemCount and onBindViewHolder read it as it is at
     * the time.
     */
    private ArrayList<BloodDonorModel> models;
    private OnClickListener onClickListener;

    public BloodContactAdapter(ArrayList<BloodDonorModel> models) {
        this.models = models;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while the parent's layout
        // params still apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blood_donor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BloodDonorModel model = models.get(position);
        holder.txtName.setText(model.name);
        holder.txtPlace.setText(model.place);
        holder.txtPhone1.setText(model.phone1);
        holder.txtPhone2.setText(model.phone2);
        // A null photo just clears the image left by a recycled row.
        Picasso.get().load(model.photo).into(holder.imgPhoto);
        // Each bind replaces the listener left by a recycled row, so a tap reports this binding's
        // position and donor.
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
        void onClick(int position, BloodDonorModel model);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        TextView txtName, txtPlace, txtPhone1, txtPhone2;

        ViewHolder(View itemView) {
            super(itemView);
            // Children are found once per holder, so binding does not search the row again.
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtName = itemView.findViewById(R.id.txtName);
            txtPlace = itemView.findViewById(R.id.txtPlace);
            txtPhone1 = itemView.findViewById(R.id.txtPhone1);
            txtPhone2 = itemView.findViewById(R.id.txtPhone2);
        }
    }
}
