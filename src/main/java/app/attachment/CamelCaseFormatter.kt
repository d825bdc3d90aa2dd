/*
 * Capitalizes the first character and puts a space before each later capital, so "openFormView"
 * becomes "Open Form View".
 */
package app.attachment

fun String.splitCamelCase(): String = buildString {
  for (char in this@splitCamelCase) {
    if (isEmpty()) {
      append(char.uppercaseChar())
    } else {
      val str = if (char.isUpperCase()) {
        " $char"
      } else {
        "$char"
      }
      append(str)
    }
  }
}
