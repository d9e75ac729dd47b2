// Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo.cropper), written
// from this app's calls: started by CropImage.ActivityBuilder.start, declared in the app manifest.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops an image without a screen of its own: takes the image Uri given as the intent's data, or
 * else lets the user pick one (ACTION_GET_CONTENT, image/*), decodes it, cuts the largest centred
 * part with the requested aspect ratio, writes it as a JPEG into the cache directory and answers
 * RESULT_OK with that file's Uri. A failure answers CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the
 * exception; a cancelled pick answers RESULT_CANCELED. The guidelines option has no effect, as
 * there is no crop window to draw them on.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;
    /** Images are decoded at no more than about this many pixels along their longer side. */
    private static final int MAX_DECODE_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the picker is already open and answers onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Uri source = getIntent().getData();
        if (source != null) {
            cropAndFinish(source);
            return;
        }
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        try {
            startActivityForResult(pickIntent, PICK_IMAGE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            finishWithError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                cropAndFinish(data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void cropAndFinish(Uri source) {
        try {
            Bitmap cropped = cropToAspectRatio(decode(source));
            File output = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream outputStream = new FileOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(output)));
            finish();
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_RESULT_ERROR, error));
        finish();
    }

    /** Decodes the image, halving its size until its longer side is at most MAX_DECODE_SIZE. */
    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream inputStream = openSource(source)) {
            BitmapFactory.decodeStream(inputStream, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream inputStream = openSource(source)) {
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + source);
        }
        return bitmap;
    }

    private InputStream openSource(Uri source) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(source);
        if (inputStream == null) {
            throw new IOException("Failed to open image: " + source);
        }
        return inputStream;
    }

    /**
     * The largest centred part of the bitmap with the intent's aspect ratio, e.g. the middle
     * 600x600 of a 800x600 image for 1:1; the whole bitmap when no aspect ratio was set.
     */
    private Bitmap cropToAspectRatio(Bitmap bitmap) {
        int aspectRatioX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0);
        int aspectRatioY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0);
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
            cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
        } else {
            cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
