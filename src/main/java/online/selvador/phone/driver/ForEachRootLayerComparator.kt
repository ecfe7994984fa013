/*
 * Compares windows by layer, and compare casts both arguments to AccessibilityWindowInfo.
 */
package online.selvador.phone.driver

import android.view.accessibility.AccessibilityWindowInfo
import java.util.Comparator

// Orders windows by layer, topmost first.
class ForEachRootLayerComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        // Right comes first, reversing the order.
        return (right as AccessibilityWindowInfo).layer.compareTo((left as AccessibilityWindowInfo).layer)
    }
}
