/*
 * Shows OrderNotesModel entries in a RecyclerView, inflating one item_order_notes row per entry
 * and putting that entry's description into the row's text view.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.bean.OrderNotesModel;

import java.util.List;

public class OrderNotesAdapter extends RecyclerView.Adapter<OrderNotesAdapter.OrderNotesViewHolder> {

    private Context context;
    private List<OrderNotesModel> orderNotesModels;

    /**
     * Leaves context and the list null, so inflating or counting rows needs the two-argument
     * constructor.
     */
    public OrderNotesAdapter() {
    }

    public OrderNotesAdapter(Context context, List<OrderNotesModel> orderNotesModels) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's later edits show once the
        // adapter is notified.
        this.orderNotesModels = orderNotesModels;
    }

    @Override
    public OrderNotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_notes,
                parent, false);

        return new OrderNotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderNotesViewHolder holder, int position) {

        // Only the text is set here, and the two image views keep whatever the layout gives them.
        holder.tvOrderNotes.setText(orderNotesModels.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return orderNotesModels.size();
    }

    class OrderNotesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserProfile)
        AppCompatImageView ivUserProfile;
        @BindView(R.id.tvOrderNotes)
        AppCompatTextView tvOrderNotes;
        @BindView(R.id.ivUserMe)
        AppCompatImageView ivUserMe;

        public OrderNotesViewHolder(View itemView) {
            super(itemView);

            // Fills the three annotated fields from itemView, so a row layout missing any of those
            // ids fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
