package com.drarovia.eye.ui;

import unnamed.w00;
import unnamed.x00;

public enum Tone {
    OK,
    TODO,
    BUSY,
    ;
    private static final w00 $ENTRIES = x00.i(values());

    public static w00 getEntries() {
        return $ENTRIES;
    }
}
