/*
 * Shows a list of categories with a tick on the selected one, and lets the user select or deselect
 * a category by tapping its row. The selection is kept both in each bean's select flag and in
 * selectId, which onBindViewHolder and the click handler keep in step; after each tap the listener
 * receives the tapped bean. refreshList reapplies selectId to a new list, while refreshSearchList
 * shows only the categories whose names contain the search text.
 */
package com.brisavan.base.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Id of the currently selected category, or null when none; it is set while binding a selected
     * row and on each tap.
     */
    public UUID selectId;
    Context context;
    public OnCategortySelectListener onCategorySelectListener;
    List<CategoryBean> categoryBeanList;

    public CategoryAdapter(Context context, List<CategoryBean> categoryBeanList, OnCategortySelectListener onCategorySelectListener) {
        this.context = context;
        this.categoryBeanList = categoryBeanList;
        this.onCategorySelectListener = onCategorySelectListener;
    }

    public interface OnCategortySelectListener {
        void getSelectedCategory(CategoryBean categoryBean);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        holder.tvCategoryName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        final CategoryBean CategoryBean = categoryBeanList.get(position);

        holder.tvCategoryName.setText(CategoryBean.getName());
        Utils.setTextViewFieldGravity(holder.tvCategoryName, true);

        // Binding a selected row also records its id, so a flag set outside the adapter becomes
        // the current selection.
        if (CategoryBean.isSelect()) {
            selectId = CategoryBean.getId();
            holder.ivTick.setVisibility(View.VISIBLE);
        } else {
            holder.ivTick.setVisibility(View.GONE);
        }

        holder.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryBean categoryBean = categoryBeanList.get(position);

                // A tap on an unselected row selects it and replaces any earlier selection; a tap
                // on the selected row clears the selection.
                if (!categoryBean.isSelect()) {
                    //Old Select Item Unselect
                    if (selectId != null) {
                        // Finds the position of the previously selected id by comparing id strings
                        // ignoring case; if that id is no longer in the list, for example after
                        // filtering, nothing is unselected there.
                        int index = 0;
                        boolean isFound = false;
                        for (CategoryBean category : categoryBeanList) {
                            if (category.getId().toString().equalsIgnoreCase(String.valueOf(selectId))) {
                                isFound = true;
                                break;
                            } else {
                                index++;
                            }
                        }
                        if (isFound) {
                            categoryBeanList.get(index).setSelect(false);
                            notifyItemChanged(index);
                        }
                    }
                    selectId = categoryBean.getId();
                    CategoryBean.setSelect(true);
                    categoryBeanList.set(position, CategoryBean);
                    notifyItemChanged(position);
                } else {
                    selectId = null;
                    CategoryBean CategoryBean = categoryBeanList.get(position);
                    CategoryBean.setSelect(false);
                    categoryBeanList.set(position, CategoryBean);
                    notifyItemChanged(position);
                }
                // The listener gets the tapped bean after the change, so its select flag tells
                // whether the bean was just selected or deselected.
                onCategorySelectListener.getSelectedCategory(categoryBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeanList.size();
    }

    public void refreshList(List<CategoryBean> categoryBeans) {
        // Marks each incoming bean as selected only if its id matches selectId; when selectId is
        // null, String.valueOf gives "null", which no UUID string equals, so every bean is
        // unselected.
        int index = 0;

        for (CategoryBean category : categoryBeans) {
            if (category.getId().toString().equalsIgnoreCase(String.valueOf(selectId))) {
                category.setSelect(true);
            } else {
                category.setSelect(false);
            }
            categoryBeans.set(index, category);
            index++;
        }
        // The given list itself becomes the adapter's data, so later taps change its beans and
        // entries.
        this.categoryBeanList = categoryBeans;
        notifyDataSetChanged();
    }

    public void refreshSearchList(List<CategoryBean> categoryBeans, String mTextSearch) {
        // Keeps beans whose name contains mTextSearch ignoring case; an empty search keeps them
        // all. Select flags and selectId are left as they are.
        List<CategoryBean> filteredList = new ArrayList<>();
        for (CategoryBean categoryBean : categoryBeans) {
            if (categoryBean.getName().toLowerCase().contains(mTextSearch.toLowerCase())) {
                filteredList.add(categoryBean);
            }
        }
        categoryBeanList = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views; ButterKnife.bind fills the annotated fields from itemView.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCategoryName)
        AppCompatTextView tvCategoryName;
        @BindView(R.id.ivTick)
        AppCompatImageView ivTick;
        @BindView(R.id.llCategory)
        LinearLayout llCategory;
        @BindView(R.id.llayout)
        LinearLayout llayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
