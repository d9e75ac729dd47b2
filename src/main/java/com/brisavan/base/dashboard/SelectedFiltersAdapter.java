/*
 * Shows the filters a user has already chosen as a list of rows, each with its name and a delete
 * icon, and reports a delete tap to the owner by row position through OnFilterSelectionListener.
 * The list is held by reference, so the caller either changes it and notifies, or passes a new one
 * to refreshList, which redraws every row. Row colors are fixed when a row view is created, based
 * on the running app type; binding only fills in the name and the delete handler.
 */
package com.brisavan.base.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.SelectedFilterBean;
import com.brisavan.base.utils.ColorComponents;

import java.util.List;

public class SelectedFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Backing list shown in order; getItemCount and onBindViewHolder read it directly, so it must
     * not be null.
     */
    private List<SelectedFilterBean> fileist;
    private View.OnClickListener onClickListener;
    private boolean isEnable = true;
    /**
     * Receives the position of the row whose delete icon was tapped.
     */
    OnFilterSelectionListener onFilterSelectionListener;

    public SelectedFiltersAdapter(List<SelectedFilterBean> fileist, Context context, View.OnClickListener onClickListener, OnFilterSelectionListener onFilterSelectionListener) {
        this.fileist = fileist;
        this.context = context;
        this.onClickListener = onClickListener;
        this.onFilterSelectionListener = onFilterSelectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_selected_filter, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Position i is captured in the delete handler below, so the index reported is the one the
        // row had when it was last bound; for example, tapping the icon on the second filter
        // reports 1.
        final SelectedFilterBean selectedFilterBean = fileist.get(i);

        holder.ivDelete.setTag(i);
        holder.tvName.setText(selectedFilterBean.getFilterName());

        holder.ivDelete.setTag(i);
        holder.ivDelete.setOnClickListener(view -> {
            onFilterSelectionListener.onDeleteFilterClick(i);
        });
    }

    @Override
    public int getItemCount() {
        return fileist.size();
    }

    /**
     * Takes the given list by reference and rebinds all rows, which also refreshes the positions
     * that the delete handlers report.
     */
    public void refreshList(List<SelectedFilterBean> fileist) {
        this.fileist = fileist;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvName;
        AppCompatImageView ivDelete;
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            llMain = itemView.findViewById(R.id.llMain);

            // Six app types get white text on a footer-colored background with a white delete
            // icon; any other type keeps the layout's background and only sets the header color on
            // the text.
            if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS || MyApplication.getInstance().getAppType() == MyApplication.AppType.SF || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {

                tvName.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
                ColorComponents.setBackgroundTint(llMain, Constant.AppColor.STR_FOOTER_COLOR);
                ColorComponents.setIconTint(context, ivDelete, Constant.AppColor.WHITE_COLOR);
            } else {
                tvName.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));

            }

            // The holder reads the outer adapter's fields, so the listener passed to the adapter's
            // constructor is the one attached when each row view is created.
            if (isEnable)
                ivDelete.setOnClickListener(onClickListener);
        }
    }

    public interface OnFilterSelectionListener {
        void onDeleteFilterClick(int position);
    }
}
