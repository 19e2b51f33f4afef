// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: the engine ImageLoader hands
// loads to.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);

    void clear(Context context, T config);
}
