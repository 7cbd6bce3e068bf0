package text

/** Appends the separator and a space, as between a label and its value. */
fun StringBuilder.addSeparator(separator: String): StringBuilder = append(separator).append(' ')
