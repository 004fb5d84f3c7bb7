package com.lanravik.oa.model.word;

import java.util.List;

/**
 * One page of a paged list: the rows of this page and the total number of rows on the server.
 */
public class PagesBean<T> {
    private List<T> data;
    private int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
