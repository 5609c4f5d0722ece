// Stand-in for vivo's ad SDK: a plain block standing for a native express ad, with a close control.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    final Button closeControl;
    private MediaListener mediaListener;
    private boolean destroyed;

    public VivoNativeExpressView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(40, 90, 160));
        setMinimumWidth(600);
        setMinimumHeight(300);
        closeControl = new Button(context);
        closeControl.setText("Close");
        addView(closeControl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
