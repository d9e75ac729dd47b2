/*
 * Connects SubCategoryListActivity's bound fields to views found under a source view, and
 * disconnects them again. The constructor looks up each layout id and assigns the typed view to
 * the activity field of the same name. unbind clears the stored target first and then nulls each
 * field, so the activity's null checks treat unbound views as absent.
 */
package com.brisavan.base.dashboard.main.category.subcategory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SubCategoryListActivity_ViewBinding implements Unbinder {


    private SubCategoryListActivity target;

    public SubCategoryListActivity_ViewBinding(SubCategoryListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the given field description when the id is missing or
        // the view has another type, so a layout lacking any of these ids cannot be bound.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
        target.rvCategoryListing = Utils.findRequiredViewAsType(source, R.id.rvCategoryListing, "field 'rvCategoryListing'", RecyclerView.class);
        target.srCategoryListing = Utils.findRequiredViewAsType(source, R.id.srCategoryListing, "field 'srCategoryListing'", SwipeRefreshLayout.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
        target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SubCategoryListActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.llayout = null;
        target.llNoDataFound = null;
        target.rvCategoryListing = null;
        target.srCategoryListing = null;
        target.llHeaderMain = null;
        target.tvNoDataTitle = null;
        target.tvNoDataDescription = null;
    }
}
