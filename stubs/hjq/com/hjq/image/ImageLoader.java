// Stand-in for com.hjq.image (an image-loading helper): keeps the application given to init; nothing else of it is
// used.
package com.hjq.image;

import android.app.Application;

public final class ImageLoader {
    private static Application sApplication;

    private ImageLoader() {
    }

    public static void init(Application application) {
        sApplication = application;
    }
}
