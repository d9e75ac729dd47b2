/*
 * Spinner adapter over a list of CountryBean. The closed spinner and its dropdown rows are bound
 * by one helper, with a flag that shows the arrow icon only on the closed view. The row at
 * position 0 is drawn in medium grey and the rest in black, with colors fetched once at
 * construction.
 */
package com.brisavan.base.cart.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class CustomCountryAdapter extends ArrayAdapter {
    private List<CountryBean> arrayList;
    private Context context;
    private int resource, colorBlack, colorMedGrey;

    public CustomCountryAdapter(Context context, int resources, List<CountryBean> objects) {
        // No objects go to the base adapter, so the overridden getItem and getCount make arrayList
        // the only source of rows.
        super(context, resources);
        this.context = context;
        // The list is held by reference, so edits to the caller's list show only after
        // notifyDataSetChanged.
        arrayList = objects;
        this.resource = resources;
        this.colorBlack = context.getResources().getColor(R.color.colorBlack);
        this.colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
    }
    @Override
    public CountryBean getItem(int position) {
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
    private View setDropDownView(int position, View convertView, ViewGroup parent, boolean isList) {
        // Only a null convertView is inflated. Recycled views are fully rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        // The inflated layout must provide both text1 and ivDropDown.
        TextView textView = convertView.findViewById(R.id.text1);
        textView.setText(arrayList.get(position).getName());
        Utils.setTextViewFieldGravity(textView, true);
        ImageView imageView = convertView.findViewById(R.id.ivDropDown);
        // Both visibility states are set explicitly so a recycled view never keeps the wrong arrow
        // state.
        if (isList)
            imageView.setVisibility(View.GONE);
        else
            imageView.setVisibility(View.VISIBLE);
        // Color is reset on every bind, so a recycled position-0 row does not stay grey.
        if (position == 0) {
            textView.setTextColor(colorMedGrey);
        } else
            textView.setTextColor(colorBlack);
        return convertView;
    }
}
