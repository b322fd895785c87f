// The obfuscated names the service factories import for kotlinx.coroutines types.
package o0OoOOo

typealias oo0o0O0 = kotlinx.coroutines.CoroutineDispatcher
typealias o00O_2 = kotlinx.coroutines.CoroutineScope
typealias o00O0OO_2 = kotlinx.coroutines.CoroutineExceptionHandler
typealias o0oO0Ooo_2 = kotlinx.coroutines.CompletableJob
