/*
 * Holds a regex for a four-character string: '1' then three of y, n or hyphen, either case.
 */
package app.consent

object ConsentPatterns {
    val PATTERN = "^[1][nNyY-][nNyY-][nNyY-]$".toRegex()
}
