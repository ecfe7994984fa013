/*
 * The driver's failure: a stable code the caller can branch on (STALE_TARGET, SCREENSHOT_UNAVAILABLE)
 * and a message for people.
 */
package online.selvador.phone.driver

class DriverException(val code: String, message: String) : RuntimeException(message)
