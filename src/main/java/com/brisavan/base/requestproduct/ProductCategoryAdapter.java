/*
 * Spinner adapter that shows category names from a list it holds itself, not from ArrayAdapter's
 * own storage. The closed spinner view and each dropdown row both go through one shared builder.
 * That builder reuses or inflates the row layout, fills the label with the category name and
 * toggles a trailing arrow icon. Callers swap the data with refreshList, which redraws the rows.
 */
package com.brisavan.base.requestproduct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisavan.base.R;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class ProductCategoryAdapter extends ArrayAdapter {

    private Context context;
    private List<CategoryBean> arrayList;
    private int resource;

    private int colorBlack;
    private int colorMedGrey;

    public ProductCategoryAdapter(Context context, int resource, List<CategoryBean> arrayList) {
        // The list is not handed to super, so ArrayAdapter's internal list stays empty. getItem
        // and getCount below are overridden to read arrayList; without them the spinner would show
        // no rows.
        super(context, resource);
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;

        // Colours are resolved once here rather than on every row bind.
        colorBlack = context.getResources().getColor(R.color.colorBlack);
        colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return setDropDownView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return setDropDownView(position, convertView, parent, true);
    }

    // Dropdown rows hide the arrow icon; the selected row shows it.
    @SuppressLint("ViewHolder")
    private View setDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent, boolean isDropDown) {
        // Reuses a recycled row when the spinner offers one. Otherwise it inflates the resource
        // with attachToRoot false, because the spinner attaches the row itself.
        if (convertView == null) {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
            convertView = layoutInflaterAndroid.inflate(resource, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.text1);
        Utils.setTextViewFieldGravity(textView, true);
        textView.setText(arrayList.get(position).getName());

        ImageView ivDropDown = convertView.findViewById(R.id.ivDropDown);

        if (isDropDown) {
            ivDropDown.setVisibility(View.GONE);
        } else {
            ivDropDown.setVisibility(View.VISIBLE);
        }

        textView.setTextColor(colorBlack);

        return convertView;
    }

    /**
     * Keeps the caller's list by reference and redraws. The list must not be null, since getCount
     * calls size on it.
     */
    public void refreshList(List<CategoryBean> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }
}
