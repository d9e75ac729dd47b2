/*
 * Shows one product request image in its own fragment, for use as a pager page. newInstance stores
 * the image name in the arguments bundle under "imageName". onCreateView reads that name back,
 * inflates fragment_image and loads the URL from ApiList.getRequestProductImage into
 * ivProductImage. Keeping the name in the arguments rather than in a field lets the system
 * recreate the fragment with the same image.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.GlideImage;

public class MyFragment extends Fragment {

    public static final MyFragment newInstance(String imageName) {
        MyFragment f = new MyFragment();
        Bundle bdl = new Bundle(1);
        bdl.putString("imageName", imageName);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String imageName = getArguments().getString("imageName");
        View v = inflater.inflate(R.layout.fragment_image, container, false);
        AppCompatImageView ivProductImage = v.findViewById(R.id.ivProductImage);
        Log.d("imagenameoncreate", ApiList.getRequestProductImage(imageName));
        GlideImage.setProductImage(MyApplication.getInstance(),
                ApiList.getRequestProductImage(imageName), ivProductImage);
        return v;
    }
}
