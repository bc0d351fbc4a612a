/*
 * Declares injection of MyProductActivity; its builder lives on the generated implementation.
 */
package com.misaza.audiocutter.userCenter.di;

import com.misaza.audiocutter.userCenter.mvp.view.MyProductActivity;

public interface MyProductComponent {

    void inject(MyProductActivity activity);
}
