package config
/** The output a request is sent to. */
class RequestTarget(val name: String)
