/*
 * Lists subcategories with a tick on the chosen one and keeps at most one chosen at a time by
 * toggling the beans' select flags. selectId holds the id of the chosen bean. Binding a selected
 * row also records its id, and a tap either clears the current choice or moves it to the tapped
 * row, redrawing only the rows that changed. Every tap ends by passing the tapped bean to
 * OnSubCategorySelectListener.
 */
package com.brisavan.base.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.utils.Utils;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.CategoryViewHolder> {
    /**
     * No constructor sets context, subCategoryBeanList or the listener, so the caller must assign
     * them before the adapter is attached; inflating rows, counting rows and handling taps all
     * read them.
     */
    Context context;
    /**
     * Id of the selected bean, or null when nothing is selected.
     */
    public UUID selectId;
    List<SubCategoryBean> subCategoryBeanList;
    public OnSubCategorySelectListener onSubCategorySelectListener;

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        SubCategoryBean subCategoryBean = subCategoryBeanList.get(position);
        holder.tvCategoryName.setText(subCategoryBean.getName());
        Utils.setTextViewFieldGravity(holder.tvCategoryName, true);

        if (subCategoryBean.isSelect()) {
            // Keeps selectId in step with beans that arrive already selected in the list.
            selectId = subCategoryBean.getId();
            holder.ivTick.setVisibility(View.VISIBLE);
        } else {
            holder.ivTick.setVisibility(View.GONE);
        }

        holder.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubCategoryBean bean = subCategoryBeanList.get(position);
                // Tapping the selected row clears the choice; the listener below then receives
                // that bean with its flag set to false.
                if (bean.isSelect()) {
                    selectId = null;
                    bean.setSelect(false);
                    subCategoryBeanList.set(position, bean);
                    notifyItemChanged(position);
                } else {
                    if (selectId != null) {
                        // Finds the previous choice by comparing ids as strings, ignoring case,
                        // and i1 ends as that row's index. For example, with rows A, B, C and A
                        // selected, tapping C finds A at 0, clears it and redraws row 0, then C is
                        // marked and row 2 is redrawn.
                        int i1 = 0;
                        boolean book = false;
                        Iterator filedata = subCategoryBeanList.iterator();
                        while (filedata.hasNext()) {
                            SubCategoryBean jobData = (SubCategoryBean) filedata.next();
                            if (jobData.getId().toString().equalsIgnoreCase(String.valueOf(selectId))) {
                                book = true;
                                break;
                            } else {
                                i1++;
                            }
                        }
                        // If the old id is no longer in the list, no row is cleared and only the
                        // tapped row is marked.
                        if (book) {
                            subCategoryBeanList.get(i1).setSelect(false);
                            notifyItemChanged(i1);
                        }
                    }
                    selectId = bean.getId();
                    subCategoryBean.setSelect(true);
                    subCategoryBeanList.set(position, subCategoryBean);
                    notifyItemChanged(position);
                }
                onSubCategorySelectListener.getSelectedSubCategory(subCategoryBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategoryBeanList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCategoryName)
        AppCompatTextView tvCategoryName;
        @BindView(R.id.ivTick)
        AppCompatImageView ivTick;
        @BindView(R.id.llCategory)
        LinearLayout llCategory;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSubCategorySelectListener {
        void getSelectedSubCategory(SubCategoryBean subCategoryBean);
    }
}
