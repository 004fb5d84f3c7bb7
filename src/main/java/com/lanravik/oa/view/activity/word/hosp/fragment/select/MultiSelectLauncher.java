/*
 * Opens a multi-level picker by fragment tag and creates it only the first time. An existing
 * fragment under the tag is shown again with its earlier state, because dismissal only hides it. A
 * new one is picked by type, given its tag, manager and callback, and added over the activity's
 * content view. showProjectFragment does the same for the project picker and also hands it a root
 * MasterItem.
 */
package com.lanravik.oa.view.activity.word.hosp.fragment.select;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.lanravik.oa.model.word.MasterCodeBean;

public class MultiSelectLauncher {

    /**
     * Type codes for showSelectFragment; the switch has no default, so type must be one of these.
     */
    public static final int TYPE_STAFF = 0x03E9;
    public static final int TYPE_AREA = 0x03EA;
    public static final int TYPE_SECTION = 0x03EB;
    public static final int TYPE_SOURCE = 0x03EC;
    public static final int TYPE_LIFE_AREA = 0x03EE;
    public static final int TYPE_LIFE_SOURCE = 0x03F0;
    public static final int TYPE_LIFE_PROJECT = 0x03F1;

    public static void showSelectFragment(int type, String tag, MultiSelectRvBaseFragment.SelectCallback callback, FragmentManager fragmentManager) {
        MultiSelectRvBaseFragment fragment = (MultiSelectRvBaseFragment) fragmentManager.findFragmentByTag(tag);
        // On reuse the type and callback arguments are not applied; the fragment keeps the
        // callback it was created with.
        if (fragment != null) {
            fragmentManager
                    .beginTransaction()
                    .show(fragment)
                    .commit();
        } else {
            switch (type) {
                case TYPE_STAFF:
                    fragment = new StaffSelectFragment();
                    break;
                case TYPE_AREA:
                    fragment = new AreaSelectFragment();
                    break;
                case TYPE_SECTION:
                    fragment = new StaffSelectFragment2();
                    break;
                case TYPE_SOURCE:
                    fragment = new SourceSelectFragment();
                    break;
                case TYPE_LIFE_AREA:
                    fragment = new com.lanravik.oa.view.activity.word.lifehospital.select.AreaSelectFragment();
                    break;
                case TYPE_LIFE_SOURCE:
                    fragment = new com.lanravik.oa.view.activity.word.lifehospital.select.SourceSelectFragment();
                    break;
                case TYPE_LIFE_PROJECT:
                    fragment = new com.lanravik.oa.view.activity.word.lifehospital.select.ProjectSelectFragment();
                    break;
            }
            // tag and fragmentManager let the fragment hide itself later through dismissFragment.
            fragment.tag = tag;
            fragment.fragmentManager = fragmentManager;
            fragment.setCallback(callback);
            // Added to android.R.id.content so the picker covers the activity's whole content
            // area.
            fragmentManager
                    .beginTransaction()
                    .add(android.R.id.content, fragment, tag)
                    .commit();
        }
    }

    public static void showProjectFragment(String tag, MasterCodeBean.MasterItem masterItem, MultiSelectRvBaseFragment.SelectCallback callback, FragmentManager fragmentManager) {
        ProjectSelectFragment fragment = (ProjectSelectFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // A reused project picker gets the new root item directly; a new one receives it
            // through its arguments under PARAM_ITEM.
            fragment.setRootItem(masterItem);

            fragmentManager
                    .beginTransaction()
                    .show(fragment)
                    .commit();
        } else {
            fragment = new ProjectSelectFragment();
            fragment.tag = tag;
            fragment.fragmentManager = fragmentManager;
            Bundle args = new Bundle();
            args.putSerializable("PARAM_ITEM", masterItem);
            fragment.setArguments(args);
            fragment.setCallback(callback);
            fragmentManager
                    .beginTransaction()
                    .add(android.R.id.content, fragment, tag)
                    .commit();
        }
    }
}
