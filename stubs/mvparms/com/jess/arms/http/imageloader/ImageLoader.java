// Stand-in for MVPArms (com.jess.arms): the app-wide image loader; the project only injects it and calls nothing.
package com.jess.arms.http.imageloader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ImageLoader {
    @Inject
    public ImageLoader() {
    }
}
