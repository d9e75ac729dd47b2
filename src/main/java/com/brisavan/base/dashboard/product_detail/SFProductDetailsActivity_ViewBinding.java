/*
 * Connects an SFProductDetailsActivity to the views of its inflated layout. The constructor looks
 * up each view in source by resource id, casts it to the declared widget type and stores it in the
 * matching field of the target. unbind later sets all those fields back to null. The target is
 * held in a field between the two calls, so the binding must be built after the layout exists and
 * unbound at most once.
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

/**
 * Each instance serves exactly one target; after unbind it holds no reference and cannot be
 * reused.
 */
public class SFProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as a sign that it was
   * already called.
   */
  private SFProductDetailsActivity target;

  /**
   * source must be the root of a layout that contains every id below with a matching widget class.
   * One absent or wrongly typed view makes the lookup throw, which aborts the rest of the binding
   * and leaves the later fields unset.
   */
  public SFProductDetailsActivity_ViewBinding(SFProductDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message raised when the view cannot be
    // found or cast.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.rvProductSlider = Utils.findRequiredViewAsType(source, R.id.rvProductSlider, "field 'rvProductSlider'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    // The cart field is filled from the ivThird id, not from an id named after the field, so
    // renaming or removing ivThird in the layout is what breaks this lookup.
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
    // btnAddTocart and btnSampleRequestOrder are typed as ButtonRalewayRegular, so those views in
    // the layout must be of that class for the cast to succeed.
    target.btnAddTocart = Utils.findRequiredViewAsType(source, R.id.btnAddTocart, "field 'btnAddTocart'", ButtonRalewayRegular.class);
    target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
    target.rvProductSize = Utils.findRequiredViewAsType(source, R.id.rvProductSize, "field 'rvProductSize'", RecyclerView.class);
    target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", AppCompatTextView.class);
    target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
    target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
    target.llProductDescription = Utils.findRequiredViewAsType(source, R.id.llProductDescription, "field 'llProductDescription'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvlblSize = Utils.findRequiredViewAsType(source, R.id.tvlblSize, "field 'tvlblSize'", AppCompatTextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
    target.tvlblQty = Utils.findRequiredViewAsType(source, R.id.tvlblQty, "field 'tvlblQty'", AppCompatTextView.class);
    target.llBaseMaterial = Utils.findRequiredViewAsType(source, R.id.llBaseMaterial, "field 'llBaseMaterial'", LinearLayout.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
    target.btnSampleRequestOrder = Utils.findRequiredViewAsType(source, R.id.btnSampleRequestOrder, "field 'btnSampleRequestOrder'", ButtonRalewayRegular.class);
    target.tvlblProductdetail = Utils.findRequiredViewAsType(source, R.id.tvlblProductdetail, "field 'tvlblProductdetail'", AppCompatTextView.class);
    target.rvProductVariation = Utils.findRequiredViewAsType(source, R.id.rvProductVariation, "field 'rvProductVariation'", RecyclerView.class);
    target.tvlblTotalBundlePrice = Utils.findRequiredViewAsType(source, R.id.tvlblTotalBundlePrice, "field 'tvlblTotalBundlePrice'", AppCompatTextView.class);
    target.tvTotalBundlePrice = Utils.findRequiredViewAsType(source, R.id.tvTotalBundlePrice, "field 'tvTotalBundlePrice'", AppCompatTextView.class);
    target.llBundlePrice = Utils.findRequiredViewAsType(source, R.id.llBundlePrice, "field 'llBundlePrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the field nulling below still has the
    // activity to work on.
    SFProductDetailsActivity target = this.target;
    // Guards against a double unbind: the first call clears the field, so any later call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be released while the activity object
    // may still live. This list mirrors the constructor one for one, so a field added there must
    // also be cleared here.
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
    target.rvProductSize = null;
    target.tvTotalCounts = null;
    target.ivAddCounter = null;
    target.ivDecreaseCounter = null;
    target.tvProductDescription = null;
    target.llProductDescription = null;
    target.llMenu = null;
    target.llHeaderMain = null;
    target.tvlblSize = null;
    target.llSize = null;
    target.tvlblQty = null;
    target.llBaseMaterial = null;
    target.llFooter = null;
    target.btnSampleRequestOrder = null;
    target.tvlblProductdetail = null;
    target.rvProductVariation = null;
    target.tvlblTotalBundlePrice = null;
    target.tvTotalBundlePrice = null;
    target.llBundlePrice = null;
  }
}
