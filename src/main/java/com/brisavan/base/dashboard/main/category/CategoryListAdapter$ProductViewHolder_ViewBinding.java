/*
 * Finds the six views of one category row inside the given source view and stores them in the
 * holder's fields, then sets them back to null on unbind. The constructor fills the fields in
 * order and fails on a missing or wrongly typed view. unbind can run only once, because it clears
 * the holder reference and throws if that reference is already null.
 */
package com.brisavan.base.dashboard.main.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class CategoryListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CategoryListAdapter.ProductViewHolder target;

  @UiThread
  public CategoryListAdapter$ProductViewHolder_ViewBinding(
      CategoryListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not under source or its view cannot be
    // cast to the given class; the quoted field text is only used in that exception's message.
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", AppCompatImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.tvCatItems = Utils.findRequiredViewAsType(source, R.id.tvCatItems, "field 'tvCatItems'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", RelativeLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.ProductViewHolder target = this.target;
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
