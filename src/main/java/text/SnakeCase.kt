package text

import java.util.Locale

// Moved from alnomex.AlnoMexUtils (library residue, staged).
fun String.toSnakeCase(): String {
            // Only spaces are replaced, so "Two Words" becomes "two_words" and tabs stay as they
            // are.
            return lowercase(Locale.ROOT).replace(' ', '_')
}
