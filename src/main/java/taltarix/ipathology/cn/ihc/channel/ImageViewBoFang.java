/*
 * Holds one ImageView reference so it can be passed around and read back through its getter and
 * setter.
 */
package taltarix.ipathology.cn.ihc.channel;

import android.widget.ImageView;

/***
 * 播放用的ImageView
 *
 */
public class ImageViewBoFang {
    ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
