/*
 * Turns a caller-owned list of ContactModel into rows of item_contact, reading the list live
 * through getItemCount and onBindViewHolder. Binding sets the name and phone and loads the photo
 * with Picasso. It also installs a listener that hands the position and contact to the listener
 * from setOnClickListener; ContactsActivity uses this to place a call.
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
import com.dradadex.enteareecode.models.ContactModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per contact: photo, name and phone. A tap reports the contact.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    /**
     * The same list object the caller holds; the adapter never copies it.
     */
    private ArrayList<ContactModel> models;
    private OnClickListener onClickListener;

    public ContactAdapter(ArrayList<ContactModel> models) {
        this.models = models;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ContactModel model = models.get(position);
        holder.txtName.setText(model.name);
        holder.txtPhone.setText(model.phone);
        // Picasso loads asynchronously and cancels any earlier request for this ImageView, so a
        // recycled row does not show the previous contact's photo.
        Picasso.get().load(model.photo).into(holder.imgPhoto);
        // Set anew on each bind, so the position and model match the row's current contents.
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
        void onClick(int position, ContactModel model);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        TextView txtName, txtPhone;

        ViewHolder(View itemView) {
            super(itemView);
            // Children are found once per holder and reused on every bind.
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtName = itemView.findViewById(R.id.txtName);
            txtPhone = itemView.findViewById(R.id.txtPhone);
        }
    }
}
