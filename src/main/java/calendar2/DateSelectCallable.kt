/*
 * Zero-argument callback that passes its stored date to onSelect, then always returns true.
 */
package calendar2

import java.time.LocalDate

class DateSelectCallable(val onSelect:(LocalDate)->Unit, val date:LocalDate):()->Boolean {
	override fun invoke(): Boolean {
		onSelect(date)
		return true
	}
}
