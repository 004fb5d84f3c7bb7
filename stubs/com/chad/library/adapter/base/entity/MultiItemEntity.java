// Plain stand-in for BaseRecyclerViewAdapterHelper (com.github.CymChad, not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
