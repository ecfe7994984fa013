/*
 * Supplies the help screen's two fixed pieces of content as shared objects: a column body that
 * lays out every FAQ entry with a divider between entries, and a back-arrow icon. Each
 * ComposableLambda field wraps one private body, the public *Content methods forward to those
 * bodies, and the getLambda accessors return the stored fields. Both bodies first check their
 * $changed flags and skip to the end of their group when nothing needs redrawing.
 */
package com.drarovia.eye.ui;

import java.util.Iterator;

import unnamed.ArrowBackIcons;
import kotlin.collections.CollectionsKt;
import unnamed.ColumnScope;
import unnamed.Colors;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import kotlin.Pair;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.PathBuilder;
import unnamed.ScopedContentLambda;
import unnamed.SolidColor;
import kotlin.Unit;
import unnamed.VectorDefaults;

public final class ComposableSingletons$HelpScreenKt {
    public static final ComposableSingletons$HelpScreenKt INSTANCE = new ComposableSingletons$HelpScreenKt();
    /**
     * Created once during class initialization and never reassigned in this class, so its getter
     * always returns this same object; the same holds for the field below.
     */
    private static ComposableFunction3 faqListLambda = new ComposableLambda(14480683, false, new ScopedContentLambda((byte) 3));
    private static ComposableFunction2 backButtonLambda = new ComposableLambda(172767873, false, new ContentLambda((byte) 16));

    public static Unit backButtonContent(Composer composer, int changed) {
        return backButtonContentBody(composer, changed);
    }

    public static Unit faqListContent(ColumnScope columnScope, Composer composer, int changed) {
        return faqListContentBody(columnScope, composer, changed);
    }

    private static final Unit faqListContentBody(ColumnScope columnScope, Composer $composer, int $changed) {
        // getClass() is called only for its null check, so a null ColumnScope throws
        // NullPointerException before anything is composed.
        columnScope.getClass();
        // Mask 17 tests bits 4 and 0, and the body counts as clean only when bit 4 is set and bit
        // 0 is clear. For example, $changed = 16 gives 16 & 17 = 16, so $dirty$iv is false;
        // $changed = 0 or 17 makes it true.
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // Walks HelpScreenKt.faqs in iteration order and counts positions by hand so that the
            // first entry can be told apart from the rest.
            Iterator iterator = HelpScreenKt.faqs.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index goes negative only after the int count wraps past Integer.MAX_VALUE.
                // This branch never falls through: even if the helper returns, throw null raises
                // NullPointerException.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Pair faq = (Pair) item;
                String question = (String) faq.getFirst();
                String answer = (String) faq.getSecond();
                // A divider comes before every entry except the first, so three FAQs produce two
                // dividers, placed before entries 2 and 3.
                if (index > 0) {
                    // Both branches open a replace group with its own key, so the divider case and
                    // the no-divider case are tracked apart. The single end(false) below closes
                    // whichever group was opened, so the two calls must stay paired.
                    $composer$iv.startReplaceGroup(-481357831);
                    ComponentsKt.RowDivider_kHDZbjc(16.0f, $composer$iv, 6, 0);
                } else {
                    $composer$iv.startReplaceGroup(-2040234854);
                }
                $composer$iv.end(false);
                // Each entry is drawn after its optional divider, using the question and answer
                // strings cast out of the pair.
                HelpScreenKt.Faq(question, answer, $composer$iv, 0);
                index = nextIndex;
            }
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit backButtonContentBody(Composer $composer, int $changed) {
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // The arrow vector is built only while this shared field is null; later calls reuse
            // the stored ImageVector and skip the path work.
            ImageVector imageVector = ArrowBackIcons.cachedIcon;
            if (imageVector == null) {
                // The icon is 24 by 24 on a 24 by 24 viewport, so the path coordinates below are
                // in icon units.
                ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Rounded.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(Colors.Black);
                PathBuilder pathBuilder = new PathBuilder((byte) 1);
                pathBuilder.moveTo(19.0f, 11.0f);
                pathBuilder.horizontalLineTo(7.83f);
                pathBuilder.relativeLineTo(4.88f, -4.88f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.relativeLineTo(-6.59f, 6.59f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.relativeLineTo(6.59f, 6.59f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.lineTo(7.83f, 13.0f);
                pathBuilder.horizontalLineTo(19.0f);
                pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                pathBuilder.close();
                // The finished path gets a black solid fill. The vector is then built and stored
                // before it is drawn, so the next composition finds the cache filled.
                ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                imageVector = builder.build();
                ArrowBackIcons.cachedIcon = imageVector;
            }
            // Draws the arrow tinted with Brand's ink color, with 返回 ("Back") as its content
            // description.
            IconKt.Icon(imageVector, "返回", null, Brand.INSTANCE.getInk_0d7_KjU(), $composer2, 48, 4);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final ComposableFunction3 getLambda$14480683$app() {
        return faqListLambda;
    }

    public final ComposableFunction2 getLambda$172767873$app() {
        return backButtonLambda;
    }
}
