/*
 * Dialog showing an animated loading image. The constructor inflates the layout and starts the
 * frame animation right away. The image's drawable must be an AnimationDrawable, otherwise the
 * cast throws.
 */
package com.android.haocai.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.android.haocai.R;

public class LoadingDialog extends Dialog {
    private ImageView loadingImage;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading_animation);
        this.loadingImage = (ImageView) findViewById(R.id.loading_image);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        animationDrawable.start();
    }
}
