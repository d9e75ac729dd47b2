/*
 * Connects a product row holder to the six views of its inflated row, then detaches them later.
 * The constructor looks up each id inside the given root view and assigns the view to the matching
 * holder field. unbind nulls those same fields and may run only once per binding.
 */
package com.brisavan.base.dashboard.main.category.subcategory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SubCategoryListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private SubCategoryListAdapter.ProductViewHolder target;

  public SubCategoryListAdapter$ProductViewHolder_ViewBinding(
      SubCategoryListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks one of these ids, or holds a view of a
    // different class there, the constructor fails with an exception.
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", AppCompatImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.tvCatItems = Utils.findRequiredViewAsType(source, R.id.tvCatItems, "field 'tvCatItems'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", RelativeLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
  }

  @Override
  public void unbind() {
    SubCategoryListAdapter.ProductViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails here, rather than silently
    // nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBG = null;
    target.tvCategoryName = null;
    target.tvCatItems = null;
    target.llayout = null;
    target.llProduct = null;
    target.cv = null;
  }
}
