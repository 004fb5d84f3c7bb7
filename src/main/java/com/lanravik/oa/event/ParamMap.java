/*
 * Wraps a TreeMap of string keys and values, which keeps its keys in sorted order. The getter
 * returns the same map reference the object holds, so changes made through it change this object's
 * contents.
 */
package com.lanravik.oa.event;

import java.util.TreeMap;

public class ParamMap {
    private TreeMap<String, String> map;

    public ParamMap(TreeMap<String, String> map) {
        this.map = map;
    }

    public TreeMap<String, String> getMap() {
        return map;
    }

    public void setMap(TreeMap<String, String> map) {
        this.map = map;
    }
}
