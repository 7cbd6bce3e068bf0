package util

import android.os.Bundle

/** Whether the bundle has each of the keys. */
fun Bundle?.containsRequiredKeys(vararg keys: String): Boolean = this != null && keys.all { containsKey(it) }

/** The bundle's keys, for a message about what it holds. */
fun Bundle?.getFormattedKeys(): String = this?.keySet().orEmpty().joinToString(prefix = "[", postfix = "]")
