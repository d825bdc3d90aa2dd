package calendar2

import y9.b
import app.grid.f

private class DataSourceAccessor(private val calendarState: b) :
	Function0<f?> {
	/**
	 * Reads calendarState.g() anew on each call; this override's return type excludes null.
	 */
	override fun invoke(): f = calendarState.g()
}
