// Plain stand-in for PictureSelector (com.github.LuckSiege.PictureSelector, not served by Maven Central): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked picture. The stand-in does not compress: the compressed path is the picked file's. */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
