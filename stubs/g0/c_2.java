// Stand-in for androidx.loader.content.Loader: an id and the data it loads.
package g0;

public abstract class c_2<D> {
    private int id;

    public int j() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * androidx Loader lacks this method; AsyncTaskLoader declares it.
     */
    public abstract D loadInBackground();
}
