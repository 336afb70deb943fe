/*
 * Identifies a work spec at one generation; equality compares both fields.
 */
package unnamed

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
