/*
 * Shows a document's pages as a grid, followed by one trailing add tile. The item count is the
 * page count plus one, and getItemViewType splits positions at fileModels.size().
 * onCreateViewHolder picks the page or add layout from that type, and onBindViewHolder either
 * binds a page or wires the add action. Taps go to the OnFolderClick given to the constructor:
 * onClick with the tapped page, or onAddNew for the add tile.
 */
package com.lanletec.smartdocscanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.model.FileModel;

import java.util.ArrayList;

/**
 * Grid of a document's pages, one tile per page file, followed by an add-new tile.
 */
public class FileGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PAGE = 0;
    private static final int TYPE_ADD = 1;
    ArrayList<FileModel> fileModels;
    Context context;
    OnFolderClick onFolderClick;

    public FileGridAdapter(ArrayList<FileModel> fileModels, Context context, OnFolderClick onFolderClick) {
        this.fileModels = fileModels;
        this.context = context;
        this.onFolderClick = onFolderClick;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 pages, positions 0 to 2 are pages and position 3 is the add tile. An empty list
        // gives only the add tile, at position 0.
        return position < fileModels.size() ? TYPE_PAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_PAGE ? R.layout.item_file_grid : R.layout.item_file_add;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; child
        // views are looked up at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    /**
     * Page tiles show the page file (Glide caches skipped so a rewritten page shows anew) and its
     * number; the add tile calls onAddNew.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile reads no model, since its position equals fileModels.size() and has no
        // entry.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onFolderClick.onAddNew();
                }
            });
            return;
        }
        FileModel fileModel = fileModels.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(String.valueOf(position + 1));
        Glide.with(context).load(fileModel.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into((ImageView) holder.itemView.findViewById(R.id.imageView));
        // The click listener is set again on every bind because holders are recycled. It captures
        // this bind's fileModel.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFolderClick.onClick(fileModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add tile, so the count is never zero.
        return fileModels.size() + 1;
    }

    public interface OnFolderClick {
        void onClick(FileModel fileModel);

        void onAddNew();
    }
}
