// Stand-in for kotlinx.coroutines' CoroutineScope under the made-up name the decompiled suspend lambdas
// use (the scope a lambda runs in).
package coroutinesupport;

public interface TaskScope extends kotlinx.coroutines.CoroutineScope {}
