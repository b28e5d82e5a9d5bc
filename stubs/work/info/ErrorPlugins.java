// Stand-in for RxJava's RxJavaPlugins under the name the library copy reactive/operators uses: an
// error nobody can receive goes to RxJava's own (served) handler.
package work.info;

import io.reactivex.plugins.RxJavaPlugins;

public final class ErrorPlugins {
    private ErrorPlugins() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
