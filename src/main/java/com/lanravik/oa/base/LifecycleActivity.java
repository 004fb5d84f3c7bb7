/*
 * Registers each created activity with ActivityStack after BaseActivity's setup and removes it
 * after BaseActivity's teardown.
 */
package com.lanravik.oa.base;

import android.os.Bundle;

public abstract class LifecycleActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }
}
