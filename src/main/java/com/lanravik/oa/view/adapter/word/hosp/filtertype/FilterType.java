/*
 * View-type codes stored in each filter entry; FilterAdapter turns each code into a holder and
 * layout.
 */
package com.lanravik.oa.view.adapter.word.hosp.filtertype;

public interface FilterType {
    int TYPE_TITLE = 1;
    int TYPE_DATE_RANGE = 2;
    int TYPE_SIMPLE_CHOOSE = 3;
    int TYPE_PROJECT = 4;
    int TYPE_SINGLE_SOURCE = 5;
    int TYPE_CONSELOR = 6;
    int TYPE_CONSUMP_RANGE = 7;
    int TYPE_STAFF = 8;
    int TYPE_KEYWORD = 9;
}
