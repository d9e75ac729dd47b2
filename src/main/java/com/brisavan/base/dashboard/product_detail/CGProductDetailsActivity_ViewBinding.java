/*
 * Connects CGProductDetailsActivity's view fields to the views in its layout and releases them
 * again. The constructor looks up each id inside the source view and casts it to the field's type,
 * failing with the quoted field name when a view is missing or of another type. unbind clears the
 * stored target first, so a second call throws IllegalStateException, and then sets every field to
 * null so the activity no longer holds its views.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class CGProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private CGProductDetailsActivity target;

  /**
   * ButterKnife.bind(this) in the activity's onCreate reaches this constructor, so the content
   * view must already be set; every id here has to exist in that layout.
   */
  public CGProductDetailsActivity_ViewBinding(CGProductDetailsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.rvProductSlider = Utils.findRequiredViewAsType(source, R.id.rvProductSlider, "field 'rvProductSlider'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    // The cart icon field is read from the ivThird id, which is why the activity's click handler
    // checks R.id.ivThird.
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
    target.btnAddTocart = Utils.findRequiredViewAsType(source, R.id.btnAddTocart, "field 'btnAddTocart'", ButtonRalewayRegular.class);
    target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
    target.llProductDescription = Utils.findRequiredViewAsType(source, R.id.llProductDescription, "field 'llProductDescription'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
    target.tvlblProductdetail = Utils.findRequiredViewAsType(source, R.id.tvlblProductdetail, "field 'tvlblProductdetail'", TextViewRalewayMedium.class);
    target.tvlblQty = Utils.findRequiredViewAsType(source, R.id.tvlblQty, "field 'tvlblQty'", TextViewRalewayMedium.class);
    target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
    target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", TextViewRalewayRegular.class);
    target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CGProductDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later call fails the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.rvProductSlider = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvCategoryName = null;
    target.ivCart = null;
    target.tvCartCounter = null;
    target.btnAddTocart = null;
    target.rvProductDetails = null;
    target.tvProductDescription = null;
    target.llProductDescription = null;
    target.llMenu = null;
    target.llHeaderMain = null;
    target.llProductDetail = null;
    target.tvlblProductdetail = null;
    target.tvlblQty = null;
    target.ivDecreaseCounter = null;
    target.tvTotalCounts = null;
    target.ivAddCounter = null;
  }
}
