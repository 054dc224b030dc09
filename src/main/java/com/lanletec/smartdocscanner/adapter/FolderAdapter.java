/*
 * Binds the main screen's rows from a shared list of FileModel. The isFolder flag picks the row
 * layout and how the icon is filled: a tinted folder icon, or the document's first page loaded
 * with Glide. A row tap reports the row's current model. The row's more button opens a popup whose
 * delete item leads to a confirmation dialog. On ok, that dialog removes the files from disk, then
 * the row from the list, then calls onDelete.
 */
package com.lanletec.smartdocscanner.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.databinding.ConfirmationDialogBinding;
import com.lanletec.smartdocscanner.model.FileModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the main screen: folders (item_folder) when setFolder(true), documents (item_file)
 * otherwise. A row's menu deletes its folder after a confirmation.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
    private final ArrayList<FileModel> list;
    private final Context context;
    private final OnFolderClick listener;
    /**
     * Read when holders are created and bound; it chooses both the row layout and how the icon is
     * filled.
     */
    private boolean isFolder;

    /**
     * Told about a row tap and, after a row was deleted, about the deletion.
     */
    public interface OnFolderClick {
        void onClick(FileModel fileModel);

        void onDelete();
    }

    public FolderAdapter(ArrayList<FileModel> list, Context context, OnFolderClick listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    /**
     * True shows folder rows, false document rows.
     */
    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is fixed once a holder is created, so the flag in force at that moment
        // decides it.
        int layout = isFolder ? R.layout.item_folder : R.layout.item_file;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileModel model = list.get(position);
        holder.title.setText(model.getName());
        if (isFolder) {
            // getColor must give hex digits without the hash; for example, FF9800 becomes #FF9800.
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(Color.parseColor("#" + model.getColor())));
        } else {
            // Caches skipped, as in the page grid, so an edited first page shows anew.
            Glide.with(context).load(new File(model.getFirstFilePath())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .centerCrop().into(holder.icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind, because
                // deletions shift rows. NO_POSITION means the row is being removed or laid out,
                // and the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onClick(list.get(pos));
                }
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v, holder);
            }
        });
    }

    /**
     * Row menu (popup_menu): delete asks for confirmation first.
     */
    private void showMenu(View anchor, ViewHolder holder) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks delete as handled; any other item returns false and is left
                // unhandled.
                if (item.getItemId() == R.id.delete) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        confirmDelete(list.get(pos));
                    }
                    return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Confirmation dialog; ok deletes the folder with its files, removes the row and calls
     * onDelete.
     */
    private void confirmDelete(FileModel model) {
        ConfirmationDialogBinding binding = ConfirmationDialogBinding.inflate(LayoutInflater.from(context));
        binding.message.setText("Delete \"" + model.getName() + "\" and all its files?");
        Dialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ok and cancel share one listener. Only ok deletes, and both dismiss the dialog.
                if (view.getId() == R.id.ok) {
                    // The files go first, then the row. The row is found again with indexOf rather
                    // than a stored position, since rows may have moved while the dialog was open.
                    deleteRecursive(new File(model.getPath()));
                    int pos = list.indexOf(model);
                    // If the model is no longer in the list, nothing is removed, but onDelete is
                    // still called.
                    if (pos >= 0) {
                        list.remove(pos);
                        notifyItemRemoved(pos);
                    }
                    listener.onDelete();
                }
                dialog.dismiss();
            }
        };
        binding.ok.setOnClickListener(onClickListener);
        binding.cancel.setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * Deletes file, and for a directory everything under it.
     */
    private static void deleteRecursive(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        // Children are deleted before their directory because File.delete does not remove a
        // non-empty directory. The boolean result is not checked, so a failed delete passes
        // without notice.
        file.delete();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final View more;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView folderIcon = itemView.findViewById(R.id.iconFolder);
            // item_folder has iconFolder and item_file has image. Whichever the inflated layout
            // contains becomes icon, so one holder type serves both layouts.
            icon = folderIcon != null ? folderIcon : itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            more = itemView.findViewById(R.id.more);
        }
    }
}
