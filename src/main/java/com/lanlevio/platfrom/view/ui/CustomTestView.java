/*
 * The float window's label: a TextView on a solid round background.
 */
package com.lanlevio.platfrom.view.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class CustomTestView extends TextView {
    public CustomTestView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.rgb(46, 125, 50));
        setBackground(background);
    }
}
