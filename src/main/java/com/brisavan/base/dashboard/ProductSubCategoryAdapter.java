/*
 * Spinner adapter for a SubCategoryBean list that works the same way as the category adapter. A
 * single method binds both the closed spinner view and the dropdown rows from one layout resource.
 * The arrow icon is shown only on the closed view. The first entry is drawn in medium grey and the
 * rest in black.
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
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

/**
 * Keeps its own list instead of ArrayAdapter's internal one, which is why getItem and getCount are
 * overridden.
 */
public class ProductSubCategoryAdapter extends ArrayAdapter {
    private Context context;
    private List<SubCategoryBean> arrayList;
    private int resource;
    private int colorMedGrey, colorBlack;

    public ProductSubCategoryAdapter(Context context, int resource, List<SubCategoryBean> arrayList) {
        // No list goes to the superclass, so without the overrides below the spinner would show no
        // entries.
        super(context, resource);
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;
        // Both colours are looked up once when the adapter is built rather than on each bind.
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
     * isDropDown is true only when called from getDropDownView, and then the arrow is hidden.
     */
    private View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDown) {

        // Inflates only when there is no view to recycle; the text, arrow and colour are set on
        // every call anyway.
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

        // The first position is drawn in medium grey and every other position in black.
        if (position == 0) {
            textView.setTextColor(colorMedGrey);
        } else {
            textView.setTextColor(colorBlack);
        }

        return convertView;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the spinner reads the new size
     * and names.
     */
    public void refreshList(List<SubCategoryBean> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }
}
