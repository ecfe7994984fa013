/*
 * One node of a captured UI snapshot, with every attribute a selector reads already reduced to a
 * non-null value ("" for a missing text).
 */
package online.selvador.phone.driver

data class IndexedNode(
    val resourceId: String,
    val text: String,
    val contentDescription: String,
    val className: String,
    val clickable: Boolean,
    val enabled: Boolean,
    val selected: Boolean,
    val editable: Boolean,
    val scrollable: Boolean,
    val visible: Boolean,
    val focusable: Boolean,
    val focused: Boolean,
    val checkable: Boolean,
    val checked: Boolean,
    val longClickable: Boolean,
)
