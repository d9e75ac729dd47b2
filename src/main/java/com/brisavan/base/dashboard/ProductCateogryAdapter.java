/*
 * Spinner adapter for a CategoryBean list. The closed spinner and its dropdown rows use the same
 * layout and the same binding method. The closed view shows a dropdown arrow, while dropdown rows
 * hide it. The first entry is drawn in medium grey and all others in black.
 */
package com.brisavan.base.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

/**
 * Its items are served from its own list field, not ArrayAdapter's storage, so getItem and
 * getCount are overridden to use that field.
 */
public class ProductCateogryAdapter extends ArrayAdapter {
    private Context context;
    private List<CategoryBean> arrayList;
    private int resource;
    private int colorMedGrey, colorBlack;

    public ProductCateogryAdapter(Context context, int resource, List<CategoryBean> arrayList) {
        // The superclass gets no list, so its own count would stay zero; the overrides below
        // supply the real count and items.
        super(context, resource);
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;
        // Both colours are resolved once here and reused on every bind.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setDropDownView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setDropDownView(position, convertView, parent, true);
    }

    /**
     * Shared by getView and getDropDownView; isDropDown only decides whether the arrow is visible.
     */
    private View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDown) {

        // A recycled view is reused as-is; every field is set again below, so nothing from an
        // earlier position carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.text1);
        Utils.setTextViewFieldGravity(textView, true);
        textView.setText(arrayList.get(position).getName());

        ImageView dropdown_image = (ImageView) convertView.findViewById(R.id.ivDropDown);
        if (isDropDown) {
            dropdown_image.setVisibility(View.GONE);
        } else {
            dropdown_image.setVisibility(View.VISIBLE);
        }

        // Position 0 is always grey and later positions black, whatever the category.
        if (position == 0) {
            textView.setTextColor(colorMedGrey);
        } else {
            textView.setTextColor(colorBlack);
        }

        return convertView;
    }


    /**
     * Swaps the list reference and notifies, after which getCount and getItem use the new list.
     */
    public void refreshList(List<CategoryBean> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }
}
