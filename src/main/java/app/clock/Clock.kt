package app.clock

/**
 * A Clock whose value is a Long from get().
 */
interface Clock : gv.a<Long>
