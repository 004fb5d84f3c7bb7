// Plain stand-in for banner (com.youth.banner, not served by Maven Central): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the tapped picture in the list given to setImages. */
    void OnBannerClick(int position);
}
