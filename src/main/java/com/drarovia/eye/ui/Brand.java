/*
 * Holds the app's palette as private static long color values. Each is built once, when the class
 * loads, by passing a fixed long to qf.g; Card is the one exception and is read from wk.c. The
 * class is a singleton: its constructor is private, so callers go through Brand.INSTANCE and its
 * getters, which return the stored values unchanged.
 */
package com.drarovia.eye.ui;

import unnamed.qf;
import unnamed.wk;

// 品牌色：新页面统一从这里取色。
public final class  Brand {
    public static final int $stable = 0;
    public static final Brand INSTANCE = new Brand();
    private Brand() {}

    // —— 画布与墨色层级 ——
    private static final long Paper  = qf.g(4294309624L);
    private static final long Paper2 = qf.g(4293980660L);
    private static final long Ink    = qf.g(4279900958L);
    private static final long Ink2   = qf.g(4284243814L);
    private static final long Mute   = qf.g(4288322980L);
    private static final long Line   = qf.g(4293454316L);
    private static final long Signal = qf.g(4294924831L);
    private static final long SignalText = qf.g(4292889106L);
    private static final long Ok     = qf.g(4279677547L);
    private static final long Bad    = qf.g(4293936184L);
    /**
     * Card is the only entry that does not go through qf.g.
     */
    private static final long Card   = wk.c;

    // —— 六盒配色 ——
    private static final long Blue   = qf.g(4282219519L);
    private static final long Violet = qf.g(4286340346L);
    private static final long Teal   = qf.g(4279416230L);
    private static final long Amber  = qf.g(4294287375L);
    private static final long Green  = qf.g(4280464755L);
    private static final long Pink   = qf.g(4294071674L);

    /**
     * FocusKt reads Ok, Signal and Mute as tone colors and Signal and Line for step segments. It
     * also uses Ink2, Mute, Paper2 and SignalText for text and for the tip card.
     */
    public final long getPaper_0d7_KjU() { return Paper; }
    public final long getPaper2_0d7_KjU() { return Paper2; }
    public final long getInk_0d7_KjU() { return Ink; }
    public final long getInk2_0d7_KjU() { return Ink2; }
    public final long getMute_0d7_KjU() { return Mute; }
    public final long getLine_0d7_KjU() { return Line; }
    public final long getSignal_0d7_KjU() { return Signal; }
    public final long getSignalText_0d7_KjU() { return SignalText; }
    public final long getOk_0d7_KjU() { return Ok; }
    public final long getBad_0d7_KjU() { return Bad; }
    public final long getCard_0d7_KjU() { return Card; }

    /**
     * Like the getters above, each of these is a plain read of its matching field.
     */
    public final long getBlue_0d7_KjU() { return Blue; }
    public final long getViolet_0d7_KjU() { return Violet; }
    public final long getTeal_0d7_KjU() { return Teal; }
    public final long getAmber_0d7_KjU() { return Amber; }
    public final long getGreen_0d7_KjU() { return Green; }
    public final long getPink_0d7_KjU() { return Pink; }
}
