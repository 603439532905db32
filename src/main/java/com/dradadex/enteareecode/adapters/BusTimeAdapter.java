/*
 * Binds BusTimeModel entries from a caller-owned list to rows of item_bus_time, inflated with the
 * context passed in. Each bind writes the three texts and attaches a listener. The listener passes
 * the tapped view, its position and the model to the one registered through
 * SetOnItemClickListener. That listener has to be registered before a row is tapped.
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
import com.dradadex.enteareecode.models.BusTimeModel;

import java.util.ArrayList;

/**
 * One row per bus: its name, number and time, shown as the strings received. A tap reports the
 * row's view, position and model.
 */
public class BusTimeAdapter extends RecyclerView.Adapter<BusTimeAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * The caller's list, not a copy; after changing it, notify the adapter.
     */
    private ArrayList<BusTimeModel> models;
    private OnItemClickListener onItemClickListener;

    public BusTimeAdapter(Context context, ArrayList<BusTimeModel> models) {
        this.context = context;
        this.models = models;
    }

    public void SetOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row, and the parent's layout
        // params still apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bus_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BusTimeModel model = models.get(position);
        holder.txtName.setText(model.busName);
        holder.txtNumber.setText(model.busNumber);
        holder.txtTime.setText(model.busTime);
        // Replaced on every bind, so a recycled row reports its current model, not the one it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the whole row, since the listener sits on itemView.
                onItemClickListener.onItemClick(v, position, model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, BusTimeModel model);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtNumber, txtTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Children are looked up once here and reused on every bind.
            txtName = itemView.findViewById(R.id.txtName);
            txtNumber = itemView.findViewById(R.id.txtNumber);
            txtTime = itemView.findViewById(R.id.txtTime);
        }
    }
}
