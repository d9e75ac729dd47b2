// Stand-in for the reword library's RewordInterceptor (dev.b3nedikt.reword), written from this
// app's calls: RewordInterceptor.INSTANCE added to the ViewPump builder.
package dev.b3nedikt.reword;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * A ViewPump interceptor that lets inflation proceed and then sets an inflated TextView's text and
 * hint again, where the layout gives them as string resources, through the view context's
 * resources. With a Restring-wrapped context those resources answer with the Restring strings.
 */
public final class RewordInterceptor implements Interceptor {

    public static final RewordInterceptor INSTANCE = new RewordInterceptor();

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private RewordInterceptor() {
    }

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        AttributeSet attrs = result.attrs();
        if (view instanceof TextView && attrs != null) {
            TextView textView = (TextView) view;
            Resources resources = view.getContext().getResources();
            int textId = getStringResource(resources, attrs, "text");
            if (textId != 0) {
                textView.setText(resources.getText(textId));
            }
            int hintId = getStringResource(resources, attrs, "hint");
            if (hintId != 0) {
                textView.setHint(resources.getText(hintId));
            }
        }
        return result;
    }

    /** The string resource id the android attribute refers to, or 0 if it names no string. */
    private static int getStringResource(Resources resources, AttributeSet attrs, String attribute) {
        int id = attrs.getAttributeResourceValue(ANDROID_NAMESPACE, attribute, 0);
        return id != 0 && "string".equals(resources.getResourceTypeName(id)) ? id : 0;
    }
}
