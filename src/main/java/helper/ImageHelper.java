package helper;

import android.content.Context;
import android.widget.ImageView;

public class ImageHelper {

    /**
     * Shows the drawable resource in the view.
     */
    public static void setDrawable(Context context, int drawable, ImageView view) {
        view.setImageDrawable(context.getDrawable(drawable));
    }
}
