/*
 * Compares windows by layer, and compare casts both arguments to AccessibilityWindowInfo.
 */
package online.selvador.phone.driver

import android.view.accessibility.AccessibilityWindowInfo
import java.util.Comparator

// Orders windows by layer, topmost first.
class ForEachRootLayerComparator<T> : Comparator<T> {
    override fun compare(leftRoot: T, rightRoot: T): Int {
        // Right comes first, reversing the order.
        return (rightRoot as AccessibilityWindowInfo).layer.compareTo((leftRoot as AccessibilityWindowInfo).layer)
    }
}
