/*
 * Shared integer codes, string type codes, and the line-spacing multiplier that both base classes
 * pass to every picker they build.
 */
package com.lanravik.oa.base;

public interface CodeConstants {

    int CODE_1000 = 1000;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;
    int CODE_1005 = 1005;
    int CODE_1006 = 1006;
    int CODE_1007 = 1007;
    int CODE_1008 = 1008;
    int CODE_1009 = 1009;

    String TYPE_CODE_1 = "1";
    String TYPE_CODE_2 = "2";
    String TYPE_CODE_3 = "3";
    String TYPE_CODE_4 = "4";
    String TYPE_CODE_5 = "5";
    String TYPE_CODE_6 = "6";


    float LINE_SPACING = 2.5f;
}
