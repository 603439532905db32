/*
 * Renders a mixed list of MainMenuModel as headers and tiles. getItemViewType gives RecyclerView
 * each model's getType value. onCreateViewHolder picks the layout from that value, and
 * onBindViewHolder tells the two apart by holder class and casts the model to match. A tile tap
 * passes its MenuItemModel and position to the ActionListener set through setActionListener.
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
import com.dradadex.enteareecode.models.MainMenuModel;
import com.dradadex.enteareecode.models.MenuHeaderModel;
import com.dradadex.enteareecode.models.MenuItemModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Menu grid. The view type is the model's type: 1 is a full-width header row, 2 is a tile with an
 * icon above its name. Only tiles report taps.
 */
public class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list. Each element's type must match its class: type 1 elements are cast to
     * MenuHeaderModel and all others to MenuItemModel.
     */
    private ArrayList<MainMenuModel> models;
    /**
     * Must be set before a tile is tapped; headers never call it.
     */
    private ActionListener actionListener;

    public MainMenuAdapter(ArrayList<MainMenuModel> models) {
        this.models = models;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemViewType(int position) {
        // getType becomes the view type, so RecyclerView reuses header holders only for headers
        // and tile holders only for tiles.
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only 1 selects the header layout; 2 or any other value gets the tile layout.
        if (viewType == 1)
            return new HeaderHolder(inflater.inflate(R.layout.item_menu_header, parent, false));
        return new ItemHolder(inflater.inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder class was chosen from the type in onCreateViewHolder, so a model whose type
        // disagrees with its class fails the cast.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).txtTitle.setText(((MenuHeaderModel) models.get(position)).headerName);
        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            // For example, an element with type 2 gets an ItemHolder here and must be a
            // MenuItemModel, or the cast throws ClassCastException.
            final MenuItemModel model = (MenuItemModel) models.get(position);
            itemHolder.txtTitle.setText(model.itemName);
            // Built-in items carry a drawable; items from the server have 0 and an image url.
            if (model.drawableImage != 0)
                itemHolder.imgPhoto.setImageResource(model.drawableImage);
            else
                Picasso.get().load(model.itemImage).into(itemHolder.imgPhoto);
            // Reattached on each bind, so a recycled tile reports its current model and position.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onClick(model, position);
                }
            });
        }
    }

    /**
     * Receives the tapped tile's model and the position it was bound at.
     */
    public interface ActionListener {
        void onClick(MenuItemModel model, int position);
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        HeaderHolder(View itemView) {
            super(itemView);
            // The header row needs only its title view.
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        TextView txtTitle;

        ItemHolder(View itemView) {
            super(itemView);
            // Both children are found once per holder, for reuse on every bind.
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }
}
