/*
 * Replaces a minified merged class: f is OnBackPressedDispatcher.addCallback(owner) { … }; a is material3's
 * OutlinedTextField(String, …) with its `$default` mask in material3's order (value 0, onValueChange 1, modifier 2,
 * enabled 3, readOnly 4, textStyle 5, label 6, placeholder 7, …, singleLine 17, maxLines 18, minLines 19,
 * interactionSource 20, shape 21, colors 22).
 */
package unnamed

import kotlin.Unit
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.lifecycle.LifecycleOwner

object ky {
    /** Cache of the Rounded.PrivacyTip icon. */
    @JvmField var e: ob0? = null

    @JvmStatic
    fun f(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: l60): xs0 =
        xs0(onBack).also { dispatcher.addCallback(owner, it) }

    @JvmStatic
    fun a(
        value: String, onValueChange: l60, modifier: ho0?, enabled: Boolean, textStyle: Any?, label: p60?,
        placeholder: p60?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, shape: s51?, colors: oi1?, composer: xn, changed: Int, changed1: Int,
        mask: Int,
    ) {
        val labelSlot = label?.takeIf { mask.given(6) }?.let { content(it) }
        val placeholderSlot = placeholder?.takeIf { mask.given(7) }?.let { content(it) }
        val single = if (mask.given(17)) singleLine else false
        composer.emit {
            // textStyle, leadingIcon, trailingIcon and supportingText are dropped even when the
            // mask marks them as given, unlike material3's OutlinedTextField, which applies the
            // style and shows those slots.
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange.invoke(it) },
                modifier = ho0.of(if (mask.given(2)) modifier else null),
                enabled = if (mask.given(3)) enabled else true,
                label = labelSlot,
                placeholder = placeholderSlot,
                singleLine = single,
                maxLines = if (mask.given(18)) maxLines else if (single) 1 else Int.MAX_VALUE,
                minLines = if (mask.given(19)) minLines else 1,
                shape = if (mask.given(21) && shape != null) shape.real else OutlinedTextFieldDefaults.shape,
                colors = if (mask.given(22) && colors != null) colors.real else OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}
