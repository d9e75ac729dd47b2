/*
 * Links the three views of a SubCategoryAdapter row into the holder's fields when ButterKnife.bind
 * runs, and clears those fields again on unbind.
 */
package com.brisavan.base.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SubCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.CategoryViewHolder target;

  public SubCategoryAdapter$CategoryViewHolder_ViewBinding(SubCategoryAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the layout lacks that id or the view is not of the
    // requested type, so the row layout must define all three views.
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.ivTick, "field 'ivTick'", AppCompatImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubCategoryAdapter.CategoryViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.ivTick = null;
    target.llCategory = null;
  }
}
