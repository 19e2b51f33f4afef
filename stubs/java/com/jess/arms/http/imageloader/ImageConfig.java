// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: what an image load needs.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {
    /**
     * MVPArms keeps these fields mutable and has no such constructor, whereas here they are final
     * and can be set only through the constructor.
     */
    protected final String url;
    protected final ImageView imageView;
    protected final int placeholder;
    protected final int errorPic;

    public ImageConfig(String url, ImageView imageView, int placeholder, int errorPic) {
        this.url = url;
        this.imageView = imageView;
        this.placeholder = placeholder;
        this.errorPic = errorPic;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
