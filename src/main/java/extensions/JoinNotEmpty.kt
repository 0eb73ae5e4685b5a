package extensions

/** The non-empty texts joined, e.g. "Oslo, Norway"; empty when none is given. */
fun List<String?>.joinNotEmpty(separator: String = ", "): String = filterNot { it.isNullOrEmpty() }.joinToString(separator)
