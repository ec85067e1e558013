/*
 * A title bar built from the top_title layout, exposing its back button, icon, title and
 * right-hand text as public fields for callers to configure. Only the attribute constructor, used
 * when inflating from XML, creates those views; the single-argument constructor leaves them null.
 * setTitle and setRightText therefore need a view built from XML.
 */
package com.velridor.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velridor.hsh.R;

public class TitleView extends LinearLayout {

    private Context context;

    public Button backButton;
    public ImageView iconView;
    public TextView rightText;
    public TextView titleText;

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated layout under this view, so the lookups below search
        // inside it.
        View layout = inflater.inflate(R.layout.top_title, this, true);
        this.backButton = (Button) layout.findViewById(R.id.title_Button);
        this.iconView = (ImageView) layout.findViewById(R.id.title_icon_ImageView);
        this.titleText = (TextView) layout.findViewById(R.id.title_text_TextView);
        this.rightText = (TextView) layout.findViewById(R.id.title_tipsTextView);
    }

    public static void placeholder() {}

    public final void setTitle(String title) {
        this.titleText.setText(title);
    }

    /**
     * A null text leaves the right-hand text unchanged, including its visibility; any other text
     * is set and made visible.
     */
    public final void setRightText(String text) {
        if (text != null) {
            this.rightText.setText(text);
            this.rightText.setVisibility(View.VISIBLE);
        }
    }
}
