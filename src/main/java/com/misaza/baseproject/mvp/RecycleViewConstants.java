/*
 * Int codes for an adapter's empty, loading and failed states.
 */
package com.misaza.baseproject.mvp;

public class RecycleViewConstants {
    public interface AdapterStatus {
        int EMPTY = 0;
        int LOADING = 1;
        int FAILED = 2;
    }
}
