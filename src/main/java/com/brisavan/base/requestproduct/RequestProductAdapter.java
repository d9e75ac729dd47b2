/*
 * RecyclerView adapter over a list of local image file paths. Each row loads its file into a
 * thumbnail through GlideImage and wires a cancel icon that hands that row's path back through
 * OnRequestProductRemoveListener. Removing the entry happens outside the adapter, which only
 * reports the path and shows whatever list refreshListRequestProduct last supplied.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.component.GlideImage;

import java.io.File;
import java.util.List;

public class RequestProductAdapter extends RecyclerView.Adapter<RequestProductAdapter.RequestProductViewHolder> {

    private Context context;
    private List<String> imageList;
    private OnRequestProductRemoveListener listener;

    public RequestProductAdapter(Context context, List<String> imageList, OnRequestProductRemoveListener listener) {
        this.context = context;
        this.imageList = imageList;
        this.listener = listener;
    }

    @Override
    public RequestProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new RequestProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestProductViewHolder holder, final int position) {
        GlideImage.setUriImageForProduct(new File(imageList.get(position)), holder.ivRequestProduct);
        // The listener gets the path string, not the index. The path is looked up at click time,
        // using the position captured during this bind.
        holder.ivCancel.setOnClickListener(v -> listener.removeProductImage(imageList.get(position)));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Stores the caller's list by reference and redraws every row. The list must not be null,
     * since getItemCount calls size on it.
     */
    public void refreshListRequestProduct(List<String> data) {
        imageList = data;
        notifyDataSetChanged();
    }

    public class RequestProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivRequestProduct)
        AppCompatImageView ivRequestProduct;
        @BindView(R.id.ivCancel)
        AppCompatImageView ivCancel;

        public RequestProductViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated holder binding; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRequestProductRemoveListener {
        void removeProductImage(String data);
    }
}
