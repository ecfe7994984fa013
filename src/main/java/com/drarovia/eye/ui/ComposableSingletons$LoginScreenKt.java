/*
 * Supplies the login screen's close icon as one shared, parameterless ComposableLambda. The first
 * time the icon is needed, its body draws a rounded cross from path commands and keeps that vector
 * in CloseIcons.closeIcon for reuse. It then renders the vector tinted with Brand's ink color.
 * When the $changed flags mark nothing as changed, the body skips to the end of its group and
 * keeps the previous output.
 */
package com.drarovia.eye.ui;

import unnamed.CloseIcons;
import unnamed.Colors;
import unnamed.ComposableFunction2;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.PathBuilder;
import unnamed.PathBuilderFactory;
import unnamed.SolidColor;
import kotlin.Unit;
import unnamed.VectorDefaults;

public final class ComposableSingletons$LoginScreenKt {
    public static final ComposableSingletons$LoginScreenKt INSTANCE = new ComposableSingletons$LoginScreenKt();
    /**
     * Created once at class initialization and never reassigned in this class, so the getter
     * always returns this same object.
     */
    private static ComposableFunction2 closeButtonLambda = new ComposableLambda(-2031894522, false, new ContentLambda((byte) 18));

    public static Unit closeButtonContent(Composer composer, int changed) {
        return closeButtonContentBody(composer, changed);
    }

    private static final Unit closeButtonContentBody(Composer $composer, int $changed) {
        // $changed = 2 gives 2 & 3 = 2, so $dirty is false and the body may be skipped; 0 or 3
        // force it to run.
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // The vector is built only while this shared field is null. Once it is stored, every
            // later call goes straight to drawing.
            ImageVector imageVector = CloseIcons.closeIcon;
            if (imageVector == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(Colors.Black);
                // The path is one closed subpath starting at (18.3, 5.71) on a 24 by 24 viewport,
                // filled black before tinting.
                PathBuilder pathBuilder = PathBuilderFactory.startPath(18.3f, 5.71f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.lineTo(12.0f, 10.59f);
                pathBuilder.lineTo(7.11f, 5.7f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.lineTo(10.59f, 12.0f);
                pathBuilder.lineTo(5.7f, 16.89f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.lineTo(12.0f, 13.41f);
                pathBuilder.relativeLineTo(4.89f, 4.89f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.lineTo(13.41f, 12.0f);
                pathBuilder.relativeLineTo(4.89f, -4.89f);
                pathBuilder.curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                pathBuilder.close();
                ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                imageVector = builder.build();
                // Stored before drawing, so the next composition skips the path work.
                CloseIcons.closeIcon = imageVector;
            }
            // Content description 关闭 ("Close"). The visible color comes from Brand.getInk_0d7_KjU
            // as a tint over the black fill.
            IconKt.Icon(imageVector, "关闭", null, Brand.INSTANCE.getInk_0d7_KjU(), $composer2, 3120, 4);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final ComposableFunction2 getLambda$_2031894522$app() {
        return closeButtonLambda;
    }
}
