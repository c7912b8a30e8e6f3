package util
/** Turns a query result into lines of text. */
object Lists { fun from(result: List<*>) = result.map { "$it" } }
