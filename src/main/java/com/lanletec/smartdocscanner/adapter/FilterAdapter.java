/*
 * Lists filters as name rows, with the text colour marking the selected one. A tap sets the
 * selected flag on the tapped model and clears it on every other one. It then rebinds all rows to
 * recolour them, and only after that passes the model to OnFilterClick. The listener therefore
 * always sees the new selection already stored in the list.
 */
package com.lanletec.smartdocscanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.model.FilterModel;

import java.util.ArrayList;

/**
 * Lists the enhance screen's filters by name; a tap marks the filter as applied and reports it.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    ArrayList<FilterModel> filterModels;
    OnFilterClick onFilterClick;

    public interface OnFilterClick {
        void onClick(FilterModel filterModel);
    }

    public FilterAdapter(ArrayList<FilterModel> filterModels, OnFilterClick onFilterClick) {
        this.filterModels = filterModels;
        this.onFilterClick = onFilterClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    /** Shows the filter's name, coloured when it is the applied one. */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterModel model = filterModels.get(position);
        holder.nameFilter.setText(model.getName());
        // addBtnColor marks the selected filter, and textColor2 all the others.
        holder.nameFilter.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), model.isSelected() ? R.color.addBtnColor : R.color.textColor2));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (FilterModel filterModel : filterModels) {
                    // Models are compared by reference, so only the tapped object stays selected
                    // even if another model holds the same name.
                    filterModel.setSelected(filterModel == model);
                }
                // A full refresh is needed because the previously selected row, wherever it is,
                // must be recoloured as well.
                notifyDataSetChanged();
                // Called after the flags change, so the listener can rely on model.isSelected()
                // already being true.
                onFilterClick.onClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameFilter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameFilter = itemView.findViewById(R.id.nameFilter);
        }
    }
}
