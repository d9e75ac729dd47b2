/*
 * The constructor looks up each of the activity's view fields in the source view by id, casts it
 * to the field's type and stores it on the activity. unbind clears every one of those fields and
 * forgets the activity, and a second call throws.
 */
package com.brisavan.base.contactus;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

/**
 * Binds the activity's view fields to views in the layout, and unbind clears them.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it as the "still bound" flag.
     */
    private ContactUsActivity target;

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        // Each id and type must match the field declared on ContactUsActivity; the quoted field
        // name is used in the error raised when a view is missing or has the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        target.llContactUsDetails = Utils.findRequiredViewAsType(source, R.id.llContactUsDetails, "field 'llContactUsDetails'", LinearLayout.class);
        target.tvContactUsName = Utils.findRequiredViewAsType(source, R.id.tvContactUsName, "field 'tvContactUsName'", AppCompatTextView.class);
        target.tvContactUsCompanyName = Utils.findRequiredViewAsType(source, R.id.tvContactUsCompanyName, "field 'tvContactUsCompanyName'", AppCompatTextView.class);
        target.tvContactUsAddress = Utils.findRequiredViewAsType(source, R.id.tvContactUsAddress, "field 'tvContactUsAddress'", AppCompatTextView.class);
        target.tvContactUsContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactUsContactNo, "field 'tvContactUsContactNo'", AppCompatTextView.class);
        target.tvContactUsEmail = Utils.findRequiredViewAsType(source, R.id.tvContactUsEmail, "field 'tvContactUsEmail'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // A repeated unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call reaches the check above.
        this.target = null;

        // Dropping these references lets the views be released with the layout once the activity
        // no longer needs them.
        target.ivBack = null;
        target.tvTitle = null;
        target.llHeaderMain = null;
        target.llayout = null;
        target.llContactUsDetails = null;
        target.tvContactUsName = null;
        target.tvContactUsCompanyName = null;
        target.tvContactUsAddress = null;
        target.tvContactUsContactNo = null;
        target.tvContactUsEmail = null;
    }
}
