/*
 * Optional JSON fields: a key that is absent or JSON null reads as null, so a selector leaves that
 * constraint out.
 */
package online.selvador.phone.driver

import org.json.JSONObject

fun JSONObject.optNullableString(name: String): String? =
    if (isNull(name)) null else getString(name)

fun JSONObject.optNullableBoolean(name: String): Boolean? =
    if (isNull(name)) null else getBoolean(name)
