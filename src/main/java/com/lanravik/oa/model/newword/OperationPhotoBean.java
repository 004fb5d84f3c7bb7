package com.lanravik.oa.model.newword;

import java.util.List;

/**
 * Photos taken of one side (face 1, 2, 4 or 6) in an operation.
 */
public class OperationPhotoBean {
    private List<String> fiel_url;
    private int face;

    public List<String> getFiel_url() {
        return fiel_url;
    }

    public int getFace() {
        return face;
    }
}
