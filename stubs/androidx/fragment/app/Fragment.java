// Stand-in for androidx.fragment.app.Fragment: a framework Fragment whose lifecycle calls the short-named hooks.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Extends the framework Fragment, unlike the AndroidX Fragment, which is a class of its own.
 */
public class Fragment extends android.app.Fragment {
    public void j1(Bundle args) {
        setArguments(args);
    }

    public Context j() {
        return getContext();
    }

    public void Z(Activity activity) {
    }

    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void A0() {
    }

    public void B0() {
    }

    public void l0() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Z(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return h0(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        A0();
    }

    @Override
    public void onStop() {
        super.onStop();
        B0();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        l0();
    }
}
