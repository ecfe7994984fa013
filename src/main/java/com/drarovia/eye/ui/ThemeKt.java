/*
 * Builds a fixed color scheme and typography once in the static initializer, and BrandTheme passes
 * both, together with the caller's content, to ym0.b. Because colors and typography are static
 * finals, every call shares the same objects. BrandTheme follows the usual changed/dirty bit
 * pattern and stores a SingleRestarter in the scope so that restartBrandThemeBody can rerun it.
 */
package com.drarovia.eye.ui;

import unnamed.bl;
import unnamed.dl1;
import unnamed.fo1;
import unnamed.i10;
import unnamed.i70;
import unnamed.mn1;
import unnamed.n21;
import unnamed.SingleRestarter;
import unnamed.p50;
import unnamed.p60;
import unnamed.wk;
import unnamed.xn;
import unnamed.ym0;
import unnamed.zk;

public final class ThemeKt {
    private static final zk colors;
    private static final mn1 typography;

    static {
        Brand brand = Brand.INSTANCE;
        // Every color slot comes from Brand except the second and fourth, which both use wk.c; the
        // trailing constant is passed through unchanged.
        colors = bl.c(brand.getSignal_0d7_KjU(), wk.c, brand.getInk_0d7_KjU(), wk.c, brand.getPaper_0d7_KjU(), brand.getInk_0d7_KjU(), brand.getCard_0d7_KjU(), brand.getInk_0d7_KjU(), brand.getPaper2_0d7_KjU(), brand.getInk2_0d7_KjU(), brand.getBad_0d7_KjU(), brand.getLine_0d7_KjU(), -71819364);
        // Each text style pairs two i10.u values: 26/34, 22/30, 16/22, 15/23, 13/19 and finally
        // 13/18 for the label style.
        long largeTitleSize = i10.u(26);
        long largeTitleLineHeight = i10.u(34);
        p50 titleWeight = p50.k;
        dl1 largeTitle = new dl1(0L, largeTitleSize, titleWeight, 0L, 0, largeTitleLineHeight, 16646137);
        dl1 title = new dl1(0L, i10.u(22), titleWeight, 0L, 0, i10.u(30), 16646137);
        p50 subtitleWeight = p50.j;
        dl1 subtitle = new dl1(0L, i10.u(16), subtitleWeight, 0L, 0, i10.u(22), 16646137);
        // The body styles pass a null weight and use mask 16646141 instead of 16646137, so they
        // differ from the other styles in that mask.
        dl1 body = new dl1(0L, i10.u(15), null, 0L, 0, i10.u(23), 16646141);
        dl1 bodySmall = new dl1(0L, i10.u(13), null, 0L, 0, i10.u(19), 16646141);
        p50 labelWeight = p50.i;
        typography = new mn1(largeTitle, title, subtitle, body, bodySmall, new dl1(0L, i10.u(13), labelWeight, 0L, 0, i10.u(18), 16646137), 14683);
    }

    public static final void BrandTheme(p60 content, xn composer, int changed) {
        content.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(1417828479);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            // (dirty<<9)&7168 moves content's bits up to mask 7168. For example, dirty 4 gives
            // 2048, and OR 390 yields 2438.
            ym0.b(colors, null, typography, content, composerImpl, (dirty << 9) & 7168 | 390);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope == null) {
            return;
        }
        // The restart entry captures content and the original changed value, not dirty.
        scope.d = new SingleRestarter(content, changed, (byte) 1);
    }

    private static final fo1 restartBrandThemeBody(p60 content, int changed, xn composer, int force) {
        // changed|1 sets the low bit before i10.P; force is ignored.
        BrandTheme(content, composer, i10.P(changed | 1));
        return fo1.a;
    }

    // Entry point for the restart scope.
    public static fo1 restartBrandTheme(p60 content, int changed, xn composer, int force) {
        return restartBrandThemeBody(content, changed, composer, force);
    }
}
