/*
 * Connects AboutUsActivity's view fields to the inflated layout and lets them be released later.
 * The constructor fills each field by id, and unbind clears them, once only.
 */
package com.brisavan.base.aboutus;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

/**
 * Binds the activity's view fields to views in the layout, and unbind clears them.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.wvAboutUs = Utils.findRequiredViewAsType(source, R.id.wvAboutUs, "field 'wvAboutUs'", WebView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind throws, because the target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its views once it is unbound.
        target.ivBack = null;
        target.tvTitle = null;
        target.llHeaderMain = null;
        target.wvAboutUs = null;
    }
}
