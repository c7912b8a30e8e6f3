package v

/** Capture request templates. */
enum class i1_2 { DEFAULT }
