// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: rows are not animated, so it holds nothing.
package androidx.recyclerview.widget;

public class c_2 {
}
