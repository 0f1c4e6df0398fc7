// Stand-in for androidx.loader.app.LoaderManager: runs each loader's query in a main-looper post and hands back the result.
package f0;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> resets = new ArrayList<>();

    public <D> void c(int id, Bundle args, a_2<D> callbacks) {
        g0.c_2<D> loader = callbacks.o(id, args);
        loader.setId(id);
        resets.add(() -> callbacks.q(loader));
        // This stub runs the query on the main thread, while androidx CursorLoader queries on a
        // background thread.
        handler.post(() -> callbacks.m(loader, loader.loadInBackground()));
    }

    public void reset() {
        for (Runnable r : resets) r.run();
        resets.clear();
    }

    public interface a_2<D> {
        g0.c_2<D> o(int id, Bundle args);

        void m(g0.c_2<D> loader, D data);

        void q(g0.c_2<D> loader);
    }
}
