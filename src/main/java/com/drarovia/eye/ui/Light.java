/*
 * Four states for a check's status light. getEntries returns the list built once from values().
 */
package com.drarovia.eye.ui;

import unnamed.w00;
import unnamed.x00;

// 每项检查的状态灯。
public enum Light {
    OK,
    BAD,
    WAIT,
    OFF;

    private static final w00 $ENTRIES = x00.i(values());

    public static w00 getEntries() {
        return $ENTRIES;
    }
}
