/*
 * Supplies three fixed pieces of home-screen content as shared objects: an account icon for a tab
 * and two one-line hints laid out in a row scope. Each ComposableLambda field wraps one private
 * body, the public *Content methods forward to those bodies, and the getLambda accessors return
 * the same stored objects. Every body skips to the end of its group when the $changed flags show
 * nothing to redraw. The account icon's vector is built from path commands once and then kept in
 * AccountIconHolder.accountIcon.
 */
package com.drarovia.eye.ui;

import unnamed.AppTypography;
import unnamed.AccountIconHolder;
import unnamed.Colors;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.LocalTypography;
import unnamed.PathBuilder;
import unnamed.PathBuilderFactory;
import unnamed.RowScope;
import unnamed.ScopedContentLambda;
import unnamed.SolidColor;
import unnamed.TextKt;
import kotlin.Unit;
import unnamed.VectorDefaults;

public final class ComposableSingletons$HomeScreenKt {
    public static final ComposableSingletons$HomeScreenKt INSTANCE = new ComposableSingletons$HomeScreenKt();
    /**
     * All three fields are created once at class initialization and never reassigned in this
     * class, so each getter always returns the same instance.
     */
    private static ComposableFunction2 accountTabLambda = new ComposableLambda(1548791886, false, new ContentLambda((byte) 17));
    private static ComposableFunction3 skipBoxHintLambda = new ComposableLambda(1577443471, false, new ScopedContentLambda((byte) 4));
    private static ComposableFunction3 signalHintLambda = new ComposableLambda(-863178288, false, new ScopedContentLambda((byte) 5));

    public static Unit signalHintContent(RowScope rowScope, Composer composer, int changed) {
        return signalHintContentBody(rowScope, composer, changed);
    }

    public static Unit accountTabContent(Composer composer, int changed) {
        return accountTabContentBody(composer, changed);
    }

    public static Unit skipBoxHintContent(RowScope rowScope, Composer composer, int changed) {
        return skipBoxHintContentBody(rowScope, composer, changed);
    }

    private static final Unit accountTabContentBody(Composer $composer, int $changed) {
        // The body counts as clean only when the low two bits equal 2. For example, $changed = 2
        // gives 2 & 3 = 2 and $dirty is false, while 0 or 3 make it true. When shouldExecute
        // returns false, skipToGroupEnd keeps the previous output.
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // The vector is built only while this shared field is null, then stored so later
            // compositions reuse it instead of replaying the path.
            ImageVector imageVector = AccountIconHolder.accountIcon;
            if (imageVector == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.AccountCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(Colors.Black);
                // The path holds three closed subpaths, each started by startPath or moveTo and
                // ended by close, all on a 24 by 24 viewport and sharing one black fill.
                PathBuilder pathBuilder = PathBuilderFactory.startPath(12.0f, 2.0f);
                pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 6.0f);
                pathBuilder.curveToRelative(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f);
                pathBuilder.reflectiveCurveTo(13.93f, 13.0f, 12.0f, 13.0f);
                pathBuilder.reflectiveCurveToRelative(-3.5f, -1.57f, -3.5f, -3.5f);
                pathBuilder.reflectiveCurveTo(10.07f, 6.0f, 12.0f, 6.0f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 20.0f);
                pathBuilder.curveToRelative(-2.03f, 0.0f, -4.43f, -0.82f, -6.14f, -2.88f);
                pathBuilder.curveTo(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f);
                pathBuilder.reflectiveCurveToRelative(4.45f, 0.8f, 6.14f, 2.12f);
                pathBuilder.curveTo(16.43f, 19.18f, 14.03f, 20.0f, 12.0f, 20.0f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                imageVector = builder.build();
                AccountIconHolder.accountIcon = imageVector;
            }
            // Tinted with Brand's ink2 color, with 我的 ("Mine") as the content description.
            IconKt.Icon(imageVector, "我的", null, Brand.INSTANCE.getInk2_0d7_KjU(), $composer2, 48, 4);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit skipBoxHintContentBody(RowScope rowScope, Composer $composer, int $changed) {
        // Called only for its null check, so a null receiver scope throws NullPointerException
        // before any drawing.
        rowScope.getClass();
        // Mask 17 checks bits 4 and 0. $changed = 16 leaves 16 and marks the body clean; any other
        // combination of those two bits marks it dirty.
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            TextKt.Text("我还没有盒子，先跳过", null, Brand.INSTANCE.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) $composer$iv.consume(LocalTypography.INSTANCE)).bodyStyle, $composer$iv, 6, 0, 131066);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit signalHintContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // Shows "The switch is gray and won't respond? Go unlock" in Brand's signalText color,
            // with the same body style.
            TextKt.Text("开关是灰的点不动？去解锁", null, Brand.INSTANCE.getSignalText_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) $composer$iv.consume(LocalTypography.INSTANCE)).bodyStyle, $composer$iv, 6, 0, 131066);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getter's name writes the key's minus sign as an underscore; it returns signalHintLambda.
     */
    public final ComposableFunction3 getLambda$_863178288$app() {
        return signalHintLambda;
    }

    public final ComposableFunction2 getLambda$1548791886$app() {
        return accountTabLambda;
    }

    public final ComposableFunction3 getLambda$1577443471$app() {
        return skipBoxHintLambda;
    }
}
