/*
 * Holds one post's id and name and converts it to the picker's item type.
 */
package com.lanravik.oa.model.word;

import com.lanravik.oa.model.SimpleChoosedBean;

/**
 * One post (job) of the organ.
 */
public class PostBean {
    private int id;
    private String postName;

    public int getId() {
        return id;
    }

    public String getPostName() {
        return postName;
    }

    /**
     * Passes the name, false and the id as text; for example, id 12 gives "12".
     */
    public SimpleChoosedBean toSimpleChoosedBean() {
        return new SimpleChoosedBean(postName, false, String.valueOf(id));
    }
}
