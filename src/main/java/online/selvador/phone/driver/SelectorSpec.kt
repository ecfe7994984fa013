/*
 * Describes one UI element to look for, where every non-null field is a constraint and a node
 * matches only when all of them hold. Both matches overloads turn their source, a live
 * AccessibilityNodeInfo or an IndexedNode, into plain non-null values and pass them to
 * matchesValues, so a selector judges both kinds of node by the same rules. fromJson builds a spec
 * from snake_case keys, and construction checks it before any matching runs. Matching never reads
 * index.
 */
package online.selvador.phone.driver

import android.view.accessibility.AccessibilityNodeInfo
import java.util.regex.Pattern
import org.json.JSONObject

data class SelectorSpec(
    val resourceId: String? = null,
    val resourceIdContains: String? = null,
    val text: String? = null,
    val textContains: String? = null,
    val textRegex: String? = null,
    val contentDescription: String? = null,
    val contentDescriptionContains: String? = null,
    val className: String? = null,
    val clickable: Boolean? = null,
    val enabled: Boolean? = null,
    val selected: Boolean? = null,
    val editable: Boolean? = null,
    val scrollable: Boolean? = null,
    val visible: Boolean? = null,
    val focusable: Boolean? = null,
    val focused: Boolean? = null,
    val checkable: Boolean? = null,
    val checked: Boolean? = null,
    val longClickable: Boolean? = null,
    val index: Int = 0
) {
    init {
        // A negative index throws IllegalArgumentException here, so fromJson rejects it before the
        // spec can be used.
        require(index >= 0) { "selector.index must be >= 0" }
        // Fails early on an invalid regex.
        textRegex?.let { Pattern.compile(it) }
    }

    /**
     * Callers pass an empty string for any text attribute the node lacks. So text = "" matches a
     * node with no text, and a contains check with "" matches every node. A null field on the spec
     * is skipped rather than compared.
     */
    private fun matchesValues(
        resourceId: String,
        text: String,
        contentDescription: String,
        className: String,
        clickable: Boolean,
        enabled: Boolean,
        selected: Boolean,
        editable: Boolean,
        scrollable: Boolean,
        visible: Boolean,
        focusable: Boolean,
        focused: Boolean,
        checkable: Boolean,
        checked: Boolean,
        longClickable: Boolean
    ): Boolean {
        // Exact checks are case-sensitive String equality. Android's viewIdResourceName normally
        // has the package:id/name form, so an exact resourceId must include that prefix, while
        // resourceIdContains can match on the bare name.
        if (this.resourceId != null && resourceId != this.resourceId) {
            return false
        }
        if (resourceIdContains != null && !resourceId.contains(resourceIdContains)) {
            return false
        }
        if (this.text != null && text != this.text) {
            return false
        }
        if (textContains != null && !text.contains(textContains)) {
            return false
        }
        // The pattern is compiled again on every call. find() accepts a match anywhere in the
        // text, so "\\d+" matches "Order 42". A full-text match needs ^ and $.
        if (textRegex != null && !Pattern.compile(textRegex).matcher(text).find()) {
            return false
        }
        if (this.contentDescription != null && contentDescription != this.contentDescription) {
            return false
        }
        if (contentDescriptionContains != null && !contentDescription.contains(contentDescriptionContains)) {
            return false
        }
        if (this.className != null && className != this.className) {
            return false
        }
        // The boolean checks below differ only in the flag they read. Each one rejects a node only
        // when the spec sets that flag and the node's value differs.
        if (this.clickable != null && clickable != this.clickable) {
            return false
        }
        if (this.enabled != null && enabled != this.enabled) {
            return false
        }
        if (this.selected != null && selected != this.selected) {
            return false
        }
        if (this.editable != null && editable != this.editable) {
            return false
        }
        if (this.scrollable != null && scrollable != this.scrollable) {
            return false
        }
        if (this.visible != null && visible != this.visible) {
            return false
        }
        if (this.focusable != null && focusable != this.focusable) {
            return false
        }
        if (this.focused != null && focused != this.focused) {
            return false
        }
        if (this.checkable != null && checkable != this.checkable) {
            return false
        }
        if (this.checked != null && checked != this.checked) {
            return false
        }
        if (this.longClickable != null && longClickable != this.longClickable) {
            return false
        }
        return true
    }

    /**
     * A null id, text, description or class name becomes "". Password fields always report "", so
     * no text selector can see their contents, and text = "" matches them.
     */
    fun matches(info: AccessibilityNodeInfo): Boolean {
        return matchesValues(
            resourceId = info.viewIdResourceName.orEmpty(),
            text = if (info.isPassword) "" else info.text?.toString().orEmpty(),
            contentDescription = info.contentDescription?.toString().orEmpty(),
            className = info.className?.toString().orEmpty(),
            clickable = info.isClickable,
            enabled = info.isEnabled,
            selected = info.isSelected,
            editable = info.isEditable,
            scrollable = info.isScrollable,
            visible = info.isVisibleToUser,
            focusable = info.isFocusable,
            focused = info.isFocused,
            checkable = info.isCheckable,
            checked = info.isChecked,
            longClickable = info.isLongClickable
        )
    }

    /**
     * Reads the values straight from the snapshot fields. These are passed as non-null String and
     * Boolean parameters, so no null handling is needed on this path.
     */
    fun matches(node: IndexedNode): Boolean {
        return matchesValues(
            resourceId = node.resourceId,
            text = node.text,
            contentDescription = node.contentDescription,
            className = node.className,
            clickable = node.clickable,
            enabled = node.enabled,
            selected = node.selected,
            editable = node.editable,
            scrollable = node.scrollable,
            visible = node.visible,
            focusable = node.focusable,
            focused = node.focused,
            checkable = node.checkable,
            checked = node.checked,
            longClickable = node.longClickable
        )
    }

    companion object {
        /**
         * Each key maps to the field of the same name in camelCase, and long_clickable maps to
         * longClickable. org.json's optInt gives 0 when index is missing or not numeric. A
         * negative index or a bad text_regex throws from the constructor here.
         */
        fun fromJson(json: JSONObject): SelectorSpec {
            return SelectorSpec(
                resourceId = json.optNullableString("resource_id"),
                resourceIdContains = json.optNullableString("resource_id_contains"),
                text = json.optNullableString("text"),
                textContains = json.optNullableString("text_contains"),
                textRegex = json.optNullableString("text_regex"),
                contentDescription = json.optNullableString("content_description"),
                contentDescriptionContains = json.optNullableString("content_description_contains"),
                className = json.optNullableString("class_name"),
                clickable = json.optNullableBoolean("clickable"),
                enabled = json.optNullableBoolean("enabled"),
                selected = json.optNullableBoolean("selected"),
                editable = json.optNullableBoolean("editable"),
                scrollable = json.optNullableBoolean("scrollable"),
                visible = json.optNullableBoolean("visible"),
                focusable = json.optNullableBoolean("focusable"),
                focused = json.optNullableBoolean("focused"),
                checkable = json.optNullableBoolean("checkable"),
                checked = json.optNullableBoolean("checked"),
                longClickable = json.optNullableBoolean("long_clickable"),
                index = json.optInt("index", 0)
            )
        }
    }
}
