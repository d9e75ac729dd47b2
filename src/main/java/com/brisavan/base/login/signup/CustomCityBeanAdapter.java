/*
 * Shows a list of CityBean names in a spinner-style widget, using one layout for the closed view
 * and the open rows. getView and getDropDownView share one binder, which only changes whether the
 * ivDropDown arrow shows. refreshList swaps the data.
 */
package com.brisavan.base.login.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class CustomCityBeanAdapter extends ArrayAdapter {

    private Context context;
    private List<CityBean> arrayList;
    private int resource;
    private int colorBlack;
    private int colorMedGrey;

    public CustomCityBeanAdapter(Context context, int resource, List<CityBean> arrayList) {
        // The list is not given to the superclass, so getItem and getCount read arrayList instead
        // of ArrayAdapter's own empty storage.
        super(context, resource);
        this.context=context;
        this.arrayList=arrayList;
        this.resource=resource;
        colorBlack=context.getResources().getColor(R.color.colorBlack);
        colorMedGrey=context.getResources().getColor(R.color.colorMedGrey);
    }

    @Override
    public CityBean getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return setDropDownView(position,view,parent,false);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return setDropDownView(position,view,parent,true);
    }

    private View setDropDownView(int position, View view, ViewGroup parent, boolean isDropDown) {
        // A recycled view is reused; only a null one is inflated.
        if (view==null){
            view= LayoutInflater.from(context).inflate(resource, parent, false);
        }

        TextView tvField=view.findViewById(R.id.text1);
        tvField.setText(arrayList.get(position).getCityName());
        Utils.setTextViewFieldGravity(tvField,true);

        ImageView ivDropDown=view.findViewById(R.id.ivDropDown);
        // The arrow shows on the closed view and is hidden in each drop-down row.
        if (isDropDown){
            ivDropDown.setVisibility(View.GONE);
        }else {
            ivDropDown.setVisibility(View.VISIBLE);
        }

        // Colour is set in both branches, so a recycled view cannot keep row 0's grey.
        if (position == 0)
            tvField.setTextColor(colorMedGrey);
        else
            tvField.setTextColor(colorBlack);

        return view;
    }

    public void refreshList(List<CityBean> arrayList) {
        // notifyDataSetChanged makes the widget redraw from the new list.
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }
}
